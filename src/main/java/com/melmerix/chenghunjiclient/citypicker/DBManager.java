/*
 * Parses the region.json asset with Gson once and keeps the resulting tree in one process-wide
 * instance. Later calls to getInstance return that same instance without reading the file again.
 * Any read or parse failure is only logged, after which getAllLocation returns null and
 * getCodeCity always returns an empty string.
 */
package com.melmerix.chenghunjiclient.citypicker;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;

/**
 * 地区数据，读取 assets/region.json
 */
public class DBManager {

    private static DBManager mDBManager;
    private AllLocation allLocation;

    private DBManager(Context context) {
        try {
            InputStreamReader reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8");
            allLocation = new Gson().fromJson(reader, AllLocation.class);
            reader.close();
        } catch (Exception e) {
            // The exception is swallowed, so construction still succeeds and allLocation stays
            // null.
            Log.e("DBManager", e.toString());
        }
    }

    public static DBManager getInstance(Context context) {
        if (mDBManager == null) {
            mDBManager = new DBManager(context.getApplicationContext());
        }
        return mDBManager;
    }

    public AllLocation getAllLocation() {
        return allLocation;
    }

    /**
     * 行政区编码对应的 "地区ID,名称"，找不到时为空
     */
    public String getCodeCity(String adCode) {
        if (allLocation != null && adCode != null) {
            // Linear search over every province, city and district, returning at the first AdCode
            // match; for a district with RegionId "7" and name "X" the result is "7,X". A null
            // adCode or a failed load skips the search.
            for (Province province : allLocation.getLocation()) {
                for (City city : province.getCityList()) {
                    for (Country country : city.getCountryList()) {
                        if (adCode.equals(country.getAdCode())) {
                            return country.getRegionId() + "," + country.getRegionName();
                        }
                    }
                }
            }
        }
        return "";
    }
}
