package com.lorvonex.cproject.mode;

/**
 * WeChat sns/oauth2/access_token reply (the fields the app reads).
 */
public class AccessToken {
    /**
     * These field names follow the reply's JSON keys. A parser that maps by name needs them
     * unchanged.
     */
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
