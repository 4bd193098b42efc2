/*
 * Connects VideoMineFragment's annotated view fields and its click handler to a layout. The
 * constructor looks up each id in the given root view, casts the view, stores it in the fragment,
 * and attaches click listeners to five views that all call getOnClick. unbind reverses this by
 * nulling the fragment's fields and detaching the listeners, and it may run only once per
 * instance.
 */
package com.solvero.luoyang.live.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solvero.luoyang.R;
import com.solvero.luoyang.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoMineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks this binding as already released.
   */
  private VideoMineFragment target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View anchorCenterView;

  private View fansRlView;

  private View followRlView;

  private View goodsRlView;

  private View mineMessageIvView;

  public VideoMineFragment_ViewBinding(VideoMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type, so a layout mismatch fails at bind time
    // rather than as a null later.
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.alShopDetail = Utils.findRequiredViewAsType(source, R.id.al_shop_detail, "field 'alShopDetail'", AppBarLayout.class);
    target.collToolbarLayout = Utils.findRequiredViewAsType(source, R.id.coll_toolbar_layout, "field 'collToolbarLayout'", CollapsingToolbarLayout.class);
    target.contentCl = Utils.findRequiredViewAsType(source, R.id.content_cl, "field 'contentCl'", ConstraintLayout.class);
    target.nsvGood = Utils.findRequiredViewAsType(source, R.id.nsv_good, "field 'nsvGood'", NestedScrollView.class);
    target.mine_head_icon = Utils.findRequiredViewAsType(source, R.id.mine_head_icon, "field 'mine_head_icon'", CircleImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_fans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mine_fans'", TextView.class);
    target.mine_follow = Utils.findRequiredViewAsType(source, R.id.mine_follow, "field 'mine_follow'", TextView.class);
    target.be_smart = Utils.findRequiredViewAsType(source, R.id.be_smart, "field 'be_smart'", SmartRefreshLayout.class);
    target.live_back_iv = Utils.findRequiredViewAsType(source, R.id.live_back_iv, "field 'live_back_iv'", ImageView.class);
    // anchor_center is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.anchor_center, "field 'anchor_center' and method 'getOnClick'");
    target.anchor_center = Utils.castView(view, R.id.anchor_center, "field 'anchor_center'", TextView.class);
    anchorCenterView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap starts one activity; each accepted click goes to getOnClick, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", ImageView.class);
    // fans_rl, follow_rl, goods_rl and mine_message_iv have no field; they are looked up only to
    // carry the click listener.
    view = Utils.findRequiredView(source, R.id.fans_rl, "method 'getOnClick'");
    fansRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_rl, "method 'getOnClick'");
    followRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_rl, "method 'getOnClick'");
    goodsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_iv, "method 'getOnClick'");
    mineMessageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoMineFragment target = this.target;
    // A second unbind finds target null and throws instead of touching references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected; fragment code that
    // runs afterwards sees null, which the event handler's be_smart check covers.
    target.item_iv = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.toolbarTitle = null;
    target.ivTitleRight = null;
    target.llHead = null;
    target.alShopDetail = null;
    target.collToolbarLayout = null;
    target.contentCl = null;
    target.nsvGood = null;
    target.mine_head_icon = null;
    target.mine_name = null;
    target.mine_fans = null;
    target.mine_follow = null;
    target.be_smart = null;
    target.live_back_iv = null;
    target.anchor_center = null;
    target.back_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through those listeners.
    anchorCenterView.setOnClickListener(null);
    anchorCenterView = null;
    fansRlView.setOnClickListener(null);
    fansRlView = null;
    followRlView.setOnClickListener(null);
    followRlView = null;
    goodsRlView.setOnClickListener(null);
    goodsRlView = null;
    mineMessageIvView.setOnClickListener(null);
    mineMessageIvView = null;
  }
}
