/*
 * Wires the nested row holder's mTvTitle field to the CheckedTextView with id tv_title found
 * inside the given source view, and unbind drops that reference again. Because unbind nulls target
 * on its first call, a second unbind finds null and throws IllegalStateException.
 */
package com.lorvonex.cproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class SelectionDetailFragment$TitleHodler_ViewBinding implements Unbinder {
  private SelectionDetailFragment.TitleHodler target;

  @UiThread
  public SelectionDetailFragment$TitleHodler_ViewBinding(SelectionDetailFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionDetailFragment.TitleHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
