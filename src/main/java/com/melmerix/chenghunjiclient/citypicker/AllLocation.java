/*
 * Serializable holder of a Province list; only a getter exists, so nothing here assigns the list.
 */
package com.melmerix.chenghunjiclient.citypicker;

import java.io.Serializable;
import java.util.List;

public class AllLocation implements Serializable {

    private List<Province> location;

    public List<Province> getLocation() {
        return location;
    }

}
