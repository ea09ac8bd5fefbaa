/*
 * Top level of the region tree; SelectCityActivity lists provinces first, then calls getCityList
 * on the one chosen to show its cities.
 */
package com.melmerix.chenghunjiclient.citypicker;

import java.io.Serializable;
import java.util.List;

/**
 * 省
 */
public class Province implements Serializable {
    private String RegionId;
    private String RegionName;
    private List<City> CityList;

    public String getRegionName() {
        return RegionName;
    }

    public List<City> getCityList() {
        return CityList;
    }
}
