package com.melmerix.chenghunjiclient.bean;

public class BeanWeChatShare {
    /**
     * UserId	string	用户ID
     * ShareURL	string	分享的URL
     * ShareContent	string	分享内容=分享标题（备注）
     * ShareTarget	string	分享目标
     */
    private String UserId;
    private String ShareURL;
    private String ShareContent;
    private String ShareTarget;

    public BeanWeChatShare(String UserId,String ShareURL,String ShareContent,String ShareTarget){
        this.UserId=UserId;
        this.ShareURL=ShareURL;
        this.ShareContent=ShareContent;
        this.ShareTarget=ShareTarget;

    }
}
