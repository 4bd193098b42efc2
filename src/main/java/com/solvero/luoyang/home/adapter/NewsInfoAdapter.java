/*
 * News list adapter in which each row shows a news item's title, short name and publish time plus
 * its share image. Glide loads the image with 5dp rounded corners on all four corners. The list
 * handed to the constructor is the data source, held by reference. Row taps are passed to an
 * optional OnItemClickListener together with the row position.
 */
package com.solvero.luoyang.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.bean.NewsBean;
import com.solvero.luoyang.local_utils.SysUtils;
import com.solvero.luoyang.local_utils.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.ViewHolder> {
    //定义一个数据源
    private List<NewsBean.DataBean.PageDataBean> dataList = new ArrayList<>();
    //定义一个Context,用来加载布局
    private Context mContext;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * once the caller notifies the adapter.
     */
    public NewsInfoAdapter(Context context, List<NewsBean.DataBean.PageDataBean> list) {
        this.mContext = context;
        this.dataList = list;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取子项的布局文件给自定义的子项
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_info, null);
        //创建一个ViewHolder对象并返回
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null list binds nothing; getItemCount already returns 0 in that case.
        if (dataList != null) {
            //获得其中的新闻内容
            holder.mTitleTv.setText(dataList.get(position).getTitle());
            holder.mShortName.setText(dataList.get(position).getShortName());
            holder.mPublishTime.setText(dataList.get(position).getPublishTime());
            // The corner radius is 5dp converted to pixels for the current device and is applied
            // to all four corners.
            RequestOptions options =
                    RequestOptions.bitmapTransform(new MultiTransformation<>(
                            new SystemBarTintManager.GlideRoundedCornersTransform(
                                    SysUtils.dp2px(mContext, 5.0F),
                                    SystemBarTintManager.GlideRoundedCornersTransform.CornerType.ALL)));
            Glide.with(mContext)
                    .load(dataList.get(position).getShareImageUrl())
                    .apply(options)
                    .into(holder.mNewsImage);
            // The listener receives the position captured at this bind. It is looked up at tap
            // time, so a listener set after binding still receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    //先定义一个内部接口类
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    //定义一个OnItemClickListener的成员变量
    private OnItemClickListener onItemClickListener;

    //定义一个公共的设置接口接口实例对象方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //自定义一个ViewHolder类继承自RecyclerView的ViewHolder类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleTv;
        public TextView mShortName;
        public TextView mCommentNum;
        public TextView mPublishTime;
        private ImageView mNewsImage;

        //定义一个带参数的构造函数,需要提供一个view对象
        public ViewHolder(View itemView) {
            // Each view is looked up once when the row is created, so onBindViewHolder only has to
            // set values.
            super(itemView);
            //初始化控件

            mTitleTv = itemView.findViewById(R.id.news_title_tv);
            mShortName = itemView.findViewById(R.id.news_shortname_tv);
            mCommentNum = itemView.findViewById(R.id.news_commentcount_tv);
            mPublishTime = itemView.findViewById(R.id.news_publishtime_tv);
            mNewsImage = itemView.findViewById(R.id.news_img_iv);

        }
    }

}
