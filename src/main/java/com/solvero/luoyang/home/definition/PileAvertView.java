/*
 * A horizontal row of 24 dp round avatars loaded from URLs with Glide. Each avatar is shifted left
 * so that it overlaps the previous one. setAvertImages replaces all avatars on every call.
 */
package com.solvero.luoyang.home.definition;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvero.luoyang.R;
import com.solvero.luoyang.view.CircleImageView;

import java.util.List;

/**
 * 叠加头像: round avatars in a row, each overlapping the one before by a third.
 */
public class PileAvertView extends LinearLayout {

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvertImages(List<String> urls) {
        removeAllViews();
        // Converts 24 dp to pixels; at density 3.0, for example, this gives 72 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // A negative margin of a third of the size pulls each later avatar over its neighbour.
            // With 72 px avatars, each one starts 24 px inside the previous one, so the row grows
            // by 48 px per avatar.
            lp.leftMargin = i == 0 ? 0 : -size / 3;
            addView(avatar, lp);
            // If the load fails, the face drawable is shown instead.
            Glide.with(getContext()).load(urls.get(i)).apply(new RequestOptions().error(R.drawable.face)).into(avatar);
        }
    }
}
