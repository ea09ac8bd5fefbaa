/*
 * Wraps a single InformationArticleID string, set once in the constructor and never exposed by a
 * getter.
 */
package com.melmerix.chenghunjiclient.bean;

public class MessageInfoBean {
    private String InformationArticleID;

    public MessageInfoBean(String informationArticleID) {
        InformationArticleID = informationArticleID;
    }
}
