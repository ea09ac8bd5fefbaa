package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Serializable class without fields; an instance holds no values.
 */
public class FlowBean implements Serializable {
}
