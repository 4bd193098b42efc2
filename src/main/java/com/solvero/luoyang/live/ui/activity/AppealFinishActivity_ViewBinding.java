/*
 * Connects AppealFinishActivity's close control to its getOnClick method and removes that
 * connection on unbind. The lookup is required, so a layout without the close id fails while
 * binding instead of leaving a silent control.
 */
package com.solvero.luoyang.live.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

public class AppealFinishActivity_ViewBinding implements Unbinder {
    private AppealFinishActivity target;

    private View view7f090090;

    public AppealFinishActivity_ViewBinding(AppealFinishActivity target) {
        // Searching the window's decor view means the activity's content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AppealFinishActivity_ViewBinding(final AppealFinishActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.appeal_close, "method 'getOnClick'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops its hold on the activity so the activity can be released.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
