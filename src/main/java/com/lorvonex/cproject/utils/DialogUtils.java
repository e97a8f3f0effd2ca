/*
 * Builds two dialogs. setxzDialog shows a full-width sheet anchored to the bottom with three
 * choices. Two of them save a difficulty level of 5 or 12 to preferences and broadcast an Exam
 * carrying that level over the default EventBus; the third only closes the sheet. showAlertDialog
 * shows a confirmation about resetting practice records, keeping the dialog in an instance field
 * so its listeners can dismiss it.
 */
package com.lorvonex.cproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {
    private CustomDialog customDialog;

    /**
     * 选择难度dialog
     */
    public static void setxzDialog(final Context context) {
        final  Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        View inflate = View.inflate(context, R.layout.dialog_test, null);
         TextView pzView = inflate.findViewById(R.id.minebj_pz);
        TextView xcView = inflate.findViewById(R.id.minebj_xc);
        TextView qxView = inflate.findViewById(R.id.minebj_qx);
        // One Exam instance is shared by both level listeners, and only its level is set before
        // each post.
        final Exam exam = new Exam();
        pzView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //难度设为5
                SpUtils.setLevelt(5,context);
                exam.setLevel(5);
                EventBus.getDefault().post(exam);
                dialog.dismiss();
            }
        });
        xcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //难度设为12
                SpUtils.setLevelt(12,context);
                exam.setLevel(12);
                EventBus.getDefault().post(exam);
                dialog.dismiss();
            }
        });
        qxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Tapping outside closes the sheet without saving a level or posting any event.
        dialog.setCanceledOnTouchOutside(true);

        // These window attributes are set after the content view and before show, so the sheet
        // spans the full width, wraps its content height and sits at the screen bottom.
        Window dialogWindows = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindows.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindows.setAttributes(lp);
        dialog.show();
    }

    public void showAlertDialog(final Context context) {
        customDialog = new CustomDialog(context, "你确定要重置练习记录吗？该操作将清空所有记录数据，不能撤销!"
                , "是", "否");
        // Both buttons only dismiss the dialog. No records are cleared here.
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();

            }
        });
        customDialog.show();
    }
}
