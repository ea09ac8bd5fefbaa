package com.melmerix.chenghunjiclient.bean;

public class BeanVipUpImage {

    /**
     * 	UserId	string	用户ID
     * 	Imgs	string	多张图片使用逗号隔开
     * 	Type	int	请求类型（0是朋友圈按钮，1是M友结算）
     */
    private String UserId;
    private String Imgs;
    private int Type;
    public BeanVipUpImage(String UserId, String Imgs, int Type){
        this.UserId=UserId;
        this.Imgs=Imgs;
        this.Type=Type;
    }
}
