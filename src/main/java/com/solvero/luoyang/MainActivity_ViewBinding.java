/*
 * Binds MainActivity's pager, bottom bar and floating button, and sends button clicks to
 * getOnClick. Clicks pass through ButterKnife's debouncing listener, which drops quick repeat
 * clicks.
 */
package com.solvero.luoyang;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.view.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can still remove the click listener after target has been cleared.
   */
  private View fabImView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp'", NoScrollViewPager.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bottomnavigation, "field 'bv'", BottomNavigationView.class);
    View view;
    // One lookup serves both the field and the click method, so its error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.fab_im, "field 'fab_im' and method 'getOnClick'");
    target.fab_im = Utils.castView(view, R.id.fab_im, "field 'fab_im'", ImageView.class);
    fabImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bv = null;
    target.fab_im = null;

    // Removing the listener stops clicks from reaching an activity whose view fields are now null.
    fabImView.setOnClickListener(null);
    fabImView = null;
  }
}
