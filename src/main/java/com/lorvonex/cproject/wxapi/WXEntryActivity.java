/*
 * Handles WeChat's callback after a share or login request, and for an approved login turns the
 * returned auth code into an app session. A share result just closes the activity. A login result
 * runs a chain of asynchronous calls, each started from the previous one's success callback:
 * getAccessToken trades the code for an access token and openid, getUserInfo fetches the WeChat
 * profile, and wxLogin posts it to the app server. Every failure path shows a toast and closes the
 * activity with no animation. On server success, the user data is saved through SpUtils, stored on
 * the application object and announced with a LoginSuccessInfo event.
 */
package com.lorvonex.cproject.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.constant.Constant;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.AccessToken;
import com.lorvonex.cproject.mode.LoginSuccessInfo;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.mode.WXUserInfo;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.MD5Utils;
import com.lorvonex.cproject.utils.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Taken from the application object in onCreate, not created here, so this activity shares the
     * API instance the app already uses.
     */
    private IWXAPI msgApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        msgApi = AppApplication.getApplication().getWxApi();

        // Hands the launching intent to the SDK, which calls back onReq or onResp on this
        // activity; without it the login result is never read.
        msgApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 微信处理完第三方应用的请求后回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // 分享消息的返回直接关闭
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Returning here skips the errCode switch, so a share result never starts a token
            // request.
            finish();
            return;
        }
        // Every response that gets this far is handled as a login result.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: // 发送被拒绝
                Toast.makeText(this,"登录失败", Toast.LENGTH_SHORT).show();
                finish();
                // Called right after finish() to suppress the closing animation; the same pair
                // ends every exit path below.
                overridePendingTransition(0,0);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: // 发送取消
                Toast.makeText(this,"登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0,0);

                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) resp).code;
                // The activity stays open from here until the end of the request chain, which is
                // what finally closes it.
                getAccessToken(code);
                break;
            default:
                Toast.makeText(this,"登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0,0);
                break;
        }
    }

    /**
     * 获取openid accessToken值用于后期操作
     * @param code 请求码
     */
    private void getAccessToken(String code) {
        // These four entries are the parameters of WeChat's OAuth access_token endpoint;
        // grant_type authorization_code marks the request as a code-for-token exchange.
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", Constant.SECRET);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        PostUtil.get(this, "https://api.weixin.qq.com/sns/oauth2/access_token", map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0,0);
            }

            @Override
            public void onResponse(String response) {
                AccessToken accessToken = JsonUtils.getJson(response, AccessToken.class);
                // The userinfo call needs the token and the openid together, because the openid
                // names the user that the token was issued for.
                getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }

    /**
     * 获取微信的个人信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserInfo(String access_token, String openid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);
        PostUtil.get(this, "https://api.weixin.qq.com/sns/userinfo", map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0,0);
            }

            @Override
            public void onResponse(String response) {
                // Declared final so wxLogin's callback can still read the avatar and nickname
                // after its request returns.
                final WXUserInfo mWXUserInfo = JsonUtils.getJson(response, WXUserInfo.class);

                wxLogin(mWXUserInfo);
            }


        });
    }
    /**
     * 微信登录请求
     */
    public void wxLogin(final WXUserInfo mWXUserInfo) {
        HashMap<String,String> map=new HashMap<>();
        // The WeChat unionid serves as the phone key and, MD5-hashed, as the password, so the same
        // WeChat user always sends the same credentials.
        map.put("phone",mWXUserInfo.getUnionid());
        map.put("password", MD5Utils.getMd5(mWXUserInfo.getUnionid()));
        map.put("userName",mWXUserInfo.getNickname());
        PostUtil.post(this, URL.WX_LOGIN_URL, map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0,0);
            }


            @Override
            public void onResponse(String response) {
                // Only status 1 counts as success; any other value goes to the failure branch.
                if (JsonUtils.getStatus(response) == 1) {
                    SpUtils.saveLoginState(true,WXEntryActivity.this);
                    // The avatar and nickname are saved from the WeChat profile, while the phone
                    // and token below come from the User object returned by the server.
                    SpUtils.saveUserImg(mWXUserInfo.getHeadimgurl(),WXEntryActivity.this);
                    SpUtils.saveUserName(mWXUserInfo.getNickname(),WXEntryActivity.this);
                    String  data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    String mToken=user.getToken();
                    SpUtils.savePhone(user.getPhone(),WXEntryActivity.this);
                    SpUtils.saveToken(mToken, WXEntryActivity.this);
                    SpUtils.saveOtherLogin(false,WXEntryActivity.this);
                    // The in-memory user and raw data are updated before the event is posted, so
                    // subscribers that read application state see the new login.
                    AppApplication.getApplication().setUserdata(user);
                    AppApplication.getApplication().saveDataChange(data);
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0,0);
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0,0);
                }
            }
        },this);
    }

}
