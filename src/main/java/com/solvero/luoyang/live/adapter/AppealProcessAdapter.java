/*
 * A RecyclerView adapter that builds each row in code as a padded TextView. It binds a bullet plus
 * the step text, colours only the final position blue and leaves the others grey.
 */
package com.solvero.luoyang.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 申诉进度: the steps one under another, the last one (the current state) highlighted.
 */
public class AppealProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> steps;

    public AppealProcessAdapter(Context context, List<String> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView step = new TextView(context);
        // Converts 10 dp to pixels, and the left padding is doubled. At density 2.0, for example,
        // a row gets 40 px on the left and 20 px on the other sides.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        step.setPadding(padding * 2, padding, padding, padding);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(step) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView step = (TextView) holder.itemView;
        step.setText("● " + steps.get(position));
        // With three steps, only position 2 is blue. An empty list binds no rows at all.
        step.setTextColor(position == steps.size() - 1 ? Color.parseColor("#0081FF") : Color.parseColor("#999999"));
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }
}
