/*
 * Connects ErrorListAct to its layout: the constructor finds each required view under a root,
 * stores it in the activity's fields, and routes clicks on three views to the activity's onClick.
 * unbind nulls the fields, detaches the three listeners and throws if it has already run.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ErrorListAct_ViewBinding implements Unbinder {
  private ErrorListAct target;

  /**
   * Each of these keeps a clicked view so unbind can detach its listener; each is named after the
   * view's resource id.
   */
  private View tvPractiseView;

  private View tvEditView;

  private View leftbtnView;

  @UiThread
  public ErrorListAct_ViewBinding(ErrorListAct target) {
    // The decor view is the root, so this has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorListAct_ViewBinding(final ErrorListAct target, View source) {
    this.target = target;

    View view;
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    // tv_practise is both a field and a click target: it is found once, then type-checked against
    // TextView by castView before it is stored and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_practise, "field 'mTvPractise' and method 'onClick'");
    target.mTvPractise = Utils.castView(view, R.id.tv_practise, "field 'mTvPractise'", TextView.class);
    tvPractiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id tv_edit is the one the activity stores as tvEmpty, so the clear-all button
    // and that field are the same view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEmpty' and method 'onClick'");
    target.tvEmpty = Utils.castView(view, R.id.tv_edit, "field 'tvEmpty'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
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
    ErrorListAct target = this.target;
    // Clearing target before the views makes a second call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.titleText = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvPractise = null;
    target.tvEmpty = null;

    // Detaching the listeners drops the views' references to the activity.
    tvPractiseView.setOnClickListener(null);
    tvPractiseView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
