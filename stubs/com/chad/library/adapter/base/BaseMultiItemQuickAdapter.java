/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter: only the members this app calls.
 * The view type of a row is its item's getItemType(); its layout is the one given to addItemType.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    /** A null list starts the adapter with a new empty list. */
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getItemLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
