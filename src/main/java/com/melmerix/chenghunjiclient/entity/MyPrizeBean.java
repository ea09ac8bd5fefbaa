/*
 * Empty entity class with no fields, accessors or methods declared here.
 */
package com.melmerix.chenghunjiclient.entity;

public class MyPrizeBean {
}
