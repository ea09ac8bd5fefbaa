/*
 * Pairs a CommentsID with a CommentserId, both fixed by the constructor and never exposed through
 * getters.
 */
package com.melmerix.chenghunjiclient.bean;

public class RemoveComBean {

    private String CommentsID;
    private String CommentserId;

    public RemoveComBean(String commentsID, String commentserId) {
        CommentsID = commentsID;
        CommentserId = commentserId;
    }
}
