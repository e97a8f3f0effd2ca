/*
 * Binds and clears the three views of a CustomSelectDialog.TitleHodler for ButterKnife: the
 * constructor looks each one up by id in the item view and casts it, and unbind sets them back to
 * null.
 */
package com.lorvonex.cproject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class CustomSelectDialog$TitleHodler_ViewBinding implements Unbinder {
  private CustomSelectDialog.TitleHodler target;

  @UiThread
  public CustomSelectDialog$TitleHodler_ViewBinding(CustomSelectDialog.TitleHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSelectDialog.TitleHodler target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mIvSelect = null;
  }
}
