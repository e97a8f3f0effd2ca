/*
 * Decides on creation what to show. A video VIP goes straight to the course page, and this
 * activity finishes before setting any layout. Other users see a prompt whose button opens
 * VipActivity for the stored subject.
 */
package com.lorvonex.cproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.utils.SpUtils;

/**
 * The video tab. With video VIP (SpUtils.getVideoVip) it opens URL.VIDEO_URL in BaseWebActivity
 * and closes; without, it offers VipActivity ("comeFromType" 2 for level 12, else 5).
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtils.getVideoVip(this)) {
            Intent intent = new Intent(this, BaseWebActivity.class);
            intent.putExtra("url", URL.VIDEO_URL);
            intent.putExtra("title", "视频课程");
            startActivity(intent);
            finish();
            // Without this return the code below would set a layout and wire buttons on an
            // activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.title_text)).setText("视频课程");
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Level 12 maps to comeFromType 2, which VipActivity shows as MS Office. Any other
                // level, such as 5, sends 5, which it shows as C.
                bundle.putInt("comeFromType", SpUtils.getLevel(VideoActivity.this) == 12 ? 2 : 5);
                goToActivity(VipActivity.class, bundle);
            }
        });
    }
}
