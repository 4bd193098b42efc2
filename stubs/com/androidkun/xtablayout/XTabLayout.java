/*
 * Replacement for XTabLayout's XTabLayout: only the members this app calls.
 * Hands on to material's TabLayout; setupWithViewPager is inherited.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
