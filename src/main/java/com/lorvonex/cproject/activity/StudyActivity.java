/*
 * As soon as the screen is created, requests the study group from the backend with an empty
 * parameter map and shows its qqstr in tv_qq. A loading dialog covers the request and is hidden in
 * both callbacks. A network failure shows a generic toast, and a non-1 status shows the backend's
 * info text.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.GroupNum;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * The study group: the group (GroupNum) got from the backend, its qqstr shown.
 */
public class StudyActivity extends BaseActivity {
    private TextView mTvQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        ((TextView) findViewById(R.id.title_text)).setText("学习群");
        mTvQq = (TextView) findViewById(R.id.tv_qq);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only after mTvQq is assigned, since onResponse writes into it.
        getGroup();
    }

    public void getGroup() {
        showloading("加载中.....");
        PostUtil.post(this, URL.GET_STUDY_GROUP_URL, new HashMap<String, String>(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                if (JsonUtils.getStatus(response) == 1) {
                    // When the data does not yield a GroupNum, tv_qq keeps the text the layout
                    // gave it.
                    GroupNum groupNum = JsonUtils.getJson(JsonUtils.getData(response), GroupNum.class);
                    if (groupNum != null) {
                        mTvQq.setText(groupNum.getQqstr());
                    }
                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }
}
