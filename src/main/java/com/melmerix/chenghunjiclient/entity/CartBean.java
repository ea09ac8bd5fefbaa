/*
 * Serializable class with no fields, so an instance carries no data.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class CartBean implements Serializable {
}
