/*
 * Pairs a TypeQuestion with a BanquetID, both Strings; the constructor takes TypeQuestion first.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanEditRoomPic {
    /**
     * TypeQuestion : string
     * BanquetID : string
     */

    public BeanEditRoomPic(String typeQuestion, String banquetID) {
        TypeQuestion = typeQuestion;
        BanquetID = banquetID;
    }

    private String TypeQuestion;
    private String BanquetID;
}
