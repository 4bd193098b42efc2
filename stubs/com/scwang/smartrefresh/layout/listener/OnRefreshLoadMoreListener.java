/*
 * Replacement for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: only the members this app calls.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
