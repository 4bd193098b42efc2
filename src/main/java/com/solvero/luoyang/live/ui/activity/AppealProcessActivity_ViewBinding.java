/*
 * Assigns AppealProcessActivity's @BindView fields from views found under a root view, and sends
 * taps on the re-appeal text and the back control to getOnclick. unbind reverses both steps. Every
 * lookup is required, so a layout missing any listed id fails while binding instead of leaving a
 * null field. The two clickable views are also held here so that unbind can remove their
 * listeners.
 */
package com.solvero.luoyang.live.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

public class AppealProcessActivity_ViewBinding implements Unbinder {
    private AppealProcessActivity target;

    private View view7f090066;

    private View view7f090093;

    public AppealProcessActivity_ViewBinding(AppealProcessActivity target) {
        // Binding against the decor view means the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AppealProcessActivity_ViewBinding(final AppealProcessActivity target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
        target.process_rv = Utils.findRequiredViewAsType(source, R.id.process_rv, "field 'process_rv'", RecyclerView.class);
        target.appeal_mark = Utils.findRequiredViewAsType(source, R.id.appeal_mark, "field 'appeal_mark'", TextView.class);
        target.reject_reason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'reject_reason'", TextView.class);
        target.surplus_appeal_time_tv = Utils.findRequiredViewAsType(source, R.id.surplus_appeal_time_tv, "field 'surplus_appeal_time_tv'", TextView.class);
        // again_appeal_tv is both a field and a click target, so it is looked up once, cast to
        // TextView, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.again_appeal_tv, "field 'again_appeal_tv' and method 'getOnclick'");
        target.again_appeal_tv = Utils.castView(view, R.id.again_appeal_tv, "field 'again_appeal_tv'", TextView.class);
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnclick(p0);
            }
        });
        // appeal_process_as has no field in the activity; only this binding holds a reference to
        // it, for detaching later.
        view = Utils.findRequiredView(source, R.id.appeal_process_as, "method 'getOnclick'");
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the fields be cleared after this.target is nulled, and
        // the nulled field makes any repeat call throw.
        AppealProcessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from pointing at views after unbind.
        target.rootView = null;
        target.titleTv = null;
        target.image_rv = null;
        target.process_rv = null;
        target.appeal_mark = null;
        target.reject_reason = null;
        target.surplus_appeal_time_tv = null;
        target.again_appeal_tv = null;

        // Detaching both listeners removes the anonymous listeners' references to the activity.
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
