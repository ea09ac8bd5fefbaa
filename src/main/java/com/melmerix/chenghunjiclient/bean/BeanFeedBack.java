/*
 * Holds LogTitle, LogContent, Imgs, Name and ContactInformation as Strings; Imgs is one String, so
 * several images must be combined into it before construction.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanFeedBack {

    /**
     * LogTitle : string
     * LogContent : string
     * Imgs : string
     * Name : string
     * ContactInformation : string
     */

    public BeanFeedBack(String logTitle, String logContent, String imgs, String name, String contactInformation) {
        LogTitle = logTitle;
        LogContent = logContent;
        Imgs = imgs;
        Name = name;
        ContactInformation = contactInformation;
    }

    private String LogTitle;
    private String LogContent;
    private String Imgs;
    private String Name;
    private String ContactInformation;
}
