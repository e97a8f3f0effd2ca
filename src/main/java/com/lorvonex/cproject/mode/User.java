package com.lorvonex.cproject.mode;

/**
 * The logged-in user as the server sends it (data of login, WeChat login and user info). isPay is
 * a string holding PayInfo JSON, e.g. {"c":0,"oneMs":0,"twoMs":0,"wps":0}.
 */
public class User {
    private String phone;
    private String token;
    /**
     * JSON text, not an object: parse it again, for example with JsonUtils.getJson, to read the
     * pay flags.
     */
    private String isPay;
    private String userName;

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getUserName() {
        return userName;
    }
}
