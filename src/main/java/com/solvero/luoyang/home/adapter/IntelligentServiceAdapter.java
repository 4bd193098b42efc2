/*
 * Expandable list of service groups in which at most one row is open at a time. Each row shows a
 * group name from mlist and holds a nested vertical list built from sList. expandPosition records
 * the open row and myViewHolder the holder that was last opened. Tapping a row's more-area
 * collapses the previous row, records the new one and asks the RecyclerView to rebind both.
 * onBindViewHolder then shows either the child or the parent layout by comparing its position with
 * expandPosition.
 */
package com.solvero.luoyang.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;

import java.util.ArrayList;
import java.util.List;

public class IntelligentServiceAdapter extends RecyclerView.Adapter<IntelligentServiceAdapter.MyViewHolder>{
    /**
     * Overwritten on each bind, so it only refers to the nested adapter of the row bound last.
     */
    private MyAdapter adapter;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlParent, rlChild;//内部组件 以及点击任意item，内部组件的事件
        TextView tvTeam;//一级的item
        RecyclerView item_rv;//item里面的rv
        ImageView below_more;
        RelativeLayout below_more_rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent);
            rlChild = itemView.findViewById(R.id.rl_child);
            tvTeam = itemView.findViewById(R.id.tv_team);
            item_rv = itemView.findViewById(R.id.item_rv);
            below_more = itemView.findViewById(R.id.below_more);
            below_more_rl = itemView.findViewById(R.id.below_more_rl);
        }
    }

    private Context context;
    private List<String> mlist = new ArrayList<>();//一级list
    private List<String> sList = new ArrayList<>();//二级list

    public IntelligentServiceAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the given lists as they are and calls no notify method, so the rows show the new data
     * only after the next bind or a notify from the caller.
     */
    public void setExpandCollapseDataList(List<String> allList, List<String> sList) {
        mlist = allList;
        this.sList = sList;
    }

    /**
     * -1 means no row is open; every real position is 0 or more, so no row matches it.
     */
    private int expandPosition = -1;

    private MyViewHolder myViewHolder;//主要记录上一次点击的 MyViewHolder

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_intelligent,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTeam.setText(mlist.get(position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        holder.item_rv.setLayoutManager(layoutManager);

        // A fresh nested adapter is made on each bind and filled with the same sList, so every
        // row's inner list shows the same children.
        adapter = new MyAdapter(context);
        holder.item_rv.setAdapter(adapter);
        adapter.setNewData(sList);

        boolean isExpand = position == expandPosition;
        //根据是否展开去控制是否显示根据位置是否是上一个展开的位置 内部布局显示内容
        holder.rlChild.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        holder.rlParent.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        if (isExpand) {
            Glide.with(context).load(R.drawable.gray_up).into(holder.below_more);
        }else {
            Glide.with(context).load(R.drawable.gray_below).into(holder.below_more);
        }
        holder.below_more_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myViewHolder != null) {
                    myViewHolder.rlChild.setVisibility(View.GONE);//先取消上一次item内部展开的位置显示内容
                    notifyItemChanged(expandPosition);//通知适配器
                }

                //点击对象的位置和进入时的状态，确定是展开还是收起。给记录属性赋值
                expandPosition = isExpand ? -1 : holder.getAdapterPosition();

                myViewHolder = isExpand ? null : holder;
                notifyItemChanged(holder.getAdapterPosition());//通知适配器更新

            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mlist == null ? 0 : mlist.size();
    }

    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(Context context) {
            super(R.layout.item_intelligent_rv);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_team_child, item);
        }
    }
}
