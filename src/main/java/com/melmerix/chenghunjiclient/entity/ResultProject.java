/*
 * Serializable case record holding an id, a title, the content text, and a video file id that is
 * empty for image cases.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * 案例
 */
public class ResultProject implements Serializable {
    private String CaseID;
    private String LogTitle;
    private String LogContent;
    //视频文件ID，图片案例为空
    private String VIDeos;

    public String getCaseID() {
        return CaseID;
    }

    public String getLogTitle() {
        return LogTitle;
    }

    public String getLogContent() {
        return LogContent;
    }

    public String getVIDeos() {
        return VIDeos;
    }
}
