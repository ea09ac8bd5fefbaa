/*
 * Request for editing a case: the same fields as BeanAddCase plus CaseID, which names the case to
 * change. Every value is set in the constructor and kept in private fields with no getters. Pics
 * is one string, so a caller with several file IDs must join them itself before passing it in.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 修改案例
 */
public class BeanEditCase {
    /**
     * FacilitatorId : string
     * CaseID : string
     * Face : string 封面文件ID
     * LogTitle : string
     * LogContent : string
     * Pics : string 图片文件ID，逗号分隔
     * VIDeos : string 视频文件ID
     */

    public BeanEditCase(String facilitatorId, String caseID, String face, String logTitle, String logContent, String pics, String videos) {
        FacilitatorId = facilitatorId;
        CaseID = caseID;
        Face = face;
        LogTitle = logTitle;
        LogContent = logContent;
        Pics = pics;
        VIDeos = videos;
    }

    private String FacilitatorId;
    private String CaseID;
    private String Face;
    private String LogTitle;
    private String LogContent;
    private String Pics;
    private String VIDeos;
}
