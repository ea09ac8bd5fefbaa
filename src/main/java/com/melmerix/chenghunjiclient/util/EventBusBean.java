/*
 * Carries one event as an int type code plus at most one payload. Each constructor sets type and a
 * single field, leaving every other reference null and progress at 0. A receiver reads getType
 * first and then only the getter that matches the constructor the sender used. Any other getter
 * returns null or 0.
 */
package com.melmerix.chenghunjiclient.util;

import com.melmerix.chenghunjiclient.citypicker.City;
import com.melmerix.chenghunjiclient.citypicker.Country;
import com.melmerix.chenghunjiclient.citypicker.Province;
import com.melmerix.chenghunjiclient.entity.IdentityBean;
import com.melmerix.chenghunjiclient.entity.JiedanRenBean;
import com.melmerix.chenghunjiclient.entity.NewSupsBean;
import com.melmerix.chenghunjiclient.entity.PersonAddressData;
import com.melmerix.chenghunjiclient.entity.ResultGetSupplierInfo;
import com.melmerix.chenghunjiclient.entity.ResultNewSupInfo;
import com.melmerix.chenghunjiclient.tongxunlu.CarBean;

public class EventBusBean {
    /**
     * The code that tells a receiver which payload field is filled.
     */
    private int type;
    private JiedanRenBean mJiedanRenBean;
    private CarBean mCarBean;
    private IdentityBean mIdentityBean;
    private Province mProvince;
    private City mCity;
    private Country mCountry;
    private NewSupsBean mSupsBean;
    private String data;
    /**
     * Set only by the (int, int) constructor, and 0 for every other event.
     */
    private int progress;
    private ResultGetSupplierInfo mHotelInfo;
    private ResultNewSupInfo mNewSupInfo;

    private PersonAddressData.DataList addressInfo;

    /**
     * Several constructors take a single reference argument, so new EventBusBean(type, null) is
     * ambiguous and does not compile. A null payload needs a cast to pick the constructor.
     */
    public EventBusBean(int type, NewSupsBean supsBean) {
        this.type = type;
        this.mSupsBean = supsBean;
    }

    public EventBusBean(int type, JiedanRenBean jiedanRenBean) {
        this.type = type;
        this.mJiedanRenBean = jiedanRenBean;
    }

    public EventBusBean(int type, PersonAddressData.DataList addressInfo) {
        this.type = type;
        this.addressInfo = addressInfo;
    }

    public EventBusBean(int type, Province province) {
        this.type = type;
        this.mProvince = province;
    }

    public EventBusBean(int type, City city) {
        this.type = type;
        this.mCity = city;
    }

    /**
     * Filled only by the JiedanRenBean constructor.
     */
    public JiedanRenBean getJiedanRenBean() {
        return mJiedanRenBean;
    }

    /**
     * Type-only event for codes that carry no payload; every getter except getType then returns
     * null or 0.
     */
    public EventBusBean(int type) {
        this.type = type;
    }

    /**
     * An int second argument always selects this constructor, so an int payload is stored as
     * progress whatever the code means.
     */
    public EventBusBean(int type,int progress) {
        this.type = type;
        this.progress=progress;
    }

    /**
     * The only constructor that attaches free text, which getData returns.
     */
    public EventBusBean(int type,String data) {
        this.type = type;
        this.data=data;
    }

    public EventBusBean(int type, Country country) {
        this.type = type;
        this.mCountry = country;
    }

    public EventBusBean(int type, IdentityBean identityBean) {
        this.type = type;
        this.mIdentityBean = identityBean;
    }

    public EventBusBean(int type, CarBean carBean) {
        this.type = type;
        this.mCarBean = carBean;
    }

    /**
     * Stores the supplier info in mHotelInfo, which getHotelInfo returns.
     */
    public EventBusBean(int type, ResultGetSupplierInfo hotelInfo) {
        this.type = type;
        this.mHotelInfo = hotelInfo;
    }

    public EventBusBean(int type, ResultNewSupInfo newSupInfo) {
        this.type = type;
        this.mNewSupInfo = newSupInfo;
    }

    public ResultNewSupInfo getNewSupInfo() {
        return mNewSupInfo;
    }

    public PersonAddressData.DataList getAddressInfo() {
        return addressInfo;
    }

    public int getProgress() {
        return progress;
    }

    public String getData() {
        return data;
    }

    public ResultGetSupplierInfo getHotelInfo() {
        return mHotelInfo;
    }

    public CarBean getCarBean() {
        return mCarBean;
    }

    public int getType() {
        return type;
    }

    public Country getCountry() {
        return mCountry;
    }

    public IdentityBean getIdentityBean() {
        return mIdentityBean;
    }

    public Province getProvince() {
        return mProvince;
    }

    public NewSupsBean getSupsBean() {
        return mSupsBean;
    }

    public City getCity() {
        return mCity;
    }
}
