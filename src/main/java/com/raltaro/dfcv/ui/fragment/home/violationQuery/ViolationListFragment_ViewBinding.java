// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.violationQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ViolationListFragment: fills the toolbar, title and expandable list
 * fields from the layout, sets no click handlers, and unbind() nulls all three.
 */
public class ViolationListFragment_ViewBinding<T extends ViolationListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    // The view with id elv_violation must be an ExpandableListView, or the binding throws.
    target.elist = Utils.findRequiredViewAsType(source, R.id.elv_violation, "field 'elist'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.elist = null;

    this.target = null;
  }
}
