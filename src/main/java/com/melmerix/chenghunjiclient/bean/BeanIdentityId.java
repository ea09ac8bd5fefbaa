package com.melmerix.chenghunjiclient.bean;

public class BeanIdentityId {

    /**
     *IdentityId	string	用户ID
     */
    private String IdentityId;
    /**
     * Stores IdentityId as given. Null is not rejected.
     */
    public BeanIdentityId(String IdentityId){
        this.IdentityId=IdentityId;
    }
}
