/*
 * Binds the grid and refresh layout of RecommendItemFragment by id, and nulls both on unbind.
 * Construction throws if either view is missing or of another type.
 */
package com.solvero.luoyang.live.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendItemFragment_ViewBinding implements Unbinder {
  private RecommendItemFragment target;

  @UiThread
  public RecommendItemFragment_ViewBinding(RecommendItemFragment target, View source) {
    this.target = target;

    target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
    target.be_smart = Utils.findRequiredViewAsType(source, R.id.be_smart, "field 'be_smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItemFragment target = this.target;
    // Makes a second unbind throw, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_rv = null;
    target.be_smart = null;
  }
}
