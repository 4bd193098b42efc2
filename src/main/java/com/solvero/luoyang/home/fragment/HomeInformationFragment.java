/*
 * A lazily loaded fragment that lists the news of one channel. initData asks the presenter for
 * request 515 with the channelId argument, page 1 and 20 items. onResponse copies the returned
 * page into newsList, which the adapter shows, and a tap on a row opens NewsDetailsActivity with
 * that article's newsId. The fragment must be built through newInstance so that its arguments hold
 * the channelId.
 */
package com.solvero.luoyang.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPLazyLoadFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.home.HomeModel;
import com.solvero.luoyang.home.activity.NewsDetailsActivity;
import com.solvero.luoyang.home.adapter.NewsInfoAdapter;
import com.solvero.luoyang.home.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表: the news of one channel, loaded when its page first shows; a tap opens the article.
 */
public class HomeInformationFragment extends MVPLazyLoadFragment<NetPresenter, HomeModel> {

    @BindView(R.id.news_rv)
    RecyclerView newsRv;

    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private final List<NewsBean.DataBean.PageDataBean> newsList = new ArrayList<>();
    private NewsInfoAdapter adapter;

    /**
     * Puts the channelId into the arguments, where initData reads it when the page first loads.
     */
    public static Fragment newInstance(String channelName, String channelId, int position) {
        HomeInformationFragment fragment = new HomeInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_information;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        newsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsInfoAdapter(getContext(), newsList);
        newsRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewsInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes newsList directly, which lines up because the adapter shows
                // this same list.
                NewsDetailsActivity.start(getContext(), newsList.get(position).getNewsId());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getData(515, getArguments().getString("channelId"), 1, 20);
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        NewsBean newsBean = (NewsBean) data[0];
        // Only a 515 reply with code 200 and non-null data replaces the list. Any other reply
        // leaves the current rows as they are.
        if (requestCode == 515 && newsBean.getCode() == 200 && newsBean.getData() != null) {
            newsList.clear();
            newsList.addAll(newsBean.getData().getPageData());
            // A full refresh is used because the whole page of rows was swapped.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
    }
}
