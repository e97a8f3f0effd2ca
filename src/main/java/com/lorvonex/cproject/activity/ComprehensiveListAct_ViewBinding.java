/*
 * Connects ComprehensiveListAct's three @BindView fields to its layout and sends clicks on leftbtn
 * to the activity's onClick. mTvEdit is bound as a field only and gets no listener. The
 * one-argument constructor searches the window's decor view, and required-view lookups fail on a
 * missing or wrongly typed view. unbind clears the fields and the listener and may run only once.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ComprehensiveListAct_ViewBinding implements Unbinder {
  private ComprehensiveListAct target;

  /**
   * The only click source, kept so unbind can detach its listener.
   */
  private View leftbtnView;

  @UiThread
  public ComprehensiveListAct_ViewBinding(ComprehensiveListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveListAct_ViewBinding(final ComprehensiveListAct target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Bound with the XRecyclerView type because the activity calls setPullRefreshEnabled, which
    // plain RecyclerView lacks.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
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
    ComprehensiveListAct target = this.target;
    // A cleared target means the binding was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyview = null;
    target.mTvEdit = null;

    // Removing the listener stops the back button from keeping the activity reachable after
    // unbinding.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
