/*
 * Lists numbered "comprehensive question" practice sets for one level. Each row's start button
 * opens OperationActivity with that set's PageMode, a record with an offset and a page size.
 * onCreate reads the level from the intent. initView then fills dataList from a fixed table of set
 * count and page size per level, and initAdater builds the RecyclerView adapter over that same
 * list. Because the list is filled before the adapter exists, no change notification is needed.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.mode.PageMode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveListAct extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    /**
     * The default of 5 is always replaced in onCreate by the intent's "classType" value.
     */
    private int level = 5;
    private List<PageMode> dataList = new ArrayList<>();
    private CommonRecyAdapter commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprehensive_list);
        ButterKnife.bind(this);
        // The launching intent must carry extras. getExtras returns null otherwise, and this line
        // would throw a NullPointerException.
        level = getIntent().getExtras().getInt("classType");
        initView();
        initAdater();
    }

    public void initAdater() {
        // The anonymous adapter is given dataList itself, so rows reflect whatever initDataList
        // put in it.
        commonAdapter = new CommonRecyAdapter<PageMode>(this, dataList, R.layout.item_title) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder hodler, final int position, PageMode mode) {
                // The cast holds because setComViewHolder below always creates a TitleHodler.
                TitleHodler holder = (TitleHodler) hodler;
                if (mode != null) {
                    holder.mTvTitle.setText(mode.getTitle());
                    holder.tvStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the row's mode again by the position captured at bind time,
                            // rather than reusing the mode argument.
                            PageMode mode = dataList.get(position);
                            if (mode != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pageMode", mode);
                                bundle.putInt("pos", position);
                                bundle.putInt("classType", level);
                                // The receiving screen gets the whole PageMode plus the row index
                                // and the level.
                                goToActivity(OperationActivity.class, bundle);
                            }
                        }
                    });
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyview.setLayoutManager(layoutManager);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh is turned off because the rows are generated locally and there is
        // nothing to reload.
        recyview.setPullRefreshEnabled(false);
    }

    public void initView() {
        titleText.setText("综合题");
        // Levels with no case, such as 16 or 0, leave dataList empty and the list blank. The first
        // argument of each call is one more than the number of sets created.
        switch (level) {
            case 1:
                initDataList(13, level, 10);
                break;
            case 2:
                initDataList(6, level, 10);
                break;
            case 3:
                initDataList(5, level, 9);
                break;
            case 4:
                initDataList(12, level, 10);
                break;
            case 5:
                initDataList(11, level, 10);
                break;
            case 6:
                initDataList(12, level, 10);
                break;
            case 7:
                initDataList(10, level, 10);
                break;
            case 8:
                initDataList(5, level, 9);
                break;
            case 9:
                initDataList(10, level, 10);
                break;
            case 10:
                initDataList(5, level, 9);
                break;
            case 11:
                initDataList(6, level, 9);
                break;
            case 12:
                initDataList(9, level, 10);
                break;
            case 13:
                initDataList(14, level, 20);
                break;
            case 14:
                initDataList(11, level, 10);
                break;
            case 15:
                initDataList(15, level, 20);
                break;
            case 17:
                initDataList(11, level, 30);
                break;
        }
    }

    public void initDataList(int size, int level, int pageSize) {
        dataList.clear();
        // size is an exclusive upper bound, so size - 1 sets are made. For level 3,
        // initDataList(5, 3, 9) gives sets 1 to 4 with starts 0, 9, 18, 27, each with limit 9.
        for (int index = 1; index < size; index++) {
            PageMode pageMode = new PageMode();
            pageMode.setTitle("综合题练习" + index);
            pageMode.setLevel(level);
            // Start is the offset of the set's first question: set n begins after n - 1 full pages
            // of pageSize questions.
            pageMode.setStart(pageSize * (index - 1));
            pageMode.setLimit(pageSize);
            dataList.add(pageMode);
        }
    }

    @OnClick(R.id.leftbtn)
    public void onClick(View v) {
        if (v.getId()== R.id.leftbtn){
            finish();
        }
    }

    /**
     * Row holder for item_title. Its fields are filled through
     * ComprehensiveListAct$TitleHodler_ViewBinding when the constructor calls ButterKnife.bind.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_start)
        TextView tvStart;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
