/*
 * Purchase-fair sponsor response: a result code, the sponsor info, and the sponsor and ticket
 * prices, all kept as strings.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 采购节主办方信息及门票价格
 */
public class ResultCaigoujieSup {
    private ResultCode Message;
    /**
     * Prices stay strings, so any arithmetic needs explicit parsing first.
     */
    private String SponsorPrice;
    private String TicketPrice;
    private String SponsorInfo;

    public ResultCode getMessage() {
        return Message;
    }

    public String getSponsorPrice() {
        return SponsorPrice;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public String getSponsorInfo() {
        return SponsorInfo;
    }
}
