/*
 * Shows a paged, pull-to-refresh list for the account whose id arrives as the anchorId argument,
 * without row actions. initView reads the argument and the stored user, decides isMySelf, and
 * builds the adapter and the refresh listener. initData fetches page 1 and only then binds
 * load-more. Every list request goes through mPresenter.getData with code 788, and onResponse
 * appends, replaces or clears the list depending on page and the reply.
 */
package com.solvero.luoyang.live.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.MineFollowAdapter;
import com.solvero.luoyang.live.bean.MyFansBean;
import com.solvero.luoyang.live.model.MineFollowModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineFollowFragment extends MVPFragment<NetPresenter, MineFollowModel> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fans_srl)
    SmartRefreshLayout fans_srl;

    @BindView(R.id.fans_rv)
    RecyclerView fans_rv;

    private UserInfoBean userInfo;

    /**
     * Logged-in user's id as text; it stays empty without a stored user, which keeps isMySelf
     * false.
     */
    private String userId = "";
    /**
     * Page sent with each 788 request. Refresh and initData reset it to 1, and each load-more
     * raises it by one; for example, two load-mores request page 3.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageCount = 20;

    /**
     * Empty-state view, inflated once and reused whenever the list is cleared.
     */
    private View inflate;

    private MineFollowAdapter adapter;

    /**
     * Account whose list is shown; it is sent as the id in every 788 request.
     */
    private String anchorId = "";
    /**
     * True only when anchorId is non-empty and equals the logged-in user's id; it is passed to the
     * adapter and to every request.
     */
    private boolean isMySelf=false;

    /**
     * Stores anchorId in the arguments, which initView reads back under the same key.
     */
    public static MineFollowFragment newInstance(String anchorId) {
        MineFollowFragment fragment = new MineFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MineFollowModel initModel() {
        return new MineFollowModel();
    }

    @Override
    protected void initView() {
        super.initView();

        if(getArguments() != null){
            anchorId = getArguments().getString("anchorId");
        }

        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_live, null);

        // When no user is stored, userId stays empty and initData sends no first request.
        userInfo = UserDBManager.getInstance(getActivity()).getUser();
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getUserId());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fans_rv.setLayoutManager(layoutManager);

        if(!"".equals(anchorId) && anchorId.equals(userId)){
            isMySelf = true;
        }else{
            isMySelf = false;
        }

        adapter = new MineFollowAdapter(getActivity(),isMySelf);
        fans_rv.setAdapter(adapter);

        fans_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list.
                page = 1;
                mPresenter.getData(788, anchorId, page, pageCount,isMySelf);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        if (userInfo != null) {
            page = 1;
            mPresenter.getData(788, anchorId, page, pageCount,isMySelf);
        }

        // Load-more is bound after the first request is sent, and it is bound even when no user is
        // stored.
        adapter.setOnLoadMoreListener(this, fans_rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_follow2;
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        // Stops the refresh indicator before the reply is handled.
        fans_srl.finishRefresh();

        switch (requestCode) {
            case 788:
                MyFansBean myFansBean = (MyFansBean) data[0];
                if (myFansBean != null && myFansBean.getCode() == 200) {
                    if (myFansBean.getData().getAttentionCount().size() > 0) {
                        // Later pages are appended and load-more is re-armed; page 1 replaces the
                        // whole list.
                        if (page > 1) {
                            adapter.addData(myFansBean.getData().getAttentionCount());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(myFansBean.getData().getAttentionCount());
                        }
                    } else {
                        // An empty page clears the list and shows the empty view only on page 1;
                        // load-more is ended on any page.
                        if (page == 1) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(inflate);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A null reply or a code other than 200 is handled like an empty page.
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
    public void onError(String error) {
        // Any failure stops both indicators and replaces the list with the empty view, whatever
        // page was loading.
        fans_srl.finishRefresh();
        fans_srl.finishLoadMore();
        adapter.setNewData(null);
        adapter.setEmptyView(inflate);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raising page before the request makes onResponse see page > 1 and append.
        page += 1;
        mPresenter.getData(788, anchorId, page, pageCount,isMySelf);
    }
}
