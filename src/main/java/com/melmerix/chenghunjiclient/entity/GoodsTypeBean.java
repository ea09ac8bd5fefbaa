/*
 * Describes one goods type: id, name, introduction, a Proportion string, a Type and the list of
 * GoodsItemBean entries under it.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class GoodsTypeBean {

    //商品id
    private String TypeId;
    //商品名称
    private String TypeName;
    //商品介绍
    private String Introduction;

    private String Proportion;

    private String Type;
    private List<GoodsItemBean> Data;

    /**
     * Sets every field except Type, so getType returns null for objects built here; Data keeps the
     * caller's list reference, so later changes to that list show through getData.
     */
    public GoodsTypeBean(String typeId, String typeName, String introduction, String proportion, List<GoodsItemBean> data) {
        TypeId = typeId;
        TypeName = typeName;
        Introduction = introduction;
        Proportion = proportion;
        Data = data;
    }

    public String getType() {
        return Type;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getProportion() {
        return Proportion;
    }

    public List<GoodsItemBean> getData() {
        return Data;
    }
}
