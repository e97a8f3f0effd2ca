/*
 * Attaches a RandomSelectAct to its views. The constructor finds each required view under the
 * source root and stores fourteen of them in the activity's fields. It puts a debounced click
 * listener on nine views, and all nine call the same onClick(View), so the activity tells them
 * apart by id. Views that only take clicks are held in this object's own fields, because unbind
 * needs them to remove the listeners. unbind clears the activity's fields and the listeners, and
 * it may run only once.
 */
package com.lorvonex.cproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.view.MyViewPager;

public class RandomSelectAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value is what lets unbind run.
   */
  private RandomSelectAct target;

  /**
   * Each clicked view gets one field, which holds the view only so unbind can take its listener
   * off.
   */
  private View tvCollectView;

  private View tvAnwerModeView;

  private View tvStudyModeView;

  private View tvJoinView;

  private View tvDeleteView;

  private View leftbtnView;

  private View tvPayDepositView;

  private View rightbtnView;

  private View tvPractiseView;

  @UiThread
  public RandomSelectAct_ViewBinding(RandomSelectAct target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. A
    // layout change that drops or retypes any of these ids therefore fails here at bind time, not
    // later as a null field.
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    // One lookup serves both the field and the click listener, and the description string names
    // both, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and then calls doClick with the
    // clicked view. That view is passed on so the activity's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    tvAnwerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    tvStudyModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCounttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    // From here on the views only take clicks, so no activity field is set. Their ids still reach
    // the same onClick through p0.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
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
    view = Utils.findRequiredView(source, R.id.rightbtn, "method 'onClick'");
    rightbtnView = view;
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
    RandomSelectAct target = this.target;
    // Nulling target before clearing anything makes a second call fail at this check instead of
    // running the listener removals again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.mTvPos = null;
    target.tvError = null;
    target.tvRight = null;
    target.tvJoin = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.rlMode = null;

    // Listeners are removed so these views no longer hold anonymous listeners that reference the
    // activity.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvAnwerModeView.setOnClickListener(null);
    tvAnwerModeView = null;
    tvStudyModeView.setOnClickListener(null);
    tvStudyModeView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    tvPayDepositView.setOnClickListener(null);
    tvPayDepositView = null;
    rightbtnView.setOnClickListener(null);
    rightbtnView = null;
    tvPractiseView.setOnClickListener(null);
    tvPractiseView = null;
  }
}
