/*
 * Holds the app's shared constants: the WeChat app credentials read by PayUtil, and int codes that
 * name events, selection steps, user and home types and phone-verification modes. The codes are
 * plain ints in several groups with overlapping ranges, so a code has meaning only together with
 * the place that reads it, and an int such as EventBusBean's type field can carry any of them.
 * Changing a value changes behaviour wherever the old number was compared.
 */
package com.melmerix.chenghunjiclient.util;

public class Constants {


    /**
     * PayUtil.getInstance registers this ID with the WeChat API on every call.
     */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    /**
     * Before adding a code, check the whole class: values in this block interleave with later ones
     * such as PIPELINE_PAY = 220 and ADD_BLANK_ACCOUNT = 222.
     */
    public static final int WX_LOGIN_TOKEN = 208;
    public static final int WX_LOGIN_REGISTER = 209;
    public static final int WX_REGISTER_SUCCESS = 210;
    public static final int PHONE_REGISTER_SUCCESS = 211;
    public static final int PHONE_LOGIN_SUCCESS = 212;
    public static final int WX_LOGIN_SUCCESS = 213;
    public static final int NEW_FORGET_PWD = 214;
    public static final int NEW_SUP_INFO = 215;
    public static final int CART_COUNT_CHANGED = 216;
    public static final int FOCUS_REFRESH_HOME_LIST = 218;
    public static final int ADD_ALIPAY_ACCOUNT = 221;

    /**
     * Values from 101 to 110 here sit beside SET_LOGO = 100 and HOME_SELECT_IDENTITY = 109, so the
     * 100s are shared between blocks.
     */
    public static final int CHECK_LOGIN = 110;//判断是否登录
    public static final int SELECT_PROVINCE = 170;//选择省
    public static final int SELECT_CITY = 171;//选择市
    public static final int SELECT_COUNTRY = 101;//选择县
    public static final int SELECT_IDENTITY = 102;//选择身份
    public static final int SELECT_CAR_BRAND = 103;//选择汽车品牌
    public static final int SELECT_CAR_TYPE = 104;//选择汽车款型
    public static final int USER_TYPE_USUAL = 105;//普通用户
    public static final int USER_TYPE_HOTEL = 106;//酒店用户
    public static final int USER_TYPE_DRIVER = 107;//车队用户
    public static final int USER_REGISTER_SUCCESS = 108;//注册成功
    /**
     * USER_INFO_CHANGE = 10 and the USER_PHONE_* codes 0 to 4 lie outside the event ranges.
     * USER_PHONE_* values also equal the CALENDAR_USER_* values 0 to 2, so a receiver cannot tell
     * those two groups apart by number alone.
     */
    public static final int USER_INFO_CHANGE = 10;//用户信息修改
    public static final int USER_PHONE_REGISTER = 0;//手机获取验证码
    public static final int USER_PHONE_RESET = 1;//重置密码
    public static final int USER_PHONE_ACTIVE = 2;//手机已被注册
    /**
     * The home-type codes are not in declaration order: HOTEL is 112 and USUAL is 113.
     */
    public static final int HOME_TYPE_HUNCHE = 111;
    public static final int HOME_TYPE_USUAL = 113;
    public static final int HOME_TYPE_HOTEL = 112;
    public static final int HOME_TYPE_HUNQING = 114;
    public static final int USER_PHONE_FORGET = 3;//忘记密码
    public static final int USER_NEWS_REGISTER = 4;//新用户注册
    public static final int DATA_HOTEL_INFO = 115;
    public static final int DATA_CAR_INFO = 116;
    public static final int EDIT_MY_CAR = 117;
    public static final int ORDER_CLEARED = 118;
    public static final int USER_RELOGIN = 119;
    public static final int ADD_ROOM_SUCCESS = 120;
    public static final int ADD_CASE_SUCCESS = 121;
    public static final int EDIT_CASE_SUCCESS = 122;
    public static final int DEL_REMARK_SUCCESS = 124;
    public static final int ADD_REMARK_SUCCESS = 123;
    public static final int ASSIGN_CAR_SUCCESS = 125;
    public static final int MAIN_SET_VIEW = 126;
    public static final int USER_BACK = 127;
    public static final int HOME_HAS_DATA = 128;
    public static final int HOME_NO_DATA = 129;
    public static final int UPLOAD_VIDEO_PROGRESS = 130;
    public static final int UPLOAD_VIDEO_START = 131;
    public static final int UPLOAD_VIDEO_END = 132;
    public static final int UPLOAD_VIDEO_ERROR = 133;
    public static final int CORP_REGISTER = 198;
    public static final int SET_USER_LOCATION = 172;


