/*
 * Holds a facilitator ID and a case ID for a project lookup. The constructor keeps both exactly as
 * given.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetProject {
    /**基础类
     * 获取项目信息：返回项目信息
     * 供应商ID
     * 用户   ID
     */
    private String FacilitatorId;
    private String CaseID;
    public BeanGetProject(String FacilitatorId,String CaseID){
        this.FacilitatorId=FacilitatorId;
        this.CaseID=CaseID;
    }

}
