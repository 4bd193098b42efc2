/*
 * Fills RegisterActivity's form fields from a root view and routes clicks on six controls to
 * getOnClick through a debouncing listener. The constructor does all binding, and unbind reverses
 * it by nulling the fields and detaching every listener. clickViews keeps the clicked views
 * between the two so unbind can reach them.
 */
package com.solvero.luoyang.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

/**
 * Binds the register form and sends clicks on its six controls to getOnClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Filled in the same order as ids, so unbind can detach every listener it set.
   */
  private View[] clickViews;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.register_code_edt, "field 'codeEdt'", EditText.class);
    target.phone_delete = Utils.findRequiredViewAsType(source, R.id.phone_delete, "field 'phone_delete'", ImageView.class);
    target.passWordEdt = Utils.findRequiredViewAsType(source, R.id.login_pd_edt, "field 'passWordEdt'", EditText.class);
    // The code button is looked up once and serves as both a field and a click source.
    View view = Utils.findRequiredView(source, R.id.verification_code_btn, "field 'verificationCodeTv' and method 'getOnClick'");
    target.verificationCodeTv = Utils.castView(view, R.id.verification_code_btn, "field 'verificationCodeTv'", TextView.class);
    target.login_pd_see = Utils.findRequiredViewAsType(source, R.id.login_pd_see, "field 'login_pd_see'", CheckBox.class);
    target.agree_chk = Utils.findRequiredViewAsType(source, R.id.agree_chk, "field 'agree_chk'", CheckBox.class);
    // The verification button is listed here too, so it gets a click listener as well as its field
    // binding.
    int[] ids = {R.id.login_back, R.id.login_btn, R.id.verification_code_btn, R.id.to_login, R.id.privacy_tv, R.id.service_tv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'getOnClick'");
      // The debouncing listener drops a click that follows another too closely, so a fast double
      // tap sends one request.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six controls share one handler, which must branch on the view's id.
          target.getOnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.phone_delete = null;
    target.passWordEdt = null;
    target.verificationCodeTv = null;
    target.login_pd_see = null;
    target.agree_chk = null;

    // Listeners are removed so the views no longer reach the activity after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
