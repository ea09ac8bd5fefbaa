/*
 * Read-only, Serializable holder for one plan's flow data: a ResultCode status, string fields
 * about the company, the venue and both partners, and three lists of ManPlanBean, FlowBean and
 * PlanCarBean. No member assigns any field, so every value stays null until it is filled from
 * outside. Each getter returns the field itself, so if a caller changes a returned list, every
 * later caller sees that change.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 计划-流程
 */
public class ResultGetFlow implements Serializable {

    public List<PlanCarBean> getDriverData() {
        return DriverData;
    }

    public ResultCode getMessage() {
        return Message;
    }

    public String getCustomerInfoID() {
        return CustomerInfoID;
    }

    public String getCorpID() {
        return CorpID;
    }

    public String getCorpName() {
        return CorpName;
    }

    public String getLogo() {
        return Logo;
    }

    public String getAddress() {
        return Address;
    }

    public String getGroomName() {
        return GroomName;
    }

    public String getGroomPhoneNo() {
        return GroomPhoneNo;
    }

    public String getGroomBirthday() {
        return GroomBirthday;
    }

    public String getBrideName() {
        return BrideName;
    }

    public String getBridePhoneNo() {
        return BridePhoneNo;
    }

    public String getBrideBirthday() {
        return BrideBirthday;
    }

    public String getCorpRummeryName() {
        return CorpRummeryName;
    }

    public String getCorpBanquetHallName() {
        return CorpBanquetHallName;
    }

    public List<ManPlanBean> getSuppOrderData() {
        return SuppOrderData;
    }

    public List<FlowBean> getWeddingProcessData() {
        return WeddingProcessData;
    }


    private ResultCode Message;

    private String CustomerInfoID;
    private String CorpID;
    private String CorpName;
    private String Logo;
    private String Address;
    private String GroomName;
    private String GroomPhoneNo;
    /**
     * Birthdays are plain strings, and nothing here parses or checks their format, so callers must
     * parse them.
     */
    private String GroomBirthday;
    private String BrideName;
    private String BridePhoneNo;
    private String BrideBirthday;
    private String CorpRummeryName;
    private String CorpBanquetHallName;
    /**
     * The three lists have no initialiser, so they read null rather than empty when absent.
     */
    private List<ManPlanBean> SuppOrderData;
    private List<FlowBean> WeddingProcessData;
    private List<PlanCarBean> DriverData;
}
