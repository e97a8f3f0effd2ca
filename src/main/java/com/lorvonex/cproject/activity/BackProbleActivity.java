package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.view.MyViewPager;

/**
 * A memorise pager that nothing opens; it holds only what its checked-in
 * BackProbleActivity_ViewBinding needs, shows the empty text, and its back button finishes.
 */
public class BackProbleActivity extends BaseActivity {
    TextView mTitleText;
    MyViewPager mIndexViewpager;
    RelativeLayout parent;
    LinearLayout mLlNoData;
    TextView mTvNoData;
    TextView mTvCollect;
    LinearLayout mLlBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_proble);
        ButterKnife.bind(this);
        mTitleText.setText("背题模式");
        mLlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setText("暂无题目");
        mLlBtn.setVisibility(View.GONE);
    }

    void onClick(View view) {
        if (view.getId() == R.id.leftbtn) {
            finish();
        }
    }
}
