/*
 * Counts the subject's rows in the OneLevelExam table, splits that count into chapters of
 * CHAPTER_SIZE, and lists one row per chapter index. Each row computes its question range from the
 * chapter index and total. A tap passes the screen's type, its level and the chapter index to
 * RandomSelectAct.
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
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter list of one subject: its questions in chapters of 50, each row showing the chapter and
 * its question range. A row opens RandomSelectAct with "type", "classType" and "pos" (chapter index).
 */
public class PulibcListAct extends BaseActivity {
    /** Questions per chapter; RandomSelectAct pages chapters with the same limit. */
    private static final int CHAPTER_SIZE = 50;

    private TextView titleText;
    private RecyclerView recyview;
    private LinearLayout mLlNoData;
    private TextView mTvNoData;
    private List<Integer> chapterList = new ArrayList<>();
    private CommonRecyAdapter<Integer> commonAdapter;
    /**
     * Read once from the extras and passed to RandomSelectAct unchanged; this screen does not use
     * it otherwise.
     */
    private int type;
    private int level;
    /**
     * The subject's question count. initData sets it, and every row bind reads it to cap the last
     * chapter's range.
     */
    private long total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulibc_list);
        titleText = (TextView) findViewById(R.id.title_text);
        recyview = (RecyclerView) findViewById(R.id.recyview);
        mLlNoData = (LinearLayout) findViewById(R.id.noitemview);
        mTvNoData = (TextView) findViewById(R.id.noitem_text);
        // getExtras() is null when the intent carries no extras, so this screen needs at least one
        // extra to start.
        Bundle bundle = getIntent().getExtras();
        titleText.setText(bundle.getString("title", "章节练习"));
        // A missing "type" reads as 0.
        type = bundle.getInt("type");
        // ErrorActivity opens this screen without "classType"; the stored subject is used then.
        level = bundle.containsKey("classType") ? bundle.getInt("classType") : SpUtils.getLevel(this);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order matters: initData calls commonAdapter.notifyDataSetChanged(), which would throw a
        // NullPointerException before initAdapter has set the field.
        initAdapter();
        initData();
    }

    public void initData() {
        total = AppApplication.getDaoSession().getOneLevelExamDao().queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(level)).count();
        // Ceiling division: 120 questions give (120 + 49) / 50 = 3 chapters, 100 give 2, and 0
        // give 0, which shows the empty view.
        int chapters = (int) ((total + CHAPTER_SIZE - 1) / CHAPTER_SIZE);
        // Cleared first so that a repeated call rebuilds the list instead of appending duplicate
        // chapter indexes.
        chapterList.clear();
        for (int i = 0; i < chapters; i++) {
            chapterList.add(i);
        }
        if (chapterList.size() == 0) {
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无题目");
        } else {
            mLlNoData.setVisibility(View.GONE);
        }
        commonAdapter.notifyDataSetChanged();
    }

    public void initAdapter() {
        commonAdapter = new CommonRecyAdapter<Integer>(this, chapterList, R.layout.item_chapter) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Integer chapter) {
                ChapterHolder chapterHolder = (ChapterHolder) holder;
                int from = chapter * CHAPTER_SIZE + 1;
                // Worked example: chapter 2 of 120 questions gives from 101 and to min(120, 150) =
                // 120, shown as "第3章 (101-120题)". Every earlier chapter ends at a full multiple of
                // 50.
                int to = (int) Math.min(total, (long) (chapter + 1) * CHAPTER_SIZE);
                chapterHolder.mTvTitle.setText("第" + (chapter + 1) + "章 (" + from + "-" + to + "题)");
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ChapterHolder(view);
            }
        };
        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.setAdapter(commonAdapter);
        // A plain RecyclerView has no header, so the position is the chapter index.
        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("classType", level);
                // chapterList holds 0 to n-1 in order, so this value equals position, and
                // RandomSelectAct receives a 0-based chapter.
                bundle.putInt("pos", chapterList.get(position));
                goToActivity(RandomSelectAct.class, bundle);
            }
        });
    }

    /**
     * Row holder: chapter title and its question range.
     */
    class ChapterHolder extends ComViewHolder {
        TextView mTvTitle;

        public ChapterHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
