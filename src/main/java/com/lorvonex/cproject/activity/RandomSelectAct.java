/*
 * Runs a question-practice screen whose mode comes from the intent's "type" extra: 1 draws up to
 * 50 random questions of a level, 2 runs a timed exam of 40 or 20 random questions, 3 pages
 * through a level in query order, and 4 lists questions that have a note. initData loads
 * OneLevelExam rows through greenDAO and wraps each as an Exam with parsed options. updateView
 * then turns each Exam into a SelectionDetailFragment page, so dataList, dataList1 and
 * fragmentList stay index-aligned. EventBus events from the pages record selected options, tally
 * right and wrong answers, persist counts and switch night mode. Leaving or submitting grades
 * every Exam by its first selected option and stores wrong picks in the error table; a submitted
 * exam then opens ResultActivity with the totals.
 */
package com.lorvonex.cproject.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ExamFragmentAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.Constant;
import com.lorvonex.cproject.fragment.SelectionDetailFragment;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.Event;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.NextMode;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.mode.SelectMode;
import com.lorvonex.cproject.mode.SelectionInfo;
import com.lorvonex.cproject.mode.SettingInfo;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.utils.AppManager;
import com.lorvonex.cproject.utils.DateUtils;
import com.lorvonex.cproject.utils.PermissionUtil;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;
import com.lorvonex.cproject.view.MyViewPager;
import com.lorvonex.cproject.view.SettingPopWind;
import com.lorvonex.cproject.view.TabPopWind;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class RandomSelectAct extends BaseActivity {


    @BindView(R.id.tv_count_time)
    TextView tvCounttime;
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;

    /**
     * One page fragment per entry of dataList1, in the same order; updateView fills it once and
     * only the delete button shrinks it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Raw database rows for the loaded questions; initData builds dataList1 from this list in the
     * same order, so one index names the same question in both lists.
     */
    private List<OneLevelExam> dataList = new ArrayList<>();
    /**
     * Assigned in onCreate after initData has built the pager; the page-scroll listener and the
     * collect button read it.
     */
    private CollectExamDao collectExamDao;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    /**
     * Exam models shown by the pages; they also carry the options selected on each page, which the
     * Event handler stores and grading reads.
     */
    private List<Exam> dataList1 = new ArrayList<>();
    /**
     * Buffer of wrong answers filled by addErrorExam; joinExam and saveError insert its contents
     * into the error table.
     */
    private List<ErrorExam> errorExamList = new ArrayList<>();
    /**
     * Question level used as the filter in every query; replaced by the "classType" extra when one
     * is given.
     */
    private int level = 1;
    /**
     * Page size: the number of random questions for type 1 and the rows per page for type 3, where
     * page index times limit gives the offset, so page 2 starts at row 100.
     */
    private int limit = 50;
    /**
     * Page index from the "pos" extra; used for the type 3 offset and as the slot in the saved
     * resume-position lists.
     */
    private int index = 0;
    /**
     * Pager position kept up to date by onPageSelected; delete, the resume save and the NextMode
     * handler all index by it.
     */
    private int currentPos = 0;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;

    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Session tallies of right and wrong answers, counted from NextMode events and shown in the
     * two counters.
     */
    int error, right;
    private CustomDialog customDialog;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;

    private LoginDialog dialog;

    private int type;
    /**
     * Exam countdown in seconds (15 minutes); only type 2 starts it ticking.
     */
    int second = 15 * 60;
    private ExamFragmentAdapter adapter = null;
    /**
     * Each message takes one second off the countdown and, while time remains, shows it and posts
     * the next tick one second later; at zero it submits the exam through joinExam. onCreate sends
     * the first message for type 2, so the first tick shows 899 seconds as 14分59秒.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            second--;
            if (second > 0) {
                tvCounttime.setText(getFormatTime(second));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                joinExam();
            }
        }
    };


    public OneLevelExamDao oneLevelExamDao;

    /**
     * Splits seconds into whole minutes and the remainder: 125 gives "2分5秒", while 59 gives "59秒"
     * because a zero minute part is left out; seconds are not zero-padded.
     */
    public String getFormatTime(int second) {
        String time = "";
        int minute = second / 60;
        if (minute != 0) {
            time += minute + "分";
        }
        int ses = second % 60;
        time += ses + "秒";
        return time;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.custom_blue);
        setContentView(R.layout.activity_random_select);
        ButterKnife.bind(this);
        // Constant.mzts is a shared counter that the submit button compares with the exam size, so
        // it is reset each time this screen opens.
        Constant.mzts = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            level = bundle.getInt("classType");
            type = bundle.getInt("type");
            index = bundle.getInt("pos");
        }
        // Type 2 starts the countdown and swaps the right/wrong counters and mode tabs for the
        // timer and submit button; type 4 shows the delete-note button.
        if (type == 2) {
            handler.sendMessageDelayed(new Message(), 1000);
            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);
        } else if (type == 4) {//笔记
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The DAO must be set before initData, which queries through it.
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        initData();
        AppManager.getAppManager().addActivity(this);
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
        // Night mode is applied from the stored preference at start; later changes arrive through
        // SettingInfo events.
        setBackgroupd(SpUtils.getNightMode(this));
        // The resume prompt reads dataList, so it has to run after initData; with no rows it
        // closes the screen instead.
        if (type == 3) {
            showRemberDialog();
        }
    }

    /**
     * Each time the screen returns, when limits are on for a non-VIP user the PermissionUtil check
     * runs with the current dialogs; otherwise any open customDialog is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getLimit(this)) {
            if (!SpUtils.getVip(this)) {
                if (!PermissionUtil.isJeep(RandomSelectAct.this, customDialog, 1, dialog)) {
                    return;
                }
            } else {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        } else {
            if (customDialog != null) {
                customDialog.dismiss();
            }
        }
    }

    /**
     * Offers to jump to the position saved for this page index when the screen last closed,
     * reading the list kept for stored level 5 or 12. A saved 0 means the first question, so no
     * prompt is shown. Example: a saved 7 is shown as question 8, and the left button moves the
     * pager to item 7.
     */
    public void showRemberDialog() {
        if (dataList.size() == 0) {
            finish();
        } else {
            Integer poss = 0;
            if (SpUtils.getLevel(this) == 5) {
                poss = SpUtils.getPrePos(this).get(index);
            } else if (SpUtils.getLevel(this) == 12) {
                poss = SpUtils.getPrePosoff(this).get(index);
            }
            if (poss == 0) {
                return;
            }
            final Integer finalPoss = poss;
            CustomDialog customDialog = new CustomDialog(this, "你上次做到第" + (poss + 1) + "道，是否继续练习？", "是", "否");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    mIndexViewpager.setCurrentItem(finalPoss);
                    customDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * Repaints only when the settings event concerns the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingInfo info) {
        if (info.isSettingBackgroud()) {
            setBackgroupd(info.isOPen());
        }

    }

    /**
     * Switches the root background and the text colours of the counters, timer, submit, position
     * and collect labels between night and day resources.
     */
    public void setBackgroupd(boolean isNight) {
        if (isNight) {
            parent.setBackgroundColor(getResources().getColor(R.color.night_mode_bg));
            tvRight.setTextColor(getResources().getColor(R.color.night_mode));
            tvError.setTextColor(getResources().getColor(R.color.night_mode));
            tvCounttime.setTextColor(getResources().getColor(R.color.night_mode));
            tvJoin.setTextColor(getResources().getColor(R.color.night_mode));
            mTvPos.setTextColor(getResources().getColor(R.color.night_mode));
            mTvCollect.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            parent.setBackgroundColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text__title_color));
            tvError.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvCounttime.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJoin.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvPos.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        int position = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        // Selections from a page are stored on the matching Exam. The index is checked against
        // dataList1, the list it indexes.
        if (position < dataList1.size()) {
            dataList1.get(position).setSelectPos(selectPos);
        }

    }


    /**
     * Handles an answered question: the current Exam's counts are written back to its database
     * row, the pager advances one page when next mode is on and this is not the last page, and the
     * session tally grows by one right or one wrong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NextMode nextMode) {
        Exam exam = dataList1.get(currentPos);
        tvError.setText("" + exam.getError_count());
        tvRight.setText("" + exam.getCorrect_count());
        // The full row is rebuilt from the Exam with the same id and note, so update overwrites
        // the existing row rather than adding one.
        OneLevelExam oneLevelExam = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(), exam.getImg(), exam.getNote(), exam.getLevel());
        oneLevelExamDao.update(oneLevelExam);
        if (nextMode.isNextMode()) {
            if (currentPos < dataList.size() - 1) {
                mIndexViewpager.setCurrentItem(currentPos + 1);
            }

        }
        if(nextMode.isRight()){
            right++;
        }else {
            error++;
        }
        tvError.setText("" + error);
        tvRight.setText("" + right);
    }

    /**
     * On API 21 and above, colours the status bar, turns off fitsSystemWindows on the content's
     * first child and requests insets again; on older versions nothing changes.
     */
    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(statusColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }
        }
    }

    /**
     * Loads rows for the current type, then wraps each one in an Exam whose options are parsed
     * from the JSON string in selection. With no rows nothing is added and no pages are built;
     * only type 4 shows the empty view.
     */
    public void initData() {
        List<OneLevelExam> list = new ArrayList<>();
        if (type == 1) {
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            builder.limit(limit);
            // orderRaw("RANDOM()") lets SQLite shuffle the level's rows, so each visit draws a
            // different set of up to limit questions.
            List<OneLevelExam> rows = builder.where(OneLevelExamDao.Properties.Level.eq(level)).orderRaw("RANDOM()").list();
            if (rows != null && rows.size() != 0) {
                list.clear();
                list.addAll(rows);
            }
        } else if (type == 2) {
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            // Level 5 exams take 40 questions and other levels 20; the submit button uses the same
            // two counts to tell how many remain.
            if (SpUtils.getLevel(this) == 5) {
                builder.limit(40);
            } else {
                builder.limit(20);
            }
            List<OneLevelExam> rows = builder.orderRaw("RANDOM()").where(OneLevelExamDao.Properties.Level.eq(level)).list();
            if (rows != null && rows.size() != 0) {
                list.clear();
                list.addAll(rows);
            }
        } else if (type == 3) {
            // Ordered paging: page index 3 with limit 50 reads rows 150 to 199 of the level.
            List<OneLevelExam> rows = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(level)).offset(index * limit).limit(limit).list();
            if (rows != null && rows.size() != 0) {
                list.clear();
                list.addAll(rows);
            }
        } else if (type == 4) {//笔记
            // Only questions with a non-null note are listed, so clearing a note drops the
            // question from this list on the next load.
            List<OneLevelExam> rows = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(), OneLevelExamDao.Properties.Level.eq(level)).list();
            if (rows != null && rows.size() != 0) {
                list.clear();
                list.addAll(rows);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mLlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无笔记");
            }
        }
        if (list != null && list.size() != 0) {
            dataList.addAll(list);
            if (dataList != null && dataList.size() != 0) {
                for (OneLevelExam oneLevelExam : dataList) {
                    String selection = oneLevelExam.getSelection();
                    List<String> options = null;
                    try {
                        // Options are stored as a JSON array of strings; a parse failure is logged
                        // and leaves that question with no options instead of stopping the load.
                        options = new Gson().fromJson(selection, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<SelectionInfo> selectionInfos = new ArrayList<>();
                    if (options != null) {
                        for (String title : options) {
                            // Exam pages pass 3 as the last SelectionInfo argument; the other
                            // modes pass 1.
                            if (type == 2) {
                                selectionInfos.add(new SelectionInfo(title, 0, 3));
                            } else {
                                selectionInfos.add(new SelectionInfo(title, 0, 1));
                            }

                        }
                    }
                    // The row id is narrowed to int for the Exam.
                    Exam info = new Exam(oneLevelExam.getLevel(), (int) oneLevelExam.getId(), oneLevelExam.getTitle(), oneLevelExam.getDesc(), oneLevelExam.getAnswer(), oneLevelExam.getSelection(), oneLevelExam.getPractice_times(), oneLevelExam.getError_count(), oneLevelExam.getCorrect_count(), selectionInfos, oneLevelExam.getNote(), oneLevelExam.getImg());
                    dataList1.add(info);
                }
            }
            Exam exam = dataList1.get(0);
            tvError.setText("" + error);
            tvRight.setText("" + right);
            // The position label starts at 1 of the total, for example "1/50"; the page listener
            // keeps it current.
            mTvPos.setText("1/" + dataList1.size());
            updateView();
        }

    }

    /**
     * Builds one fragment per Exam with a 1-based position and type 1, attaches them through
     * ExamFragmentAdapter and installs the page listener that keeps labels, icons and currentPos
     * in step with the visible page.
     */
    public void updateView() {
        if (dataList1 != null && dataList1.size() != 0) {
            for (int i = 0; i < dataList1.size(); i++) {
                SelectionDetailFragment fragment = new SelectionDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", dataList1.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mIndexViewpager.setAdapter(adapter);
        mIndexViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Picks the Exam by the pager's current item rather than the scroll position, then
                // looks up its id in the collect table to choose the filled or empty icon; this
                // runs on every scroll callback.
                int cursePos = mIndexViewpager.getCurrentItem();
                Exam exam = dataList1.get(cursePos);
                tvRight.setText("" + right);
                tvError.setText("" + error);
                // The label uses the scroll callback's position plus one.
                mTvPos.setText((position + 1) + "/" + dataList1.size());
                List<CollectExam> collected = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(exam.getId())).list();
                if (collected != null && collected.size() >= 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // currentPos must follow the visible page because delete, NextMode and the resume
                // save all index by it. The last page shows a toast saying it is the last
                // question; any other page calls hide().
                currentPos = position;
                if (dataList1.size() - 1 == position) {
                    showtoast("已经是最后一道题");
                } else {
                    hide();
                }
                // Each page change runs the same limit and VIP check as onResume.
                if (SpUtils.getLimit(RandomSelectAct.this)) {
                    if (!SpUtils.getVip(RandomSelectAct.this)) {
                        if (!PermissionUtil.isJeep(RandomSelectAct.this, customDialog, 1, dialog)) {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets a display mode on every option of every Exam: 0 (the answer tab) writes mode 1 and any
     * other value writes mode 2. The tab highlight changes only for 0 or 1, and the SelectMode
     * event posted by the click handler informs the pages.
     */
    public void switchView(int position) {
        for (Exam exam : dataList1) {
            if (position == 0) {
                for (SelectionInfo selectionInfo : exam.getSelectionInfos()) {
                    selectionInfo.setMode(1);
                }
            } else {
                for (SelectionInfo selectionInfo : exam.getSelectionInfos()) {
                    selectionInfo.setMode(2);
                }
            }
        }
        if (position == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_blue));
            tvAnwerMode.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.parseColor("#ffffff"));
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_blue));
        }
    }


    /**
     * Dispatches the toolbar and bottom-bar buttons; several of them index by currentPos or by the
     * pager's current item, which agree once onPageSelected has run.
     */
    @OnClick({R.id.rightbtn, R.id.leftbtn, R.id.tv_pay_deposit, R.id.tv_study_mode, R.id.tv_anwer_mode, R.id.tv_join, R.id.tv_collect, R.id.tv_delete, R.id.tv_practise})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the list screen in memorising mode (type 3) for the same level and closes this
            // one.
            case R.id.tv_practise://背题模式
                Bundle bundle = new Bundle();
                bundle.putString("title", "背题模式");
                bundle.putInt("type", 3);
                bundle.putInt("classType", level);
                goToActivity(PulibcListAct.class, bundle);
                finish();
                break;
            case R.id.tv_delete:
                if (dataList1.size() == 0) {
                    showtoast("暂无笔记可删");
                } else {
                    // The note is cleared by updating the row with a null note, which keeps it out
                    // of the type 4 query from then on.
                    Exam exam = dataList1.get(currentPos);
                    OneLevelExam oneLevelExam = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(), exam.getImg(), null, exam.getLevel());
                    oneLevelExamDao.update(oneLevelExam);
                    // The row, the Exam and its fragment are removed at the same index, so the
                    // pager pages and both lists stay aligned.
                    dataList.remove(currentPos);
                    dataList1.remove(currentPos);
                    fragmentList.remove(currentPos);
                    adapter.setFragments(fragmentList);
                    // After the removal the same index points to the next question, or past the
                    // end when the last one was removed.
                    mIndexViewpager.setCurrentItem(currentPos);
                    if (dataList1 == null || dataList1.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无笔记");
                    }
                }
                break;
            case R.id.tv_pay_deposit:
                // The popup lists the Exams, and its callback moves the pager to the chosen index.
                popWind = new TabPopWind(this, dataList1);
                popWind.setCallBack(new TabPopWind.CallBack() {
                    @Override
                    public void getPos(int postion) {
                        mIndexViewpager.setCurrentItem(postion);
                    }
                });
                popWind.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_collect:
                if (dataList.size() != 0) {
                    // Toggles collection for the visible question: an existing collect row with
                    // its id is deleted; otherwise a new row is inserted with a time-based
                    // collectId. The icon changes only when insert returns a positive row id.
                    int cursePos = mIndexViewpager.getCurrentItem();
                    OneLevelExam exam = dataList.get(cursePos);
                    List<CollectExam> collected = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(exam.getId())).list();
                    if (collected != null && collected.size() >= 1) {
                        collectExamDao.delete(collected.get(0));
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollect.setCompoundDrawables(drawable, null, null, null);
                        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        CollectExam collectExam = new CollectExam();
                        collectExam.setTitle(exam.getTitle());
                        collectExam.setLevel(level);
                        collectExam.setId((int) exam.getId());
                        collectExam.setAnswer(exam.getAnswer());
                        collectExam.setCollectId(System.currentTimeMillis());
                        collectExam.setDesc(exam.getDesc());
                        collectExam.setImg(exam.getImg());
                        collectExam.setSelection(exam.getSelection());
                        long reuslt = collectExamDao.insert(collectExam);
                        if (reuslt > 0) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mTvCollect.setCompoundDrawables(drawable, null, null, null);
                            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "暂无试题信息可收藏！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_join:
                // Counts unanswered questions as the exam size minus Constant.mzts: with level 5
                // and mzts at 33 the prompt says 7 remain; when mzts equals the size the plain
                // confirmation is shown.
                if (dataList1.size() != 0) {
                    if (SpUtils.getLevel(this) == 5) {
                        if (Constant.mzts == 40) {
                            showRegisterDialoge("是否确定交卷");
                        } else {
                            showRegisterDialoge("您还有" + String.valueOf(40 - Constant.mzts) + "道题未做，是否确定交卷");
                        }
                    } else {
                        if (Constant.mzts == 20) {
                            showRegisterDialoge("是否确定交卷");
                        } else {
                            showRegisterDialoge("您还有" + String.valueOf(20 - Constant.mzts) + "道题未做，是否确定交卷");
                        }
                    }

                } else {
                    Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.leftbtn:
                // Back handling: an exam asks before quitting, types 1 and 3 save progress and
                // wrong answers before closing, and other types just close; onKeyDown follows the
                // same path.
                if (type == 2) {
                    showAlertDialog();
                } else if (type == 1 || type == 3) {
                    showErrorDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_anwer_mode:
                // The answer tab sets mode 0 locally and posts it so the pages redraw their
                // options.
                switchView(0);
                EventBus.getDefault().post(new SelectMode(0));
                break;
            case R.id.tv_study_mode:
                switchView(1);
                EventBus.getDefault().post(new SelectMode(1));
                break;
            case R.id.rightbtn:
                settingPopWind = new SettingPopWind(RandomSelectAct.this);
                settingPopWind.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation whose right button submits: it shows the loading view, then joinExam grades and
     * moves to the result screen.
     */
    public void showRegisterDialoge(String content) {
        customDialog = new CustomDialog(RandomSelectAct.this, content, "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                showloading("提交中....");
                joinExam();
            }
        });
        customDialog.show();
    }

    int totalNum = 0;
    int errorNum = 0;

    /**
     * Grades every Exam by its first selected option through getAnswerStr and compares the letter
     * with the stored answer. Any mismatch counts as an error, but "=" (option 0, nothing chosen)
     * is not added to the error table. Example: 20 questions with 3 wrong picks and 2 unanswered
     * give errorNum 5 and three new error rows. The loading view is hidden before ResultActivity
     * opens with totalNum and errorNum.
     */
    public void joinExam() {
        if (dataList1 == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        totalNum = dataList1.size();
        for (Exam exam : dataList1) {
            Integer[] mQuestionAnswerPos = exam.getSelectPos();
            String answer = exam.getAnswer();
            String mAnswer = getAnswerStr("", mQuestionAnswerPos[0]);
            if (!mAnswer.equals(answer)) {
                if (!"=".equals(mAnswer)) {
                    addErrorExam(exam);
                }
                errorNum++;
            }
        }
        ErrorExamDao errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        // Error ids start from the current time and rise by one per row, so rows inserted in one
        // batch get distinct ids, the first being time plus one.
        long errorId = System.currentTimeMillis();
        if (errorExamList.size() != 0) {
            for (ErrorExam exam : errorExamList) {
                errorId++;
                exam.setErrorId(errorId);
                errorExamDao.insert(exam);
            }
        }
        hideloading();
        Intent intent = new Intent(RandomSelectAct.this, ResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Copies the question into an ErrorExam stamped with today's formatted date and the stored
     * level; the error id stays null until insert time. The selected positions are saved as a JSON
     * array, so selectPos {2, 0} becomes [2,0].
     */
    public void addErrorExam(Exam info) {
        ErrorExam errorExam = new ErrorExam();
        errorExam.setDesc(info.getDesc());
        errorExam.setSelection(info.getSelection());
        errorExam.setTitle(info.getTitle());
        errorExam.setId(info.getId());
        errorExam.setErrorId(null);
        errorExam.setAnswer(info.getAnswer());
        errorExam.setImg(info.getImg());
        errorExam.setDate(DateUtils.getFormatDate(new Date().getTime()));
        errorExam.setLevel(SpUtils.getLevel(this));
        Gson gson = new Gson();
        Integer[] positions = info.getSelectPos();
        List<Integer> pos = new ArrayList<>();
        for (int i = 0; i < positions.length; i++) {
            pos.add(positions[i]);
        }
        errorExam.setSelectPos(gson.toJson(pos));
        errorExamList.add(errorExam);
    }

    /**
     * Maps a selected option position to a letter appended to result: 0 gives "=", 1 to 6 give "A"
     * to "F" (so 3 gives "C"), and any other value returns result unchanged.
     */
    public String getAnswerStr(String result, int position) {
        switch (position) {
            case 0:
                result += "=";
                break;
            case 1:
                result += "A";
                break;
            case 2:
                result += "B";
                break;
            case 3:
                result += "C";
                break;
            case 4:
                result += "D";
                break;
            case 5:
                result += "E";
                break;
            case 6:
                result += "F";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * The back key follows the same per-type path as the left toolbar button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                showAlertDialog();
            } else if (type == 1 || type == 3) {
                showErrorDialog();
            } else {
                finish();
            }

        }

        return false;
    }

    /**
     * Closing path for types 1 and 3. For type 3 the current position is stored in this page
     * index's slot of the level 5 or 12 list, so showRemberDialog can offer it next time. The
     * first grading pass only shows whether any wrong pick exists. The buffer is then cleared so
     * that saveError, which runs only when the save-wrong-answers setting is on, can rebuild it
     * without duplicates.
     */
    public void showErrorDialog() {
        if (dataList.size() == 0) {
            finish();
        } else {
            if (type == 3) {
                if (SpUtils.getLevel(this) == 5) {
                    List<Integer> pos = SpUtils.getPrePos(this);
                    pos.set(index, currentPos);
                    SpUtils.savePrePos(pos, this);
                } else if (SpUtils.getLevel(this) == 12) {
                    List<Integer> pos = SpUtils.getPrePosoff(this);
                    pos.set(index, currentPos);
                    SpUtils.savePrePosoff(pos, this);
                }
            }

            for (Exam exam : dataList1) {
                Integer[] mQuestionAnswerPos = exam.getSelectPos();
                String answer = exam.getAnswer();
                String mAnswer = getAnswerStr("", mQuestionAnswerPos[0]);
                if (!mAnswer.equals(answer)) {
                    if (!"=".equals(mAnswer)) {
                        addErrorExam(exam);
                    }
                }
            }
            if (errorExamList.size() == 0) {
                finish();
            } else {
                errorExamList.clear();
                if (SpUtils.getSaveCuoti(this)) {
                    saveError();
                }
                finish();
            }
        }
    }
    
    
    private TabPopWind popWind = null;

    /**
     * Grades every Exam the same way as joinExam but keeps no counts. It adds wrong picks to
     * errorExamList and inserts them with time-based ids that rise by one per row.
     */
    public void saveError() {
        for (Exam exam : dataList1) {
            Integer[] mQuestionAnswerPos = exam.getSelectPos();
            String answer = exam.getAnswer();
            String mAnswer = getAnswerStr("", mQuestionAnswerPos[0]);
            if (!mAnswer.equals(answer)) {
                if (!"=".equals(mAnswer)) {
                    addErrorExam(exam);
                }
            }
        }
        ErrorExamDao errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        long errorId = System.currentTimeMillis();
        if (errorExamList.size() != 0) {
            for (ErrorExam exam : errorExamList) {
                errorId++;
                exam.setErrorId(errorId);
                errorExamDao.insert(exam);
            }
        }
    }

    /**
     * Exam exit: when questions are loaded, asks the user to confirm that quitting discards the
     * score and saves no wrong answers; the left button closes without grading.
     */
    public void showAlertDialog() {
        if (dataList.size() == 0) {
            finish();
        } else {
            customDialog = new CustomDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    finish();
                }

                @Override
                public void onRightButton() {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    private SettingPopWind settingPopWind = null;

    /**
     * Teardown: unregisters from EventBus, cancels OkHttp requests tagged with this activity, and
     * dismisses the dialogs and popups. It also removes pending countdown messages so joinExam
     * cannot fire after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        OkHttpClientManager.getInstance().cancelTag(RandomSelectAct.this);
        hideloading();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (settingPopWind != null) {
            settingPopWind.dismiss();
            settingPopWind = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (popWind != null) {
            popWind.dismiss();
            popWind = null;
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }
}
