/*
 * Gives every item in a RecyclerView the same gap on all four sides.
 */
package com.solvero.luoyang.live.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps around the cards of a two-column staggered list.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public StaggeredDividerItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gaps add up between neighbours: with space 8, two cards sit 16 px apart and 8 px from
        // the outer edges.
        outRect.set(space, space, space, space);
    }
}
