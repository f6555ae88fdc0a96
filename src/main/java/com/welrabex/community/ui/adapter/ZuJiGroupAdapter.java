/*
 * Lists footprints one day per row, with each row holding a nested list of that day's goods in its
 * own child adapter. The adapter keeps the caller's list by reference, so addList and Clear change
 * that same list and then redraw everything. A tap on a row reports its position. A tap on its
 * clear button reports the position, the day string and that row's child adapter, so the listener
 * can empty the nested list itself.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.ZuJiGroupBean;

import java.util.List;

/**
 * One row per day of footprints: the day, a clear button and the day's goods.
 */
public class ZuJiGroupAdapter extends RecyclerView.Adapter<ZuJiGroupAdapter.NoticeHolder> {

    private Context context;
    /**
     * The caller's list, not a copy, so changes made here show in it and the other way round.
     */
    private List<ZuJiGroupBean> zuJiGroupBeen;

    public ZuJiGroupAdapter(Context context, List<ZuJiGroupBean> zuJiGroupBeen) {
        this.context = context;
        this.zuJiGroupBeen = zuJiGroupBeen;
    }

    public void addList(List<ZuJiGroupBean> zuJiGroupBeen) {
        // Appends rather than replaces, for loading the next page of days under the ones shown.
        this.zuJiGroupBeen.addAll(zuJiGroupBeen);
        notifyDataSetChanged();
    }

    public void Clear() {
        // Empties the list that was passed into the constructor as well, since it is the same
        // object.
        zuJiGroupBeen.clear();
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.zuji_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        holder.tv_zuji_days.setText(zuJiGroupBeen.get(position).getDays());
        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the goods of the day it showed before.
        holder.recy_zuji_child.setLayoutManager(new LinearLayoutManager(context));
        // Stored on the holder so the clear listener, which is set up once in the constructor, can
        // hand over the adapter of whatever day the row shows now.
        holder.zuJiChildAdapter = new ZuJiChildAdapter(context, zuJiGroupBeen.get(position).getProduct());
        holder.recy_zuji_child.setAdapter(holder.zuJiChildAdapter);
    }

    @Override
    public int getItemCount() {
        return zuJiGroupBeen.size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView tv_zuji_days;
        TextView tv_zuji_clear;
        RecyclerView recy_zuji_child;
        ZuJiChildAdapter zuJiChildAdapter;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_zuji_days = itemView.findViewById(R.id.tv_zuji_days);
            tv_zuji_clear = itemView.findViewById(R.id.tv_zuji_clear);
            recy_zuji_child = itemView.findViewById(R.id.recy_zuji_child);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }
                }
            });
            tv_zuji_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // Position and day are read at tap time from the current layout position,
                        // matching the child adapter bound last.
                        monItemClickListener.delete(v, getLayoutPosition(), zuJiGroupBeen.get(getLayoutPosition()).getDays(), zuJiChildAdapter);
                    }
                }
            });
        }
    }

    private onItemClickListener monItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position);

        void delete(View view, int position, String days, ZuJiChildAdapter zuJiChildAdapter);
    }
}
