/*
 * Connects an IndexFragment to the views of its inflated layout, filling the fragment's view
 * fields and routing clicks from fourteen views to the fragment's single onClick method. The
 * constructor finds each required view by id, casts it to the field's type where a field exists,
 * and attaches a debouncing click listener. Clickable views are also kept in this object so that
 * unbind can later detach their listeners. unbind is the only teardown step, and the object can be
 * unbound just once.
 */
package com.lorvonex.cproject.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and the null value is how a
   * second unbind call is detected.
   */
  private IndexFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener; the
   * share view and the rl_ rows have no field on the fragment and are reachable only through
   * these.
   */
  private View tvBeitiView;

  private View tvExamView;

  private View tvSuijiView;

  private View mIvStartView;

  private View xxDialogView;

  private View ivShareView;

  private View rlDagangView;

  private View rlXuzhiView;

  private View rlCuotiView;

  private View rlShouchangView;

  private View rlOfficeDownView;

  private View rlZhuantiView;

  private View rlNoteView;

  private View rlExamRecordView;

  /**
   * Must run on the UI thread, with source being a root that contains every id below. A missing id
   * makes Utils.findRequiredView throw, and a view of another class makes castView throw, so the
   * layout and the fragment's field types must change together.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'mTvNotice'", TextView.class);
    target.mFrlNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice2, "field 'mFrlNotice'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A clickable field is found once, cast for the fragment's field, stored here for unbind, and
    // then given its listener, all in that order.
    view = Utils.findRequiredView(source, R.id.tv_beiti, "field 'tvBeiti' and method 'onClick'");
    target.tvBeiti = Utils.castView(view, R.id.tv_beiti, "field 'tvBeiti'", CheckedTextView.class);
    tvBeitiView = view;
    // DebouncingOnClickListener drops a click that arrives before the previously accepted click's
    // re-enable has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so that handler has to tell the
        // views apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tvExam' and method 'onClick'");
    target.tvExam = Utils.castView(view, R.id.tv_exam, "field 'tvExam'", CheckedTextView.class);
    tvExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suiji, "field 'tvSuiji' and method 'onClick'");
    target.tvSuiji = Utils.castView(view, R.id.tv_suiji, "field 'tvSuiji'", CheckedTextView.class);
    tvSuijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mIvStart' and method 'onClick'");
    target.mIvStart = Utils.castView(view, R.id.tv_start, "field 'mIvStart'", ImageView.class);
    mIvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xx_dialog, "field 'xx_dialog' and method 'onClick'");
    target.xx_dialog = Utils.castView(view, R.id.xx_dialog, "field 'xx_dialog'", TextView.class);
    xxDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", TextView.class);
    // From here on the views only get a click handler; no field on the fragment is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dagang, "method 'onClick'");
    rlDagangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuzhi, "method 'onClick'");
    rlXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuoti, "method 'onClick'");
    rlCuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouchang, "method 'onClick'");
    rlShouchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_office_down, "method 'onClick'");
    rlOfficeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuanti, "method 'onClick'");
    rlZhuantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onClick'");
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_record, "method 'onClick'");
    rlExamRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment reference first, so a second call throws IllegalStateException, then nulls
   * the fragment's view fields and finally detaches every stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotice = null;
    target.mFrlNotice = null;
    target.banner = null;
    target.tvBeiti = null;
    target.tvExam = null;
    target.tvSuiji = null;
    target.tvTotalAccount = null;
    target.tvFinish = null;
    target.tvError = null;
    target.tvCollect = null;
    target.tvRate = null;
    target.mIvStart = null;
    target.xx_dialog = null;
    target.btv = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so leaving it set would keep the fragment reachable from its views.
    tvBeitiView.setOnClickListener(null);
    tvBeitiView = null;
    tvExamView.setOnClickListener(null);
    tvExamView = null;
    tvSuijiView.setOnClickListener(null);
    tvSuijiView = null;
    mIvStartView.setOnClickListener(null);
    mIvStartView = null;
    xxDialogView.setOnClickListener(null);
    xxDialogView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlDagangView.setOnClickListener(null);
    rlDagangView = null;
    rlXuzhiView.setOnClickListener(null);
    rlXuzhiView = null;
    rlCuotiView.setOnClickListener(null);
    rlCuotiView = null;
    rlShouchangView.setOnClickListener(null);
    rlShouchangView = null;
    rlOfficeDownView.setOnClickListener(null);
    rlOfficeDownView = null;
    rlZhuantiView.setOnClickListener(null);
    rlZhuantiView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
    rlExamRecordView.setOnClickListener(null);
    rlExamRecordView = null;
  }
}
