/*
 * Gates practice with a counter kept through SpUtils. isJeep reads the count, login state, limit
 * and mode, then either adds type to the count and lets the caller go on, or shows a login, VIP or
 * praise dialog. Modes 1 and 2 block once the count reaches the limit. Mode 3 always adds to the
 * count first; past 25 it needs a login and prompts at set counts, but it still returns true once
 * the user is logged in. In any other mode the method returns true and leaves the count unchanged.
 */
package com.lorvonex.cproject.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.ComputertwoActivity;
import com.lorvonex.cproject.activity.VipActivity;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.utils.ContextUtil;

/**
 * Description：权限管理
 */
public class PermissionUtil {
	/**
	 * 是否继续执行应用
	 * @param activity
	 */
	public static boolean isJeep(Activity activity, CustomDialog dialog,int type,LoginDialog dialog1) {
		// Becomes false only when mode 1 or 2 hits its threshold; a missing login returns false
		// directly.
		boolean isBool = true;
		int time = SpUtils.getCommentTime(activity);
		boolean login = SpUtils.getLoginState(activity);
		int limit = SpUtils.getLimitTimes(activity);

		if (SpUtils.getMode(activity) ==1||SpUtils.getMode(activity) ==2) {
              // This is an extra allowance. With limit 30, mode 2 and gethp true, blocking starts
              // at a count of 130.
              int b = 0;
			if (SpUtils.gethp(activity) && SpUtils.getMode(activity) == 2) {
				b = 100;
			}

			// The count only advances while it is below the threshold, so a blocked user's count
			// stays where it stopped.
			if (time >= (limit + b)) {
				if (!login) {
					showIsLoginDialog(activity, dialog1);
					return false;
				}
				switch (SpUtils.getMode(activity)) {
					case 1:
						showIsVIPDialog(activity,dialog);
						break;
					case 2:
						showIsVIPDialog1(activity,dialog);
						break;
				}
				isBool = false;
			}  else {
				// type is the step size, so the next call compares against the advanced count.
				SpUtils.saveCommentTime(time+type,activity);
			}

		} else if (SpUtils.getMode(activity) == 3) {
			// The count is saved before any check, so it advances even when a dialog is shown.
			int l = time + type;
			SpUtils.saveCommentTime(l, activity);
			// Counts up to 25 need no login.
			if (l > 25) {

				if (!login) {
					showIsLoginDialog(activity, dialog1);
					return false;
				} else {

					// From 250 on, every call prompts. Below that, the switch needs an exact
					// match, so a step that jumps over 50 (49 + 2 = 51) shows nothing.
					if (l >= 250) {
						showIsVipDialog3(activity,dialog);
					} else {
						switch (l) {
							case 50:
								// getOpenComment 0 leads to the VIP prompt; any other value leads
								// to the praise dialog.
								if (SpUtils.getOpenComment(activity) == 0) {
									showIsVipDialog2(activity,dialog);
								} else {
									showPraiseDialog1(activity, dialog);
								}
								break;
							case 100:
								showIsVipDialog2(activity,dialog);
								break;
							case 150:
								if (SpUtils.getOpenComment(activity) == 0) {
									showIsVipDialog2(activity,dialog);
								} else {
									// gethp turns true once the praise button has been pressed,
									// and after that the count of 150 shows the VIP prompt
									// instead.
									if (!SpUtils.gethp(activity)) {
										showPraiseDialog1(activity, dialog);
									}else {
										showIsVipDialog2(activity,dialog);
									}
								}
								break;
							case 200:
								showIsVipDialog2(activity,dialog);
								break;
							default:
								break;
						}
					}
				}
			}
		}
		// In mode 3 this stays true even after a prompt, so the caller carries on.
		return isBool;
	}

