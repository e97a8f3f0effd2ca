/*
 * Runs the settings page. onCreate shows or hides the logout and password-recovery rows by the
 * login state and user name stored through SpUtils. onClick opens the document pages, the about or
 * recovery screen, or a logout dialog. Logging out clears the stored login state and user data,
 * posts a LoginSuccessInfo on the default EventBus, and hides the same two rows that onCreate set.
 */
package com.lorvonex.cproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.user.FindPasswordActivity;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.mode.LoginSuccessInfo;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rl_login_out)
    RelativeLayout mRlLoginOut;
    @BindView(R.id.rl_forget_password)
    RelativeLayout mRlForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleText.setText("设置");

        // When logged out, both rows are hidden. When logged in, logout is shown, and password
        // recovery is shown only when the stored user name is empty.
        if (SpUtils.getLoginState(this)){
            mRlLoginOut.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(SpUtils.getUserName(this))){
                mRlForgetPassword.setVisibility(View.VISIBLE);
            }else {
                mRlForgetPassword.setVisibility(View.GONE);
            }
        }else {
            mRlLoginOut.setVisibility(View.GONE);
            mRlForgetPassword.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.leftbtn,
            R.id.rl_user_protocal,//用户协议
            R.id.rl_yinsi,//隐私政策
            R.id.rl_login_out,//退出登录
            R.id.rl_forget_password,//找回密码
            R.id.rl_user_mianze,//免责声明
            R.id.rl_about_us//关于我们
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.rl_user_protocal:
                // The three document rows all open BaseWebActivity and differ only in the url and
                // title extras they pass.
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url","local");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.rl_yinsi:
                Intent privacyIntent = new Intent(this, BaseWebActivity.class);
                privacyIntent.putExtra("url","local3");
                privacyIntent.putExtra("title","隐私政策");
                startActivity(privacyIntent);
                break;
            case R.id.rl_user_mianze:
                Intent disclaimerIntent = new Intent(this, BaseWebActivity.class);
                disclaimerIntent.putExtra("url","local5");
                disclaimerIntent.putExtra("title","免责声明");
                startActivity(disclaimerIntent);
                // Only the disclaimer page sets a transition, using the slide_in_left and
                // slide_out_right animations; the other two keep the default.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.rl_login_out:
                // The left button is "no" and only dismisses the dialog; the right button is "yes"
                // and runs the logout.
                final CustomDialog customDialog = new CustomDialog(this, "是否确定退出登录？", "否", "是");
                customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onLeftButton() {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onRightButton() {
                        // The login flag is set to false, and the name, image and info are
                        // overwritten with empty strings rather than removed.
                        SpUtils.saveLoginState(false,SettingActivity.this);
                        SpUtils.saveUserName("",SettingActivity.this);
                        SpUtils.saveUserImg("",SettingActivity.this);
                        SpUtils.saveUserInfo("",SettingActivity.this);
                        // Posted only after the stored values are cleared, so any subscriber that
                        // reads SpUtils on receipt sees the logged-out state.
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showtoast("退出登录成功");
                        // Updates this screen directly, because onCreate will not run again for
                        // it.
                        mRlLoginOut.setVisibility(View.GONE);
                        mRlForgetPassword.setVisibility(View.GONE);
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.rl_forget_password:
                // Closes settings after opening recovery, while the about page below leaves
                // settings open underneath.
                goToActivity(FindPasswordActivity.class);
                finish();
                break;
            case R.id.rl_about_us:
                goToActivity(AboutActivity.class);
                break;
        }
    }
}
