/*
 * Wraps one RedeemCode string, which only the constructor assigns.
 */
package com.melmerix.chenghunjiclient.bean;

public class VerifyCodeBean {
        //兑换码
        private String RedeemCode;

        public VerifyCodeBean(String redeemCode) {
                RedeemCode = redeemCode;
        }
}
