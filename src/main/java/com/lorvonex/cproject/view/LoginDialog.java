/*
 * Asks the user to accept the user agreement and privacy policy before choosing one of two
 * actions. initview wires the layout: the two links open BaseWebActivity with a page key and a
 * title, and the check box is toggled by hand. Each button reports to the DialogListener and
 * dismisses only while the box is checked; otherwise a long toast asks the user to read and accept
 * both documents. Whether the back key and outside taps can close the dialog depends on the
 * isLogin flag and SpUtils.getLimit.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.utils.SpUtils;

public class LoginDialog extends Dialog {

    private Context mContext;
    private DialogListener listener;
    private TextView btnRight, btnLeft;
    private TextView tvProtocal;
    private TextView tvyingshi;
    private CheckedTextView mChProtocal;//协议
    /**
     * Set only by the Context/boolean constructor. When it is true and SpUtils.getLimit also
     * returns true, the dialog cannot be cancelled.
     */
    private boolean isLogin = false;
    public LoginDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoginDialog(Context mContext) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
    }
    public LoginDialog(Context mContext, boolean islogin) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.isLogin=islogin;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_dialog_layout, null);
        btnLeft = view.findViewById(R.id.text_left);
        btnRight = view.findViewById(R.id.text_right);
        tvProtocal = view.findViewById(R.id.tv_protocal);
        tvyingshi = view.findViewById(R.id.tv_yingsi);
        mChProtocal = view.findViewById(R.id.ch_protocal);
        setContentView(view);
            // Both conditions must hold to lock the dialog. Once locked, neither the back key nor
            // an outside tap closes it, so only a checked button tap with a listener set ends it.
            if (SpUtils.getLimit(mContext)&&isLogin){
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }else{
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChProtocal.isChecked()) {
                    // If no listener is set, a checked tap does nothing and the dialog stays open.
                    // dismiss runs only after the callback returns.
                    if (listener != null) {
                        listener.onLeftButton();
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                }

            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChProtocal.isChecked()) {
                    if (listener != null) {
                        listener.onRightButton();
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                }


            }
        });
        tvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                // BaseWebActivity receives the key "local" under "url", not a web address, and the
                // heading "用户协议" under "title". The privacy link below does the same with
                // "local3".
                intent.putExtra("url", "local");
                intent.putExtra("title", "用户协议");
                mContext.startActivity(intent);
            }
        });
        tvyingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "local3");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
            }
        });
        mChProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckedTextView does not flip its own state on click, so this listener inverts
                // it. This checked state is what both buttons test.
                mChProtocal.setChecked(!mChProtocal.isChecked());
            }
        });
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Uses the same sizing as KnowTipsDialog: 80% of the screen width in integer pixels, with
        // the height wrapped to the content.
        params.width = displayMetrics.widthPixels * 8 / 10;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}
