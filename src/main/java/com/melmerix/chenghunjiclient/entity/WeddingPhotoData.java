/*
 * An empty Serializable type with no fields or methods.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class WeddingPhotoData implements Serializable {
}
