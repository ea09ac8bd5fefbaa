/*
 * Holds one row of a prize list, which is either a title row or a prize entry, told apart by
 * isTitle. The (grade, isTitle) constructor builds a row carrying only a grade. The nine-argument
 * constructor fills a whole prize. The signBill-only constructor leaves isTitle false and every
 * other field at 0 or null.
 */
package com.melmerix.chenghunjiclient.entity;

public class WrapperPrizeData {

    /**
     * isTitle : false
     */

    private boolean isTitle = false;
    private int Grade;
    private int ActivityPrizesID;
    private String CommodityName;
    private String ShowImg;
    private String Country;
    private String CreateTime;
    private String MarketPrice;
    private int SignBill;

    /**
     * For example, new WrapperPrizeData(2) gives isTitle false, Grade 0, SignBill 2 and null
     * strings.
     */
    public WrapperPrizeData(int signBill) {
        SignBill = signBill;
    }

    public WrapperPrizeData(int grade, int activityPrizesID, String commodityName, String showImg, String country, String createTime, String marketPrice, boolean isTitle, int signBill) {
        this.Grade = grade;
        this.ActivityPrizesID = activityPrizesID;
        this.CommodityName = commodityName;
        this.ShowImg = showImg;
        this.Country = country;
        this.CreateTime = createTime;
        this.MarketPrice = marketPrice;
        this.isTitle = isTitle;
        this.SignBill = signBill;
    }

    public WrapperPrizeData(int grade, boolean isTitle) {
        this.Grade = grade;
        this.isTitle = isTitle;
    }

    /**
     * SignBill is the only field that can change after construction.
     */
    public void setSignBill(int signBill) {
        SignBill = signBill;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public int getGrade() {
        return Grade;
    }

    public int getActivityPrizesID() {
        return ActivityPrizesID;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public String getShowImg() {
        return ShowImg;
    }

    public String getCountry() {
        return Country;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public int getSignBill() {
        return SignBill;
    }
}
