/*
 * Binds the CheckedTextView with id tv_title into the mTvFunname field of a
 * TabPopWind.FuncationHodler, and clears the field again on unbind. findRequiredViewAsType throws
 * if that view is missing or has another type. unbind can run once; a second call throws
 * IllegalStateException because the first call set the target reference to null.
 */
package com.lorvonex.cproject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class TabPopWind$FuncationHodler_ViewBinding implements Unbinder {
  private TabPopWind.FuncationHodler target;

  @UiThread
  public TabPopWind$FuncationHodler_ViewBinding(TabPopWind.FuncationHodler target, View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPopWind.FuncationHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
