/*
 * Binds a ResultActivity to its views. The constructor puts three text views and the image view
 * into the activity's fields and sends debounced clicks from three buttons to onClick(View), which
 * switches on the view id. unbind clears all of them, and a second call throws.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View btnSusLeftView;

  private View btnSusCenterView;

  private View btnSusRightView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the failure comes
    // at bind time instead of as a null field.
    target.tvOkTilte = Utils.findRequiredViewAsType(source, R.id.tv_ok_tilte, "field 'tvOkTilte'", TextView.class);
    target.tvOkMsg = Utils.findRequiredViewAsType(source, R.id.tv_ok_msg, "field 'tvOkMsg'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sus_left, "method 'onClick'");
    // The buttons have no activity field; they are kept here so unbind can take their listeners
    // off.
    btnSusLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sus_center, "method 'onClick'");
    btnSusCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sus_right, "method 'onClick'");
    btnSusRightView = view;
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
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind stops at the check above.
    this.target = null;

    target.tvOkTilte = null;
    target.tvOkMsg = null;
    target.tvFenshu = null;
    target.ivOk = null;

    btnSusLeftView.setOnClickListener(null);
    btnSusLeftView = null;
    btnSusCenterView.setOnClickListener(null);
    btnSusCenterView = null;
    btnSusRightView.setOnClickListener(null);
    btnSusRightView = null;
  }
}
