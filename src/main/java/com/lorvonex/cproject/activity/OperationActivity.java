/*
 * Reads every operation question from assets and keeps a window of the chosen subject's questions.
 * Counting only that subject's questions, it keeps those whose running index lies in [start, start
 * + limit). Each kept question becomes one OperationFragment, whose arguments carry the question,
 * its 1-based position and the level. ExamFragmentAdapter pages these fragments. Without a
 * PageMode no question is kept and the empty-state text is shown.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ExamFragmentAdapter;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.fragment.OperationFragment;
import com.lorvonex.cproject.mode.ExamOperation;
import com.lorvonex.cproject.mode.PageMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Pages of OperationFragment for one set of operation questions: the slice [start, start + limit)
 * of the subject's questions in the bundled assets/operation.json, or an empty-list text.
 */
public class OperationActivity extends BaseActivity {
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleText = (TextView) findViewById(R.id.title_text);
        PageMode pageMode = (PageMode) getIntent().getSerializableExtra("pageMode");
        // The extra wins over the PageMode's level. With neither present the level is 5, but the
        // slice then stays empty anyway.
        int level = getIntent().getIntExtra("classType", pageMode != null ? pageMode.getLevel() : 5);
        titleText.setText(pageMode != null ? pageMode.getTitle() : "综合题");

        List<ExamOperation> slice = new ArrayList<>();
        if (pageMode != null) {
            int index = 0;
            for (ExamOperation item : readItems()) {
                // Other subjects are skipped before the counter moves, so index counts only this
                // subject's questions.
                if (item.getLevel() != level) {
                    continue;
                }
                // Worked example: start 10 and limit 10 keep indexes 10 to 19, the subject's 11th
                // to 20th questions. If the subject has 10 or fewer questions, nothing is kept.
                if (index >= pageMode.getStart() && index < pageMode.getStart() + pageMode.getLimit()) {
                    slice.add(item);
                }
                index++;
            }
        }
        for (int i = 0; i < slice.size(); i++) {
            OperationFragment fragment = new OperationFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("examOp", slice.get(i));
            // Positions are 1-based, so the first page receives 1.
            bundle.putInt("position", i + 1);
            bundle.putInt("level", level);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.index_viewpager);
        // The adapter is set even for an empty list; the pager is then hidden and the empty view
        // takes its place.
        viewPager.setAdapter(new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList));
        if (fragmentList.size() == 0) {
            viewPager.setVisibility(View.GONE);
            findViewById(R.id.noitemview).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.noitem_text)).setText("暂无题目");
        }
    }

    /**
     * Reads assets/operation.json; an empty list if it cannot be read.
     */
    private List<ExamOperation> readItems() {
        try {
            InputStream in = getAssets().open("operation.json");
            // With the "\\A" delimiter, next() returns the whole stream as one token. An empty
            // file makes hasNext() false and leaves json null.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String json = scanner.hasNext() ? scanner.next() : null;
            in.close();
            // A null json string makes Gson return null, so an empty file ends in the empty list
            // below. Any I/O or parse exception ends there too.
            List<ExamOperation> items = new Gson().fromJson(json, new TypeToken<ArrayList<ExamOperation>>() {
            }.getType());
            if (items != null) {
                return items;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
