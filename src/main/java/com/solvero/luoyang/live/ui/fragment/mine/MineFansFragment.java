/*
 * Shows a paged, pull-to-refresh list of fans for the account whose id arrives as the anchorId
 * argument, and lets the viewer remove a fan or follow one back. initView reads the argument and
 * the stored user, decides isMySelf, builds the adapter and wires row clicks, load-more and
 * refresh. initData then fetches page 1. Each network call goes through mPresenter.getData with a
 * request code, and its reply comes back to onResponse under the same code: 787 for a list page,
 * 791 for follow and 803 for remove. The fields po, textView and dialog carry the clicked row from
 * the click to its reply.
 */
package com.solvero.luoyang.live.ui.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.MineFansAdapter;
import com.solvero.luoyang.live.bean.CloseLiveBean;
import com.solvero.luoyang.live.bean.MsgEvent;
import com.solvero.luoyang.live.bean.MyFansBean;
import com.solvero.luoyang.live.model.MineFansModel;
import com.solvero.luoyang.local_utils.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class MineFansFragment extends MVPFragment<NetPresenter, MineFansModel> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fans_srl)
    SmartRefreshLayout fans_srl;

    @BindView(R.id.fans_rv)
    RecyclerView fans_rv;
    private UserInfoBean userInfo;

    /**
     * Logged-in user's id as text; it stays empty when no user is stored, which also leaves
     * isMySelf false.
     */
    private String userId = "";
    /**
     * Page number sent with each 787 request. Refresh and initData reset it to 1, each load-more
     * raises it by one, and onResponse reads it to choose between appending and replacing.
     */
    private int page = 1;
    /**
     * Page size sent with every list request; for example, after two load-mores page is 3 and page
     * 3 of size 20 is requested.
     */
    private int pageCount = 20;

    /**
     * Empty-state view, inflated once without a parent and reused whenever the list is cleared.
     */
    private View inflate;

    private MineFansAdapter adapter;

    /**
     * Adapter position of the row whose remove or follow request is in flight; it is set on click
     * and read when the 791 or 803 reply arrives.
     */
    private int po =0;
    /**
     * Follow button of that row, restyled when the 791 reply succeeds.
     */
    private TextView textView;
    /**
     * Loading dialog shown while a remove or follow request runs; onResponse and onError dismiss
     * it.
     */
    private Dialog dialog;
    /**
     * Account whose fans are listed; it is sent as the id in every 787 request.
     */
    private String anchorId = "";
    /**
     * True only when anchorId is non-empty and equals the logged-in user's id; it is passed to the
     * adapter and to every request.
     */
    private boolean isMySelf=false;

    /**
     * Stores anchorId in the arguments, where initView reads it back under the same key.
     */
    public static MineFansFragment newInstance(String anchorId) {
        MineFansFragment fragment = new MineFansFragment();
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
    protected MineFansModel initModel() {
        return new MineFansModel();
    }

    @Override
    protected void initView() {
        super.initView();

        // Without arguments anchorId keeps its empty default, so isMySelf becomes false.
        if(getArguments() != null){
            anchorId = getArguments().getString("anchorId");
        }

        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_live, null);

        // When no user is stored, userId stays empty and initData sends no request.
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

        adapter = new MineFansAdapter(getActivity(),isMySelf);
        fans_rv.setAdapter(adapter);
        // Binds load-more to this fragment, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, fans_rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                int id = view.getId();
                // Remove asks for confirmation first, and only the dialog's callback starts the
                // 803 request.
                if (id == R.id.item_close_rl) {
                    MyFansBean.DataBean.AttentionCountBean bean = (MyFansBean.DataBean.AttentionCountBean) quickAdapter.getData().get(position);
                    if(bean!=null){
                        // Saved so the 803 reply knows which row to drop.
                        po = position;
                        DialogUtil.showRemoveFansDialog(getActivity(), String.valueOf(bean.getPhotoUrl()), bean.getUserName(), new DialogUtil.setOnClickInterfaceListener() {
                            @Override
                            public void getFansBtnType() {
                                dialog =  DialogUtil.createLoadingDialog(getContext(), "请求中...");
                                // Sends the current user, the fan's id and isMySelf; the reply
                                // lands in onResponse case 803.
                                mPresenter.getData(803,userId,bean.getCurrentUserId(),isMySelf);
                            }
                        });
                    }
                } else if (id == R.id.item_follow) {
                    TextView item_follow = view.findViewById(R.id.item_follow);
                    MyFansBean.DataBean.AttentionCountBean bean = (MyFansBean.DataBean.AttentionCountBean) quickAdapter.getData().get(position);
                    if(bean!=null){
                        // Only status 1 sends a follow request; any other status just shows a
                        // toast.
                        if(bean.getStatus() == 1){
                            textView = item_follow;
                            po = position;
                            dialog =  DialogUtil.createLoadingDialog(getContext(), "请求中...");
                            // Also sends the row's record id. On success onResponse sets this
                            // row's status to 2, so the check above refuses a second tap.
                            mPresenter.getData(791,userId,bean.getCurrentUserId(),bean.getRecordId(),isMySelf);
                        }else{
                            showLongToast("你已关注该粉丝了");
                        }
                    }
                }
            }
        });

        fans_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at page 1, so the reply replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getData(787, anchorId, page, pageCount,isMySelf);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // No request is sent without a stored user, so the list stays empty until a refresh.
        if (userInfo != null) {
            page = 1;
            mPresenter.getData(787, anchorId, page, pageCount,isMySelf);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_fans;
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        // Stops the pull-to-refresh indicator for every reply, including remove and follow
        // replies.
        fans_srl.finishRefresh();

        switch (requestCode) {
            case 803:
                if(dialog!=null){
                    dialog.dismiss();
                }
                CloseLiveBean removeBean = (CloseLiveBean) data[0];
                if (removeBean != null && removeBean.getCode() == 200) {
                    // Drops the row whose position was saved in po at click time.
                    adapter.remove(po);
                    adapter.refreshNotifyItemChanged(po);
                    // Posts code 151 to the default EventBus for other subscribers; the follow and
                    // first-page branches post the same code.
                    EventBus.getDefault().post(new MsgEvent(151,"移除粉丝"));
                }

                break;

            case 791:
                if(dialog!=null){
                    dialog.dismiss();
                }
                CloseLiveBean bean = (CloseLiveBean) data[0];
                if (bean != null && bean.getCode() == 200) {
                    adapter.getData().get(po).setStatus(2);
                    textView.setText("相互关注");
                    textView.setBackgroundDrawable(getContext().getDrawable(R.drawable.item_unfollow_bg_shape10));
                    EventBus.getDefault().post(new MsgEvent(151,"相互关注"));
                }
                break;

            case 787:
                MyFansBean myFansBean = (MyFansBean) data[0];
                if (myFansBean != null && myFansBean.getCode() == 200) {
                    if (myFansBean.getData().getAttentionCount().size() > 0) {
                        // Later pages are appended and load-more is re-armed. Page 1 replaces the
                        // whole list and posts the 151 event.
                        if (page > 1) {
                            adapter.addData(myFansBean.getData().getAttentionCount());
                            adapter.loadMoreComplete();
                        } else {
                            EventBus.getDefault().post(new MsgEvent(151,"获取粉丝列表"));
                            adapter.setNewData(myFansBean.getData().getAttentionCount());
                        }
                    } else {
                        // An empty page clears the list and shows the empty view only on page 1,
                        // and on any page it ends load-more so no further pages are requested.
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
        // Any failure closes the loading dialog, stops both indicators and replaces the list with
        // the empty view, whatever page was loading.
        if(dialog!=null){
            dialog.dismiss();
        }
        fans_srl.finishRefresh();
        fans_srl.finishLoadMore();
        adapter.setNewData(null);
        adapter.setEmptyView(inflate);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raising page before the request makes onResponse see page > 1 and append.
        page += 1;
        mPresenter.getData(787, anchorId, page, pageCount,isMySelf);
    }
}
