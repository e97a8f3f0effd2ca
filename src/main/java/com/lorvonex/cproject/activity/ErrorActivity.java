/*
 * Shows the wrong-answer items of one date group as swipeable pages, with one ErrorDetialFragment
 * per item. The user can delete the current item, ask for its answer, or leave for practice.
 * initView reads the group (ErrorListMode) and its index from the intent extras, initData copies
 * the group's items into dataList, and updateView turns them into pages. dataList and fragmentList
 * stay index-aligned with the pager, which the delete and answer actions rely on when they use the
 * pager's current item as an index. initView has to run before initData, which reads mode.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ExamFragmentAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.fragment.ErrorDetialFragment;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.ErrorListMode;
import com.lorvonex.cproject.mode.OpenEvent;
import com.lorvonex.cproject.utils.PermissionUtil;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.index_viewpager)
    ViewPager mIndexViewpager;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    /**
     * Holds the same items as mode's list, in the same order; index i here is page i of the pager
     * and fragment i of fragmentList.
     */
    private List<ErrorExam> dataList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ErrorListMode mode;
    private ErrorExamDao errorExamDao;
    /**
     * Index of this group in the calling list; the delete branch of onClick closes the screen on
     * emptying only when it is 0.
     */
    private int groupPosition;
    private ExamFragmentAdapter adapter;
    /**
     * Both dialogs are only read in this class: they are passed to PermissionUtil.isJeep and
     * dismissed in onDestroy when not null.
     */
    private CustomDialog customDialog;
    private LoginDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_error);
        ButterKnife.bind(this);
        // The order matters: initView sets mode, which initData reads; the pager then opens on
        // page 0.
        initView();
        initData(0);
    }

    public void initView() {
        mTitleText.setText("错题库");
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys match the ones ErrorListAct puts into the bundle when a group is tapped.
            mode = bundle.getParcelable("mode");
            groupPosition = bundle.getInt("position");
        }
    }

    public void initData(int position) {
        // Clearing first keeps a repeat call from doubling the items.
        dataList.clear();
        dataList.addAll(mode.getErrorList());
        updateView(position);
    }

    /**
     * 更新界面数据
     */
    public void updateView(int position) {
        if (dataList.size() != 0) {
            mLlNoData.setVisibility(View.GONE);
            mLlBtn.setVisibility(View.VISIBLE);
            // Appends one page per item; each fragment gets its item and a 1-based number, so the
            // third item gets position 3.
            for (int i = 0; i < dataList.size(); i++) {
                ErrorDetialFragment fragment = new ErrorDetialFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("exam", dataList.get(i));
                bundle.putInt("position", i + 1);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // A new adapter is created over fragmentList, which deleteExam later updates in place.
            adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
            mIndexViewpager.setAdapter(adapter);
            mIndexViewpager.setCurrentItem(position);
        } else {
            // With no items the button bar is hidden, so none of the item actions can be reached.
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无错题信息");
            mLlBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.leftbtn, R.id.tv_jiaojuan, R.id.tv_pay_deposit, R.id.tv_practise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_jiaojuan:
                // The current page index doubles as the dataList index because pages and items are
                // built in the same order.
                int postion = mIndexViewpager.getCurrentItem();
                if (dataList != null && dataList.size() != 0) {
                    deleteExam(postion);
                }
                if (dataList.size() == 0) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvNoData.setText("暂无错题信息");
                    mLlBtn.setVisibility(View.GONE);
                    // With groupPosition 0 the screen closes once its group is empty; any other
                    // group stays open on the no-data view.
                    if (groupPosition == 0) {
                        finish();
                    }
                }
                break;
            case R.id.tv_pay_deposit:
                // When SpUtils.getLimit is false the answer is always shown; when it is true, VIP
                // users see it directly and others only if PermissionUtil.isJeep returns true.
                if (SpUtils.getLimit(this)) {
                    if (SpUtils.getVip(this)) {
                        showAnswer();
                    } else {
                        if (PermissionUtil.isJeep(this, customDialog, 1, dialog))
                            showAnswer();
                    }
                } else
                    showAnswer();
                break;
            case R.id.tv_practise:
                Bundle bundle = new Bundle();
                bundle.putString("title", "背题模式");
                bundle.putInt("type", 3);
                // Starts PulibcListAct with a title and type 3, then closes this screen so back
                // does not return here.
                goToActivity(PulibcListAct.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Posts an OpenEvent flagged 1 with the current page index on the default EventBus; nothing
     * here waits for a reply.
     */
    public void showAnswer() {
        int position = mIndexViewpager.getCurrentItem();
        OpenEvent event = new OpenEvent();
        event.setIsOpen(1);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * 删除并更新界面
     */
    public void deleteExam(int postion) {
        // The same index is removed from the database, dataList and fragmentList so the three stay
        // aligned. Re-selecting the index shows the next item: deleting page 1 of three leaves two
        // pages, with the old third item now at 1. Deleting the last page passes an index equal to
        // the new size, which ViewPager clamps to the new last page.
        ErrorExam exam = dataList.get(postion);
        errorExamDao.delete(exam);
        dataList.remove(postion);
        fragmentList.remove(postion);
        adapter.setFragments(fragmentList);
        mIndexViewpager.setCurrentItem(postion);
    }

    @Override
    public void onDestroy() {
        // Dismissing both dialogs here stops them from outliving the activity's window.
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
