/*
 * Holds a car's name, its color and a ct value, and is Serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class PlanCarBean implements Serializable {
    private String Name;
    private String Color;
    private String ct;

    public PlanCarBean() {
    }

    /**
     * Stores the three arguments as given, with no checks; the no-argument constructor leaves all
     * three null.
     */
    public PlanCarBean(String name, String color, String ct) {
        Name = name;
        Color = color;
        this.ct = ct;
    }

    public String getName() {
        return Name;
    }

    public String getColor() {
        return Color;
    }

    public String getCt() {
        return ct;
    }
}
