package com.melmerix.chenghunjiclient.bean;

public class RemoveComBean {

    private String CommentsID;
    private String CommentserId;

    /**
     * Both ids are Strings. The comment id comes first, then the commenter id.
     */
    public RemoveComBean(String commentsID, String commentserId) {
        CommentsID = commentsID;
        CommentserId = commentserId;
    }
}