    public static final int SET_LOGO = 100;
    public static final int CART_CHANGED=192;
    public static final int CART_NUM=193;
    public static final int SELECT_ADDRESS=194;
    public static final int CLEARCARTA_FINISH=195;
    public static final int GO_TO_ZIXUN=196;
    public static final int CHANGE_PHONE=197;
    /**
     * The 17x to 19x codes here interleave with ones declared further down, such as
     * UPDATE_PROGRESS 182, SHOW_RED_PACKET 183 and SCAN_RESULT 187.
     */
    public static final int EXCHANGE_PRIZE_SUCCESS=190;
    public static final int APPLY_WED_PRIZE=191;
    public static final int WED_PUBLISH=176;//发布成功

    public static final int NEWS_INFO_CHANGED=173;//修改个人基本信息
    public static final int QUESTION_SELECTED=174;//选择过问题
    public static final int WE_INFO_CHANGED=175;
    public static final int HOME_SELECT_CITY=180;//选择城市
    public static final int HOME_SELECT_IDENTITY=109;//选择身份
    public static final int WEDDING_REMARK=181;//用户对婚礼评价
    public static final int SELECT_HOTEL_CITY=202;
    public static final  int BUY_TICKET=205;
    public static final int CAIGOUJIE_CLICK=206;
    public static final int DYNAMIC_PUBLISHED=186;
    public static final int SHOW_RED_PACKET=183;


    public static final int VIDEO_FULL = 185;
    /**
     * FOCUS_CHANGE and SET_VIDEO both equal 200. A switch over these codes therefore cannot list
     * both as separate case labels, and an int comparison cannot tell them apart.
     */
    public static final int FOCUS_CHANGE = 200;
    public static final int SET_VIDEO = 200;
    public static final int DELETE_DYNAMIC = 201;


    public static final int SCAN_RESULT = 187;

    public static final int UPDATE_PROGRESS = 182;//下载进度

    /**
     * The codes below continue the 2xx range begun with WX_LOGIN_TOKEN and are mixed with
     * ADD_COMBO_COMMENT = 203, so check both blocks for a free number.
     */
    public static final int SUPPIPELINE_ADD = 224;

    public static final int PIPELINE_PAY = 220;

    public static final int ADD_BLANK_ACCOUNT = 222;

    public static final int SELECT_KEYUAN_AREA = 230;

    public static final int KEYUAN_HOME = 231;

    public static final int SUPPIPELINE_SELECT_SUP = 223;

    public static final int ADD_JIEDANREN = 225;

    public static final int ADD_DISCOUNT = 226;

    public static final int ADD_COMBO_COMMENT = 203;

    public static final int ADD_NEW_ROOM = 227;

    public static final int PHOTO_TITLE_BAR = 228;

    public static final int ADD_DISCOUNT_NUM = 229;

    /**
     * 供应链首页进来的用户类型
     * 供应商
     * 婚车
     * 车手
     */
    public static final int CALENDAR_USER_SUP = 0;
    public static final int CALENDAR_USER_HUNCHE = 1;
    public static final int CALENDAR_USER_CHESHOU = 2;
}
