/*
 * Connects OperationFragment to its inflated views. The constructor looks up each required id in
 * source, assigns the typed views to the fragment's fields, and sends clicks on btn_jiexi,
 * tv_click and btn_exam_file to target.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, so the fragment keeps no view references after its view is destroyed.
 */
package com.lorvonex.cproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  private View btnJiexiView;

  private View btnExamFileView;

  private View tvClickView;

  @UiThread
  public OperationFragment_ViewBinding(final OperationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw when the id is missing from source, and use the
    // quoted description in the message.
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiexi, "field 'mBtnJiexi' and method 'onClick'");
    target.mBtnJiexi = Utils.castView(view, R.id.btn_jiexi, "field 'mBtnJiexi'", CheckedTextView.class);
    btnJiexiView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mFllayout = Utils.findRequiredViewAsType(source, R.id.fl_notice2, "field 'mFllayout'", FrameLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'mTvClick' and method 'onClick'");
    target.mTvClick = Utils.castView(view, R.id.tv_click, "field 'mTvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_exam_file has no field, only a click handler, so just the view reference is kept for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_exam_file, "method 'onClick'");
    btnExamFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJixie = null;
    target.mBtnJiexi = null;
    target.tvTitle = null;
    target.mFllayout = null;
    target.tvNotice = null;
    target.mTvClick = null;

    btnJiexiView.setOnClickListener(null);
    btnJiexiView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    btnExamFileView.setOnClickListener(null);
    btnExamFileView = null;
  }
}
