package com.lorvonex.cproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.utils.SpUtils;

/**
 * The page behind "了解详情" in the no-permission dialogs: how practice permission is had (log in,
 * VIP), with the PC-version link (SpUtils.getComputerDownUrl in BaseWebActivity).
 */
public class ComputertwoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computertwo);
        ((TextView) findViewById(R.id.title_text)).setText("获取做题权限");
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComputertwoActivity.this, BaseWebActivity.class);
                intent.putExtra("url", SpUtils.getComputerDownUrl(ComputertwoActivity.this));
                intent.putExtra("title", "电脑版题库下载");
                startActivity(intent);
            }
        });
    }
}
