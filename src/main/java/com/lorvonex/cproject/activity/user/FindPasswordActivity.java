/*
 * Collects a phone number, the answer to the security question and a new password, validates them
 * on the device and posts them to the password-recovery endpoint. The confirm button runs
 * checkData, which copies the fields into member strings. Only when checkData succeeds does it
 * call findPassword, which sends those strings. A loading dialog covers the request, and the
 * server's info text is shown as a toast whether or not the status is 1.
 */
package com.lorvonex.cproject.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.VerificationUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Password recovery: phone, the habit answer (最爱的运动) given at registration and a new password,
 * checked as RegActivity checks them. On success LoginActivity opens with the "phone" extra.
 */
public class FindPasswordActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtHabit;
    private EditText mEtPassword;
    /**
     * phone, habit and password are filled only by checkData and read later by findPassword and
     * its response callback, so checkData must run before sending.
     */
    private String phone;
    private String habit;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ((TextView) findViewById(R.id.title_text)).setText("找回密码");
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtHabit = (EditText) findViewById(R.id.et_habit);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()) {
                    findPassword();
                }
            }
        });
    }

    /**
     * Checks the fields in screen order; the first failing one gets a toast.
     */
    public boolean checkData() {
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast("手机号不能为空");
            return false;
        }
        // The emptiness check comes first, so each case gets its own message and the pattern check
        // only sees non-empty input.
        if (!VerificationUtils.matcherPhoneNum(phone)) {
            showtoast("请输入正确的手机号码");
            return false;
        }
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast("请输入最爱的运动");
            return false;
        }
        password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast("密码不能为空");
            return false;
        }
        // Length is counted in UTF-16 chars: "abc12" (5) is rejected, "abc123" (6) and any 20-char
        // password pass, and 21 chars fail.
        if (password.length() < 6 || password.length() > 20) {
            showtoast("密码长度应为6~20位");
            return false;
        }
        return true;
    }

    public void findPassword() {
        // Shown before posting; onError and onResponse both call hideloading, so the dialog closes
        // whichever way the request ends.
        showloading("提交中.....");
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("habit", habit);
        params.put("password", password);
        PostUtil.post(this, URL.FIND_PASSWORD_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                showtoast(JsonUtils.getInfo(response));
                // Only status 1 counts as success; any other status leaves the user on this screen
                // with the fields as typed.
                if (JsonUtils.getStatus(response) == 1) {
                    Bundle bundle = new Bundle();
                    // Uses the checked phone rather than the field's current text, which may have
                    // been edited while the request ran.
                    bundle.putString("phone", phone);
                    goToActivity(LoginActivity.class, bundle);
                    finish();
                }
            }
        }, this);
    }
}
