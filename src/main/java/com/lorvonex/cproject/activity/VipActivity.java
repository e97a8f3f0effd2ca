/*
 * Shows the subject and price, and on pay requests an order whose level parameter follows
 * comeFromType, then passes the returned prepay id to WeChat pay. The payment result comes back as
 * a PaySuccess event delivered by EventBus on the main thread. onEvent then asks the backend for
 * the user by the stored phone, saves the raw data string when it parses as a User, and finishes
 * the screen on every outcome.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.PaySuccess;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.PayUtils;
import com.lorvonex.cproject.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Request;

/**
 * VIP purchase: the subject from "comeFromType" (2 = MS Office, otherwise C) and the price
 * (SpUtils.getMoney). Pay asks the backend for an order and hands its prepay id to
 * PayUtils.weiXinPay; on PaySuccess the user is reloaded from the backend and the screen closes.
 */
public class VipActivity extends BaseActivity {
    /**
     * 2 means MS Office and order level "12"; any other value, including the default 5, means C
     * and level "5".
     */
    private int comeFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ((TextView) findViewById(R.id.title_text)).setText("开通VIP");
        comeFromType = getIntent().getIntExtra("comeFromType", 5);
        String subject = comeFromType == 2 ? "计算机二级MS Office" : "计算机二级C语言";
        ((TextView) findViewById(R.id.tv_subject)).setText("开通科目：" + subject + " VIP");
        // Shown exactly as stored; an empty or null value shows "--".
        String money = SpUtils.getMoney(this);
        ((TextView) findViewById(R.id.tv_money)).setText("价格：" + (TextUtils.isEmpty(money) ? "--" : money) + "元");
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
    }

    /**
     * Asks the backend for an order of this subject ("level" 12 or 5); status 1 carries
     * {"prepayid": "..."} in data.
     */
    public void createOrder() {
        showloading("正在创建订单.....");
        HashMap<String, String> params = new HashMap<>();
        // Uses the same test as the subject text, so the ordered level always matches the subject
        // the screen names.
        params.put("level", comeFromType == 2 ? "12" : "5");
        PostUtil.post(this, URL.CREATE_ORDER_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                if (JsonUtils.getStatus(response) == 1) {
                    try {
                        // getString throws when data is not JSON or lacks "prepayid". The catch
                        // only logs, so the dialog closes with no message.
                        String prepayid = new JSONObject(JsonUtils.getData(response)).getString("prepayid");
                        // Shows its own toast when WeChat is not installed.
                        PayUtils.weiXinPay(VipActivity.this, prepayid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    /**
     * Posted by WXPayEntryActivity after WeChat reports the payment; the paid state comes only
     * from the backend's user record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccess paySuccess) {
        // Any value other than 1 leaves the screen open and sends no request.
        if (paySuccess.getIsSuccss() != 1) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", SpUtils.getPhone(this));
        PostUtil.post(this, URL.GET_USER_INFO, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // A network error still closes the screen, and the stored user keeps its earlier
                // state.
                finish();
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    // Parsed only to check that the data is a User; what gets saved is the
                    // backend's raw data string, not a re-serialised object.
                    User user = JsonUtils.getJson(JsonUtils.getData(response), User.class);
                    if (user != null) {
                        SpUtils.saveUserInfo(JsonUtils.getData(response), VipActivity.this);
                    }
                }
                // Runs whatever the status, so a non-1 reply closes the screen without a toast and
                // without saving.
                finish();
            }
        }, this);
    }
}
