/*
 * Binds a group row's title TextView and its number badge TextView (id "view") into
 * ErrorListAct.TitleHodler from the row's item view; unbind nulls both fields and throws if called
 * a second time.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class ErrorListAct$TitleHodler_ViewBinding implements Unbinder {
  private ErrorListAct.TitleHodler target;

  @UiThread
  public ErrorListAct$TitleHodler_ViewBinding(ErrorListAct.TitleHodler target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.view, "field 'mTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorListAct.TitleHodler target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTextNum = null;
  }
}
