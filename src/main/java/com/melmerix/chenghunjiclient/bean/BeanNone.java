package com.melmerix.chenghunjiclient.bean;

/**
 * Declares no fields, so an instance carries no values.
 */
public class BeanNone {
    /**
     * 基础类
     */

}
