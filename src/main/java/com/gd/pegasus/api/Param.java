/*
 * Constants naming request fields, available to implementing classes or referenced as Param.X.
 * Each value is the exact text of the key, and several match brace tokens in API. For example,
 * ORDER_ID is "orderID", the token in RELEASE_SEAT, and NEWS_ID is "news_id", the token in
 * NEWS_DETAIL.
 */
package com.gd.pegasus.api;

/**
 * List of parameters
 */
public interface Param {

    /**
     * The constant is named API_CHANNEL but its text is "channel"; WSRequestController.CHANNEL
     * separately holds "AndroidClient".
     */
    String API_CHANNEL = "channel";
    String USERNAME = "username";
    String NEW_PASSWORD = "newPassword";
    String OLD_PASSWORD = "oldPassword";
    String LANG = "lang";
    String QUANTITY = "quantity";
    String AMOUNT = "amount";
    /**
     * AMOUNT and AMT hold different text, so they are distinct keys and cannot stand in for each
     * other.
     */
    String AMT = "amt";
    String FEE = "fee";
    String TT_CODES = "ttCodes";
    String ORDER_ID = "orderID";
    String CAMPAIGN_ID = "campaignID";
    String CARD_NO = "cardNo";
    String SEAT_LIST = "seatList";
    String SEAT_NO = "seatNo";
    String WHEELCHAIR_SEAT_NO = "wheelchairSeatNo";
    String PT_CODE = "ptCode";
    String PROMO_TYPE = "promoType";
    String PROMO_CODE = "promoCode";
    String MEMBER_ID = "memberID";
    String PAY_FROM = "payFrom";
    String END_DATE = "endDate";
    String START_DATE = "startDate";
    String LENGTH = "length";
    String DEVICE_MODEL = "deviceModel";
    String DEVICE_IDENTIFIER = "deviceIdentifier";
    String OS_TYPE = "osType";
    String OS_VER = "osVer";
    String APP_VER = "appVer";
    String FBID = "fbid";
    String EMAIL = "email";
    String GENDER = "gender";
    String MOBILE = "mobile";
    String PHONE_NUM = "phoneNum";
    String E_NAME = "eName";
    String DOB = "dob";
    String AREA = "area";
    String MAILLIST = "maillist";
    String PASSWORD = "password";
    String PLAN_TYPE = "planType";
    String CARD_HOLDER = "cardHolder";
    String EP_MONTH = "epMonth";
    String EP_YEAR = "epYear";
    String CARD_NUM = "cardNum";
    String SECURITY_CODE = "securityCode";
    String REFER_STR = "referStr";
    String TITLE = "title";
    String P_METHOD = "pMethod";
    String P_DATA = "pData";
    String APP_NAME = "appName";
    String OTP = "otp";
    String PIN = "pin";
    String STORE_VALUE = "storeValue";
    String STORE_VALUE_PIN = "storeValuePin";
    String KEY = "key";
    String NEWS_ID = "news_id";
    String PHOTO = "photo";
    String COUPON_CODES= "couponCodes";
    /**
     * A single-character value, distinct from WSRequestController.TOKEN, which is "t".
     */
    String ENCRYPT_HEADER_KEY = "k";

}
