package com.melmerix.chenghunjiclient.bean;

/**
 * Write-only bean that holds a single article id and has no getter.
 */
public class MessageInfoBean {
    private String InformationArticleID;

    public MessageInfoBean(String informationArticleID) {
        InformationArticleID = informationArticleID;
    }
}
