package com.lorvonex.cproject.base;

/**
 * Base of the main tab screen: like BaseActivity, but the status bar colour is set for this
 * activity with one argument.
 */
public class Base2Activity extends BaseActivity {

    /**
     * Colours this activity's status bar; colorRes is a colour resource id.
     */
    public void setStatusBarColor(int colorRes) {
        // Uses the inherited two-argument form; nothing changes below Lollipop.
        setStatusBarColor(this, colorRes);
    }
}
