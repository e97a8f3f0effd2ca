/*
 * Shows the "my" tab: a header with login state, name, account and avatar, plus a set of rows that
 * open other screens, dialogs, a store page or a reset of practice data. The header is redrawn
 * from SpUtils preferences in onResume and again when a successful LoginSuccessInfo event arrives,
 * and onResume also asks the server for the user profile and stores the result. The view is bound
 * twice, once in initView on the inflated layout and once in onCreateView on the base class
 * result, and both binders and any open dialog are released in onDestroyView. Confirming the reset
 * clears preference lists and greenDAO rows for the current level, then posts RefreshRecord on
 * EventBus.
 */
package com.lorvonex.cproject.activity.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.FeedbackActivity;
import com.lorvonex.cproject.activity.QuestionActivity;
import com.lorvonex.cproject.activity.SettingActivity;
import com.lorvonex.cproject.activity.StudyActivity;
import com.lorvonex.cproject.activity.VipActivity;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseFragment;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.LoginSuccessInfo;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.mode.RefreshRecord;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.DialogUtils;
import com.lorvonex.cproject.utils.GlideUtils;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.PackageInfoUtil;
import com.lorvonex.cproject.utils.ShareUtils;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    /**
     * Binder set in initView from the bind on the freshly inflated my_fragment layout.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_prase)
    RelativeLayout mRlPrase;
    /**
     * This second binder comes from onCreateView on the view from the base class. Both binders are
     * released in onDestroyView.
     */
    Unbinder superViewUnbinder;
    @BindView(R.id.rl_tjxxq)
    RelativeLayout rlTjxxq;
    /**
     * Both dialogs are kept in fields so onDestroyView can dismiss whichever one was created.
     */
    private CustomDialog customDialog;
    private LoginDialog dialog;

    /**
     * oneLevelExamDao is set in initView(View); the error and collect DAOs are only fetched when a
     * reset is confirmed.
     */
    private OneLevelExamDao oneLevelExamDao;
    private ErrorExamDao errorExamDao;
    private CollectExamDao collectExamDao;

    /**
     * Inflates my_fragment without a parent, binds the annotated fields to it, then runs the DAO
     * and rating-row setup.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    @Override
    public void onResume() {
        // Redraws the header from stored preferences each time the fragment resumes, then, if
        // logged in with a stored phone, asks the server for a fresh profile.
        super.onResume();
        if (SpUtils.getLoginState(getActivity()))//登录
        {
            tvDesc.setText("书山有路勤为径，学海无涯苦作舟");
            // With no stored user name, the default name, the phone number and the default avatar
            // are shown; otherwise the stored name and a circle-cropped image loaded through
            // GlideUtils, with the account line blanked.
            if (TextUtils.isEmpty(SpUtils.getUserName(getActivity()))) {
                userName.setText("助考利器");
                tvAccount.setText("（账号：" + SpUtils.getPhone(getActivity()) + "）");
                mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                userName.setText(SpUtils.getUserName(getActivity()));
                GlideUtils.intoWithCircle(getActivity(), SpUtils.getUserImg(getActivity()), mIvHead);
                tvAccount.setText(" ");
            }
            tvAccount.setVisibility(View.VISIBLE);

        } else//未登录
        {
            tvDesc.setText("注册登录，获取VIP题库");
            userName.setText("立即登录");
            tvAccount.setText(" ");
            mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.touxiang_icon));
        }
        // The fetch starts after the views are drawn, and its result only goes to preferences; the
        // views are not touched by it.
        if (SpUtils.getLoginState(getActivity())) {
            String account = SpUtils.getPhone(getActivity());
            if (!TextUtils.isEmpty(account)) {
                getUserInfo(account);
            }
        }

    }

    /**
     * Posts the phone to the user-info endpoint, and errors are only printed. On status 1 the data
     * payload is parsed as a User just to check that it is not null, and then the raw data string,
     * not the parsed object, is saved. Any other status is ignored.
     */
    public void getUserInfo(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        PostUtil.post(getActivity(), URL.GET_USER_INFO, (HashMap) params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    String info = JsonUtils.getData(response);
                    User user = (User) JsonUtils.getJson(info, User.class);
                    if (user != null) {
                        SpUtils.saveUserInfo(JsonUtils.getData(response), getActivity());
                    }
                }
            }
        }, getActivity());
    }


    /**
     * Receives login results on the main thread; an unsuccessful result is ignored. It draws the
     * same header as onResume but does not fetch from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {
            if (SpUtils.getLoginState(getActivity()))//登录
            {
                if (TextUtils.isEmpty(SpUtils.getUserName(getActivity()))) {
                    userName.setText("助考利器");
                    tvAccount.setText("（账号：" + SpUtils.getPhone(getActivity()) + "）");
                    mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.touxiang_icon));
                } else {
                    userName.setText(SpUtils.getUserName(getActivity()));
                    GlideUtils.intoWithCircle(getActivity(), SpUtils.getUserImg(getActivity()), mIvHead);
                    tvAccount.setText(" ");
                }
                tvDesc.setText("书山有路勤为径，学海无涯苦作舟");
                tvAccount.setVisibility(View.VISIBLE);
            } else//未登录
            {
                tvDesc.setText("注册登录，获取VIP题库");
                userName.setText("立即登录");
                tvAccount.setText(" ");
                mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.touxiang_icon));
            }
        }
    }


    /**
     * Hides the rating row when SpUtils.getLimit is true and shows it otherwise, so the row's
     * visibility follows that stored flag.
     */
    private void initView(View view) {
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        if (SpUtils.getLimit(getActivity())) {
            mRlPrase.setVisibility(View.GONE);
        } else {
            mRlPrase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The left button sends a SendAuth request with user-info scope through the app's wx API, and
     * the right button opens LoginActivity. Both dismiss the dialog, and the reference stays in
     * the field for onDestroyView.
     */
    public void showDialog() {
        dialog = new LoginDialog(getActivity());
        dialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getApplication().getWxApi().sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void onRightButton() {
                goToActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single handler for the ten listed rows, chosen by view id; an id not listed in the
     * annotation never reaches here.
     */
    @OnClick({R.id.rl_select_kc, R.id.rl_customer2, R.id.rl_user,
            R.id.rl_share, R.id.rl_tjxxq, R.id.rl_check_update, R.id.rl_reset, R.id.rl_feedback, R.id.rl_setting, R.id.rl_prase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_update:
                // Shows progress, waits two seconds on a new thread, then hides the progress and
                // shows a no-update toast on the UI thread; no request is made.
                showProgress("检查更新中");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    showtoast("暂无更新");
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.rl_prase:
                try {
                    // The flag is saved before the market intent is built, so it stays set even
                    // when no store app handles the intent and the catch shows the toast instead.
                    SpUtils.saveIshp(true, getActivity());
                    Uri uri = Uri.parse("market://details?id=" + PackageInfoUtil.getPackageInfo(getActivity()).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
                break;
            case R.id.rl_user:
                // When logged out this opens the login choice dialog. When logged in it opens
                // VipActivity with comeFromType 2 if the stored level is 12 and 5 for any other
                // level; for example level 5 gives 5.
                if (!SpUtils.getLoginState(getActivity())) {
                    showDialog();
                } else if (SpUtils.getLevel(getActivity()) == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("comeFromType", 2);
                    goToActivity(VipActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("comeFromType", 5);
                    goToActivity(VipActivity.class, bundle);
                }
                break;
            case R.id.rl_customer2:
                goToActivity(QuestionActivity.class);
                break;
            case R.id.rl_share:
                ShareUtils.share(getActivity(), "计算机二级考试题库", "2020年最新计算机二级考试真题库，赶快去下载吧！", URL.MY_INDEX_URL, null, R.drawable.launch_ic);
                break;
            case R.id.rl_select_kc:
                DialogUtils.setxzDialog(getActivity());
                break;
            case R.id.rl_feedback:
                goToActivity(FeedbackActivity.class);
                break;
            case R.id.rl_setting:
                goToActivity(SettingActivity.class);
                break;
            case R.id.rl_tjxxq:
                goToActivity(StudyActivity.class);
                break;

            case R.id.rl_reset:
                showAlertDialog();
                break;
        }
    }

    /**
     * Releases both binders after the base class teardown, then dismisses and drops whichever
     * dialog was created, so no dialog outlives the view it was shown over.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        superViewUnbinder.unbind();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Asks for confirmation; the left button wipes practice data for the current level only, and
     * the right button just closes the dialog.
     */
    public void showAlertDialog() {
        customDialog = new CustomDialog(getActivity(), "你确定要重置练习记录吗？该操作将清空所有记录数据，不能撤销!", "是", "否");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // The stored exam info is replaced with an empty list. Then every OneLevelExam row
                // of the current level gets its practice, correct and error counts zeroed and its
                // note cleared, and all rows are written back in one transaction.
                SpUtils.saveExamInfo(new ArrayList<>(), getActivity());
                List<OneLevelExam> list = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(SpUtils.getLevel(getActivity()))).list();
                for (OneLevelExam oneLevelExam : list) {
                    oneLevelExam.setPractice_times(0);
                    oneLevelExam.setCorrect_count(0);
                    oneLevelExam.setError_count(0);
                    oneLevelExam.setNote(null);
                }
                oneLevelExamDao.updateInTx(list);

                // Levels 5 and 12 each keep a saved position list in a separate store, and that
                // list is reset to 59 zeros; other levels have no such list here.
                if (SpUtils.getLevel(getActivity()) == 5) {
                    List<Integer> chooses = new ArrayList<>();
                    for (int i = 0; i < 59; i++) {
                        chooses.add(0);
                    }
                    SpUtils.savePrePos(chooses, getActivity());
                } else if (SpUtils.getLevel(getActivity()) == 12) {
                    List<Integer> chooses = new ArrayList<>();
                    for (int i = 0; i < 59; i++) {
                        chooses.add(0);
                    }
                    SpUtils.savePrePosoff(chooses, getActivity());
                }

                // Error and collect rows of the same level are removed with a bulk delete that
                // does not detach cached entities, so entity objects that were already loaded stay
                // in the session cache.
                errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
                errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(SpUtils.getLevel(getActivity()))).buildDelete().executeDeleteWithoutDetachingEntities();

                collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
                collectExamDao.queryBuilder().where(CollectExamDao.Properties.Level.eq(SpUtils.getLevel(getActivity()))).buildDelete().executeDeleteWithoutDetachingEntities();

                // RefreshRecord(true) is posted only after all stores are cleared, so subscribers
                // reloading their records see the reset data.
                EventBus.getDefault().post(new RefreshRecord(true));
                showtoast("重置成功");
                customDialog.dismiss();

            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Lets the base class build the view, then binds this fragment to that view a second time,
     * keeping this binder in superViewUnbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        superViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
