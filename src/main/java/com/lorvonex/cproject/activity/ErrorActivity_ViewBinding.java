/*
 * Connects ErrorActivity to its layout: the constructor looks up each required view under a root
 * view, stores it in the activity's fields, and routes clicks on four views to the activity's
 * onClick. unbind undoes both steps and can run only once, since it clears target and throws if
 * target is already null.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-unbound marker.
   */
  private ErrorActivity target;

  /**
   * Each field keeps a view that has a click listener, so unbind can detach it; each is named
   * after the view's resource id.
   */
  private View leftbtnView;

  private View tvJiaojuanView;

  private View tvPayDepositView;

  private View tvPractiseView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", ViewPager.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaojuan, "method 'onClick'");
    tvJiaojuanView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onClick'");
    tvPractiseView = view;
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
    ErrorActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mIndexViewpager = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mLlBtn = null;

    // Removing the listeners drops the views' references to the activity.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    tvJiaojuanView.setOnClickListener(null);
    tvJiaojuanView = null;
    tvPayDepositView.setOnClickListener(null);
    tvPayDepositView = null;
    tvPractiseView.setOnClickListener(null);
    tvPractiseView = null;
  }
}
