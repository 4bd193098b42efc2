/*
 * Binds SettingActivity to its layout. The constructor looks up three TextView fields, routes
 * clicks on five views to setOnClick and keeps each of those views in a field. unbind then clears
 * the activity's fields and those listeners, and it may be called only once.
 */
package com.solvero.luoyang.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields keeps a view whose click listener was set, so unbind can remove that
   * listener.
   */
  private View view2131297470;

  private View view2131297471;

  private View view2131297469;

  private View view2131297472;

  private View view2131297468;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    // setting_logout is both a bound field and a click source, so it is looked up once, cast to
    // TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'setting_logout' and method 'setOnClick'");
    target.setting_logout = Utils.castView(view, R.id.setting_logout, "field 'setting_logout'", TextView.class);
    view2131297470 = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks on any view until
    // the main thread has completed a pass after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe, "method 'setOnClick'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_currency, "method 'setOnClick'");
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_secret, "method 'setOnClick'");
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'setOnClick'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.setting_version = null;
    target.setting_logout = null;

    // Clearing the listeners drops the anonymous listeners, each of which holds the activity.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
