package com.lorvonex.cproject.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments: the view comes from initView, plus starting screens, toasts and a progress
 * dialog. A fragment with @Subscribe methods that did not register itself inside initView is
 * registered here after initView and unregistered with its view.
 */
public abstract class BaseFragment extends Fragment {

    private Toast toast;
    private ProgressDialog progressDialog;
    /**
     * True only when this base class did the registering, so onDestroyView unregisters only what
     * it registered.
     */
    private boolean registeredByBase;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Runs after initView, so fragments that register themselves there are skipped.
        if (BaseActivity.registerIfSubscriber(this)) {
            registeredByBase = true;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (registeredByBase) {
            // Reset first so a later onCreateView can register the fragment again.
            registeredByBase = false;
            EventBus.getDefault().unregister(this);
        }
        hideProgress();
    }

    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null);
    }

    /**
     * The bundle becomes the extras of the intent.
     */
    public void goToActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is null once the fragment is detached, so this must only be called while
        // attached; the same holds for showtoast and showProgress.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showtoast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            // Created on first use with the activity as context and reused afterwards.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
