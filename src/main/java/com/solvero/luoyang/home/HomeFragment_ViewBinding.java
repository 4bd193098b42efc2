/*
 * Looks up the home page's views in the inflated layout, stores them in HomeFragment's fields and
 * installs two click listeners, and unbind undoes all of it. The constructor must run on the
 * fragment's view before those fields are used, and unbind may run only once.
 */
package com.solvero.luoyang.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.definition.LuckyNoticeView;
import com.solvero.luoyang.home.definition.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * Binds the home page's views and sends clicks on home_robot_btn and home_add_btn to
 * onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a second unbind is detected and
   * made to throw.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View homeRobotBtnView;

  private View homeAddBtnView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text in its message, if the
    // layout lacks the id or the view has another type, so a layout change fails here rather than
    // later with a null.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeOneRecy = Utils.findRequiredViewAsType(source, R.id.home_one_recy, "field 'homeOneRecy'", RecyclerView.class);
    target.homeTwoRecy = Utils.findRequiredViewAsType(source, R.id.home_two_recy, "field 'homeTwoRecy'", RecyclerView.class);
    target.homeLiveRecy = Utils.findRequiredViewAsType(source, R.id.home_live_recy, "field 'homeLiveRecy'", RecyclerView.class);
    target.homeNewsTab = Utils.findRequiredViewAsType(source, R.id.home_news_tab, "field 'homeNewsTab'", SlidingTabLayout.class);
    target.homeNewsPager = Utils.findRequiredViewAsType(source, R.id.home_news_pager, "field 'homeNewsPager'", ViewPager.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.homeToolLin = Utils.findRequiredViewAsType(source, R.id.home_tool_lin, "field 'homeToolLin'", LinearLayout.class);
    target.homeAppbar = Utils.findRequiredViewAsType(source, R.id.home_appbar, "field 'homeAppbar'", AppBarLayout.class);
    target.homeNoticeSwitcher = Utils.findRequiredViewAsType(source, R.id.home_notice_switcher, "field 'homeNoticeSwitcher'", LuckyNoticeView.class);
    View view;
    // Found as a plain View first because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.home_robot_btn, "field 'homeRobotBtn' and method 'onViewClicked'");
    target.homeRobotBtn = Utils.castView(view, R.id.home_robot_btn, "field 'homeRobotBtn'", LottieAnimationView.class);
    homeRobotBtnView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls onViewClicked once; both buttons share that method, which
    // tells them apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeWeatherTv = Utils.findRequiredViewAsType(source, R.id.home_weather_tv, "field 'homeWeatherTv'", TextView.class);
    target.homeWeatherIv = Utils.findRequiredViewAsType(source, R.id.home_weather_iv, "field 'homeWeatherIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_add_btn, "field 'homeAddBtn' and method 'onViewClicked'");
    target.homeAddBtn = Utils.castView(view, R.id.home_add_btn, "field 'homeAddBtn'", ImageView.class);
    homeAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old view tree.
    target.homeBanner = null;
    target.homeOneRecy = null;
    target.homeTwoRecy = null;
    target.homeLiveRecy = null;
    target.homeNewsTab = null;
    target.homeNewsPager = null;
    target.rl = null;
    target.homeToolLin = null;
    target.homeAppbar = null;
    target.homeNoticeSwitcher = null;
    target.homeRobotBtn = null;
    target.homeWeatherTv = null;
    target.homeWeatherIv = null;
    target.homeAddBtn = null;

    // Removing the listeners drops their reference to target from views that may outlive the
    // binding.
    homeRobotBtnView.setOnClickListener(null);
    homeRobotBtnView = null;
    homeAddBtnView.setOnClickListener(null);
    homeAddBtnView = null;
  }
}
