package com.lorvonex.cproject.constant;

/**
 * App-wide values: the mock-exam answer counter and the WeChat AppSecret placeholder.
 */
public class Constant {

    /** Questions answered (options 1 to 4 tapped) in the current mock exam. */
    public static int mzts = 0;

    /** WeChat AppSecret, sent as "secret" to sns/oauth2/access_token. */
    public static final String SECRET = "YOUR_WX_APP_SECRET";
}
