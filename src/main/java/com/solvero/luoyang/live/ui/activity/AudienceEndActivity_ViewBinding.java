/*
 * Assigns AudienceEndActivity's seven view fields from a root view and sends taps on the close and
 * follow controls to getOnclick. unbind clears all of it. Each view is looked up as required, so a
 * missing id or a wrong view type fails while binding.
 */
package com.solvero.luoyang.live.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.solvero.luoyang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AudienceEndActivity_ViewBinding implements Unbinder {
    private AudienceEndActivity target;

    private View view7f0901c0;

    private View view7f0901c1;

    public AudienceEndActivity_ViewBinding(AudienceEndActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AudienceEndActivity_ViewBinding(final AudienceEndActivity target, View source) {
        this.target = target;

        View view;
        target.live_bg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'live_bg'", ImageView.class);
        target.recommend_rv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
        // end_close and end_follow are each looked up once and used both for the field and for the
        // listener. The raw view is also kept here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.end_close, "field 'end_close' and method 'getOnclick'");
        target.end_close = Utils.castView(view, R.id.end_close, "field 'end_close'", ImageView.class);
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnclick(p0);
            }
        });
        // circle_iv and name are only bound by type and get no click handling.
        target.circle_iv = Utils.findRequiredViewAsType(source, R.id.circle_iv, "field 'circle_iv'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_follow, "field 'end_follow' and method 'getOnclick'");
        target.end_follow = Utils.castView(view, R.id.end_follow, "field 'end_follow'", TextView.class);
        view7f0901c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnclick(p0);
            }
        });
        target.fans_srl = Utils.findRequiredViewAsType(source, R.id.fans_srl, "field 'fans_srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets one call both mark the binding
        // as spent and clear the activity's fields.
        AudienceEndActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the activity holds no views after unbind.
        target.live_bg = null;
        target.recommend_rv = null;
        target.end_close = null;
        target.circle_iv = null;
        target.name = null;
        target.end_follow = null;
        target.fans_srl = null;

        // Detaching the listeners frees the views from this binding's anonymous listeners and,
        // through them, from the activity.
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
    }
}
