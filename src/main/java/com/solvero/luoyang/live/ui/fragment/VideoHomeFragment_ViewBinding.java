/*
 * Connects a VideoHomeFragment to its layout by assigning tab_layout, view_pager and title from
 * the source view and routing clicks on living_back and living_search to setOnClick. The two
 * button views are kept in fields so that unbind can remove their listeners as well as clear the
 * fragment's fields.
 */
package com.solvero.luoyang.live.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.solvero.luoyang.live.ui.view.tablayout.WeTabLayout;

public class VideoHomeFragment_ViewBinding implements Unbinder {
  private VideoHomeFragment target;

  private View livingBackView;

  private View livingSearchView;

  public VideoHomeFragment_ViewBinding(VideoHomeFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", WeTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.living_back, "method 'setOnClick'");
    livingBackView = view;
    // DebouncingOnClickListener forwards only the first of several rapid clicks. Both buttons
    // share setOnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_search, "method 'setOnClick'");
    livingSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoHomeFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.title = null;

    // Removing the listeners stops the buttons from keeping a reference back to the fragment after
    // unbinding.
    livingBackView.setOnClickListener(null);
    livingBackView = null;
    livingSearchView.setOnClickListener(null);
    livingSearchView = null;
  }
}
