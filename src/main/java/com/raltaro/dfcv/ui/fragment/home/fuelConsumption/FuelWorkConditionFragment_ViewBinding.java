// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import com.tencent.smtt.sdk.WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the one WebView field of FuelWorkConditionFragment. It is the com.tencent.smtt.sdk WebView
 * class, so the tbsContent id must hold that widget rather than android.webkit.WebView, or the
 * cast throws.
 */
public class FuelWorkConditionFragment_ViewBinding<T extends FuelWorkConditionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FuelWorkConditionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbsContent, "field 'tbsContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were set, so unbinding only clears this field and the target.
    target.tbsContent = null;

    this.target = null;
  }
}
