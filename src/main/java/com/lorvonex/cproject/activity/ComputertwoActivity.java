package com.lorvonex.cproject.activity;

import com.lorvonex.cproject.R;

/**
 * The page behind "了解详情" in the no-permission dialogs: how practice permission is had (log in,
 * VIP), with the same PC-version link as ComputerActivity.
 */
public class ComputertwoActivity extends ComputerActivity {

    @Override
    protected int layoutId() {
        // Must contain title_text, leftbtn and btn_down, which ComputerActivity.onCreate looks up.
        return R.layout.activity_computertwo;
    }

    @Override
    protected String titleText() {
        return "获取做题权限";
    }
}
