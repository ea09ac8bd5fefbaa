/*
 * Carries who submitted, what kind of object it is, and which terminal it came from, as three
 * strings.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetTotalInvite {
    /**
     * 	SubmittingID	string	提交ID（必填）（用户ID或是从供应商结束的供应商ID）
     * 	ObjectTypes	string	对象类型（必填）（0是用户，1是供应商）
     * 	TerminalTypes	string	终端类型（必填）（0是平台,1是APP）
     */
    private String SubmittingID;
    /**
     * ObjectTypes and TerminalTypes are codes held as text, so values such as "0" or "1" are not
     * range-checked.
     */
    private String ObjectTypes;
    private String TerminalTypes;
    public BeanGetTotalInvite(String SubmittingID,String ObjectTypes,String TerminalTypes ){
        this.SubmittingID=SubmittingID;
        this.ObjectTypes=ObjectTypes;
        this.TerminalTypes=TerminalTypes;
    }

}
