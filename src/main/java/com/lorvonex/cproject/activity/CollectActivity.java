/*
 * Shows the questions the user has collected for the level held in SpUtils, one
 * CollectDetialFragment per question, as pages of a ViewPager. onCreate binds the views, then
 * initView fetches the greenDAO session, then initData queries the questions, resets each one's
 * selections and hands off to updateView. updateView either builds the pages or shows the empty
 * state. From the page buttons the user can delete the current question, clear every question for
 * the level after confirming, switch to a recite screen, or reveal the current answer. Revealing
 * the answer posts an OpenEvent on EventBus, sometimes gated by limit and VIP checks. dataList and
 * fragmentList are kept aligned index for index with the pages.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ExamFragmentAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.fragment.CollectDetialFragment;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.DaoSession;
import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.OpenEvent;
import com.lorvonex.cproject.utils.PermissionUtil;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.index_viewpager)
    ViewPager mIndexViewpager;
    @BindView(R.id.tv_edit)
    TextView tvEmpty;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;

    private DaoSession daoSession;
    /**
     * Assigned only when the clear-all dialog is confirmed, so the delete query uses the session
     * current at that moment.
     */
    private CollectExamDao collectExamDao;
    private CustomDialog customDialog;

    private int level;
    /**
     * Page fragments in page order. Entry i always shows dataList entry i, and deleteExam depends
     * on that.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CollectExam> dataList = new ArrayList<>();
    private ExamFragmentAdapter adapter;
    private LoginDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_collect);
        ButterKnife.bind(this);
        // The page listener is added before any adapter is set, so it is in place when the pager
        // gets its first pages.
        initPageListener();
        initView();
        initData(0);
    }

    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            level = bundle.getInt("classType");
        }

        mTitleText.setText("我的收藏");
        tvEmpty.setText("清空");
        daoSession = AppApplication.getDaoSession();
    }

    public void initData(int position) {
        // Only rows whose Level equals SpUtils.getLevel are loaded. The level read from the intent
        // in initView plays no part in this query.
        dataList = daoSession.getCollectExamDao().queryBuilder().where(CollectExamDao.Properties.Level.eq(SpUtils.getLevel(CollectActivity.this))).list();
        for (CollectExam ex : dataList) {
            Integer[] selectPos = ex.getSelectPos();
            // Every selectPos entry of each loaded question is set to 0, so each page starts with
            // nothing selected. The change is made on the loaded objects and is not written back
            // here.
            for (int j = 0; j < selectPos.length; j++) {
                selectPos[j] = 0;
            }
        }
        // Both branches reach updateView, which shows the empty state for an empty result; the
        // clear button shows only when there is something to clear.
        if (dataList.size() != 0) {
            updateView(position);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            updateView(position);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    public void updateView(int position) {
        if (dataList.size() != 0) {
            mLlNoData.setVisibility(View.GONE);
            mLlBtn.setVisibility(View.VISIBLE);
            // One fragment per question. Its "position" argument counts from 1: the third
            // question, at index 2, gets 3.
            for (int m = 0; m < dataList.size(); m++) {
                CollectDetialFragment fragment = new CollectDetialFragment();
                Bundle b = new Bundle();
                b.putParcelable("exam", dataList.get(m));
                b.putInt("position", m + 1);
                fragment.setArguments(b);
                fragmentList.add(fragment);
            }
            // A new adapter is built over the filled fragmentList each time this branch runs,
            // replacing any earlier one.
            adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
            mIndexViewpager.setAdapter(adapter);
            // Keeps one page on each side of the current page alive, so neighbouring pages do not
            // rebuild on every swipe.
            mIndexViewpager.setOffscreenPageLimit(1);
            // Index counts from 0. onCreate and the clear-all path both pass 0, which opens the
            // first question.
            mIndexViewpager.setCurrentItem(position);
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无收藏信息");
            mLlBtn.setVisibility(View.GONE);
            // When this follows a clear-all, clearing the list and notifying the existing adapter
            // removes the old pages. adapter is still null if the first load was empty, hence the
            // check.
            fragmentList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves five views. The matching click wiring is set up by
     * CollectActivity_ViewBinding.
     */
    @OnClick({R.id.leftbtn, R.id.tv_edit, R.id.tv_practise, R.id.tv_pay_deposit, R.id.tv_jiaojuan})
    public void onClick(View v) {
        if (v.getId() == R.id.leftbtn) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            customDialog = new CustomDialog(this, "确定要删除所有的收藏题记录吗？", "否", "是");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    customDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
                    QueryBuilder<CollectExam> qb = collectExamDao.queryBuilder();
                    // The delete covers only the current level's rows.
                    // executeDeleteWithoutDetachingEntities removes them with one SQL delete and
                    // leaves objects already loaded in the session in place.
                    DeleteQuery<CollectExam> deleteQuery = qb.where(CollectExamDao.Properties.Level.eq(SpUtils.getLevel(CollectActivity.this))).buildDelete();
                    deleteQuery.executeDeleteWithoutDetachingEntities();
                    // Reloading after the delete returns an empty list, so initData shows the
                    // empty state and hides the clear button.
                    initData(0);
                    showtoast("清空成功！");
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.tv_practise) {//背题模式
            Bundle bundle = new Bundle();
            bundle.putString("title", "背题模式");
            bundle.putInt("type", 3);
            // The level from SpUtils, not the intent's level, is what the recite screen receives.
            // This screen closes straight after.
            bundle.putInt("classType", SpUtils.getLevel(CollectActivity.this));
            goToActivity(PulibcListAct.class, bundle);
            finish();
        } else if (v.getId() == R.id.tv_jiaojuan) { //删除
            // deleteExam does not switch to the empty state itself, so the check after it covers
            // deleting the last remaining question.
            int position = mIndexViewpager.getCurrentItem();
            if (dataList != null && dataList.size() != 0) {
                deleteExam(position);
            }
            if (dataList.size() == 0) {
                mLlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无收藏信息");
                mLlBtn.setVisibility(View.GONE);

            }
        } else if (v.getId() == R.id.tv_pay_deposit) {
            // The permission check runs only when the limit flag is on and the user is not VIP. In
            // every other case the answer is shown at once.
            if (SpUtils.getLimit(CollectActivity.this)) {
                if (!SpUtils.getVip(CollectActivity.this)) {
                    if (PermissionUtil.isJeep(CollectActivity.this, customDialog, 1, dialog)) {
                        showAnswer();
                    }
                } else {
                    showAnswer();
                }
            } else {
                showAnswer();
            }
        }
    }

    public void showAnswer() {
        // The event carries the pager's current index so a subscriber can tell which page the
        // reveal is for. isOpen is 1.
        int position = mIndexViewpager.getCurrentItem();
        OpenEvent event = new OpenEvent();
        event.setIsOpen(1);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    public void deleteExam(int position) {
        // The row is deleted from the database first. The same index is then removed from both
        // lists so they stay aligned with the pages.
        CollectExam exam = dataList.get(position);
        daoSession.delete(exam);
        dataList.remove(position);
        fragmentList.remove(position);
        // setCurrentItem with the old index shows the question that moved into that slot. If the
        // last page was removed, the ViewPager clamps the index: deleting index 4 of 5 leaves 4
        // pages, and the request for 4 lands on 3.
        adapter.setFragments(fragmentList);
        mIndexViewpager.setCurrentItem(position);
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped so none outlives the activity's window.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void initPageListener() {
        mIndexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                // Only the settling state does anything, and all it does is write a log line. The
                // other two callbacks are empty.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    Log.e("asd", "123");
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
            }
        });
    }
}
