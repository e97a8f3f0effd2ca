/*
 * Shows a full-width dialog anchored to the bottom of the screen, with three tappable rows that
 * each call one ReturnListener method and then dismiss. onCreate inflates the layout, sets up the
 * window in initDialog, looks up the rows in initView and then registers this class as their click
 * listener. Each step depends on the one before it.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lorvonex.cproject.R;

public class KmDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private RelativeLayout mRlXiaoyi;
    private RelativeLayout mRlKmy;
    private RelativeLayout mRlKms;
    /**
     * Called without a null check in onClick, so the constructor must receive a non-null listener.
     */
    private KmDialog.ReturnListener listener;

    public KmDialog(Context context, KmDialog.ReturnListener listener) {
        super(context, R.style.common_dialog);// 指定dialog样式
        this.mContext = context;
        this.listener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_find_car_time, null);
        initDialog(view);
        initView(view);
        // Must run after initView; otherwise the row fields are still null.
        setOncliListeners();

    }

    public void initView(View view) {
        mRlKmy = view.findViewById(R.id.rl_three);
        mRlKms = view.findViewById(R.id.rl_five);
        mRlXiaoyi = view.findViewById(R.id.rl_xiao_ya);
    }

    public void setOncliListeners(){
        mRlKmy.setOnClickListener(this);
        mRlKms.setOnClickListener(this);
        mRlXiaoyi.setOnClickListener(this);
    }

    public void initDialog(View view) {
        setContentView(view);
        Window window = getWindow();
        // Replaces the theme's window background with transparency, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to one callback: rl_three to openKfy, rl_five to openKfe and rl_xiao_ya
        // to openKfyi. Any other id falls through and leaves the dialog open.
        switch (view.getId()){
            case R.id.rl_three:
                listener.openKfy();
                dismiss();
                break;
            case R.id.rl_five:
                listener.openKfe();
                dismiss();
                break;
            case R.id.rl_xiao_ya:
                listener.openKfyi();
                dismiss();
                break;

        }
    }


    public  interface  ReturnListener {
        void   openKfy();
        void   openKfe();
        void   openKfyi();
    }
}
