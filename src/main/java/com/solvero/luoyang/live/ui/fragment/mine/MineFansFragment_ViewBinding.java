/*
 * Binds the two views of MineFansFragment from its root view and releases them again. The
 * constructor finds the refresh layout and the list by id and fails if either is missing or of
 * another type. unbind clears both fields and the target, and throws if it is called twice.
 */
package com.solvero.luoyang.live.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvero.luoyang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFansFragment_ViewBinding implements Unbinder {
    private MineFansFragment target;

    public MineFansFragment_ViewBinding(MineFansFragment target, View source) {
        this.target = target;

        target.fans_srl = Utils.findRequiredViewAsType(source, R.id.fans_srl, "field 'fans_srl'", SmartRefreshLayout.class);
        target.fans_rv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fans_rv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        MineFansFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fans_srl = null;
        target.fans_rv = null;

    }
}
