/*
 * Shows a modal dialog with an email field and two buttons. The right button passes the typed
 * address to DialogListener.onRightButton only after the text is non-empty and accepted by
 * Utils.emailFormat. Values stored by the constructor are applied in onCreate through initview,
 * which also sizes the window to 80% of the screen width.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.utils.Utils;

public class CustomEditDialog extends Dialog {
    private Context mContext;

    private String title;
    private String leftString;
    private String rightString;

    private DialogListener listener;

    /**
     * Held as a field so the right-button click handler can read its current text.
     */
    private EditText mEtEmail;

    public CustomEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomEditDialog(Context context, String tvTitle, String tvLeft, String tvRight) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        leftString = tvLeft;
        rightString = tvRight;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_edit_dialog_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView TextLeft = view.findViewById(R.id.text_left);
        TextView TextRight = view.findViewById(R.id.text_right);
        mEtEmail = view.findViewById(R.id.et_email);
        setContentView(view);

        // The dialog cannot be dismissed by an outside touch or the back key, only by the left
        // button or by a right-button click that passes validation.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // A null or empty title leaves whatever text the layout defines in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        TextLeft.setText(leftString);
        TextRight.setText(rightString);

        TextLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while no listener is set; with a listener set, the left button
                // reports and closes without reading the field.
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
                    String content = mEtEmail.getText().toString();
                    // Invalid input shows a short toast and keeps the dialog open so the user can
                    // correct it; only valid text reaches the listener and closes the dialog.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(mContext, "请输入接收资源文件的邮箱", Toast.LENGTH_SHORT).show();
                    } else if (!Utils.emailFormat(content)) {
                        Toast.makeText(mContext, "邮件格式不正确，请重新输入！", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onRightButton(content);
                        dismiss();
                    }
                }
            }
        });

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math: a 720 px screen gives 720*8/10 = 576 px of width, and the height wraps the
        // content.
        params.width = displayMetrics.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton(String content);
    }
}
