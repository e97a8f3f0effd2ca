/*
 * Wires a SettingActivity to its views. The constructor looks each id up under the given root,
 * stores the three fields the activity reads, and gives seven views a click listener that forwards
 * the tapped view to target.onClick(View). It keeps its own references to those seven views so
 * that unbind() can later clear their listeners and the activity's fields. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

/**
 * Binds the settings screen: the title, the two rows shown only when logged in, and the row clicks,
 * which all route to onClick(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private SettingActivity target;

  private View leftbtnView;

  private View rlUserProtocalView;

  private View rlYinsiView;

  private View rlLoginOutView;

  private View rlForgetPasswordView;

  private View rlUserMianzeView;

  private View rlAboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // rl_login_out and rl_forget_password are each found once and then used twice, once cast into
    // the activity's field and once given a listener.
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'mRlLoginOut' and method 'onClick'");
    target.mRlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'mRlLoginOut'", RelativeLayout.class);
    rlLoginOutView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_password, "field 'mRlForgetPassword' and method 'onClick'");
    target.mRlForgetPassword = Utils.castView(view, R.id.rl_forget_password, "field 'mRlForgetPassword'", RelativeLayout.class);
    rlForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // leftbtn and the four rows after it only get click listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_protocal, "method 'onClick'");
    rlUserProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinsi, "method 'onClick'");
    rlYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_mianze, "method 'onClick'");
    rlUserMianzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() throws here instead of clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup so the check above catches any later call.
    this.target = null;

    target.titleText = null;
    target.mRlLoginOut = null;
    target.mRlForgetPassword = null;

    // Each listener is cleared before its reference is dropped. The listeners hold the activity,
    // so this removes each view's link back to it.
    rlLoginOutView.setOnClickListener(null);
    rlLoginOutView = null;
    rlForgetPasswordView.setOnClickListener(null);
    rlForgetPasswordView = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    rlUserProtocalView.setOnClickListener(null);
    rlUserProtocalView = null;
    rlYinsiView.setOnClickListener(null);
    rlYinsiView = null;
    rlUserMianzeView.setOnClickListener(null);
    rlUserMianzeView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
  }
}
