package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class DayPlanBean implements Serializable {
}
