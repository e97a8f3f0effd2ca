/*
 * Drives the home tab of the exam-practice app: it shows a banner, a notice strip and study
 * statistics for the subject level held by SpUtils, and routes taps to list, web and practice
 * screens. The level (5 or 12 in the shown branches) decides every label, query filter and
 * destination. updateView reads the three mode buttons' checked state and either counts practised,
 * collected and wrong questions from the greenDAO tables or averages stored exam scores. EventBus
 * events re-run updateView, or relabel the subject and rebuild the banner. Registration happens
 * when the view is built and is undone in onDestroyView.
 */
package com.lorvonex.cproject.activity.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.CollectActivity;
import com.lorvonex.cproject.activity.ComprehensiveListAct;
import com.lorvonex.cproject.activity.ComputerActivity;
import com.lorvonex.cproject.activity.ErrorListAct;
import com.lorvonex.cproject.activity.ExamListActivity;
import com.lorvonex.cproject.activity.PulibcListAct;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.adapter.GlideImageLoader;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseFragment;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.mode.RefreshRecord;
import com.lorvonex.cproject.utils.DialogUtils;
import com.lorvonex.cproject.utils.ShareUtils;
import com.lorvonex.cproject.utils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab fragment; all views are bound by ButterKnife in the inflater-based initView, so none of
 * the bound fields may be touched before that call or after onDestroyView.
 */
