/*
 * Serializable class with no fields or methods yet defined.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ComboVideoBean implements Serializable {
}
