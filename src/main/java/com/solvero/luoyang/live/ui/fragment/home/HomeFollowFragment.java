/*
 * Shows the logged-in user's followed live rooms in a two-column grid, with pull-to-refresh and
 * load-more paging. Every fetch goes through mPresenter.getData with request code 786 and the
 * shared page counter, whether it comes from onStart, a pull or a load-more. Every reply comes
 * back to onResponse, which replaces, appends to or empties the adapter. A tap on a card passes
 * that item's fields to AppUtils.intoLiveRoom. onResponse and onError use adapter and be_smart
 * without null checks, so replies are expected only after initData has run.
 */
package com.solvero.luoyang.live.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.LiveItemAdapter;
import com.solvero.luoyang.live.bean.LiveListBean;
import com.solvero.luoyang.live.model.HomeFollowModel;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.SpaceItemDecoration;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.SysUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeFollowFragment extends MVPFragment<NetPresenter, HomeFollowModel> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    @BindView(R.id.be_smart)
    SmartRefreshLayout be_smart;
    private LiveItemAdapter adapter;
    /**
     * Empty-state view the adapter shows when the first page is empty or a request fails.
     */
    private View inflate;
    private UserInfoBean userInfoBean;
    /**
     * page is the page last requested: it is reset to 1 on start and refresh and raised by one per
     * load-more. pageCount is the page size sent with every request.
     */
    private int page = 1, pageCount = 10;

    @Override
    public void onStart() {
        super.onStart();
        // The user is re-read on every start, so a login made elsewhere is picked up, and page 1
        // is loaded again. With no user, nothing is requested and the list keeps its contents.
        userInfoBean = UserDBManager.getInstance(getActivity()).getUser();
        if (userInfoBean != null) {
            page = 1;
            mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "1");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarManager.setStatusBarDarkTheme(getActivity(), true);
        // Two columns scrolling vertically, with a 12dp gap converted to pixels for the screen
        // density.
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        item_rv.setLayoutManager(mgr);
        SpaceItemDecoration itemDividerDecoration = new SpaceItemDecoration(SysUtils.dp2px(getActivity(), 12.0F));
        item_rv.addItemDecoration(itemDividerDecoration);
    }

    @Override
    protected void initData() {
        super.initData();
        // Inflated with no parent so the adapter can attach it later as its empty view.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_live, null);
        adapter = new LiveItemAdapter(getContext());
        item_rv.setAdapter(adapter);
        // Registers this fragment so onLoadMoreRequested fires when the grid scrolls near its end.
        adapter.setOnLoadMoreListener(this, item_rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, so position matches what is on screen even
                // after pages were appended.
                List<LiveListBean.DataBean.ListBean> dataBean = adapter.getData();
                AppUtils.intoLiveRoom(getActivity(), dataBean.get(position).getPullRtmpUrl(),
                        String.valueOf(dataBean.get(position).getAnchorCode()), dataBean.get(position).getUserName(),
                        String.valueOf(dataBean.get(position).getPhotoUrl()), String.valueOf(dataBean.get(position).getLikeNum()),
                        String.valueOf(dataBean.get(position).getWatchNum()), dataBean.get(position).getLiveRecordId(),
                        dataBean.get(position).getLiveCover(),dataBean.get(position).getStartTime(),
                        dataBean.get(position).getUserName());

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        be_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // no logged-in user to load follows for
                if (userInfoBean == null) {
                    be_smart.finishRefresh();
                    return;
                }
                page = 1;
                mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "1");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_follow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeFollowModel initModel() {
        return new HomeFollowModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] obj) {
        // Stops the pull-to-refresh spinner for every reply, whatever its request code.
        be_smart.finishRefresh();
        if (requestCode == 786) {
            LiveListBean listBean = (LiveListBean) obj[0];
            if (listBean != null && listBean.getCode() == 200) {
                if (listBean.getData().getList().size() > 0) {
                    // The server's currPage, not the local page, decides between append and
                    // replace. Page 2 with 10 items is appended and the load-more footer is reset,
                    // while page 1 replaces the list outright.
                    if (listBean.getData().getCurrPage() > 1) {
                        adapter.addData(listBean.getData().getList());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(listBean.getData().getList());
                    }
                } else {
                    // An empty reply replaces the list with the empty view only on the first page.
                    // On page 3, say, the loaded items stay and only the footer switches to no
                    // more data.
                    if (page == 1) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(inflate);
                    }
                    adapter.loadMoreEnd();
                }
            } else {
                // A null reply, or any code other than 200, is handled like an empty page.
                if (page == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(inflate);
                }
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Any failure, on the first page or a later one, clears the list and shows the empty view.
        adapter.setNewData(null);
        adapter.setEmptyView(inflate);
        adapter.loadMoreEnd();
        be_smart.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // no logged-in user to load follows for
        if (userInfoBean == null) {
            adapter.loadMoreEnd();
            return;
        }
        // The counter moves before the request is sent, so the request asks for the following
        // page.
        page = page + 1;
        mPresenter.getData(786, userInfoBean.getUserId(), "", page, pageCount, "", "1");
    }
}
