/*
 * Replacement for SmartRefreshLayout 1.x's RefreshLayout: only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Shows the refreshing state and then calls the refresh listener (posted). */
    boolean autoRefresh();

    /** Hides the refreshing state; safe in any state. */
    RefreshLayout finishRefresh();

    /** Nothing to finish: load-more is done by the list adapters. */
    RefreshLayout finishLoadMore();
}
