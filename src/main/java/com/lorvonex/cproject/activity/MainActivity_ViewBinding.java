/*
 * Connects MainActivity's annotated fields to views in its layout and sends taps on the four tab
 * containers to MainActivity.onClick. The constructor looks up each view by id, assigns it to the
 * target's field, and keeps the four clickable views so that unbind can later detach their
 * listeners. unbind drops every reference and may run only once.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tabComputerView;

  private View tabVideoView;

  private View tabIndexView;

  private View tabMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the error message
    // names the field.
    target.ivTabIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_1, "field 'ivTabIcon1'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ivTabIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_2, "field 'ivTabIcon2'", ImageView.class);
    target.tvComputer = Utils.findRequiredViewAsType(source, R.id.tv_computer, "field 'tvComputer'", TextView.class);
    target.ivTabIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_3, "field 'ivTabIcon3'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivTabIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_4, "field 'ivTabIcon4'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // tab_computer and tab_video feed both a field and the click handler, so each view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tab_computer, "field 'mRlTabComputer' and method 'onClick'");
    target.mRlTabComputer = Utils.castView(view, R.id.tab_computer, "field 'mRlTabComputer'", RelativeLayout.class);
    tabComputerView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step runs on the main
    // thread, so one tap cannot open an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_video, "field 'mRlTabVideo' and method 'onClick'");
    target.mRlTabVideo = Utils.castView(view, R.id.tab_video, "field 'mRlTabVideo'", RelativeLayout.class);
    tabVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tab_index and tab_my have no field; their views are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tab_index, "method 'onClick'");
    tabIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "method 'onClick'");
    tabMyView = view;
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
    MainActivity target = this.target;
    // A second call fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabIcon1 = null;
    target.tvIndex = null;
    target.ivTabIcon2 = null;
    target.tvComputer = null;
    target.ivTabIcon3 = null;
    target.tvVideo = null;
    target.ivTabIcon4 = null;
    target.tvMy = null;
    target.viewPager = null;
    target.mRlTabComputer = null;
    target.mRlTabVideo = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    tabComputerView.setOnClickListener(null);
    tabComputerView = null;
    tabVideoView.setOnClickListener(null);
    tabVideoView = null;
    tabIndexView.setOnClickListener(null);
    tabIndexView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
  }
}
