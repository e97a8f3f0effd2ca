/*
 * Shows a one-button notice dialog with an optional title, a body that can be plain text or HTML,
 * and a confirm label, all fixed at construction. onCreate inflates the layout, fills the views
 * from those fields and then sizes the window. A confirm tap is only passed to the DialogListener
 * set through setOnDialogListener. The dialog does not close itself on that tap.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvonex.cproject.R;

public class KnowTipsDialog extends Dialog {

    private Context mContext;
    private DialogListener listener;
    private String title;
    private String content;
    private String confirmText;
    /**
     * Decides in initview whether content goes through Html.fromHtml; only the five-argument
     * constructor can set it to true.
     */
    private boolean isHtmlText = false;

    public KnowTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    public KnowTipsDialog(Context context, String title, String content, String confirmText) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    public KnowTipsDialog(Context context, String title, String content, String confirmText, boolean isHtmlText) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.isHtmlText = isHtmlText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.know_tips_dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.text_right);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        setContentView(view);
        setCanceledOnTouchOutside(true);
        if (isHtmlText){
            tvContent.setText(Html.fromHtml(content));
        }else{
            tvContent.setText(content);
        }

        tvConfirm.setText(confirmText);
        // A null or empty title hides the title view with GONE, so it takes no space, instead of
        // showing blank text.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setText(title);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a confirm tap has no effect and the dialog stays
                // open.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80% of the screen width. Multiplying before dividing keeps integer
        // precision, so 1080 px gives 1080*8/10 = 864 px. The height follows the content.
        params.width = displayMetrics.widthPixels * 8 / 10;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onConfirm();
    }
}
