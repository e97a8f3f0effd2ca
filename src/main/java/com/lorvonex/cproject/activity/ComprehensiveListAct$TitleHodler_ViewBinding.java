/*
 * Fills a TitleHodler row holder's title and start-button fields from a list row's view. There is
 * no one-argument constructor because a holder has no window, so the holder's constructor passes
 * its item view to ButterKnife.bind. unbind clears both fields and throws if called twice.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class ComprehensiveListAct$TitleHodler_ViewBinding implements Unbinder {
  private ComprehensiveListAct.TitleHodler target;

  @UiThread
  public ComprehensiveListAct$TitleHodler_ViewBinding(ComprehensiveListAct.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveListAct.TitleHodler target = this.target;
    // A cleared target shows the binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvStart = null;
  }
}
