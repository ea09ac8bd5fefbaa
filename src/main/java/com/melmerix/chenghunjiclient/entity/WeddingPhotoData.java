package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Declares no fields. It only serves as a Serializable type.
 */
public class WeddingPhotoData implements Serializable {
}
