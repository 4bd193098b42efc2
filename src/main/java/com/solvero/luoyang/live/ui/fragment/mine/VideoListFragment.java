/*
 * Lists an anchor's videos ten at a time through request 802. initData loads page 1 and enables
 * load-more, and each load-more asks for the next page. onResponse replaces or appends rows by the
 * page the server reports, and shows an empty view when the first page is empty. Every answer or
 * error first posts MsgEvent 141.
 */
package com.solvero.luoyang.live.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.bean.MsgEvent;
import com.solvero.luoyang.live.model.MyVideoListBean;
import com.solvero.luoyang.live.model.VideoListModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频列表: the anchor's videos, paged; every answer posts MsgEvent 141, which ends the mine
 * page's refresh.
 */
public class VideoListFragment extends MVPFragment<NetPresenter, VideoListModel> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.video_rv)
    RecyclerView video_rv;

    private VideoAdapter adapter;
    private String anchorId;
    /**
     * Page counter sent with each request; reset to 1 by initData and raised by each load-more.
     */
    private int page = 1;
    private final int pageCount = 10;

    /**
     * Use this to create the fragment: initView reads anchorId from the arguments set here.
     */
    public static Fragment newInstance(String anchorId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected VideoListModel initModel() {
        return new VideoListModel();
    }

    @Override
    protected void initView() {
        anchorId = getArguments().getString("anchorId");
        video_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoAdapter();
        video_rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Restarts from the first page, so a reload replaces the list instead of extending it.
        page = 1;
        mPresenter.getData(802, anchorId, page, pageCount);
        // Once attached, scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, video_rv);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request, so the second call sends page 2 with 10 per
        // page.
        page += 1;
        mPresenter.getData(802, anchorId, page, pageCount);
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        // Posted before any check, so the outer refresh ends on success, empty or failed-code
        // answers alike.
        EventBus.getDefault().post(new MsgEvent(141, "视频列表"));
        MyVideoListBean bean = (MyVideoListBean) data[0];
        // A code other than 200 or an empty list is treated as no more data.
        if (bean.getCode() == 200 && !bean.getData().getList().isEmpty()) {
            // The server's currPage, not the local counter, decides: 1 replaces all rows, 2 or
            // more appends them and ends the load-more spinner.
            if (bean.getData().getCurrPage() > 1) {
                adapter.addData(bean.getData().getList());
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(bean.getData().getList());
            }
        } else {
            // Only an empty first page clears the rows and shows the empty view; an empty later
            // page keeps what is loaded.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_live, null));
            }
            // Stops further load-more requests for this list.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(String error) {
        EventBus.getDefault().post(new MsgEvent(141, "视频列表"));
        // A failed request also ends load-more, so no retry happens by scrolling.
        adapter.loadMoreEnd();
    }

    /**
     * A video: cover, title, start time and watch count.
     */
    static class VideoAdapter extends BaseQuickAdapter<MyVideoListBean.DataBean.ListBean, BaseViewHolder> {

        VideoAdapter() {
            // Each video uses the news-item row layout, reusing its title, short-name, time and
            // image views.
            super(R.layout.item_news_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyVideoListBean.DataBean.ListBean item) {
            helper.setText(R.id.news_title_tv, item.getTitle());
            helper.setText(R.id.news_shortname_tv, item.getWatchNum() + "人观看");
            helper.setText(R.id.news_publishtime_tv, item.getStartTime());
            Glide.with(mContext).load(item.getLiveCover()).into((ImageView) helper.getView(R.id.news_img_iv));
        }
    }
}
