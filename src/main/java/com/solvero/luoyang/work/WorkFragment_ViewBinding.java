/*
 * Binds the work page's six views onto WorkFragment's fields and routes clicks from fifteen
 * controls to its getOnClick. The constructor looks each view up in the source tree and fails at
 * once if one is missing. It keeps the clickable views so that unbind can detach their listeners.
 * unbind clears every binding and may run only once per binding.
 */
package com.solvero.luoyang.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the work page's views and sends clicks on its fifteen controls to getOnClick.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WorkFragment target;

  /**
   * Kept only so that unbind can remove the listeners the constructor set; one entry per id in
   * ids, in the same order.
   */
  private View[] clickViews;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // ButterKnife's Utils throws if the id is absent or has the wrong type; the quoted text names
    // the field in that error.
    target.workHeaderRl = Utils.findRequiredViewAsType(source, R.id.work_header_rl, "field 'workHeaderRl'", RelativeLayout.class);
    target.workThemeLin = Utils.findRequiredViewAsType(source, R.id.work_theme_lin, "field 'workThemeLin' and method 'getOnClick'", LinearLayout.class);
    target.workHeaderBg = Utils.findRequiredView(source, R.id.work_header_bg, "field 'workHeaderBg'");
    target.workRecy = Utils.findRequiredViewAsType(source, R.id.work_recy, "field 'workRecy'", RecyclerView.class);
    target.workToolbar = Utils.findRequiredViewAsType(source, R.id.work_toolbar, "field 'workToolbar'", LinearLayout.class);
    target.workAppbar = Utils.findRequiredViewAsType(source, R.id.work_appbar, "field 'workAppbar'", AppBarLayout.class);
    // work_theme_lin is also bound as a field above, so that view is both held and clickable; all
    // fifteen ids share the one getOnClick handler, which tells them apart by the view it
    // receives.
    int[] ids = {R.id.online_talk_iv, R.id.online_office, R.id.shen_ban, R.id.solicitation_survey_iv,
        R.id.good_bad_iv, R.id.give_mayor_iv, R.id.work_theme_lin,
        R.id.work_module_find_work, R.id.work_module_baby, R.id.work_module_law, R.id.work_module_marry, R.id.work_module_old,
        R.id.work_module_buy_car, R.id.work_module_buy_house, R.id.work_moudle_school};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'getOnClick'");
      // The debouncing listener drops rapid repeat clicks, so a double tap reaches getOnClick
      // once.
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
    WorkFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workHeaderRl = null;
    target.workThemeLin = null;
    target.workHeaderBg = null;
    target.workRecy = null;
    target.workToolbar = null;
    target.workAppbar = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
