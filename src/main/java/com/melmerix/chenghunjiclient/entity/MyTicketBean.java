/*
 * Holds a ticket's number, QR value, use flag, place, deadline and creation time.
 */
package com.melmerix.chenghunjiclient.entity;

public class MyTicketBean {

    private String CreateTime;
    private String ATNumber;
    private String ATQR;
    private String IsUse;
    private String Place;
    private String Deadline;

    /**
     * The only constructor sets ATQR alone, which leaves the other five fields null unless they
     * are filled reflectively.
     */
    public MyTicketBean(String ATQR) {
        this.ATQR = ATQR;
    }

    public String getATNumber() {
        return ATNumber;
    }

    public String getATQR() {
        return ATQR;
    }

    public String getIsUse() {
        return IsUse;
    }

    public String getDeadline() {
        return Deadline;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPlace() {
        return Place;
    }
}
