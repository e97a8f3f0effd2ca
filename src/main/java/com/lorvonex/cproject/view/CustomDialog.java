/*
 * Shows a modal two-button confirmation dialog whose title and button texts come from the
 * constructor, with flags that hide the left button, left-align the title or show a close icon.
 * The constructors only store values, and onCreate inflates the layout and applies them, so the
 * fields must be set before the dialog is first shown. Clicking either button calls the matching
 * DialogListener method and then dismisses, while outside touches and the back key are ignored.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvonex.cproject.R;

public class CustomDialog extends Dialog {
    /**
     * Used to inflate the layout and read the screen width, so it must be non-null by the time
     * onCreate runs.
     */
    private Context mContext;

    private String title;
    private String leftString;
    private String rightString;

    private CustomDialog.DialogListener listener;

    /**
     * When true, the title text is aligned to the left instead of following the layout's own
     * gravity.
     */
    private boolean isLeft;

    /**
     * When true, the left button is set to GONE, so only the right one stays on screen.
     */
    private boolean isShowLeftBtn;

    /**
     * When true, the clear icon is made visible; tapping it dismisses the dialog without calling
     * the listener.
     */
    private boolean isshowClearBtn;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CustomDialog(Context context, String tvTitle, String tvLeft, String tvRight) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        leftString = tvLeft;
        rightString = tvRight;
    }
    /**
     * Leaves leftString null; pass isShowLeftBtn true to hide the left button entirely.
     */
    public CustomDialog(Context context, String tvTitle, String tvRight, boolean isShowLeftBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        this.isShowLeftBtn=isShowLeftBtn;
        rightString = tvRight;
    }
    public CustomDialog(Context context, String tvTitle, String tvRight, boolean isShowLeftBtn, boolean isleft, boolean isshowClearBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        this.isShowLeftBtn=isShowLeftBtn;
        rightString = tvRight;
        this.isshowClearBtn=isshowClearBtn;
        isLeft=isleft;
    }
    public CustomDialog(Context context, String tvTitle, String tvLeft, String tvRight, boolean isleft) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        leftString = tvLeft;
        rightString = tvRight;
        isLeft=isleft;
    }

    public CustomDialog(Context context, String tvTitle, String tvLeft, String tvRight, boolean isleft, boolean isshowClearBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        leftString = tvLeft;
        rightString = tvRight;
        isLeft=isleft;
        this.isshowClearBtn=isshowClearBtn;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView TextLeft = view.findViewById(R.id.text_left);
        TextView TextRight = view.findViewById(R.id.text_right);
        ImageView ivclear=view.findViewById(R.id.iv_clear);
        setContentView(view);
        if (isshowClearBtn){
            ivclear.setVisibility(View.VISIBLE);
        }
        // Together these calls let the dialog close only through a button or the clear icon, never
        // by an outside touch or the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (isLeft){
            tvTitle.setGravity(Gravity.LEFT);
        }
        if (isShowLeftBtn){
            TextLeft.setVisibility(View.GONE);
        }

        ivclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvTitle.setText(title);
        TextLeft.setText(leftString);
        TextRight.setText(rightString);
        TextLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onLeftButton();
                    dismiss();
                }
            }
        });

        TextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButton();
                    dismiss();
                }
            }
        });

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080*8
        // = 8640, then /10 = 864 px.
        params.width = displayMetrics.widthPixels * 8/10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(CustomDialog.DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}
