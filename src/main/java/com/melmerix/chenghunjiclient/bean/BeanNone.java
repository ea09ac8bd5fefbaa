/*
 * Has no fields or methods, so every instance carries no data.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanNone {
    /**
     * 基础类
     */

}
