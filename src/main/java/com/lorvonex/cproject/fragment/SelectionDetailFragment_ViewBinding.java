/*
 * Connects the question page's sixteen views to the fragment's fields and sends clicks on the
 * notice and hint text to the fragment's onClick. The constructor fills the fields in one pass
 * over source. For the two clickable views it also keeps a plain View reference here. unbind nulls
 * all sixteen fields, then removes the two listeners through those references, and refuses to run
 * a second time.
 */
package com.lorvonex.cproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvonex.cproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the question page's views. Every lookup is required, so a missing id throws during
 * binding; tv_notice and tv_click are also click targets of onClick(View).
 */
public class SelectionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the binding is already gone.
   */
  private SelectionDetailFragment target;

  /**
   * tvNoticeView and tvClickView duplicate target.tvNotice and target.tvClick so the listeners can
   * still be removed after unbind has nulled the fragment's fields.
   */
  private View tvNoticeView;

  private View tvClickView;

  @UiThread
  public SelectionDetailFragment_ViewBinding(final SelectionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    // The cast checks for the library's XRecyclerView, so the layout must declare that class at
    // recyview; a plain RecyclerView would fail the check.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tvTag12'", TextView.class);
    // Fetched untyped first because one object serves as both the TextView field and the
    // listener's host; the quoted text names the field and the method in the error for a missing
    // id.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    // The listener holds target, so unbind must remove it or the view keeps the fragment alive;
    // rapid repeat taps are filtered by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionDetailFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners, which is why the separate View references above are
    // needed.
    target.tvTitle = null;
    target.tvJixie = null;
    target.mTitleImg = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.mTvNote = null;
    target.mLlParent = null;
    target.recyview = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag12 = null;
    target.tvNotice = null;
    target.rlTishi = null;
    target.tvClick = null;
    target.rlMode = null;

    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
