/*
 * Wires the fragment's profile header and ten tappable rows to the view tree passed in, and undoes
 * that wiring in unbind. The constructor looks up each id in source and stores four header views
 * and two rows in the fragment's fields. It also keeps every row here as a plain View so its
 * listener can be removed later. unbind may run once per binding, and after it those fragment
 * fields are null again.
 */
package com.lorvonex.cproject.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

/**
 * Binds the "my" tab's header views and its rows; every row click goes to onClick(View).
 * The fragment binds the same view twice, so each binding keeps its own listener views.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * The *View fields hold every clickable row, including the eight that have no field in the
   * fragment, so unbind can still reach them to remove their listeners.
   */
  private View rlSelectKcView;

  private View rlCustomer2View;

  private View rlUserView;

  private View rlShareView;

  private View rlTjxxqView;

  private View rlCheckUpdateView;

  private View rlResetView;

  private View rlFeedbackView;

  private View rlSettingView;

  private View rlPraseView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into mRlPrase and kept
    // in rlPraseView for the listener.
    view = Utils.findRequiredView(source, R.id.rl_prase, "field 'mRlPrase' and method 'onClick'");
    target.mRlPrase = Utils.castView(view, R.id.rl_prase, "field 'mRlPrase'", RelativeLayout.class);
    rlPraseView = view;
    // The anonymous listener captures target, so while it is attached the row keeps the fragment
    // reachable. The debouncing base class drops further clicks until its re-enable step, posted
    // to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tjxxq, "field 'rlTjxxq' and method 'onClick'");
    target.rlTjxxq = Utils.castView(view, R.id.rl_tjxxq, "field 'rlTjxxq'", RelativeLayout.class);
    rlTjxxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows have no fragment field, so only this binding holds a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.rl_select_kc, "method 'onClick'");
    rlSelectKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer2, "method 'onClick'");
    rlCustomer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClick'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'onClick'");
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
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
    MyFragment target = this.target;
    // Clearing this.target straight after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the views the fragment holds so they are not kept after the view tree is gone.
    target.tvDesc = null;
    target.mIvHead = null;
    target.userName = null;
    target.tvAccount = null;
    target.mRlPrase = null;
    target.rlTjxxq = null;

    // Removing each listener breaks the link from the row, through the captured target, back to
    // the fragment.
    rlPraseView.setOnClickListener(null);
    rlPraseView = null;
    rlTjxxqView.setOnClickListener(null);
    rlTjxxqView = null;
    rlSelectKcView.setOnClickListener(null);
    rlSelectKcView = null;
    rlCustomer2View.setOnClickListener(null);
    rlCustomer2View = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
