// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.roadCondition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for AccidentConditionFragment: the constructor looks up thirteen views in
 * the given source view and stores them into the fragment's non-private fields, and unbind()
 * reverses this by nulling each field and then its own target reference.
 */
public class AccidentConditionFragment_ViewBinding<T extends AccidentConditionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AccidentConditionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops the binding with an
    // exception, leaving the fields after it unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_road_relocation, "field 'llLocation'", LinearLayout.class);
    // The five radio buttons are bound one by one as separate fields, and the RadioGroup rgAcc is
    // bound on its own at the end.
    target.rbThisWay = Utils.findRequiredViewAsType(source, R.id.rb_road_thisWay, "field 'rbThisWay'", RadioButton.class);
    target.rbAnoWay = Utils.findRequiredViewAsType(source, R.id.rb_road_anotherWay, "field 'rbAnoWay'", RadioButton.class);
    target.rbAccOne = Utils.findRequiredViewAsType(source, R.id.rb_road_oneAccident, "field 'rbAccOne'", RadioButton.class);
    target.rbAccTwo = Utils.findRequiredViewAsType(source, R.id.rb_road_twoAccident, "field 'rbAccTwo'", RadioButton.class);
    target.rbAccThree = Utils.findRequiredViewAsType(source, R.id.rb_road_threeAccident, "field 'rbAccThree'", RadioButton.class);
    // Only fields are bound here; this binding installs no click listener, unlike the bindings
    // that keep view references for click methods.
    target.tvAccLocation = Utils.findRequiredViewAsType(source, R.id.tv_road_accident_location, "field 'tvAccLocation'", TextView.class);
    target.etAcc = Utils.findRequiredViewAsType(source, R.id.et_road_accident, "field 'etAcc'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_road_accident_submit, "field 'btSubmit'", Button.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_accident_table, "field 'llTable'", LinearLayout.class);
    target.rgAcc = Utils.findRequiredViewAsType(source, R.id.rg_road_accident, "field 'rgAcc'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against double unbinding: after a successful unbind this.target is null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the order they were bound, dropping the fragment's references to views
    // of a destroyed layout.
    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.llLocation = null;
    target.rbThisWay = null;
    target.rbAnoWay = null;
    target.rbAccOne = null;
    target.rbAccTwo = null;
    target.rbAccThree = null;
    target.tvAccLocation = null;
    target.etAcc = null;
    target.btSubmit = null;
    target.llTable = null;
    target.rgAcc = null;

    // Clearing target last makes the guard above fire on any later unbind().
    this.target = null;
  }
}
