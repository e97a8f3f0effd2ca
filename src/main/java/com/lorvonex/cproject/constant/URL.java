package com.lorvonex.cproject.constant;

/**
 * Server addresses. BASE_URL is the one setting: it points at the backend stand-in on this machine
 * (stubs/java/backend/BackendServer.java, port 8765); every endpoint and page below is built on it.
 */
public class URL {

    /** The backend stand-in on this machine. Ends with "/", so relative paths are appended directly. */
    public static final String BASE_URL = "http://127.0.0.1:8765/";

    // 接口（表单 POST，返回 {"status","info","data"}）
    public static final String GET_ALL_URL = BASE_URL + "api/urls";
    public static final String GET_SETTING_INFO_URL = BASE_URL + "api/settings";
    public static final String GET_USER_INFO = BASE_URL + "api/user/info";
    public static final String GET_VALIDATE_CODE = BASE_URL + "api/captcha";
    public static final String USER_REGISTER_URL = BASE_URL + "api/user/register";
    public static final String USER_LOGIN_URL = BASE_URL + "api/user/login";
    public static final String WX_LOGIN_URL = BASE_URL + "api/user/wxlogin";
    public static final String FIND_PASSWORD_URL = BASE_URL + "api/user/findpassword";
    public static final String ADD_SEND_EMAIL_URL = BASE_URL + "api/email";
    public static final String FEEDBACK_URL = BASE_URL + "api/feedback";
    public static final String GET_STUDY_GROUP_URL = BASE_URL + "api/group";
    public static final String CREATE_ORDER_URL = BASE_URL + "api/order";

    // 网页
    public static final String MY_INDEX_URL = BASE_URL + "page/index.html";
    public static final String DOWNLOAD_OFFICE_URL = BASE_URL + "page/office.html";
    public static final String KAOSHENG_XUZHI_URL = BASE_URL + "page/xuzhi.html";
    public static final String VIDEO_URL = BASE_URL + "page/video.html";
    public static final String MINE_CJCX_URL = BASE_URL + "page/cjcx.html";
    public static final String MINE_ZSCX_URL = BASE_URL + "page/zscx.html";
    public static final String MINE_CJFX_URL = BASE_URL + "page/cjfx.html";
    public static final String MINE_ZSZY_URL = BASE_URL + "page/zszy.html";
    public static final String COMPUTER_DOWNLOAD_URL = BASE_URL + "page/computer.html";
    public static final String MINE_RJXZ_URL = BASE_URL + "page/rjxz.html";
    public static final String MINE_ZLLQ_URL = BASE_URL + "page/zllq.html";
}
