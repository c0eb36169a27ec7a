/*
 * Connects an AccessoriesQueryFragment to its inflated layout. The constructor looks up five views
 * by resource id in the source view and stores each one in the matching fragment field, and unbind
 * later clears those fields. The constructor must finish before the fragment uses those fields,
 * and unbind may run only once per binding.
 */
package com.raltaro.dfcv.ui.fragment.home.accessoriesQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.dfcv.R;

public class AccessoriesQueryFragment_ViewBinding<T extends AccessoriesQueryFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AccessoriesQueryFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the source or
        // the view has another class, so the layout and the field types must stay in step.
        target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
        target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPartsNo = Utils.findRequiredViewAsType(source, R.id.et_parts_no, "field 'etPartsNo'", EditText.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbToolbarTitle = null;
        target.tbToolbarRight = null;
        target.toolbar = null;
        target.etPartsNo = null;
        target.query = null;

        // Dropping the reference marks the binding as spent and stops it from holding on to the
        // fragment.
        this.target = null;
    }
}
