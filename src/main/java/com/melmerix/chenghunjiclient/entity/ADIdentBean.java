/*
 * Read-only identity entry holding a background image, an identity id and a name, exposed through
 * getters with no setters or constructor.
 */
package com.melmerix.chenghunjiclient.entity;

public class ADIdentBean {

    //背景
    private String TopImg;
    //身份id
    private String IdentityId;
    //身份名称
    private String Name;

    public String getTopImg() {
        return TopImg;
    }

    public String getIdentityId() {
        return IdentityId;
    }

    public String getName() {
        return Name;
    }
}
