package com.lorvonex.cproject.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 对话框的工具类
 */
public class PopupUtils {
	/**
	 * 弹出Dialog，禁止OutSideCancel, 回调IDialogInterface
	 * @param context
	 * @param msg
	 * @param title
	 * @param leftStr
	 * @param rightStr
	 * @param callback
	 */
	public static void showDialog(Activity context, String msg, String title, String leftStr, String rightStr, IDialogInterface callback) {
		// Shows a dialog that only its buttons can close.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// Neither the back key nor a touch outside closes the dialog, so the buttons are the only
		// way out.
		dialog.setCancelable(false);
		dialog.setMessage(msg);
		if (!TextUtils.isEmpty(title)) {
			dialog.setTitle(title);
		}

		// An empty or null label leaves that button out. With both labels empty, the user cannot
		// close the dialog.
		if (!TextUtils.isEmpty(leftStr)) {
			dialog.setNegativeButton(leftStr, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int which) {
					// The callback is used only on click, so a null callback fails only then.
					callback.onCancelClick(dialogInterface, which);
				}
			});
		}
		if (!TextUtils.isEmpty(rightStr)) {
			dialog.setPositiveButton(rightStr, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int which) {
					callback.onOKClick(dialogInterface, which);
				}
			});
		}
		dialog.show();
	}

	/**
	 * 只显示一个确定对话框
	 * @param context
	 * @param msg
	 * @param title
	 * @param btnstr
	 * @param callback
	 */
	public static void showOnlyOKDialog(Activity context, String msg, String title, String btnstr, IDialogInterface callback) {
		// Only the positive button exists, so onCancelClick is never called.
		showDialog(context, msg, title, null, btnstr, callback);
	}

	/**
	 * 无标题消息左右2个按钮的对话框
	 * @param context
	 * @param msg
	 * @param leftStr
	 * @param rightStr
	 * @param callback
	 */
	public static void showNoTitleDialog(Activity context, String msg, String leftStr, String rightStr, IDialogInterface callback) {
		showDialog(context, msg, null, leftStr, rightStr, callback);
	}

}
