/*
 * Binds LifeFragment through Butter Knife. The constructor stores five required views into the
 * fragment's fields and attaches a debouncing click listener to each listed id, which forwards to
 * target.getOnClick. unbind clears those fields and detaches the same listeners.
 */
package com.solvero.luoyang.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * Binds the life page's views and sends clicks on its twenty controls to getOnClick.
 */
public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  /**
   * The found views are kept so that unbind can remove exactly the listeners attached here.
   */
  private View[] clickViews;

  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    // iv_title_right is both a field and a click target. It is found here and again in the loop,
    // and both lookups return the same view.
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right' and method 'getOnClick'", ImageView.class);
    target.lifeBanner = Utils.findRequiredViewAsType(source, R.id.life_banner, "field 'lifeBanner'", Banner.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.life_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    int[] ids = {R.id.iv_title_right, R.id.find_doctor, R.id.hospital_nearly, R.id.recharge_money, R.id.gua_hao,
        R.id.bu_tie, R.id.video_live, R.id.driver_card_rl, R.id.electronics_health_code, R.id.electronics_rl,
        R.id.credit_money, R.id.credit_business, R.id.country_service, R.id.credit_rl, R.id.dang_an,
        R.id.driving_rl, R.id.money_commit, R.id.living_expenses, R.id.zhi_nan, R.id.zheng_ming};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws if an id is missing from the layout, and the error message names
      // getOnClick.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'getOnClick'");
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a quick double tap calls getOnClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getOnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_right = null;
    target.lifeBanner = null;
    target.ll_head = null;
    target.toolbar_title = null;
    target.appBarLayout = null;

    // Removing the listeners drops their references to the target, so the views no longer hold on
    // to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
