/*
 * Runs the phone-and-password login screen: the text and focus listeners in initView keep one
 * clear icon visible at a time, and the isTelTrue/isPassTrue flags that setButton uses to dim or
 * brighten the login button. A login tap passes through checkForm, then posts the phone and
 * password. On status 1 it saves the token, phone and user data, clears the other-device flag,
 * posts a LoginSuccessInfo event and replaces itself with MainActivity. On status 2 it offers
 * registration, handing the phone to RegActivity under the "tel" extra.
 */
package com.lorvonex.cproject.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.LoginSuccessInfo;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.utils.VerificationUtils;
import com.lorvonex.cproject.view.CustomDialog;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these package-private view fields from the generated
     * LoginActivity_ViewBinding during ButterKnife.bind in onCreate, so they stay null until then.
     */
    @BindView(R.id.editText_tel)
    EditText editTextTel;        // 手机号
    @BindView(R.id.editText_password)
    EditText editTextPassword;   // 密码
    @BindView(R.id.btn_login)
    Button btnLogin;             // 登录按钮
    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;    // 忘记密码
    @BindView(R.id.textView_reg_now)
    TextView textViewRegNow;

    /**
     * Snapshots written by checkForm; login() reads the edit texts again rather than these fields.
     */
    private String mPhone;
    private String mPassword;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private CustomDialog customDialog;

    /**
     * Each flag means its field is non-empty; setButton needs both true to show the button at full
     * alpha.
     */
    private boolean isTelTrue = false;
    private boolean isPassTrue = false;
    @BindView(R.id.image_password_del)
    ImageView imagePasswordDel;
    @BindView(R.id.image_tel_del)
    ImageView imageTelDel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before initView, because initView
        // dereferences the bound views.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This flag is set outside this class, and a successful login here resets it to false.
        if (SpUtils.getOtherLogin(this)) {
            Toast.makeText(this, "该账号在其他设备登录，需要重新登录！", Toast.LENGTH_LONG).show();

        }


        // The button starts dimmed but stays clickable, so a tap always reaches login(), which
        // relies on checkForm to reject bad input.
        btnLogin.setOnClickListener(this);
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);

        textViewForgetPassword.setOnClickListener(this);
        textViewRegNow.setOnClickListener(this);

        imageTelDel.setOnClickListener(this);
        imagePasswordDel.setOnClickListener(this);


        // RegActivity passes "phone" here after a successful registration. The phone watcher is
        // only attached below, so setText does not fire it, and isTelTrue has to be set by hand.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                editTextTel.setText(phone);
                isTelTrue = true;
            }
        }

        /**
         * 手机号输入框监听
         */
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the phone is being edited, its clear icon is shown and the password's icon
                // is hidden, so only one clear icon shows at a time.
                String phone = editTextTel.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
                    if (imageTelDel != null) {
                        imageTelDel.setVisibility(View.VISIBLE);
                    }
                    if (imagePasswordDel != null) {
                        imagePasswordDel.setVisibility(View.GONE);
                    }
                } else {
                    if (imageTelDel != null) {
                        imageTelDel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setButton only runs when the field becomes non-empty; emptying it clears the
                // flag without calling setButton.
                if (editTextTel.getText().length() > 0) {
                    isTelTrue = true;
                    setButton();
                } else {
                    isTelTrue = false;
                }

            }

        });
        // The clear icon follows focus: it hides on blur and comes back on focus only if the field
        // already has text.
        editTextTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (imageTelDel != null) {
                        imageTelDel.setVisibility(View.GONE);
                    }
                } else {
                    String phone = editTextTel.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        if (imageTelDel != null) {
                            imageTelDel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        /**
         * 密码框监听
         */
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the phone watcher: showing the password clear icon hides the phone one.
                String password = editTextPassword.getText().toString();
                if (!TextUtils.isEmpty(password) && password.length() > 0) {
                    if (imagePasswordDel != null) {
                        imagePasswordDel.setVisibility(View.VISIBLE);
                    }
                    if (imageTelDel != null) {
                        imageTelDel.setVisibility(View.GONE);
                    }
                } else {
                    if (imagePasswordDel != null) {
                        imagePasswordDel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextPassword.getText().length() > 0) {
                    isPassTrue = true;
                    setButton();
                } else {
                    isPassTrue = false;
                }
            }
        });
        /**
         * 监听密码输入焦点
         */
        editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (imagePasswordDel != null) {
                        imagePasswordDel.setVisibility(View.GONE);
                    }
                } else {
                    // Same rule as the phone field: the icon only reappears on focus when there is
                    // text to clear.
                    int length = editTextPassword.length();
                    if (length > 0 && imagePasswordDel != null) {
                        imagePasswordDel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.textView_forget_password:
                // The forgot-password screen opens on top, so back returns here.
                startActivity(new Intent(this, FindPasswordActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.textView_reg_now:
                startActivity(new Intent(this, RegActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // This activity finishes when opening registration, because a successful
                // RegActivity opens a new LoginActivity with the phone prefilled.
                finish();
                break;
            case R.id.image_tel_del:
                // Clearing the text fires the watcher, which also resets isTelTrue to false.
                editTextTel.setText("");
                imageTelDel.setVisibility(View.GONE);
                break;
            case R.id.image_password_del:
                editTextPassword.setText("");
                imagePasswordDel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Validation failures show their own toast, so login() just returns without a request.
        if (!checkForm()) {
            return;
        }
        showloading("正在登录");
        HashMap<String, String> params = new HashMap<String, String>();
        // The password is sent exactly as typed, while the phone is trimmed, matching what
        // checkForm validated.
        params.put("password", editTextPassword.getText().toString());
        params.put("phone", editTextTel.getText().toString().trim());

        PostUtil.post(this, URL.USER_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading indicator is hidden on network failure too, so the screen does not
                // stay blocked.
                showtoast(getString(R.string.network_error_msg));
                hideloading();
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // Every response's info text is toasted except the unregistered-user message; the
                // status code then decides the branch.
                int code = JsonUtils.getStatus(response);
                if (!JsonUtils.getInfo(response).equals("此用户未注册")) {  //服务器给的错误提示为“此用户未注册” 不提示
                    showtoast(JsonUtils.getInfo(response));
                }
                // On success, the login state, raw user JSON, phone and token are saved and the
                // app-wide user is updated. Subscribers then get LoginSuccessInfo, and finishing
                // keeps back from returning to this screen.
                if (code == 1) {
                    SpUtils.saveLoginState(true, LoginActivity.this);
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    String token = user.getToken();
                    String phone = user.getPhone();
                    SpUtils.saveUserInfo(data, LoginActivity.this);
                    SpUtils.savePhone(phone, LoginActivity.this);
                    SpUtils.saveToken(token, LoginActivity.this);

                    SpUtils.saveOtherLogin(false, LoginActivity.this);
                    AppApplication.getApplication().setUserdata(user);
                    AppApplication.getApplication().saveDataChange(data);

                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    goToActivity(MainActivity.class);
                    finish();
                } else if (code == 2) {

                    // Status 2 asks whether to register; any other code leaves the user here with
                    // only the toast.
                    showRegisterDialoge();

                }
            }
        }, this);
    }

    /**
     * The left button just dismisses. The right button clears the password and opens RegActivity
     * with the trimmed phone under "tel", without finishing this screen.
     */
    public void showRegisterDialoge() {
        customDialog = (new CustomDialog(this, getString(R.string.login_phone_no_reg), "否", "是"));
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                editTextPassword.setText("");
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                intent.putExtra("tel", editTextTel.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                customDialog.dismiss();
            }

        });
        customDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the activity goes away and the reference is dropped, so
        // no dialog window outlives the activity.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, a phone of "  "
     * trims to empty and gets the empty-number message before the format check runs.
     */
    private boolean checkForm() {
        mPhone = editTextTel.getText().toString().trim();
        mPassword = editTextPassword.getText().toString();

        if (TextUtils.isEmpty(mPhone)) {
            showtoast("电话号码不能为空");
            return false;
        }
        if (!VerificationUtils.matcherAccount(mPhone)) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (TextUtils.isEmpty(mPassword)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        }

        return true;
    }


    /**
     * Only alpha changes here; both branches leave the button clickable.
     */
    private void setButton() {
        if (isTelTrue && isPassTrue) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1.0f);
        } else {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(0.5f);
        }
    }
}
