/*
 * Pairs an article ID with an int GetType flag. Both are set only by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetNewsInfo {

    /**InformationArticleID	数据 ID
     * GetType:1代表统计1
     */
    private String InformationArticleID;
    private int GetType;
    public BeanGetNewsInfo(String InformationArticleID,int GetType){
        this.InformationArticleID=InformationArticleID;
        this.GetType=GetType;
    }
}
