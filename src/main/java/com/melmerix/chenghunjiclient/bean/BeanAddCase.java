/*
 * Request values for adding a case. The constructor copies six strings into private fields, which
 * keep their exact names, including the casing of VIDeos. Nothing in this class reads them back.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 添加案例
 */
public class BeanAddCase {
    /**
     * FacilitatorId : string
     * Face : string 封面文件ID
     * LogTitle : string
     * LogContent : string
     * Pics : string 图片文件ID，逗号分隔
     * VIDeos : string 视频文件ID
     */

    public BeanAddCase(String facilitatorId, String face, String logTitle, String logContent, String pics, String videos) {
        FacilitatorId = facilitatorId;
        Face = face;
        LogTitle = logTitle;
        LogContent = logContent;
        Pics = pics;
        VIDeos = videos;
    }

    private String FacilitatorId;
    private String Face;
    private String LogTitle;
    private String LogContent;
    private String Pics;
    private String VIDeos;
}
