/*
 * Describes one order line: category, commodity and model ids with their names, a count, a Quate
 * value and a cover image.
 */
package com.melmerix.chenghunjiclient.entity;

public class NewOrderItemBean {
    private String CategoryId;
    private String CategoryName;//商品类别名称
    private String CommodityId;
    private String CommodityName;//商品名称
    private String SpecificationModelId;
    private String SpecificationModelIdName;//商品型号ID型号名称
    /**
     * Count and Quate are strings, so any numeric use needs parsing; compared as text, "10" sorts
     * before "9".
     */
    private String Count;
    private String Quate;
    private String CoverMap;//封面图

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCommodityId() {
        return CommodityId;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public String getSpecificationModelId() {
        return SpecificationModelId;
    }

    public String getSpecificationModelIdName() {
        return SpecificationModelIdName;
    }

    public String getCount() {
        return Count;
    }

    public String getQuate() {
        return Quate;
    }

    public String getCoverMap() {
        return CoverMap;
    }
}
