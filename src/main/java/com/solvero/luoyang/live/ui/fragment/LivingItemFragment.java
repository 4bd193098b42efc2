/*
 * Shows a two-column staggered list of live streams for one tab, with pull-to-refresh and
 * load-more paging. The tab text from newInstance picks the request. "关注" requests type 786 with
 * the stored user id. Any other tab requests type 785 with a city code taken from the tab or from
 * a String event. Every request goes through mPresenter.getData, and the results come back to
 * onResponse, which replaces or appends the adapter data and stops the refresh and load-more
 * indicators. Refresh, onStart and the event handler reset the shared page field to 1, and
 * load-more adds one before requesting.
 */
package com.solvero.luoyang.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.DBManager;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.LivingItemAdapter;
import com.solvero.luoyang.live.bean.LiveListBean;
import com.solvero.luoyang.live.model.LivingItemModel;
import com.solvero.luoyang.live.ui.view.StaggeredDividerItemDecoration;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.bzz.ScreenTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when the list
 * reaches its last item.
 */
public class LivingItemFragment extends MVPFragment<NetPresenter, LivingItemModel> implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number sent with every request, starting at 1, always paired with pageCount.
     */
    private int page = 1;
    private int pageCount = 10;
    /**
     * Tab text from the arguments; "关注" selects the 786 request and every other value selects the
     * 785 request.
     */
    private String orderStatus;
    /**
     * City code sent with 785 requests; it is set from the tab in initView and overwritten by
     * onGetStickyEvent.
     */
    private String cityCode;
    private String mChannelId;

    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    public LivingItemAdapter adapter;
    @BindView(R.id.be_smart)
    SmartRefreshLayout be_smart;
    private View inflate;
    private UserInfoBean userInfoBean;
    private int mPageType;

    public static LivingItemFragment newInstance(String args, String channelId, int pageType) {
        LivingItemFragment livingItemFragment = new LivingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", args);
        bundle.putString("channelId", channelId);
        bundle.putInt("page_type", pageType);
        livingItemFragment.setArguments(bundle);
        return livingItemFragment;
    }


    /**
     * Receives String events on the main thread and reloads page 1 for any tab other than "关注". An
     * event longer than four characters keeps its first four and appends "00", so "123456" becomes
     * "123400". If be_smart is not bound, nothing is requested, although cityCode is still changed
     * in the first branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(String event) {
        if ("关注".equals(orderStatus)) {
            //关注不处理
        } else {
            if (event != null && event.length() > 4) {
                cityCode = event.substring(0, 4) + "00";
                if (be_smart != null) {
                    be_smart.autoRefresh();
                    page = 1;
                    mPresenter.getData(785, "", cityCode, page, pageCount, "", "");
                }
            } else {
                // Other events fall back to 410100, which later refreshes and load-more use too.
                if (be_smart != null) {
                    cityCode = "410100";
                    be_smart.autoRefresh();
                    page = 1;
                    mPresenter.getData(785, "", 410100, page, pageCount, "", "");
                }
            }
        }
    }


    private DBManager dbManager;

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // The database file is copied before the city lookup below queries dbManager.
            dbManager = new DBManager(getContext());
            dbManager.copyDBFile();
            orderStatus = getArguments().getString("tab");
            mChannelId = getArguments().getString("channelId");
            mPageType = getArguments().getInt("page_type");
            // Only "郑州" gets the fixed code; every other tab text, "推荐" included, is looked up by
            // name.
            if ("郑州".equals(orderStatus)) {
                cityCode = "410100";
            } else {
                cityCode = dbManager.getCodeByLocationCity(orderStatus);
            }
        }

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the span they were first laid out in instead of moving
        // them to close gaps, and the cached span assignments are cleared before the manager is
        // attached.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.invalidateSpanAssignments();
        item_rv.setItemAnimator(null); // 避免Item刷新闪烁
        // Adds the spacing only when none exists, so running initView again on the same
        // RecyclerView does not stack a second 4 dp gap.
        if (item_rv.getItemDecorationCount() == 0) {
            item_rv.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), ScreenTool.dpTopx(getActivity(), 4.0F)));
        }
        item_rv.setLayoutManager(manager);

        adapter = new LivingItemAdapter(getContext());
        item_rv.setAdapter(adapter);
        // Passing item_rv ties the load-more trigger to this list's scrolling.
        adapter.setOnLoadMoreListener(this, item_rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped row to ListBean and passes its stream URL, anchor code, name,
                // photo, like and watch counts, record id, cover and start time to
                // AppUtils.intoLiveRoom, turning numeric fields into strings with String.valueOf.
                List data = adapter.getData();
                AppUtils.intoLiveRoom(getActivity(), ((LiveListBean.DataBean.ListBean) data.get(position)).getPullRtmpUrl(),
                        String.valueOf(((LiveListBean.DataBean.ListBean) data.get(position)).getAnchorCode()),
                        ((LiveListBean.DataBean.ListBean) data.get(position)).getUserName(), String.valueOf(((LiveListBean.DataBean.ListBean) data.get(position)).getPhotoUrl()),
                        String.valueOf(((LiveListBean.DataBean.ListBean) data.get(position)).getLikeNum()), String.valueOf(((LiveListBean.DataBean.ListBean) data.get(position)).getWatchNum()),
                        ((LiveListBean.DataBean.ListBean) data.get(position)).getLiveRecordId(), ((LiveListBean.DataBean.ListBean) data.get(position)).getLiveCover(),
                        ((LiveListBean.DataBean.ListBean) data.get(position)).getStartTime(), ((LiveListBean.DataBean.ListBean) data.get(position)).getUserName());
            }
        });
        be_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // default sits before the "推荐" label, so any tab other than "关注" falls through
                // into the city request.
                switch (orderStatus) {
                    case "关注":
                        page = 1;
                        mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "");
                        break;
                    default:
                    case "推荐":
                        page = 1;
                        mPresenter.getData(785, "", cityCode, page, pageCount, "", "");
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Inflated once and reused whenever a first page comes back empty or fails.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        userInfoBean = UserDBManager.getInstance(getActivity()).getUser();
        // The first load runs only with a stored user whose id is non-zero; otherwise nothing is
        // requested until onStart or a refresh.
        if (userInfoBean != null) {
            if (userInfoBean.getUserId() != 0) {
                if ("关注".equals(orderStatus)) {
                    mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "");
                } else {
                    //展示当前城市
                    mPresenter.getData(785, "", cityCode, page, pageCount, "", "");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start shows the refresh header and reloads page 1, so returning to the fragment
        // discards any appended pages.
        be_smart.autoRefresh();
        switch (orderStatus) {
            case "关注":
                page = 1;
                mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "");
                break;
            default:
            case "推荐":
                page = 1;
                mPresenter.getData(785, "", cityCode, page, pageCount, "", "");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_item;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LivingItemModel initModel() {
        return new LivingItemModel();
    }

    @Override
    public void onError(String errorMsg) {
        // Any failure marks load-more as ended and closes the refresh header, and page keeps
        // whatever value it already had.
        adapter.loadMoreEnd();
        be_smart.finishRefresh();
    }

    @Override
    public void onResponse(int type, Object[] value) {
        // Closing the header first stops it for every response type, including ones the switch
        // ignores.
        be_smart.finishRefresh();
        switch (type) {
            case 785:
                LiveListBean listBean = (LiveListBean) value[0];
                if (listBean != null && listBean.getCode() == 200) {
                    if (listBean.getData().getList().size() > 0) {
                        // Whether to append is decided by currPage from the response, not by the
                        // page field. With currPage 2, the rows are appended and load-more is
                        // re-enabled; with currPage 1, the whole list is replaced.
                        if (listBean.getData().getCurrPage() > 1) {
                            adapter.addData(listBean.getData().getList());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(listBean.getData().getList());
                        }
                    } else {
                        // An empty result clears the list and shows the empty view only when page
                        // is 1. On later pages the existing rows stay, and in both cases load-more
                        // is marked as finished.
                        if (page == 1) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(inflate);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A null body or a code other than 200 is handled the same way as an empty
                    // page.
                    if (page == 1) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(inflate);
                    }
                    adapter.loadMoreEnd();
                }
                break;
            case 786:
                // The 786 response is handled exactly like the 785 one, branch for branch.
                LiveListBean listBeans = (LiveListBean) value[0];
                if (listBeans != null && listBeans.getCode() == 200) {
                    if (listBeans.getData().getList().size() > 0) {
                        if (listBeans.getData().getCurrPage() > 1) {
                            adapter.addData(listBeans.getData().getList());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(listBeans.getData().getList());
                        }
                    } else {
                        if (page == 1) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(inflate);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (page == 1) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(inflate);
                    }
                    adapter.loadMoreEnd();
                }
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so after three load-mores following a refresh it
        // is 4.
        if ("关注".equals(orderStatus)) {
            page = page + 1;
            mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "");
        } else {
            page = page + 1;
            mPresenter.getData(785, "", cityCode, page, pageCount, "", "");
        }
    }
}
