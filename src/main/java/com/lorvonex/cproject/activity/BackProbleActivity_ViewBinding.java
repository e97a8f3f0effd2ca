/*
 * Connects a BackProbleActivity to its layout using ButterKnife's required-view lookups, which
 * fail at once if a view is missing or has the wrong type. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument constructor does the work. Seven
 * views go into the activity's fields, and clicks on three other views are sent to the activity's
 * shared onClick. The view passed to onClick lets it tell the three apart. unbind reverses all of
 * this and may run only once.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.view.MyViewPager;

public class BackProbleActivity_ViewBinding implements Unbinder {
  private BackProbleActivity target;

  /**
   * The three click sources are kept so unbind can remove their listeners later. The activity
   * holds no field for them.
   */
  private View leftbtnView;
  private View tvPayDepositView;
  private View rlCollectView;

  @UiThread
  public BackProbleActivity_ViewBinding(BackProbleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackProbleActivity_ViewBinding(final BackProbleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    // Each click view is looked up as a plain View because only its listener matters. The
    // DebouncingOnClickListener passes a tap on to the activity's onClick together with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    tvPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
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
    BackProbleActivity target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.mLlBtn = null;

    // Removing the listeners stops the three views from keeping the anonymous listeners, and
    // through them the activity, reachable after unbinding.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    tvPayDepositView.setOnClickListener(null);
    tvPayDepositView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
  }
}
