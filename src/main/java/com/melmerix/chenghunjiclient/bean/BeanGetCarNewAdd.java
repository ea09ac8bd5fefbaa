/*
 * Holds a DriverID, a StatuType and a BeginTime and EndTime pair, all Strings; nothing here checks
 * that the begin time comes before the end time.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCarNewAdd {


    /**
     * DriverID : string
     * StatuType : 3
     * BeginTime : string
     * EndTime : string
     */

    public BeanGetCarNewAdd(String driverID, String statuType, String beginTime, String endTime) {
        DriverID = driverID;
        StatuType = statuType;
        BeginTime = beginTime;
        EndTime = endTime;
    }

    private String DriverID;
    private String StatuType;
    private String BeginTime;
    private String EndTime;
}
