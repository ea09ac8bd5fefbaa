/*
 * Wraps one identity ID string, set only through the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanIdentityId {

    /**
     *IdentityId	string	用户ID
     */
    private String IdentityId;
    public BeanIdentityId(String IdentityId){
        this.IdentityId=IdentityId;
    }
}
