/*
 * Full company registration request. It carries the same company data as BeanFirmInfo under
 * slightly different names (OrgCode for Orgcode, Businesslicense for LicenseImg) and adds the
 * account fields: password, nickname, email, logo and three Res slots. Nothing here checks or
 * transforms a value; every field is stored exactly as passed.
 */
package com.melmerix.chenghunjiclient.bean;

/**
 * 企业注册（Corp/RegisterCorp）
 */
public class BeanRegFirm {
    private String OrgCode;         //组织机构代码
    private String CorpName;        //公司名称
    private String CorpAlias;       //公司别名
    private String Businesslicense; //营业执照，照片编码
    private String Logo;            //LOGO，照片编码
    private String ManagerName;     //负责人姓名
    private String UserTel;         //负责人电话
    private String AreaID;          //地区编码
    private String Address;         //详细地址
    private String AuthCodeID;      //验证码编码
    private String UserName;        //用户名
    private String UserPwd;         //密码（MD5）
    private String NickName;        //昵称
    private String Email;           //邮箱
    private String Phone;           //手机号
    private String Res1;
    private String Res2;
    private String Res3;

    /**
     * Arguments map one-to-one onto the fields in declaration order; since all eighteen are
     * Strings, swapping two of them still compiles, so keep call sites in step with this order.
     */
    public BeanRegFirm(String orgCode, String corpName, String corpAlias, String businesslicense, String logo,
                       String managerName, String userTel, String areaID, String address, String authCodeID,
                       String userName, String userPwd, String nickName, String email, String phone,
                       String res1, String res2, String res3) {
        OrgCode = orgCode;
        CorpName = corpName;
        CorpAlias = corpAlias;
        Businesslicense = businesslicense;
        Logo = logo;
        ManagerName = managerName;
        UserTel = userTel;
        AreaID = areaID;
        Address = address;
        AuthCodeID = authCodeID;
        UserName = userName;
        UserPwd = userPwd;
        NickName = nickName;
        Email = email;
        Phone = phone;
        Res1 = res1;
        Res2 = res2;
        Res3 = res3;
    }
}
