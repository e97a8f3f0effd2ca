/*
 * Wires the views of CollectDetialFragment's layout into the fragment's fields and routes taps on
 * the explanation button to the fragment's onClick. The constructor runs once against the inflated
 * root view. unbind then nulls every field it set and detaches the button listener, so the two
 * calls must come in that order and unbind can run only once.
 */
package com.lorvonex.cproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectDetialFragment_ViewBinding implements Unbinder {
  private CollectDetialFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the button.
   */
  private View btnJiexiView;

  @UiThread
  public CollectDetialFragment_ViewBinding(final CollectDetialFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiexi, "field 'mBtnJiexi' and method 'onClick'");
    target.mBtnJiexi = Utils.castView(view, R.id.btn_jiexi, "field 'mBtnJiexi'", CheckedTextView.class);
    btnJiexiView = view;
    // Taps reach target.onClick through a debouncing listener, so a quick double tap is delivered
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvErrotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_error_answer, "field 'mTvErrotAnswer'", TextView.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDetialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyview = null;
    target.tvJixie = null;
    target.mBtnJiexi = null;
    target.mTvErrotAnswer = null;
    target.mTitleImg = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnJiexiView.setOnClickListener(null);
    btnJiexiView = null;
  }
}
