/*
 * Lists the stored wrong-answer records of one level, grouped by their date, and opens
 * ErrorActivity for the tapped group. onCreate reads the level and wires the adapter to the list
 * field. onResume calls initData each time the screen returns, so deletions made in ErrorActivity
 * show up. initData queries the DAO, collects distinct dates, builds one ErrorListMode per date
 * with its items and a count title, and refreshes the adapter. The clear button deletes every
 * record of the level after a confirmation dialog and reloads.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.ErrorListMode;
import com.lorvonex.cproject.view.CustomDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ErrorListAct extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.tv_practise)
    TextView mTvPractise;
    @BindView(R.id.tv_edit)
    TextView tvEmpty;
    private List<ErrorExam> dataList = new ArrayList<>();
    /**
     * This list object is the one handed to the adapter, so it is cleared and refilled, never
     * reassigned; a new list would leave the adapter showing old rows.
     */
    private List<ErrorListMode> list = new ArrayList<>();
    private CommonRecyAdapter commonAdapter;
    private ErrorExamDao errorExamDao;
    /**
     * Set from the "classType" extra; it filters the query and the clear-all delete, and is passed
     * on to the practice screen.
     */
    private int level;
    private CustomDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_select_list);
        ButterKnife.bind(this);
        // level must be set before initData runs in onResume, which holds because onCreate comes
        // before onResume.
        level = getIntent().getExtras().getInt("classType");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the groups every time the user comes
        // back from ErrorActivity.
        initData();
    }

    public void initView() {
        titleText.setText("错题列表");
        tvEmpty.setText("清空");
        initAdater();
    }

    public void initData() {
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        // No order is set on the query, so the group order below follows the order the rows come
        // back in.
        dataList = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(level)).list();
        List<String> dateList = new ArrayList<>();
        //dateList 创建时间集合
        if (dataList.size() != 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            // The list is walked from last to first, and a date is added only when it differs from
            // the item after it and is not listed yet. So groups come out newest stored first, and
            // each date once. Example dates A,A,B give B then A.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                String lastDate = dataList.get(i).getDate();
                // The last item always adds its date, with an empty date mapped to the "其它" label;
                // this seeds dateList.
                if (dataList.size() - 1 == i) {
                    if (TextUtils.isEmpty(lastDate)) {
                        lastDate = "其它";
                    }
                    dateList.add(lastDate);
                } else {
                    String nextDate = dataList.get(i + 1).getDate();
                    //避免空指针
                    if (TextUtils.isEmpty(lastDate)) {
                        lastDate = "其它";
                    }
                    // Mapping both sides to the same label makes two undated neighbours compare
                    // equal, so they do not count as a date change.
                    if (TextUtils.isEmpty(nextDate)) {
                        nextDate = "其它";
                    }
                    //当前日期与上面的日期不等才添加
                    if (!lastDate.equals(nextDate) && !dateList.contains(lastDate)) {
                        dateList.add(lastDate);
                    }
                }

            }
            //查询当前试题
            list.clear();
            // Each date takes one full pass over dataList, so the work grows as dates times items.
            for (String date : dateList) {
                ErrorListMode listMode = new ErrorListMode();
                List<ErrorExam> data = new ArrayList<>();
                int num = 0;//错题数量
                for (ErrorExam exm : dataList) {
                    //如果为其它则判断没有创建时间的
                    if ("其它".equals(date)) {
                        if (TextUtils.isEmpty(exm.getDate())) {
                            num += 1;
                            data.add(exm);
                        }
                    } else {
                        if (date.equals(exm.getDate())) {
                            num += 1;
                            data.add(exm);
                        }
                    }
                }
                listMode.setErrorList(data);
                // The title is the date, a label and the count joined as text; three undated items
                // give "其它错题数量3道".
                listMode.setTitle(date + "错题数量" + num + "道");
                list.add(listMode);
            }
            mLlNoData.setVisibility(View.GONE);
        } else {
            // The clear button is hidden and the group list emptied, so notifyDataSetChanged below
            // removes any old rows.
            tvEmpty.setVisibility(View.GONE);
            list.clear();
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无错题信息");
            mTvPractise.setVisibility(View.VISIBLE);
        }

        // Runs in both branches so the view always matches list.
        commonAdapter.notifyDataSetChanged();
    }

    public void initAdater() {
        // Binds each group row with its title, a 1-based number and a badge background. Positions
        // 0 to 12 get shape_tab1 to shape_tab13, and any later position falls to the default
        // shape_tab9; position 20 shows "21" on shape_tab9.
        commonAdapter = new CommonRecyAdapter<ErrorListMode>(this, list, R.layout.item_error_title) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ErrorListMode model) {
                TitleHodler hodler = (TitleHodler) holder;
                if (model != null) {
                    hodler.mTvTitle.setText(model.getTitle());
                    // Addition runs left to right, so the number is summed before it becomes text:
                    // position 0 shows "1", not "01".
                    hodler.mTextNum.setText(position + 1 + "");
                    switch (position) {
                        case 0:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab1);
                            break;
                        case 1:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab2);
                            break;
                        case 2:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab3);
                            break;
                        case 3:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab4);
                            break;
                        case 4:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab5);
                            break;
                        case 5:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab6);
                            break;
                        case 6:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab7);
                            break;
                        case 7:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab8);
                            break;
                        case 8:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab9);
                            break;
                        case 9:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab10);
                            break;
                        case 10:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab11);
                            break;
                        case 11:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab12);
                            break;
                        case 12:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab13);
                            break;
                        default:
                            hodler.mTextNum.setBackgroundResource(R.drawable.shape_tab9);
                            break;
                    }
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                // Every row holder is a TitleHodler, which is what lets onBindItem cast the
                // holder.
                return new TitleHodler(v);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyview.setLayoutManager(layoutManager);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh is off, so the data only reloads through onResume or the clear action.
        recyview.setPullRefreshEnabled(false);

        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The reported position is treated as one past the list index: a click reported as
                // 1 opens list.get(0) and sends 0 as the group position.
                ErrorListMode errorModel = list.get(position-1);
                if (errorModel != null) {
                    errorModel.getErrorList();
                    //跳转
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mode", errorModel);
                    // This becomes ErrorActivity's groupPosition, where 0 makes that screen close
                    // once its group is emptied.
                    bundle.putInt("position", position-1);
                    goToActivity(ErrorActivity.class, bundle);
                }
            }
        });
    }

    @OnClick({R.id.leftbtn, R.id.tv_practise, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_practise:
                Bundle bundle = new Bundle();
                bundle.putString("title", "背题模式");
                bundle.putInt("type", 3);
                // Same launch as in ErrorActivity, plus the level so the practice list receives
                // it.
                bundle.putInt("classType", level);
                goToActivity(PulibcListAct.class, bundle);
                finish();
                break;
            case R.id.tv_edit:
                // The left button "否" only closes the dialog; the right button "是" runs the
                // delete.
                dialog = new CustomDialog(this, "确定要删除所有的错题记录吗？", "否", "是");
                dialog.setOnDialogListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onLeftButton() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButton() {
                        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
                        // The delete filters on the level field that the list was queried with.
                        errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(level)).
                                buildDelete().executeDeleteWithoutDetachingEntities();
                        // Reloading after the delete finds no rows, so initData switches to the
                        // empty state. The delete runs as one SQL statement and leaves already
                        // loaded entities attached to the session.
                        initData();
                        showtoast("清空成功！");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Row holder for group rows; ButterKnife.bind fills its two TextViews from the item view.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.view)
        TextView mTextNum;

        public TitleHodler(android.view.View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the confirmation dialog keeps it from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
