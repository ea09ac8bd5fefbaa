/*
 * Holds a person's name, logo, company name, phone, profession and profession name, and is
 * Serializable.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;

public class ManPlanBean implements Serializable {
    private String TrueName;
    private String Logo;
    private String SuppCorpName;
    private String Phone;
    private String Profession;
    private String ProfessionName;

    /**
     * Leaves all six fields null.
     */
    public ManPlanBean() {
    }

    /**
     * Sets every field at once and stores each argument as given, with no null or format checks,
     * so an empty phone stays empty and a null name stays null.
     */
    public ManPlanBean(String trueName, String logo, String suppCorpName, String phone, String profession, String professionName) {
        TrueName = trueName;
        Logo = logo;
        SuppCorpName = suppCorpName;
        Phone = phone;
        Profession = profession;
        ProfessionName = professionName;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getLogo() {
        return Logo;
    }

    public String getSuppCorpName() {
        return SuppCorpName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProfession() {
        return Profession;
    }

    public String getProfessionName() {
        return ProfessionName;
    }
}
