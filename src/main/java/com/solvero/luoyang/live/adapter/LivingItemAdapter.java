package com.solvero.luoyang.live.adapter;

import android.content.Context;

/**
 * The same room cards, for the staggered city list.
 */
public class LivingItemAdapter extends LiveItemAdapter {

    public LivingItemAdapter(Context context) {
        super(context);
    }
}
