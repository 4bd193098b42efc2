/*
 * Binds HomeInformationFragment through Butter Knife. The constructor finds the required news_rv
 * RecyclerView in the inflated view and stores it in the fragment, and unbind clears it again.
 */
package com.solvero.luoyang.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

public class HomeInformationFragment_ViewBinding implements Unbinder {
  private HomeInformationFragment target;

  public HomeInformationFragment_ViewBinding(HomeInformationFragment target, View source) {
    this.target = target;

    target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'newsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeInformationFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRv = null;
  }
}
