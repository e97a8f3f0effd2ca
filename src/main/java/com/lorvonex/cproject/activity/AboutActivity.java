/*
 * Fills the about screen once in onCreate: the title, the app name from resources, and a version
 * line built from the package's versionName, falling back to an empty version. It then wires the
 * back button to close the screen.
 */
package com.lorvonex.cproject.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.utils.PackageInfoUtil;

/**
 * About us: the app's name and version (PackageInfoUtil).
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setText calls throw.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.title_text)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        // getPackageInfo returns null when the package cannot be read.
        PackageInfo info = PackageInfoUtil.getPackageInfo(this);
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + (info != null ? info.versionName : ""));
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
