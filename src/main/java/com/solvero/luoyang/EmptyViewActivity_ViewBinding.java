/*
 * Wires EmptyViewActivity's five view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view. Each lookup throws if the id is absent or the
 * view has another type, so a layout change shows up as an error at bind time.
 */
package com.solvero.luoyang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmptyViewActivity_ViewBinding implements Unbinder {
  private EmptyViewActivity target;

  public EmptyViewActivity_ViewBinding(EmptyViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyViewActivity_ViewBinding(EmptyViewActivity target, View source) {
    this.target = target;

    target.mEmptyBackBtn = Utils.findRequiredViewAsType(source, R.id.empty_back_btn, "field 'mEmptyBackBtn'", ImageView.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'mEmptyMsg'", TextView.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.emptyToolbar = Utils.findRequiredViewAsType(source, R.id.empty_toolbar, "field 'emptyToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EmptyViewActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mEmptyBackBtn = null;
    target.mEmptyImg = null;
    target.mEmptyMsg = null;
    target.mEmptyTitle = null;
    target.emptyToolbar = null;
  }
}
