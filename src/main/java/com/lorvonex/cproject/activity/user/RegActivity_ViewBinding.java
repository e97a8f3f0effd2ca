/*
 * Binds the registration screen's views into fields of a RegActivity and sends their clicks back
 * to it. The constructor finds each view by ID under a root view and stores it in the matching
 * activity field. For six clickable views it also keeps a private reference and installs a
 * listener that calls the activity's onClick. unbind undoes this by clearing the activity's view
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.lorvonex.cproject.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private RegActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view; the other five View fields
   * below serve the same purpose.
   */
  private View imageRegPassShowView;

  private View imageRegPassDelView;

  private View ivRegView;

  private View buttonRegConfirmView;

  private View tvProtocalView;

  private View leftbtnView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the lookup root, so every bound ID must be inside the
    // activity's content once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the ID is absent or the view has another type, so a layout
    // edit that drops or retypes one of these views breaks at bind time rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.imageRegTelDel = Utils.findRequiredViewAsType(source, R.id.image_reg_tel_del, "field 'imageRegTelDel'", ImageView.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    imageRegPassShowView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    imageRegPassDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    ivRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "field 'buttonRegConfirm' and method 'onClick'");
    target.buttonRegConfirm = Utils.castView(view, R.id.button_reg_confirm, "field 'buttonRegConfirm'", Button.class);
    buttonRegConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    // The view with ID tv_protocal is stored in chProtocal as a CheckBox, so the layout must
    // declare that ID as a CheckBox.
    view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'chProtocal' and method 'onClick'");
    target.chProtocal = Utils.castView(view, R.id.tv_protocal, "field 'chProtocal'", CheckBox.class);
    tvProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All six listeners call the same onClick, which must branch on the clicked view's ID; this
    // one has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.imageRegTelDel = null;
    target.editTextRegPassword = null;
    target.imageRegPassShow = null;
    target.imageRegPassDel = null;
    target.etReg = null;
    target.ivReg = null;
    target.buttonRegConfirm = null;
    target.mEtHabit = null;
    target.chProtocal = null;

    // Detaching releases the anonymous listeners that capture the activity, so these views stop
    // referencing it.
    imageRegPassShowView.setOnClickListener(null);
    imageRegPassShowView = null;
    imageRegPassDelView.setOnClickListener(null);
    imageRegPassDelView = null;
    ivRegView.setOnClickListener(null);
    ivRegView = null;
    buttonRegConfirmView.setOnClickListener(null);
    buttonRegConfirmView = null;
    tvProtocalView.setOnClickListener(null);
    tvProtocalView = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
