package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Serializable entity class that declares no fields, accessors or methods.
 */
public class WeProBean implements Serializable {
}
