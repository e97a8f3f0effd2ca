package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.utils.SpUtils;

/**
 * Customer service: the official account name (SpUtils.getOfficialName) and a few FAQ lines.
 * Fields and the no-argument onClick() are bound by the checked-in QuestionActivity_ViewBinding.
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_of1)
    TextView tvOf1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Must follow setContentView so the @BindView ids resolve in this layout.
        ButterKnife.bind(this);
        titleText.setText("客服中心");
        // The shared title bar's edit button has no action on this screen.
        mTvEdit.setVisibility(View.GONE);
        tvOf1.setText(SpUtils.getOfficialName(this));
    }

    @OnClick(R.id.leftbtn)
    void onClick() {
        finish();
    }
}
