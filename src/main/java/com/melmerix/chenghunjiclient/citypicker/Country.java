/*
 * District leaf of the region tree. DBManager.getCodeCity matches it by AdCode and returns its
 * RegionId and RegionName joined by a comma, and SelectCityActivity posts the chosen one as its
 * result.
 */
package com.melmerix.chenghunjiclient.citypicker;

import java.io.Serializable;

/**
 * 区县，AdCode 为高德地图的行政区编码
 */
public class Country implements Serializable {
    private String RegionId;
    private String RegionName;
    private String AdCode;

    public String getRegionId() {
        return RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public String getAdCode() {
        return AdCode;
    }
}
