/*
 * Getter-only record of one saved collection entry: ids for the item, its type and its profession,
 * plus title, time, logo, table count and minimum price. All nine fields are strings, so numeric
 * values such as TableNumber and MinPrice must be parsed before any arithmetic, and null means the
 * field was never set.
 */
package com.melmerix.chenghunjiclient.entity;

public class CollectionBean {
    //收藏主体id
    private String CollID;
    //收藏主体类型
    private String CollectionType;
    //职业ID
    private String ProfessionID;
    //类型id
    private String TypeID;
    //收藏名字
    private String CollectionTitle;
    //收藏时间
    private String CollectionTime;
    //收藏主体logo
    private String CollectionLogo;
    //每桌几张
    private String TableNumber;
    //最低价
    private String MinPrice;

    public String getCollID() {
        return CollID;
    }

    public String getCollectionType() {
        return CollectionType;
    }

    public String getProfessionID() {
        return ProfessionID;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getCollectionTitle() {
        return CollectionTitle;
    }

    public String getCollectionTime() {
        return CollectionTime;
    }

    public String getCollectionLogo() {
        return CollectionLogo;
    }

    public String getTableNumber() {
        return TableNumber;
    }

    public String getMinPrice() {
        return MinPrice;
    }
}
