/*
 * Takes a trimmed feedback text, refuses it with a toast when it is empty, and otherwise posts it
 * as the "content" parameter through PostUtil. A loading dialog stays up until either callback
 * runs. Status 1 shows a success toast and closes the screen; any other status shows the backend's
 * info text, and a network error shows a generic message.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.okhttp.OkHttpClientManager;
import com.lorvonex.cproject.okhttp.PostUtil;
import com.lorvonex.cproject.utils.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Feedback: a text sent to the backend as "content"; an empty text is refused with a toast.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.title_text)).setText("意见反馈");
        mEtContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means whitespace-only input such as "   " counts as empty and is
                // refused before any request is made.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showtoast("请输入反馈内容");
                } else {
                    submit(content);
                }
            }
        });
    }

    public void submit(String content) {
        // Both callbacks call hideloading() first, so the dialog shown here comes down whatever
        // the outcome.
        showloading("提交中.....");
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        PostUtil.post(this, URL.FEEDBACK_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // The screen stays open on any status other than 1, so the user can edit the text
                // and submit again.
                if (JsonUtils.getStatus(response) == 1) {
                    showtoast("提交成功");
                    finish();
                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }
}
