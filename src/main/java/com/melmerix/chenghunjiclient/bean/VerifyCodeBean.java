package com.melmerix.chenghunjiclient.bean;

/**
 * Holds only the redeem code and has no getter.
 */
public class VerifyCodeBean {
        //兑换码
        private String RedeemCode;

        public VerifyCodeBean(String redeemCode) {
                RedeemCode = redeemCode;
        }
}
