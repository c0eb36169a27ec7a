// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects BehaviorAnalysisFragment's fields to its layout by looking up nine views. Four of them,
 * the right toolbar item and the start-time, end-time and search rows, send clicks to a single
 * onViewClicked(View), which must tell them apart by the id of the view it receives. unbind
 * reverses all of this when the fragment's view goes away.
 */
public class BehaviorAnalysisFragment_ViewBinding<T extends BehaviorAnalysisFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views apart from the typed target fields, so their
   * listeners can still be cleared after the target's fields are nulled.
   */
  private View view2131427503;

  private View view2131427469;

  private View view2131427471;

  private View view2131427473;

  @UiThread
  public BehaviorAnalysisFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and castView are called separately here because the same view is needed
    // both as a typed field and as the untyped listener holder.
    view = Utils.findRequiredView(source, R.id.tb_toolbar_right, "field 'tbToolbarRight' and method 'onViewClicked'");
    target.tbToolbarRight = Utils.castView(view, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    view2131427503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    // The field type is PullToRefreshListView, so the listView id in the layout must hold that
    // widget or the cast throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Clicks land on the whole start-time row; the tvStartTime text inside it is bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view2131427469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view2131427471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131427473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the fragment must call unbind once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tbToolbarRight = null;
    target.tbToolbarTitle = null;
    target.mListView = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.rlSearch = null;

    // Listeners are cleared through the saved view references after the fields are nulled, so each
    // row stops calling into the fragment.
    view2131427503.setOnClickListener(null);
    view2131427503 = null;
    view2131427469.setOnClickListener(null);
    view2131427469 = null;
    view2131427471.setOnClickListener(null);
    view2131427471 = null;
    view2131427473.setOnClickListener(null);
    view2131427473 = null;

    // Clearing the target last is what makes a repeat call hit the check above.
    this.target = null;
  }
}
