package com.melmerix.chenghunjiclient.bean;

public class BeanEditRoomPic {
    /**
     * TypeQuestion : string
     * BanquetID : string
     */

    public BeanEditRoomPic(String typeQuestion, String banquetID) {
        // TypeQuestion comes first and BanquetID second, and both are plain Strings.
        TypeQuestion = typeQuestion;
        BanquetID = banquetID;
    }

    private String TypeQuestion;
    private String BanquetID;
}
