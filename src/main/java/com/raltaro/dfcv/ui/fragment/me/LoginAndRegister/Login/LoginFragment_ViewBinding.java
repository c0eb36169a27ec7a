// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for LoginFragment: binds the account and password EditTexts plus three
 * clickable views (the password-visibility image, the forgot-password text and the login button),
 * and each of those clicks reaches the single onViewClicked(View) method.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Three stored views, one per clickable widget, kept so unbind() can remove their listeners
   * after the fragment's fields are nulled.
   */
  private View view2131427462;

  private View view2131427477;

  private View view2131427463;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The local view is reused for each clickable widget: it is found, cast into the field, saved,
    // then given a listener before the next lookup.
    view = Utils.findRequiredView(source, R.id.is_password_visible, "field 'isPasswordVisible' and method 'onViewClicked'");
    target.isPasswordVisible = Utils.castView(view, R.id.is_password_visible, "field 'isPasswordVisible'", ImageView.class);
    view2131427462 = view;
    // All three listeners pass the clicked view through, so onViewClicked receives it and can tell
    // the three widgets apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131427477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view2131427463 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.isPasswordVisible = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.login = null;

    // Listeners are detached in the order they were set, after the fragment fields are already
    // null; the stored views are what make this still possible.
    view2131427462.setOnClickListener(null);
    view2131427462 = null;
    view2131427477.setOnClickListener(null);
    view2131427477 = null;
    view2131427463.setOnClickListener(null);
    view2131427463 = null;

    this.target = null;
  }
}
