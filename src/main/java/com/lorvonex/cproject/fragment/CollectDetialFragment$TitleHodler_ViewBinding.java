/*
 * Connects the CheckedTextView with id tv_title inside one choice row to the holder's mTvTitle
 * field, and on unbind drops that reference again so the holder no longer points at the row view.
 */
package com.lorvonex.cproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class CollectDetialFragment$TitleHodler_ViewBinding implements Unbinder {
  private CollectDetialFragment.TitleHodler target;

  @UiThread
  public CollectDetialFragment$TitleHodler_ViewBinding(CollectDetialFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDetialFragment.TitleHodler target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
