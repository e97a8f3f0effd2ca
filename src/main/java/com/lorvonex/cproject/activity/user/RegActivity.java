/*
 * Registers an account using an image verification code fetched from the server. onCreate requests
 * the code at once; the reply's uid is stored, and its path is loaded into ivReg, and tapping the
 * image fetches a new one. On confirm, checkData validates the fields in order and copies them
 * into the phone, password, habit and code fields that registerUser posts along with uid. A
 * successful registration opens LoginActivity with the phone under "phone" and finishes; a phone
 * arriving in the "tel" extra from LoginActivity is prefilled.
 */
package com.lorvonex.cproject.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.GlideUtils;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.VerificationUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class RegActivity extends BaseActivity {

    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;     // 手机号
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;  // 密码
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;  // 最爱的运动
    @BindView(R.id.button_reg_confirm)
    Button buttonRegConfirm;         // 注册按钮
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.image_reg_tel_del)
    ImageView imageRegTelDel;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.tv_protocal)
    CheckBox chProtocal;
    @BindView(R.id.et_reg)
    EditText etReg;

    /**
     * Flipped by the show-password icon; true means the password is shown as plain text.
     */
    private boolean isShow = false; // 密码是否可见
    /**
     * Written by checkData and read by registerUser, so registerUser depends on checkData having
     * run first.
     */
    private String phone;
    private String password;
    private String habit;
    private String code;
    /**
     * Set only when a verification-code fetch returns status 1 and parses; it stays null until
     * then and is sent with the registration.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initView();
        // The code image is requested as soon as the screen opens, so uid can be filled before the
        // user submits.
        getVerificationCode();
    }

    public void initView() {
        // Comes from LoginActivity's register dialog; it is null when the screen is opened from
        // elsewhere.
        phone = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(phone)) {
            editTextRegTel.setText(phone);
        }
        titleText.setText("注册");

        /**
         * 密码框监听
         */
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and show icons always toggle together: both are visible only while the
                // password has text.
                String password = editTextRegPassword.getText().toString();
                if (TextUtils.isEmpty(password) || password.length() <= 0) {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                } else {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    public boolean checkData() {
        // Unlike the login screen, the phone is not trimmed before validation and sending.
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast("手机号不能为空");
            return false;
        }
        if (!VerificationUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showtoast("请输入正确的手机号码");
            return false;
        }
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast("密码不能为空");
            return false;
        }
        // Both bounds are inclusive: 5 characters fails, 6 and 20 pass, and 21 fails.
        if (password.length() < 6 || password.length() > 20) {
            showtoast("密码长度应为6~20位");
            return false;
        }
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast("请输入最爱的运动");
            return false;
        }
        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showtoast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Sends the values checkData stored, plus the uid from the latest successful code fetch.
     */
    public void registerUser() {
        showloading("注册中.....");
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("uid", uid);
        params.put("habit", habit);
        params.put("password", password);
        params.put("code", code);

        PostUtil.post(this, URL.USER_REGISTER_URL, params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // This local int code shadows the String field code, which holds the typed
                // verification code.
                int code = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                if (!TextUtils.isEmpty(info)) {
                    showtoast(info);
                }

                // On success, the phone goes back under "phone", which LoginActivity.initView
                // prefills, and this screen closes.
                if (code == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    goToActivity(LoginActivity.class, bundle);
                    finish();
                }

            }
        }, this);
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        showloading("获取验证码中.....");
        // The request carries no parameters; the server's reply supplies both the uid and the
        // image path.
        HashMap<String, String> params = new HashMap<>();
        PostUtil.post(this, URL.GET_VALIDATE_CODE, params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {

                int code = JsonUtils.getStatus(response);
                hideloading();

                if (code == 1) {

                    try {
                        // A missing uid or path key, or unparsable data, lands in the catch block.
                        // In that case uid keeps its previous value and the image is not
                        // refreshed.
                        String data = JsonUtils.getData(response);
                        JSONObject jsonObject = new JSONObject(data);
                        uid = jsonObject.getString("uid");
                        String path = jsonObject.getString("path");
                        GlideUtils.into(RegActivity.this, GlideUtils.getImageUrl(path), ivReg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // On a non-1 status only the server's info is shown, and uid is not changed.
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    @OnClick({R.id.leftbtn, R.id.iv_reg, R.id.button_reg_confirm, R.id.image_reg_pass_del, R.id.image_reg_pass_show,R.id.tv_protocal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.iv_reg:
                // Tapping the image requests a fresh code, replacing uid, so the registration
                // sends the uid of the most recent image.
                getVerificationCode();
                break;
            case R.id.button_reg_confirm:
                if (checkData()) {
                    registerUser();
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:
                // Switches between a visible-password and a masked input type and swaps the icon
                // to match.
                isShow = !isShow;
                if (isShow) {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                // Puts the cursor back at the end of the text after the input type change.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            case R.id.tv_protocal:
                // Tapping the protocol control opens BaseWebActivity with a url extra and a title
                // extra.
                Intent intent =new Intent(this, BaseWebActivity.class);
                intent.putExtra("url","local1");
                intent.putExtra("title","隐私声明");
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
