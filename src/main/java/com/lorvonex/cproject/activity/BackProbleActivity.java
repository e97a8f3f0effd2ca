/*
 * Shows a "背题模式" screen with no questions. ButterKnife fills the annotated fields, then onCreate
 * shows the empty-state block with its text and hides the button row. One click handler is
 * registered for three ids but acts only on the back button.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.view.MyViewPager;

/**
 * A memorise pager that nothing opens; it holds only what its checked-in
 * BackProbleActivity_ViewBinding needs, shows the empty text, and its back button finishes.
 */
public class BackProbleActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;
    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_proble);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // every field stays null until it runs.
        ButterKnife.bind(this);
        mTitleText.setText("背题模式");
        mLlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setText("暂无题目");
        mLlBtn.setVisibility(View.GONE);
    }

    /**
     * Taps on tv_pay_deposit and rl_collect also arrive here but fail the id check, so they have
     * no effect.
     */
    @OnClick({R.id.leftbtn, R.id.tv_pay_deposit, R.id.rl_collect})
    void onClick(View view) {
        if (view.getId() == R.id.leftbtn) {
            finish();
        }
    }
}
