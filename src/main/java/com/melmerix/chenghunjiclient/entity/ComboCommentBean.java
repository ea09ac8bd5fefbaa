/*
 * Getter-only record of one comment on an activity: its id, the commenter's id, name, avatar and
 * occupation, the text, an image and a creation time. Every value is a string and none is assigned
 * in this class, so unset fields come back as null.
 */
package com.melmerix.chenghunjiclient.entity;

public class ComboCommentBean {
    //活动评价id
    private String Id;
    //评论人id
    private String PeopleId;
    //评论内容
    private String Content;
    //评论图片
    private String Image;
    //评论人名称
    private String PeopleName;
    //评论人头像
    private String PeopleImage;
    //评论人职业
    private String PeopleOccupation;
    //评论时间
    private String CreateTime;

    public String getId() {
        return Id;
    }

    public String getPeopleId() {
        return PeopleId;
    }

    public String getContent() {
        return Content;
    }

    public String getImage() {
        return Image;
    }

    public String getPeopleName() {
        return PeopleName;
    }

    public String getPeopleImage() {
        return PeopleImage;
    }

    public String getPeopleOccupation() {
        return PeopleOccupation;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
