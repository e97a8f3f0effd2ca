/*
 * Builds its page from layoutId() and titleText(), so a subclass can override both and reuse the
 * same back and download buttons on another layout. The download button starts BaseWebActivity
 * with the stored download address and a fixed title.
 */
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
 * The PC-version page: what the desktop question bank is, and a button that opens its download
 * address (SpUtils.getComputerDownUrl) in BaseWebActivity.
 */
public class ComputerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because layoutId() is read here, an overriding layout must also contain title_text,
        // leftbtn and btn_down, or the lookups below return null.
        setContentView(layoutId());
        ((TextView) findViewById(R.id.title_text)).setText(titleText());
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComputerActivity.this, BaseWebActivity.class);
                // The address is read from SpUtils on each click rather than in onCreate, so a
                // value stored after the screen opened is still used.
                intent.putExtra("url", SpUtils.getComputerDownUrl(ComputerActivity.this));
                intent.putExtra("title", "电脑版题库下载");
                startActivity(intent);
            }
        });
    }

    protected int layoutId() {
        return R.layout.activity_computer;
    }

    protected String titleText() {
        return "电脑版题库";
    }
}
