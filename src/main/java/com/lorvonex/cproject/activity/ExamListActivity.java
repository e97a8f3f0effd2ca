/*
 * Reads all stored exam records once in onCreate. It keeps those whose level equals the
 * "classType" extra, or the stored subject when that extra is absent, and shows them in a
 * RecyclerView with one RecordHolder per row. dataList is filled before the adapter is built and
 * is not changed afterwards, so no notify call is needed.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored mock-exam records (SpUtils.getExamInfo) of the subject "classType", or an
 * empty-list text.
 */
public class ExamListActivity extends BaseActivity {
    private List<ExamRecord> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ((TextView) findViewById(R.id.title_text)).setText("考试记录");
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default applies only when the extra is missing. For example, with no "classType" and
        // a stored level of 12, only records whose getLevel() is 12 are listed.
        int level = getIntent().getIntExtra("classType", SpUtils.getLevel(this));
        // Null until ResultActivity has saved a record once.
        List<ExamRecord> records = SpUtils.getExamInfo(this);
        if (records != null) {
            for (ExamRecord record : records) {
                // The match is on exact level, so records saved under another subject are left out
                // rather than mixed in.
                if (record.getLevel() == level) {
                    dataList.add(record);
                }
            }
        }
        LinearLayout mLlNoData = (LinearLayout) findViewById(R.id.noitemview);
        if (dataList.size() == 0) {
            mLlNoData.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.noitem_text)).setText("暂无考试记录");
        } else {
            mLlNoData.setVisibility(View.GONE);
        }
        // onBindItem's cast to RecordHolder holds because setComViewHolder below returns that type
        // for every view type.
        CommonRecyAdapter<ExamRecord> adapter = new CommonRecyAdapter<ExamRecord>(this, dataList, R.layout.item_exam_record) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamRecord record) {
                ((RecordHolder) holder).mTvTitle.setText(record.getRecord());
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new RecordHolder(view);
            }
        };
        RecyclerView recyview = (RecyclerView) findViewById(R.id.recyview);
        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.setAdapter(adapter);
    }

    /**
     * Row holder: the record text ("yyyy年MM月dd日 HH时mm分得分：X分").
     */
    class RecordHolder extends ComViewHolder {
        TextView mTvTitle;

        public RecordHolder(View itemView) {
            super(itemView);
            // item_exam_record must contain tv_title, or mTvTitle is null and the first bind
            // throws.
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
