/*
 * Shows the error_fragment layout and opens ErrorActivity when the tv_title view is tapped. If the
 * fragment was created with an arguments bundle, that bundle is passed on to ErrorActivity;
 * otherwise the activity is opened without extras.
 */
package com.lorvonex.cproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.ErrorActivity;
import com.lorvonex.cproject.base.BaseFragment;

public class ErrorFragment extends BaseFragment{
    private FrameLayout mFlBanner1;
    private Bundle arguments;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.error_fragment, null);
        initView(view);
        return view;
    }

    public void initView(View view) {
        // The bundle is read once here, and the click listener below forwards that same bundle on
        // every tap.
        arguments = getArguments();
        view.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(arguments!=null){
                    goToActivity(ErrorActivity.class, arguments);
                }else{
                    goToActivity(ErrorActivity.class);
                }
            }
        });
        mFlBanner1 = view.findViewById(R.id.fl_ad);
    }
}
