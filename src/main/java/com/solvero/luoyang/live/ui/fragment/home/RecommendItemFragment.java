/*
 * Shows one topic's live rooms in a two-column grid, with pull-to-refresh and load-more paging.
 * newInstance stores the topic name and id in the arguments, and onCreate reads them back. Every
 * request, with code 785, sends the picked city code, the page counter, the page size and that id.
 * Each start triggers an automatic refresh, and replies go to onResponse, which replaces, appends
 * to or empties the adapter. A tap on a card opens the live room with that item's fields, but only
 * when ClickUtils.isFastClick returns true.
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
import com.solvero.luoyang.live.model.RecommendItemModel;
import com.solvero.luoyang.live.utils.ClickUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.SpUtil;
import com.solvero.luoyang.local_utils.SpaceItemDecoration;
import com.solvero.luoyang.local_utils.SysUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RecommendItemFragment extends MVPFragment<NetPresenter, RecommendItemModel> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    @BindView(R.id.be_smart)
    SmartRefreshLayout be_smart;

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String NAME = "NAME";
    private static final String ID = "id";
    private LiveItemAdapter adapter;
    private String name;
    private String id;
    private View inflate;
    private String cityCode;
    private UserInfoBean userInfoBean;
    /**
     * page tracks the last requested page, and pageCount is the page size sent with each request.
     */
    private int page = 1, pageCount = 10;

    public static RecommendItemFragment newInstance(String name, String id) {
        RecommendItemFragment fragment = new RecommendItemFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, name and id stay null, and requests then pass a null id.
        if (getArguments() != null) {
            name = getArguments().getString(NAME);
            id = getArguments().getString(ID);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a refresh on every start, which runs the listener set in initView and reloads
        // page 1.
        be_smart.autoRefresh();
        // The picked city is read from the picked_city_code preference. When none is saved, the
        // default code below is used.
        cityCode = String.valueOf(SpUtil.getParam("picked_city_code", ""));
        if ("".equals(cityCode)) {
            cityCode = "410100";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        userInfoBean = UserDBManager.getInstance(getActivity()).getUser();
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        item_rv.setLayoutManager(mgr);
        SpaceItemDecoration itemDividerDecoration = new SpaceItemDecoration(SysUtils.dp2px(getActivity(), 12.0F));
        item_rv.addItemDecoration(itemDividerDecoration);
        be_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets paging to the first page before the request is sent.
                page = 1;
                mPresenter.getData(785, "", cityCode, page, pageCount, id, "1");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_live, null);
        adapter = new LiveItemAdapter(getContext());
        item_rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, item_rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room opens only when isFastClick returns true; otherwise the tap is dropped.
                if (ClickUtils.isFastClick()) {
                    List<LiveListBean.DataBean.ListBean> dataBean = adapter.getData();
                    AppUtils.intoLiveRoom(getActivity(), dataBean.get(position).getPullRtmpUrl(),
                            String.valueOf(dataBean.get(position).getAnchorCode()), dataBean.get(position).getUserName(),
                            String.valueOf(dataBean.get(position).getPhotoUrl()), String.valueOf(dataBean.get(position).getLikeNum()),
                            String.valueOf(dataBean.get(position).getWatchNum()), dataBean.get(position).getLiveRecordId(),
                            dataBean.get(position).getLiveCover(), dataBean.get(position).getStartTime(),
                            dataBean.get(position).getUserName());
                }
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_item;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected RecommendItemModel initModel() {
        return new RecommendItemModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] obj) {
        // Ends the refresh animation for every reply, whatever its request code.
        be_smart.finishRefresh();
        if (requestCode == 785) {
            LiveListBean listBean = (LiveListBean) obj[0];
            if (listBean != null && listBean.getCode() == 200) {
                if (listBean.getData().getList().size() > 0) {
                    // The server's currPage picks the branch. Page 2 with 10 items is appended and
                    // the footer is reset, while page 1 replaces the list.
                    if (listBean.getData().getCurrPage() > 1) {
                        adapter.addData(listBean.getData().getList());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(listBean.getData().getList());
                    }
                } else {
                    // Only an empty first page shows the empty view. An empty later page keeps the
                    // loaded items and ends load-more.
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
        }
    }

    @Override
    public void onError(String msg) {
        // Any failure, on any page, clears the list and shows the empty view.
        adapter.setNewData(null);
        adapter.setEmptyView(inflate);
        adapter.loadMoreEnd();
        be_smart.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the counter before requesting, so the request is for the next page, with the
        // same city code and topic id as the refresh.
        page = page + 1;
        mPresenter.getData(785, "", cityCode, page, pageCount, id, "1");
    }
}
