/*
 * Connects CollectActivity's @BindView fields to its layout and sends clicks on five views to the
 * activity's single onClick, which tells them apart by view id. Lookups use ButterKnife's
 * required-view helpers, so a missing or wrongly typed view fails during binding. The tv_edit view
 * is looked up once and serves as both the tvEmpty field and a click source. unbind clears the
 * fields, detaches the five listeners and may run only once.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * The five click sources are kept here so unbind can detach their listeners. Only tv_edit is
   * also stored on the activity.
   */
  private View tvEditView;
  private View leftbtnView;
  private View tvJiaojuanView;
  private View tvPayDepositView;
  private View tvPractiseView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // The decor view is the search root, so every id must sit somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // Bound as a plain ViewPager, matching the field's declared type in CollectActivity.
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", ViewPager.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    // A single lookup is reused for the field and the listener. castView throws if tv_edit is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEmpty' and method 'onClick'");
    target.tvEmpty = Utils.castView(view, R.id.tv_edit, "field 'tvEmpty'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These listeners forward the tapped view unchanged, so onClick's id checks decide what each
    // tap does.
    view = Utils.findRequiredView(source, R.id.tv_jiaojuan, "method 'onClick'");
    tvJiaojuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    tvPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onClick'");
    tvPractiseView = view;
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
    CollectActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mIndexViewpager = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mLlBtn = null;
    // tvEmpty is cleared along with the other fields. Its view's listener is removed separately
    // below through tvEditView.
    target.tvEmpty = null;

    // Detaching listeners keeps the views from keeping the activity reachable through the
    // anonymous listener classes.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    tvJiaojuanView.setOnClickListener(null);
    tvJiaojuanView = null;
    tvPayDepositView.setOnClickListener(null);
    tvPayDepositView = null;
    tvPractiseView.setOnClickListener(null);
    tvPractiseView = null;
  }
}
