package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class SupAdBean implements Serializable {
}
