/*
 * Describes a member linked to an applicant, with relation type, review status and rejection
 * reason, all kept as strings.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * No field has a setter, so values come only from outside the class, such as reflective filling by
 * field name.
 */
public class MemberBean {
    private String RelaID;//关联ID
    private String UserID;//UID
    private String Headportrait;//头像
    private String TrueName;//名字
    private String Parent;//父亲
    private String Phone;//手机号
    /**
     * Type and ExamineStatus are strings, so compare them with equals against codes such as "2",
     * not with ==.
     */
    private String Type;//申请人与成员的关系（1:配偶，2:直系亲属，3:三代内旁系亲属，4:非亲属关系）
    private String ExamineStatus;//审核状态（0：等待审核，1：通过，2：驳回）
    private String RejectedWhy;//驳回理由

    public String getRelaID() {
        return RelaID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getHeadportrait() {
        return Headportrait;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getParent() {
        return Parent;
    }

    public String getPhone() {
        return Phone;
    }

    public String getType() {
        return Type;
    }

    public String getExamineStatus() {
        return ExamineStatus;
    }

    public String getRejectedWhy() {
        return RejectedWhy;
    }
}
