/*
 * Runs the app's main screen: a two-page pager with four bottom tabs, two of which open separate
 * activities instead of switching pages. onCreate binds views, seeds the local exam table on first
 * launch, fires two POST requests whose replies are written to shared preferences for other
 * screens, and then builds the pager. The pager listener records the selected page in currentPos,
 * and the click handler reads it so the tabs that open other activities can restore the highlight
 * of the page left showing. EventBus-annotated methods toggle the video tab and route to login,
 * and back must be pressed twice within two seconds to exit.
 */
package com.lorvonex.cproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.tab.IndexFragment;
import com.lorvonex.cproject.activity.tab.MyFragment;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.adapter.ExamFragmentAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.Base2Activity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.ExitEvent;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.mode.Setting;
import com.lorvonex.cproject.mode.UrlInfo;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.AppManager;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.SimulateNetAPI;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.CustomEditDialog;
import com.lorvonex.cproject.view.CustomSelectDialog;
import com.lorvonex.cproject.view.NoScrollViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends Base2Activity {


    @BindView(R.id.iv_tab_icon_1)
    ImageView ivTabIcon1;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.iv_tab_icon_2)
    ImageView ivTabIcon2;
    @BindView(R.id.tv_computer)
    TextView tvComputer;
    @BindView(R.id.iv_tab_icon_3)
    ImageView ivTabIcon3;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_tab_icon_4)
    ImageView ivTabIcon4;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private ExamFragmentAdapter fragmentAdapter;
    /**
     * Only assigned during first-launch seeding in initData; it stays null on later launches.
     */
    private OneLevelExamDao oneLevelExamDao;
    /**
     * Page last selected in the pager (0 or 1), written by onPageSelected and read when the
     * computer or video tab is tapped.
     */
    private int currentPos = 0;
    @BindView(R.id.tab_computer)
    RelativeLayout mRlTabComputer;
    /**
     * Its visibility follows the exam level: hidden for 5, shown for 12, both here in initData and
     * in the Exam event handler.
     */
    @BindView(R.id.tab_video)
    RelativeLayout mRlTabVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_main);
        // Must come before initData, which reads mRlTabVideo and would fail on an unbound field.
        ButterKnife.bind(this);
        initData();
        getSettings();
        initViewPager();
        getMineUrl();

    }


    /**
     * Any stored level other than 5 or 12 leaves the video tab as the layout declares it. Seeding
     * runs only while the getFirst2 flag is set.
     */
    public void initData() {
        if (SpUtils.getLevel(this) == 5) {
            mRlTabVideo.setVisibility(View.GONE);
        } else if (SpUtils.getLevel(this) == 12) {
            mRlTabVideo.setVisibility(View.VISIBLE);
        }


        //1.不是第一次打开的不需要初始化数据库
        if (SpUtils.getFirst2(this)) {


            oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
            try {
                List<Integer> posList = new ArrayList<>();
                // 59 zero entries form the starting saved positions, and the same list is written
                // to both the normal and the off lists.
                for (int j = 0; j < 59; j++) {
                    posList.add(0);
                }
                SpUtils.savePrePos(posList, MainActivity.this);
                SpUtils.savePrePosoff(posList, this);

                // Reads the bundled exam JSON locally rather than over the network.
                String examJson = SimulateNetAPI.getOriginalFundData(this);

                if (examJson != null) {
                    List<OneLevelExam> examList = new Gson().fromJson(examJson, new TypeToken<ArrayList<OneLevelExam>>() {
                    }.getType());
                    if (examList != null) {
                        for (int i = 0; i < examList.size(); i++) {
                            // Ids are fixed from 10000 upward (first item 10000, 31st item 10030),
                            // so insertOrReplace overwrites the same rows if seeding runs again
                            // instead of adding copies.
                            examList.get(i).setId(10000L + i);
                        }
                    }
                    // If the JSON parses to null, examList is passed here unchanged; the surrounding
                    // catch then swallows any exception.
                    oneLevelExamDao.insertOrReplaceInTx(examList);
                    // When getFirst is false, every stored exam whose level is not 5 is rewritten
                    // to level 5, with one update per changed row.
                    if (!SpUtils.getFirst(this)) {
                        List<OneLevelExam> alllist = oneLevelExamDao.queryBuilder().list();
                        for (OneLevelExam levelExam : alllist) {
                            if (levelExam.getLevel() != 5) {
                                levelExam.setLevel(5);
                                oneLevelExamDao.update(levelExam);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is cleared even if seeding threw, so a failed seed is not retried on the
            // next launch.
            SpUtils.saveIsFrist2(false, this);
        }

    }

    /**
     * 获取所有url
     */
    private void getMineUrl() {
        // The reply is used only when its status is 1; errors are just printed, which leaves any
        // URLs saved earlier in place.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "1");
        PostUtil.post(this, URL.GET_ALL_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                e.printStackTrace();
            }


            @Override
            public void onResponse(String response) {

                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    // Seven URLs from the reply's data object are copied into preferences, where
                    // other screens read them.
                    UrlInfo urlInfo = JsonUtils.getJson(JsonUtils.getData(response), UrlInfo.class);
                    if (urlInfo != null) {
                        SpUtils.saveScoreUrl(MainActivity.this, urlInfo.getScoreUrl());
                        SpUtils.saveCertificateUrl(MainActivity.this, urlInfo.getCertificateUrl());
                        SpUtils.saveFxbgUrl(MainActivity.this, urlInfo.getFxbgUrl());
                        SpUtils.saveCertificatePost(MainActivity.this, urlInfo.getCertificatePost());
                        SpUtils.saveComputerDownUrl(MainActivity.this, urlInfo.getComputerDownUrl());
                        SpUtils.saveSoftDownUrl(MainActivity.this, urlInfo.getSoftDownUrl());
                        SpUtils.saveFilesDownUrl(MainActivity.this, urlInfo.getFilesDownUrl());
                    }
                }
            }
        }, this);

    }


    /**
     * Page 0 is IndexFragment and page 1 is MyFragment; an offscreen limit of 2 keeps both alive
     * while switching. The first tab is highlighted here by hand because the listener is attached
     * after the adapter and does not report the initial page.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new MyFragment());
        fragmentAdapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScanScroll(false);
        ivTabIcon1.setSelected(true);
        tvIndex.setSelected(true);


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Storing the position lets the computer and video tabs restore the right
                // highlight; page 1 gets a different status bar colour from page 0.
                currentPos = position;
                if (position == 1) {
                    setStatusBarColor(R.color.custom_blue);
                } else {
                    setStatusBarColor(R.color.custom_blue3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    /**
     * The index and my tabs switch pages and move the highlight. The computer and video tabs keep
     * the current page, highlight whichever page tab matches currentPos, clear their own highlight
     * and open their activity.
     */
    @OnClick({R.id.tab_index, R.id.tab_computer, R.id.tab_my, R.id.tab_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_index:
                viewPager.setCurrentItem(0);

                viewPager.setCurrentItem(0);
                ivTabIcon1.setSelected(true);
                tvIndex.setSelected(true);
                ivTabIcon2.setSelected(false);
                tvComputer.setSelected(false);
                ivTabIcon3.setSelected(false);
                tvVideo.setSelected(false);
                tvMy.setSelected(false);
                ivTabIcon4.setSelected(false);

                break;
            case R.id.tab_computer:
                // Staying on currentPos means that on return the same page is showing; for
                // example, from page 1 the my tab stays highlighted.
                viewPager.setCurrentItem(currentPos);
                if (currentPos == 0){
                    ivTabIcon1.setSelected(true);
                    tvIndex.setSelected(true);
                    tvMy.setSelected(false);
                    ivTabIcon4.setSelected(false);
                }else {
                    ivTabIcon1.setSelected(false);
                    tvIndex.setSelected(false);
                    tvMy.setSelected(true);
                    ivTabIcon4.setSelected(true);
                }
                ivTabIcon2.setSelected(false);
                tvComputer.setSelected(false);
                ivTabIcon3.setSelected(false);
                tvVideo.setSelected(false);
                goToActivity(ComputerActivity.class);
                break;
            case R.id.tab_my:
                viewPager.setCurrentItem(1);
                ivTabIcon1.setSelected(false);
                tvIndex.setSelected(false);
                ivTabIcon2.setSelected(false);
                tvComputer.setSelected(false);
                ivTabIcon3.setSelected(false);
                tvVideo.setSelected(false);
                tvMy.setSelected(true);
                ivTabIcon4.setSelected(true);
                break;
            case R.id.tab_video:
                viewPager.setCurrentItem(currentPos);
                if (currentPos == 0){
                    ivTabIcon1.setSelected(true);
                    tvIndex.setSelected(true);
                    tvMy.setSelected(false);
                    ivTabIcon4.setSelected(false);
                }else {
                    ivTabIcon1.setSelected(false);
                    tvIndex.setSelected(false);
                    tvMy.setSelected(true);
                    ivTabIcon4.setSelected(true);
                }
                ivTabIcon2.setSelected(false);
                tvComputer.setSelected(false);
                ivTabIcon3.setSelected(false);
                tvVideo.setSelected(false);
                goToActivity(VideoActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Exam levelExam) {
        if (levelExam.getLevel() == 5) {
            mRlTabVideo.setVisibility(View.GONE);
        } else if (levelExam.getLevel() == 12) {
            mRlTabVideo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent exit) {
        // Acts only when isExit is true: it sets the other-login preference and opens
        // LoginActivity on top, without finishing this activity.
        if (exit.isExit()) {
            SpUtils.saveOtherLogin(true, this);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static, so the press-again state is shared by all instances; it is true for 2000 ms after
     * the first back press.
     */
    private static Boolean isQuit = false;
    /**
     * One timer thread per activity instance, cancelled in onDestroy.
     */
    Timer timer = new Timer();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) //重写onKeyDown
    {
        // The first back press shows a toast and opens a 2000 ms window. A second press inside
        // that window exits through AppManager and finishes this activity. Every key, back
        // included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isQuit == false) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出计算机二级题库", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;

                    }
                };
                timer.schedule(task, 2000);

            } else {
                AppManager.getAppManager().AppExit(MainActivity.this);
                this.finish();
            }


        }

        return false;
    }

    /**
     * Requests settings for id 111 and level 5. On status 1 each field is saved to preferences,
     * and integer flags map 1 to true and any other value to false.
     */
    public void getSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "111");
        params.put("level", "5");
        PostUtil.post(this, URL.GET_SETTING_INFO_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {

                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    Setting competition = JsonUtils.getJson(JsonUtils.getData(response), Setting.class);

                    if (competition != null) {

                        String money = competition.getMoney() + "";
                        if (!TextUtils.isEmpty(money)) {
                            SpUtils.saveMoney(money, MainActivity.this);

                        }
                        String officialName = competition.getOfficialName();
                        if (!TextUtils.isEmpty(officialName)) {
                            SpUtils.saveOfficeName(competition.getOfficialName(), MainActivity.this);
                        }
                        SpUtils.saveOpenComment(competition.getIsOpenComent(), MainActivity.this);
                        SpUtils.saveMode(competition.getMode(), MainActivity.this);


                        if (competition.getIsShowComputerAlert() == 1) {
                            SpUtils.saveIsShowComputerAlert(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsShowComputerAlert(false, MainActivity.this);
                        }
                        SpUtils.saveLimitTimes(competition.getTimes(), MainActivity.this);

                        if (competition.getIsCheck() == 1) {
                            SpUtils.saveIsCheck(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsCheck(false, MainActivity.this);
                        }
                        if (competition.getIsLimit() == 1) {
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                        // A value without a hyphen becomes the notice text, so "30" yields a
                        // sentence counting 30 days to the exam. A value containing '-', such as
                        // "-2", or an empty one saves an empty notice, so an old notice does not
                        // remain.
                        String notice = competition.getEndDateStr();
                        if (!TextUtils.isEmpty(notice)) {
                            if (!notice.contains("-")) {
                                notice = "距全国计算机二级考试还有" + notice + "天！";
                                SpUtils.saveNotice(notice, MainActivity.this);
                            } else {
                                SpUtils.saveNotice("", MainActivity.this);
                            }
                        } else {
                            SpUtils.saveNotice("", MainActivity.this);
                        }


                    }
                }

            }
        }, this);


    }

    /**
     * Dismissed in onDestroy if set, so no dialog window outlives the activity.
     */
    private CustomSelectDialog dialog;
    private CustomDialog customDialog;
    private CustomEditDialog customEditDialog;

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }


        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }


        if (customEditDialog != null) {

            customEditDialog.dismiss();
            customEditDialog = null;
        }
        // The timer's thread ends with this screen; the flag its pending task would reset is
        // reset here.
        timer.cancel();
        isQuit = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its flows started from this screen receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