public class IndexFragment extends BaseFragment {
    /**
     * Drawable resource ids handed to the banner; setBanner clears it and refills it with one
     * image for the current level each time it runs.
     */
    private List<Integer> localImages = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_beiti)
    CheckedTextView tvBeiti;
    @BindView(R.id.tv_suiji)
    CheckedTextView tvSuiji;
    @BindView(R.id.tv_exam)
    CheckedTextView tvExam;
    @BindView(R.id.tv_total_account)
    TextView tvTotalAccount;
    @BindView(R.id.tv_start)
    ImageView mIvStart;
    @BindView(R.id.fl_notice2)
    FrameLayout mFrlNotice;
    @BindView(R.id.tv_notice2)
    TextView mTvNotice;
    @BindView(R.id.btv)
    TextView btv;
    @BindView(R.id.xx_dialog)
    TextView xx_dialog;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in initView.
     */
    Unbinder unbinder;

    /**
     * Builds the view in a fixed order: bind views, subscribe to EventBus, fetch the practice DAO,
     * label the subject, then finish setup. setfirst writes to bound TextViews, so it must come
     * after ButterKnife.bind.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        setfirst();
        this.initView(view);
        return view;
    }

    private Exam exam = new Exam();


    /**
     * The three DAOs are filled by the view-based initView; updateView dereferences all of them,
     * so it only works after view creation, which onResume guarantees.
     */
    public OneLevelExamDao oneLevelExamDao;
    public ErrorExamDao errorExamDao;
    public CollectExamDao collectExamDao;


    /**
     * Resumes banner rotation and recomputes the statistics, so counts changed on other screens
     * show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        updateView();
    }

    /**
     * Stops the banner timer while the tab is not in the foreground; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    /**
     * Single handler for every tappable row and button; most destinations receive the current
     * level from SpUtils as "classType".
     */
    @OnClick({R.id.rl_xuzhi, R.id.rl_office_down,  R.id.rl_dagang, R.id.tv_suiji,
            R.id.tv_beiti, R.id.tv_exam, R.id.tv_start, R.id.iv_share, R.id.rl_zhuanti, R.id.rl_exam_record,
            R.id.rl_shouchang,  R.id.rl_cuoti, R.id.rl_note
            ,R.id.xx_dialog
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                ShareUtils.share(getActivity(), "计算机二级考试题库", "2020年最新计算机二级考试真题库，赶快去下载吧！"
                        , URL.MY_INDEX_URL, null, R.drawable.launch_ic);
                break;
            case R.id.rl_xuzhi:

                // Level 5 opens the comprehensive list with classType 5; every other level, not
                // just 12, falls into the else branch with classType 12.
                if (SpUtils.getLevel(getActivity()) == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("classType", 5);
                    goToActivity(ComprehensiveListAct.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("classType", 12);
                    goToActivity(ComprehensiveListAct.class, bundle);

                }
                break;

            case R.id.rl_office_down:
                if (SpUtils.getLevel(getActivity()) == 5) {
                    // Level 5 opens a fixed download page; other levels use a download URL stored
                    // in SpUtils. requireNonNull throws if the fragment is detached.
                    goToWeb(URL.DOWNLOAD_OFFICE_URL, "Visual 2010下载安装");
                } else {
                    goToWeb(SpUtils.getSoftDownUrl(Objects.requireNonNull(getActivity())), "Office2010下载");
                }
                break;

            case R.id.rl_dagang:
                if (SpUtils.getLevel(getActivity()) == 5) {
                    // These literal keys are passed through as the "url" extra unchanged;
                    // BaseWebActivity decides how to load them.
                    goToWeb("local2", "考试大纲");
                } else {
                    goToWeb("local6", "考试大纲");
                }

                break;
            case R.id.rl_cuoti:
                // The wrong-question list gets the current level under both "level" and
                // "classType".
                Bundle bundle4 = new Bundle();
                bundle4.putInt("level", SpUtils.getLevel(getActivity()));
                bundle4.putInt("classType", SpUtils.getLevel(getActivity()));
                goToActivity(ErrorListAct.class, bundle4);
                break;
            case R.id.rl_exam_record:
                //考试记录
                Bundle bundle = new Bundle();
                bundle.putInt("classType", SpUtils.getLevel(getActivity()));
                goToActivity(ExamListActivity.class, bundle);
                break;
            case R.id.rl_shouchang:
                //收藏
                Bundle bundle1 = new Bundle();
                bundle1.putInt("classType", SpUtils.getLevel(getActivity()));
                goToActivity(CollectActivity.class, bundle1);
                break;

            case R.id.rl_zhuanti:
                //资料领取
                goToWeb(SpUtils.getFilesDownUrl(Objects.requireNonNull(getActivity())), "资料领取");
                break;
            case R.id.rl_note:
                //笔记
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 4);
                bundle2.putInt("classType", SpUtils.getLevel(getActivity()));
                goToActivity(RandomSelectAct.class, bundle2);
                break;
            case R.id.tv_beiti:
                //背题模式按钮
                tvSuiji.setChecked(false);
                tvBeiti.setChecked(true);
                tvExam.setChecked(false);

                updateView();

                break;
            case R.id.tv_exam:
                //模拟考试按钮
                tvSuiji.setChecked(false);
                tvBeiti.setChecked(false);
                tvExam.setChecked(true);
                updateView();

                break;
            case R.id.tv_suiji:
                //随机练习按钮
                tvSuiji.setChecked(true);
                tvBeiti.setChecked(false);
                tvExam.setChecked(false);
                updateView();

                break;
            case R.id.tv_start:
                //开始学习按钮
                if (tvSuiji.isChecked()) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("title", "随机练习");
                    bundle5.putInt("type", 1);
                    bundle5.putInt("classType", SpUtils.getLevel(getActivity()));
                    goToActivity(PulibcListAct.class, bundle5);
                } else if (tvBeiti.isChecked()) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("title", "背题模式");
                    bundle6.putInt("type", 3);
                    bundle6.putInt("classType", SpUtils.getLevel(getActivity()));
                    goToActivity(PulibcListAct.class, bundle6);
                } else if (tvExam.isChecked()) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("type", 2);
                    bundle6.putInt("classType", SpUtils.getLevel(getActivity()));
                    goToActivity(RandomSelectAct.class, bundle6);
                }
                break;
            case R.id.xx_dialog:
                // The subject-label tap opens the dialog from DialogUtils.
                DialogUtils.setxzDialog(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Second stage of setup, run once per view creation after binding.
     */
    private void initView(View view) {
        String noticeStr = SpUtils.getNotice(getActivity());
        // An empty or missing notice hides the whole strip; otherwise the stored text is shown.
        if (TextUtils.isEmpty(noticeStr)) {
            mFrlNotice.setVisibility(View.GONE);
        } else {
            mFrlNotice.setVisibility(View.VISIBLE);
            mTvNotice.setText(noticeStr);
        }
        // 获取各个Dao
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        // Runs after the DAOs are set so the banner and its click handler are ready before
        // onResume starts playback.
        setBanner();
    }

    /**
     * 刷新学习数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRecord refreshRecord) {
        if (refreshRecord.isRefresh()) {
            updateView();
        }
    }

    /**
     * 切换科目后刷新主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeThread(Exam exam) {
        if (exam.getLevel() == 5) {
            xx_dialog.setText("计算机二级C语言");
            btv.setText("Visual下载");
            localImages.add(R.drawable.home_banner_2);
        } else if (exam.getLevel() == 12) {
            xx_dialog.setText("计算机二级MS Office");
            btv.setText("Office下载");
            localImages.add(R.drawable.home_banner_1);
        }
        // setBanner clears localImages and chooses its image from the level stored in SpUtils, not
        // from the event, so the images added just above are replaced.
        setBanner();
        updateView();

    }


    /**
     * Reloads the banner with a single image for the stored level: level 5 gets home_banner_2, any
     * other level home_banner_1. It then restarts rotation and reinstalls the click listener.
     */
    public void setBanner() {
        localImages.clear();
        if (SpUtils.getLevel(getActivity()) == 5) {
            localImages.add(R.drawable.home_banner_2);
        } else {
            localImages.add(R.drawable.home_banner_1);
        }
        SpUtils.getCheck(getActivity());
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(localImages);
        //设定延时
        banner.setDelayTime(5000);
        //开始 轮播
        banner.start();
        //监听banner
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position 0 opens the candidate notice, a local page for level 5 and a remote URL
                // otherwise; position 1 opens ComputerActivity; any other position opens the video
                // URL.
                if (position == 0) {
                    if (SpUtils.getLevel(getActivity()) == 5) {
                        //考生须知
                        goToWeb("local4", "考生须知");
                    } else {
                        goToWeb(URL.KAOSHENG_XUZHI_URL, "考生须知");
                    }

                } else if (position == 1) {
                    //计算机使用技巧
                    goToActivity(ComputerActivity.class);
                } else {
                    //教学视频
                    Intent intent = new Intent();
                    // ACTION_VIEW with a URI lets the system pick an app such as a browser to show
                    // the video page.
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri videourl = Uri.parse(URL.VIDEO_URL);
                    intent.setData(videourl);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sets the subject label and download-button text from the stored level; for a level other
     * than 5 or 12 both keep their layout text.
     */
    public void setfirst() {
        if (SpUtils.getLevel(getActivity()) == 5) {
            xx_dialog.setText("计算机二级C语言");
            btv.setText("Visual下载");
        } else if (SpUtils.getLevel(getActivity()) == 12) {
            xx_dialog.setText("计算机二级MS Office");
            btv.setText("Office下载");
        }
    }


    /**
     * Recomputes the four statistic fields for the stored level. Memorise or random mode shows
     * practice progress; otherwise, including when no mode is checked, it shows exam results.
     * Levels other than 5 and 12 leave every field untouched.
     */
    public void updateView() {
        if (SpUtils.getLevel(getActivity()) == 5) {
            if (tvBeiti.isChecked() || tvSuiji.isChecked()) {
                mIvStart.setBackgroundResource(R.drawable.home_clicktoxuexi_icon);


                // A question counts as finished when its Practice_times is non-zero and its Level
                // is 5.
                List<?> oneLevelExamList = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties
                        .Practice_times.notEq(0), OneLevelExamDao.Properties.Level.eq(5)).list();

                // The total is a fixed literal, not a count from the table.
                tvTotalAccount.setText("总题量：2850");

                if (oneLevelExamList != null && oneLevelExamList.size() != 0) {

                    // Html.fromHtml colours only the number; for example 120 practised level-5
                    // questions shows 完成 120 and 刷题率 120/2850.
                    tvFinish.setText(Html.fromHtml("完成：<font color='#00C8BA'>" + oneLevelExamList.size() + "</font>"));
                    tvRate.setText(Html.fromHtml("刷题率：<font color='#3598DC'>" + oneLevelExamList.size() + "/" + "2850"
                            + "</font>"));
                } else {
                    tvRate.setText(Html.fromHtml("刷题率：<font color='#3598DC'> 0</font>"));
                    tvFinish.setText(Html.fromHtml("完成：<font color='#00C8BA'> 0</font>"));
                }

                List<?> collectExamList = collectExamDao.queryBuilder().where(CollectExamDao.Properties
                        .Level.eq(5)).list();

                if (collectExamList != null && collectExamList.size() != 0) {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'>" + collectExamList.size() + "</font>"));
                } else {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'> 0</font>"));
                }

                List<?> errorExamList = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(5)).list();

                if (errorExamList != null && errorExamList.size() != 0) {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>" + errorExamList.size() + "</font>"));
                } else {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>0</font>"));
                }
            } else {
                // Exam mode swaps the start button image and fills the same four fields with exam
                // data.
                mIvStart.setBackgroundResource(R.drawable.click_to_exam);

                // The full mark is the literal 100.
                tvFinish.setText(Html.fromHtml("总分：<font color='#00C8BA'>" + 100 + "</font>"));

                List<ExamRecord> examRecordList = SpUtils.getExamInfo(getActivity());


                // Copies only the stored records whose level matches the current one into a fresh
                // list of new ExamRecord objects, so the list SpUtils returned is not modified.
                List<ExamRecord> examRecordList2 = new ArrayList<>();

                if (examRecordList != null && examRecordList.size() != 0) {

                    for (int i = 0; i < examRecordList.size(); i++) {
                        if (examRecordList.get(i).getLevel() == SpUtils.getLevel(getActivity())) {
                            examRecordList2.add(new ExamRecord(examRecordList.get(i).getRecord(), examRecordList.get(i).getScore(), examRecordList.get(i).getLevel()));
                        }
                    }
                }

                if (examRecordList2 != null && examRecordList2.size() != 0) {

                    // Integer average of the matching scores, truncated: scores 90 and 85 give 175
                    // / 2 = 87. The size check above keeps the division from being by zero.
                    int count = 0;
                    for (ExamRecord examRecord : examRecordList2) {
                        count = count + examRecord.getScore();
                    }
                    count = count / examRecordList2.size();
                    tvRate.setText(Html.fromHtml("平均成绩：<font color='#3598DC'>" + count + "</font>"));
                    // The exam count is the number of stored records for this level, not the total
                    // stored.
                    tvTotalAccount.setText("考试次数：" + examRecordList2.size());
                } else {
                    tvRate.setText(Html.fromHtml("平均成绩：<font color='#3598DC'>0</font>"));
                    tvTotalAccount.setText("考试次数：0");
                }

                // Collected and wrong counts are shown in both modes, filtered by level 5 here.
                List<?> collectExamList = collectExamDao.queryBuilder().where(CollectExamDao.Properties
                        .Level.eq(5)).list();

                if (collectExamList != null && collectExamList.size() != 0) {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'>" + collectExamList.size() + "</font>"));
                } else {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'> 0</font>"));
                }

                List<?> errorExamList = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(5)).list();

                if (errorExamList != null && errorExamList.size() != 0) {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>" + errorExamList.size() + "</font>"));
                } else {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>0</font>"));
                }

            }
        } else if (SpUtils.getLevel(getActivity()) == 12) {
            if (tvBeiti.isChecked() || tvSuiji.isChecked()) {
                mIvStart.setBackgroundResource(R.drawable.home_clicktoxuexi_icon);

                // Same rule as level 5: a question is finished once its Practice_times is
                // non-zero, here filtered to Level 12.
                List<?> oneLevelExamList = oneLevelExamDao.queryBuilder().where
                        (OneLevelExamDao.Properties
                        .Practice_times.notEq(0), OneLevelExamDao.Properties.Level.eq(12)).list();

                tvTotalAccount.setText("总题量：720");

                if (oneLevelExamList != null && oneLevelExamList.size() != 0) {
                    tvFinish.setText(Html.fromHtml("完成：<font color='#00C8BA'>" + oneLevelExamList.size() + "</font>"));
                    // For example, 30 practised level-12 questions shows 30/720.
                    tvRate.setText(Html.fromHtml("刷题率：<font color='#3598DC'>" + oneLevelExamList.size() + "/" + "720"
                            + "</font>"));
                } else {
                    tvRate.setText(Html.fromHtml("刷题率：<font color='#3598DC'> 0</font>"));
                    tvFinish.setText(Html.fromHtml("完成：<font color='#00C8BA'> 0</font>"));
                }

                List<?> collectExamList = collectExamDao.queryBuilder().where(CollectExamDao.Properties
                        .Level.eq(12)).list();

                if (collectExamList != null && collectExamList.size() != 0) {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'>" + collectExamList.size() + "</font>"));
                } else {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'> 0</font>"));
                }

                List<?> errorExamList = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(12)).list();

                if (errorExamList != null && errorExamList.size() != 0) {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>" + errorExamList.size() + "</font>"));
                } else {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>0</font>"));
                }
            } else {
                mIvStart.setBackgroundResource(R.drawable.click_to_exam);

                tvFinish.setText(Html.fromHtml("总分：<font color='#00C8BA'>" + 100 + "</font>"));

                List<ExamRecord> examRecordList = SpUtils.getExamInfo(getActivity());


                List<ExamRecord> examRecordList2 = new ArrayList<>();

                if (examRecordList != null && examRecordList.size() != 0) {

                    for (int i = 0; i < examRecordList.size(); i++) {
                        // The comparison rereads the level from SpUtils on every iteration; within
                        // this branch it is 12.
                        if (examRecordList.get(i).getLevel() == SpUtils.getLevel(getActivity())) {
                            examRecordList2.add(new ExamRecord(examRecordList.get(i).getRecord(), examRecordList.get(i).getScore(), examRecordList.get(i).getLevel()));
                        }
                    }
                }

                if (examRecordList2 != null && examRecordList2.size() != 0) {

                    int count = 0;
                    for (ExamRecord examRecord : examRecordList2) {
                        count = count + examRecord.getScore();
                    }
                    // Same truncating average as level 5: three scores of 70, 80 and 81 give 231 /
                    // 3 = 77.
                    count = count / examRecordList2.size();
                    tvRate.setText(Html.fromHtml("平均成绩：<font color='#3598DC'>" + count + "</font>"));
                    tvTotalAccount.setText("考试次数：" + examRecordList2.size());
                } else {
                    tvRate.setText(Html.fromHtml("平均成绩：<font color='#3598DC'>0</font>"));
                    tvTotalAccount.setText("考试次数：0");
                }

                // Collected count for level 12, shown even in exam mode.
                List<?> collectExamList = collectExamDao.queryBuilder().where(CollectExamDao.Properties
                        .Level.eq(12)).list();

                if (collectExamList != null && collectExamList.size() != 0) {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'>" + collectExamList.size() + "</font>"));
                } else {
                    tvCollect.setText(Html.fromHtml("收藏：<font color='#ff8e01'> 0</font>"));
                }

                // Wrong-question count for level 12; an empty or null result shows 0.
                List<?> errorExamList = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(12)).list();

                if (errorExamList != null && errorExamList.size() != 0) {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>" + errorExamList.size() + "</font>"));
                } else {
                    tvError.setText(Html.fromHtml("错题：<font color='red'>0</font>"));
                }
            }
        }


    }

    /**
     * Opens BaseWebActivity with the URL and title as "url" and "title" extras. getActivity() must
     * be non-null, so this only works while the fragment is attached.
     */
    public void goToWeb(String url, String title) {
        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
        // Called after startActivity so the slide animation applies to the transition just
        // started.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
