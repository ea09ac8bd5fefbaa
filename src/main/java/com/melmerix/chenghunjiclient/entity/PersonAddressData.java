/*
 * Empty holder class whose nested DataList type is also empty.
 */
package com.melmerix.chenghunjiclient.entity;

public class PersonAddressData {

    public static class DataList {
    }
}
