/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: only the members this app calls.
 * Rows are the data items, then a load-more footer (while a load-more listener is set and data is
 * not empty); with no data, the empty view (if set) is the only row.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library, this adapter has no header or extra footer views, so adapter positions below
 * the data size are the data indexes themselves. Its load-more footer has only a loading and a
 * no-more state, with no failure or retry state.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // Internal view types; far from the small item types a multi-item adapter uses.
    static final int EMPTY_VIEW = 0x10000555;
    static final int LOAD_MORE_VIEW = 0x10000222;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private View mEmptyView;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadStatus = LOAD_IDLE;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** View type of the data item at position; the multi-item adapter overrides it. */
    int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of an item view type; the multi-item adapter overrides it. */
    int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    // ---- data ----

    /** Keeps the given list itself (null means a new empty list) and re-arms load-more. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }

    /** The live backing list, never null. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void refreshNotifyItemChanged(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    /** Shown as the only row while the data is empty. The same view may be passed again. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    // ---- load more ----

    /** onLoadMoreRequested is posted to recyclerView when the footer comes into view. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadStatus = LOAD_IDLE;
        if (!mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** The current load is over; the next one may start. */
    public void loadMoreComplete() {
        mLoadStatus = LOAD_IDLE;
        if (hasFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    /** No more pages: shows the "no more" footer and stops further requests until setNewData. */
    public void loadMoreEnd() {
        if (!hasFooter()) {
            return;
        }
        mLoadStatus = LOAD_END;
        notifyItemChanged(mData.size());
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && !mData.isEmpty();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return mEmptyView != null ? 1 : 0;
        }
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? getDefItemViewType(position) : LOAD_MORE_VIEW;
    }

    private static boolean isSpecialType(int type) {
        return type == EMPTY_VIEW || type == LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            view = new FrameLayout(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (viewType == LOAD_MORE_VIEW) {
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(0xFF999999);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        }
        if (isSpecialType(viewType) && parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams slp =
                    new StaggeredGridLayoutManager.LayoutParams(lp.width, lp.height);
            slp.setFullSpan(true);
            view.setLayoutParams(slp);
        }
        // Every row gets a plain BaseViewHolder cast to K, whereas the library creates an instance
        // of the K subclass. A subclass used as K would fail with a ClassCastException wherever
        // the row is used as that type.
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            bindEmptyView((ViewGroup) holder.itemView);
        } else if (type == LOAD_MORE_VIEW) {
            bindFooter((TextView) holder.itemView);
        } else {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                        }
                    }
                });
            }
            convert(holder, mData.get(position));
        }
    }

    private void bindEmptyView(ViewGroup container) {
        if (mEmptyView == null || mEmptyView.getParent() == container) {
            return;
        }
        ViewParent parent = mEmptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }
        container.removeAllViews();
        container.addView(mEmptyView);
    }

    /**
     * The footer is a bare TextView with fixed texts rather than the library's layout-based
     * load-more view. Binding it while idle is what sends the load request.
     */
    private void bindFooter(TextView footer) {
        if (mLoadStatus == LOAD_END) {
            footer.setText("没有更多数据了");
            return;
        }
        footer.setText("正在加载...");
        if (mLoadStatus == LOAD_IDLE && mLoadMoreListener != null) {
            mLoadStatus = LOAD_LOADING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                new Handler(Looper.getMainLooper()).post(request);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecialType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
