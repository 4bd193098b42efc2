/*
 * Wires MySetHeadImgActivity to its layout. iv_right is stored in mRightIv and also gets a click
 * listener, head_iv is stored in mHeadIv, and back_iv only gets a listener; both listeners forward
 * to viewClick. unbind clears the fields and listeners and throws if called a second time.
 */
package com.solvero.luoyang.my.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;

public class MySetHeadImgActivity_ViewBinding implements Unbinder {
    private MySetHeadImgActivity target;

    private View rightIvView;
    private View backIvView;

    public MySetHeadImgActivity_ViewBinding(MySetHeadImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySetHeadImgActivity_ViewBinding(final MySetHeadImgActivity target, View source) {
        this.target=target;
        // The same view serves as both a field and a click target, so it is found once and then
        // cast; castView throws if it is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'mRightIv' and method 'viewClick'");
        target.mRightIv = Utils.castView(view, R.id.iv_right, "field 'mRightIv'", ImageView.class);
        rightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        // The local view variable is reused for the back button, which has no field in the
        // activity.
        view=Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
        backIvView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MySetHeadImgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the view fields are nulled, so the activity must not use mRightIv or mHeadIv
        // once unbind has run.
        this.target = null;
        target.mRightIv = null;
        target.mHeadIv = null;

        rightIvView.setOnClickListener(null);
        rightIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
