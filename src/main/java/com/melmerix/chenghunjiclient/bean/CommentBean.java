/*
 * Groups the three parts of a comment: the ID of the dynamic it belongs to, the commenter ID and
 * the text. All three are stored as given.
 */
package com.melmerix.chenghunjiclient.bean;

public class CommentBean {
    /**
     * 评论实体类
     *评论ID，回复ID,回复内容
     * "DynamicId":"",
     "CommentserId":"0",
    "Content":"1"
     */
    private String DynamicId;
    private String CommentserId;
    private String Content;
    public CommentBean(String DynamicId,String CommentserId,String Content){
        this.DynamicId=DynamicId;
        this.CommentserId=CommentserId;
        this.Content=Content;
    }

}
