/*
 * City level of the region tree. It has no setters, so Gson fills it through reflection when
 * DBManager parses region.json. RegionId has no getter.
 */
package com.melmerix.chenghunjiclient.citypicker;

import java.io.Serializable;
import java.util.List;

/**
 * 市
 */
public class City implements Serializable {
    private String RegionId;
    private String RegionName;
    private List<Country> CountryList;

    public String getRegionName() {
        return RegionName;
    }

    public List<Country> getCountryList() {
        return CountryList;
    }
}
