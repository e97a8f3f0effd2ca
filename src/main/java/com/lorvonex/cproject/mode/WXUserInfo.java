package com.lorvonex.cproject.mode;

/**
 * WeChat sns/userinfo reply (the fields the app reads).
 */
public class WXUserInfo {
    /**
     * Names equal the reply keys, all lower case; a renamed field is no longer filled.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
