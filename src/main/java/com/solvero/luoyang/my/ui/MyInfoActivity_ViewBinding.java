/*
 * Connects MyInfoActivity's fields and click handler to its layout. The constructor looks up four
 * views by id and stores them in the activity's fields. It also gives the three row containers
 * debouncing click listeners that forward to getOnClick. The row views are kept so that unbind can
 * detach their listeners and clear every reference; unbind works only once, and a second call
 * throws.
 */
package com.solvero.luoyang.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.solvero.luoyang.view.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    private View infoHeadRlView;
    private View infoNicknameRlView;
    private View infoCertificationRlView;

    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target,target.getWindow().getDecorView());
    }

    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target=target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.info_head_iv, "field 'head_iv'",CircleImageView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.info_nickname_tv, "field 'nickname_tv'", TextView.class);
        target.account_tv = Utils.findRequiredViewAsType(source, R.id.info_account_tv, "field 'account_tv'", TextView.class);
        target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);

        infoHeadRlView=Utils.findRequiredView(source, R.id.info_head_rl, "method 'getOnClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens one screen rather than two.
        infoHeadRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getOnClick(view);
            }
        });
        infoNicknameRlView=Utils.findRequiredView(source, R.id.info_nickname_rl, "method 'getOnClick'");
        infoNicknameRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getOnClick(view);
            }
        });
        infoCertificationRlView = Utils.findRequiredView(source, R.id.info_certification_rl, "method 'getOnClick'");
        infoCertificationRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getOnClick(view);
            }
        });

    }


    @Override
    public void unbind() {
        // Copying target into a local lets this.target be cleared before the fields are nulled, so
        // the null check stops a second unbind.
        MyInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head_iv = null;
        target.nickname_tv = null;
        target.account_tv = null;
        target.tv_test = null;


        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the activity through the anonymous listener classes.
        infoHeadRlView.setOnClickListener(null);
        infoHeadRlView = null;
        infoNicknameRlView.setOnClickListener(null);
        infoNicknameRlView = null;
        infoCertificationRlView.setOnClickListener(null);
        infoCertificationRlView = null;
    }
}
