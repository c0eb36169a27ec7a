// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.me.MyCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MyCarFragment: fills the right text, title, toolbar and list view
 * fields, sets no listeners, and unbind() nulls all four.
 */
public class MyCarFragment_ViewBinding<T extends MyCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The right-hand text is bound before the title and toolbar; order only matters in that a
    // failing lookup leaves the later fields unset.
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because the first call finishes by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbToolbarRight = null;
    target.tbToolbarTitle = null;
    target.mToolbar = null;
    target.mListView = null;

    this.target = null;
  }
}
