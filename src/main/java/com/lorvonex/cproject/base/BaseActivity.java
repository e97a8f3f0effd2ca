package com.lorvonex.cproject.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorvonex.cproject.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the screens: starts other screens, shows toasts and a loading dialog, colours the status
 * bar, keeps the activity in AppManager and registers it on EventBus when it has @Subscribe methods.
 */
public class BaseActivity extends AppCompatActivity {

    private Toast toast;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen stays listed in AppManager from creation until onDestroy removes it.
        AppManager.getAppManager().addActivity(this);
        // Registration finishes before a subclass's onCreate continues past super.onCreate, so
        // handlers must not assume its views exist yet.
        registerIfSubscriber(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses may have unregistered themselves already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps a showing dialog from outliving its activity's window.
        hideloading();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Registers the object on EventBus unless it is registered already. EventBus throws for classes
     * without any @Subscribe method; those stay unregistered. Returns true when it registered.
     */
    static boolean registerIfSubscriber(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Returns false when already registered, so callers do not count it as their own
        // registration.
        if (bus.isRegistered(subscriber)) {
            return false;
        }
        try {
            bus.register(subscriber);
            return true;
        } catch (EventBusException e) {
            return false;
        }
    }

    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null);
    }

    /**
     * The bundle becomes the extras of the intent, so the new screen reads getIntent().getExtras().
     */
    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a short toast; the previous one is cancelled first.
     */
    public void showtoast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding this activity.
        toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Hides the toast that showtoast showed last.
     */
    public void hide() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showloading(String msg) {
        // One dialog per activity, created on first use and reused; later calls only change its
        // message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Touches outside the dialog do not close it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /**
     * Does nothing when no loading dialog is showing.
     */
    public void hideloading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Colours the status bar of the activity; statusColor is a colour resource id.
     */
    public void setStatusBarColor(Activity activity, int statusColor) {
        // Window.setStatusBarColor exists only from Lollipop; older versions keep their status bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // statusColor is resolved as a resource id here; passing an ARGB value instead fails
            // the resource lookup.
            window.setStatusBarColor(ContextCompat.getColor(activity, statusColor));
        }
    }
}
