/*
 * Binds MyFragment's avatar, name and services list views from the given root view, and clears
 * them again in unbind. The target is held until unbind and then dropped.
 */
package com.solvero.luoyang.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.solvero.luoyang.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup is for a required view, so a layout without one of these ids fails at binding
    // time, not at first use.
    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", CircleImageView.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    target.myServicesRv = Utils.findRequiredViewAsType(source, R.id.my_services_rv, "field 'myServicesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind is rejected instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.myHeadIv = null;
    target.myNameTv = null;
    target.myServicesRv = null;
  }
}
