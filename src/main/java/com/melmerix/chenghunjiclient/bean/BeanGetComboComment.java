/*
 * Request holding only a SchemeId, set once by the constructor.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetComboComment {

    /**
     * SchemeId : string
     */

    public BeanGetComboComment(String schemeId) {
        SchemeId = schemeId;
    }

    private String SchemeId;
}
