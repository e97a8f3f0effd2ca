/*
 * Displays one operation exam question from the fragment arguments, with a toggle that reveals its
 * explanation and buttons that show a download hint or open ComputerActivity. initView inflates
 * the layout and has ButterKnife fill the @BindView fields and route clicks to onClick. It then
 * sets the notice banner from the stored level and calls initData to fill the title and
 * explanation. When the stored limit flag is set, flags read from SpUtils gate access to the
 * explanation and the hint. Dialogs are released in onDestroyView and onDestroy.
 */
package com.lorvonex.cproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.ComputerActivity;
import com.lorvonex.cproject.base.BaseFragment;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.ExamOperation;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.LevelUtils;
import com.lorvonex.cproject.utils.PermissionUtil;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.utils.Utils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.CustomEditDialog;
import com.lorvonex.cproject.view.LoginDialog;

import java.util.HashMap;

import okhttp3.Request;

public class OperationFragment extends BaseFragment {

    private ExamOperation mExamOp;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.btn_jiexi)
    CheckedTextView mBtnJiexi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int pos;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.operation_frament, null);
        // Must run before any bound field is used below; the returned Unbinder is kept so
        // onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);
        mFllayout.setVisibility(View.VISIBLE);
        // Level 12 gets the 80/20 score split message; every other level gets the 60/40 one.
        if (SpUtils.getLevel(getActivity()) == 12) {
            tvNotice.setText("操作题考试总分为80分，选择题考试总分20分，操作题是过关的关键！");
        } else {
            tvNotice.setText("操作题考试总分为60分，选择题考试总分40分，操作题是过关的关键！");
        }
        // The tv_click entry is hidden when the stored check flag is true and shown otherwise.
        if (SpUtils.getCheck(getActivity())) {
            mTvClick.setVisibility(View.GONE);
        } else {
            mTvClick.setVisibility(View.VISIBLE);
        }
        initData();
        return view;
    }

    private Unbinder unbinder;
    @BindView(R.id.fl_notice2)
    FrameLayout mFllayout;
    @BindView(R.id.tv_notice2)
    TextView tvNotice;
    @BindView(R.id.tv_click)
    TextView mTvClick;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references ButterKnife set, because the view hierarchy is gone after this
        // point; unbind throws if it is called a second time.
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Without an arguments bundle nothing is read, and pos and level stay 0. Without an examOp
     * entry, the title and explanation keep their layout text.
     */
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExamOp = (ExamOperation) arguments.getSerializable("examOp");
            pos = arguments.getInt("position");
            // Kept for uploadEmail, which sends it together with the course name derived from it.
            level = arguments.getInt("level");
            if (mExamOp != null) {
                // The position is shown as given, so position 3 with a question titled X produces
                // 第3题：X.
                tvTitle.setText("第" + pos + "" + "题" + "：" + mExamOp.getTitle());
                tvJixie.setText(mExamOp.getDesc());
            }
        }

    }

    private LoginDialog dialog;
    private CustomDialog customDialog;
    private CustomEditDialog customEditDialog;
    private int level;

    @OnClick({R.id.btn_jiexi, R.id.btn_exam_file, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            // With the limit flag off, the explanation always toggles. With it on, a VIP user
            // toggles it directly and anyone else only when PermissionUtil.isJeep returns true.
            case R.id.btn_jiexi:
                if (SpUtils.getLimit(getActivity())) {
                    if (SpUtils.getVip(getActivity())) {
                        showAnswer();
                    } else {
                        if (PermissionUtil.isJeep(getActivity(), customDialog, 5, dialog)) {
                            showAnswer();
                        }
                    }
                } else {
                    showAnswer();
                }


                break;
            // Under the limit flag, the hint needs both a login and VIP state, and a missing one
            // shows its dialog instead. Without the flag, the hint is shown at once. Level 5
            // selects the C language wording and any other level the office wording.
            case R.id.btn_exam_file:
                if (SpUtils.getLimit(getActivity())) {
                    if (SpUtils.getLoginState(getActivity())) {
                        if (SpUtils.getVip(getActivity())) {
                            if (SpUtils.getLevel(getActivity()) == 5) {
                                showtoast(Utils.replaceString("关注“示例资料站”公众号，回复二级C语言电脑系统下载," + "得到下载地址自行下载。", getActivity()));
                            } else {
                                showtoast(Utils.replaceString("关注“示例资料站”公众号，回复二级office电脑系统下载," + "得到下载地址自行下载。", getActivity()));
                            }
                        } else {
                            PermissionUtil.showIsVIPDialog(getActivity(), customDialog);
                        }
                    } else {
                        PermissionUtil.showIsLoginDialog(getActivity(), dialog);
                    }
                } else {
                    if (SpUtils.getLevel(getActivity()) == 5) {
                        showtoast(Utils.replaceString("关注“示例资料站”公众号，回复二级C语言电脑系统下载," + "得到下载地址自行下载。", getActivity()));
                    } else {
                        showtoast(Utils.replaceString("关注“示例资料站”公众号，回复二级office电脑系统下载," + "得到下载地址自行下载。", getActivity()));
                    }
                }
                break;
            case R.id.tv_click:
                goToActivity(ComputerActivity.class);
                break;
        }
    }

    public void showEditDialog() {
        // The right button dismisses the dialog and passes the typed text to uploadEmail; the left
        // button only dismisses it.
        customEditDialog = new CustomEditDialog(getActivity(), null, "取消", "发送");
        customEditDialog.setOnDialogListener(new CustomEditDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customEditDialog.dismiss();
            }

            @Override
            public void onRightButton(final String email) {
                customEditDialog.dismiss();
                uploadEmail(email);

            }
        });
        customEditDialog.show();
    }

    /**
     * Posts the stored phone value as id, the level as a decimal string, its course name from
     * LevelUtils, and the email to ADD_SEND_EMAIL_URL. A failure is only printed as a stack trace,
     * so the user sees no message.
     */
    public void uploadEmail(String email) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", SpUtils.getPhone(getActivity()));
        params.put("level", "" + level);
        params.put("courseName", LevelUtils.getCourseByLevel(level));
        params.put("email", email);
        PostUtil.post(getActivity(), URL.ADD_SEND_EMAIL_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // getActivity() is null if the fragment was detached before the response arrived;
                // the message is then skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), JsonUtils.getInfo(response), Toast.LENGTH_LONG).show();
                }
            }
        }, getActivity());
    }


    /**
     * Flips the checked state here and shows tvJixie only while it is checked, so consecutive
     * calls alternate between showing and hiding the explanation.
     */
    public void showAnswer() {
        mBtnJiexi.setChecked(!mBtnJiexi.isChecked());
        if (mBtnJiexi.isChecked()) {
            tvJixie.setVisibility(View.VISIBLE);
        } else {
            tvJixie.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses and drops each dialog still held; dialog may already be null here, because
        // onDestroyView clears it first.
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (customEditDialog != null) {
            customEditDialog.dismiss();
            customEditDialog = null;
        }
    }
}
