/*
 * Describes one questionnaire question: an id, a classification, a description, an int type code,
 * option content, option answers and the given answer.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class NewsProBean implements Serializable {
    private String QuestionID;  //题ID
    private String QuestionClassification;  //题目分类and区间额度
    private String QuestionDescribe;    //问题描
    /**
     * TypeQuestion is an int, so an unset value reads as 0, which lies outside the listed type
     * codes 1 to 4.
     */
    private int TypeQuestion;  // 题目类型(1 单选 2 多选 3 区间 4,文本框)
    private String TypeContent; //选项
    private String OptionAnswer;    //选项答案 单选 多选显示
    private String Answer;  //问卷答案

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionClassification() {
        return QuestionClassification;
    }

    public String getQuestionDescribe() {
        return QuestionDescribe;
    }

    public int getTypeQuestion() {
        return TypeQuestion;
    }

    public String getTypeContent() {
        return TypeContent;
    }

    public String getOptionAnswer() {
        return OptionAnswer;
    }

    public String getAnswer() {
        return Answer;
    }
}
