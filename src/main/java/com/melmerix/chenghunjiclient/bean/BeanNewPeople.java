package com.melmerix.chenghunjiclient.bean;

public class BeanNewPeople {
    /**
     * PlanTitle	string	策划音频标题
     * PlanKeyWord	string	关键字
     * Color	string	颜色
     * OrderStart	string	排序字段
     * PageIndex	string	页数
     * PageCount	string	每页记录条数
     * 结果标题 : PlanTitle
     * 结果简介	： Abstract
     * 结果音频： PlanVoice
     * %%结果爱心数：VipCount
     *
     */
    private String PlanTitle;
    private String PlanKeyWord;
    private String Color;
    private String PageIndex;
    private String PageCount;
    private String OrderStart;
    public BeanNewPeople(String PlanTitle,String PlanKeyWord,String Color,String PageIndex,
                         String PageCount,String OrderStart ){
        this.PlanTitle = PlanTitle;
        this.PlanKeyWord=PlanKeyWord;
        this.Color=Color;
        this.PageIndex=PageIndex;
        this.PageCount=PageCount;
        this.OrderStart=OrderStart;

    }
}
