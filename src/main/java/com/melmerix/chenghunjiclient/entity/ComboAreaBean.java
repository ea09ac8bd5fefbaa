/*
 * Serializable class that declares no fields, so it holds no state.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ComboAreaBean implements Serializable {
}
