/*
 * Holds a paging-mode flag and a second-level category ID, both as unchecked strings.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetTypeGood {

    /**
     * Type:0不分页，1分页
     * TypeId:二级分类唯一标识ID
     */
    private String Type;
    private String TypeId;
    public BeanGetTypeGood(String Type,String TypeId){
        this.Type = Type;
        this.TypeId = TypeId;
    }
}
