// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.me.AccountSettings;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ChangePasswordFragment: copies seven views (toolbar, title, right text,
 * three EditTexts and a submit Button) into the fragment's fields and nulls them on unbind().
 */
public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is missing or has the wrong view type, the constructor throws and leaves
    // the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    // The three EditTexts are only bound by id; no comparison of their contents happens in this
    // class.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etRenewPwd = Utils.findRequiredViewAsType(source, R.id.et_reNew_pwd, "field 'etRenewPwd'", EditText.class);
    // btSubmit is bound as a field only; this class sets no listener on it.
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again, because target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etRenewPwd = null;
    target.btSubmit = null;

    this.target = null;
  }
}
