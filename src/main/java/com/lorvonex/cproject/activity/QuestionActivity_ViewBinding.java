/*
 * Connects a QuestionActivity to its layout. The constructor looks up three text views by id into
 * the activity's fields and wires clicks on the leftbtn view to the activity's no-argument
 * onClick. unbind later clears those fields and the listener, and it may be called only once.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View leftbtnView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.tvOf1 = Utils.findRequiredViewAsType(source, R.id.tv_of1, "field 'tvOf1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    // Kept only so unbind can detach the listener, since the activity has no field for this view.
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mTvEdit = null;
    target.tvOf1 = null;

    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
