package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

/**
 * Serializable entity class with no fields, accessors or methods declared.
 */
public class WalletAccountBean implements Serializable {
}
