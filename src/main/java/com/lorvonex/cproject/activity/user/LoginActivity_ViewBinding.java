/*
 * Connects LoginActivity's @BindView fields to views in its layout for ButterKnife, which looks
 * this class up by name when ButterKnife.bind(this) runs. The constructor resolves every id
 * against a root view, using the window's decor view when none is given, and writes the views into
 * the activity's package-private fields. unbind nulls the same fields and can run only once.
 */
package com.lorvonex.cproject.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the decor view, so the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    target.textViewRegNow = Utils.findRequiredViewAsType(source, R.id.textView_reg_now, "field 'textViewRegNow'", TextView.class);
    target.imagePasswordDel = Utils.findRequiredViewAsType(source, R.id.image_password_del, "field 'imagePasswordDel'", ImageView.class);
    target.imageTelDel = Utils.findRequiredViewAsType(source, R.id.image_tel_del, "field 'imageTelDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.textViewForgetPassword = null;
    target.textViewRegNow = null;
    target.imagePasswordDel = null;
    target.imageTelDel = null;
  }
}