	/**
	 * Cancel only dismisses, and the user stays on the current screen.
	 */
	private static void showIsVipDialog2(final Activity context, CustomDialog dialog) {

		final CustomDialog  customDialog = new CustomDialog(context, "系统检查你无做题权限，是否获取做题权限？", "取消", "了解详情", true);
		customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				customDialog.dismiss();
			}
			@Override
			public void onRightButton() {
				Intent intent = new Intent(context, ComputertwoActivity.class);
								context.startActivity(intent);
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	/**
	 * Cancel finishes the calling activity.
	 */
	private static void showIsVipDialog3(final Activity context, CustomDialog dialog) {
		final  CustomDialog customDialog = new CustomDialog(context, "免费做题权限结束，是否获取做题权限？", "取消", "了解详情", true);
		customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				context.finish();
				customDialog.dismiss();
			}
			@Override
			public void onRightButton() {
				Intent intent = new Intent(context, ComputertwoActivity.class);
								context.startActivity(intent);
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	/**
	 * 显示登录对话框
	 * @param context
	 * @param dialog
	 */
	public static void showIsLoginDialog(final Activity context, LoginDialog dialog) {

		// The left button sends a WeChat auth request with scope snsapi_userinfo through the
		// application's shared API. The right button opens LoginActivity. Both finish the calling
		// activity.
		final LoginDialog loginDialog = new LoginDialog(context,true);
		loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				AppApplication.getApplication().getWxApi().sendReq(req);
				loginDialog.dismiss();
				context.finish();
			}
			@Override
			public void onRightButton() {
				Intent intent = new Intent(context, LoginActivity.class);
								context.startActivity(intent);
				context.finish();
			}
		});
		loginDialog.show();
	}


	/**
	 * 在Vip公共方法dialog
	 * @param context
	 * @param dialog
	 */
	public static void showIsVIPDialog(final Activity context, CustomDialog dialog) {

		final CustomDialog customDialog = new CustomDialog(context, "系统检测到你无VIP权限，需要VIP权限才能继续做题", "取消", "确定", true);
		customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				context.finish();
			}
			@Override
			public void onRightButton() {
				// Only level 12 (comeFromType 2) or level 5 (comeFromType 5) opens VipActivity;
				// other levels start nothing.
				if (SpUtils.getLevel(context) == 12) {
					Bundle bundle = new Bundle();
					bundle.putInt("comeFromType", 2);
					Intent intent = new Intent(context, VipActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} else if (SpUtils.getLevel(context) == 5) {
					Bundle bundle = new Bundle();
					bundle.putInt("comeFromType", 5);
					Intent intent = new Intent(context, VipActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}

			}
		});
		customDialog.show();
	}

	public static void showIsVIPDialog1(final Activity context, CustomDialog dialog) {

		// Both buttons finish the calling activity, unlike showIsVipDialog2.
		final CustomDialog customDialog = new CustomDialog(context, "系统检查你无做题权限，是否获取做题权限？", "取消", "了解详情", true);
		customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				context.finish();
			}
			@Override
			public void onRightButton() {
				Intent intent = new Intent(context, ComputertwoActivity.class);
								context.startActivity(intent);
				context.finish();
			}
		});
		customDialog.show();
	}

	public static void showPraiseDialog1(final Activity context, CustomDialog dialog) {
		final CustomDialog customDialog = new CustomDialog(context, "免费体验刷题，如果您体验软件好用，请给我们五星好评，有了您们宝贵的建议我们才能走得更远。", "去分享", "去好评", true, true);
		customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
			@Override
			public void onLeftButton() {
				// Sharing leaves the dialog open.
				ShareUtils.share(context, "计算机二级考试题库", "2020年最新计算机二级考试真题库，赶快去下载吧！", URL.MY_INDEX_URL, null, R.drawable.launch_ic);
			}
			@Override
			public void onRightButton() {
				Uri uri = Uri.parse("market://details?id=" + ContextUtil.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
				}
				//记录五星好评过
				SpUtils.saveIshp(true, context);
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}


}
