/*
 * Sets up app-wide services when the process starts and keeps static access points to them.
 * onCreate opens the greenDAO session, configures the analytics and crash-reporting SDKs, loads
 * the saved user from preferences, records the instance for getApplication, and then registers the
 * messaging share API. getDaoSession and getApplication return null until onCreate has assigned
 * them.
 */
package com.lorvonex.cproject.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lorvonex.cproject.greendao.DaoMaster;
import com.lorvonex.cproject.greendao.DaoSession;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.MyOpenHelper;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.greendao.database.Database;

/**
 * Application类主要用于Android中全局资源的初始化
 * 先于Activity执行
 */
public class AppApplication extends MultiDexApplication {
    private IWXAPI msgApi;
    private static DaoSession daoSession;//greendao会话

    private static AppApplication appApplication;

    private static User userData;

    @Override
    public void onCreate() {
        super.onCreate();

        setGreenDao();//初始化greendao数据库
        initUMeng();
        inituserdata();//初始化个人数据
        initBugly();//初始化Bugly
        // Assigned after inituserdata, so the earlier setup steps cannot reach this instance
        // through getApplication.
        appApplication = this; //设置当前的上下文，就是Application

        // 初始化微信分享
        initWeixin();

    }

    private void initWeixin() {

        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    public void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//bugly初始化参数，实际使用时需要根据情况进行设置
    }

    public void initUMeng() {

        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng"
                , UMConfigure.DEVICE_TYPE_PHONE, "");
        /*
         * 设置微信分享鉴权信息
         * */
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }


    public static AppApplication getApplication() {
        //为了让其他的类能够随时调用到Application的初始化数据，这里采用static,
        //例如，用getApplication().method()调用，这里返回的就是this
        return appApplication;
    }

    public IWXAPI getWxApi() {
        return msgApi;
    }

    private void inituserdata() {
        userData = SpUtils.getUserInfo(this);
    }

    public void setUserdata(User userdata) {
        // Changes only the in-memory copy. saveDataChange must also be called with the JSON to
        // persist the change, or a new process reloads the old user.
        userData = userdata;
    }

    public void saveDataChange(String userInfoJson) {
        SpUtils.saveUserInfo(userInfoJson, this);
    }

    public static User getUserdata() {

        // The lazy reload covers a cleared copy; for example, after setUserdata(null) the next
        // call reads preferences again.
        if (userData == null) {

            userData = SpUtils.getUserInfo(getApplication());
        }

        return userData;
    }

    /*通过MyOpenHelper打开名为exam的数据库，并创建greendao会话*/
    private void setGreenDao() {

        // Builds one session over the writable database named exam, shared by every caller of
        // getDaoSession.
        MyOpenHelper helper = new MyOpenHelper(getApplicationContext(), "exam", null);

        //获取可写数据库
        Database db = helper.getWritableDb();

        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {

        return daoSession;
    }
}
