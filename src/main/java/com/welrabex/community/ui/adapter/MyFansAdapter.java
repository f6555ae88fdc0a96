/*
 * Shows one row per fan with the fan's user name and mobile. The list passed in is kept by
 * reference, and addList and Clear change that same list in place.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.MyFansBean;

import java.util.List;

/**
 * My fans: each row shows the fan's name and mobile. addList appends a page.
 */
public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.FansHolder> {
    private Context context;
    private List<MyFansBean.DataBean.FansArr> list;

    public MyFansAdapter(Context context, List<MyFansBean.DataBean.FansArr> list) {
        this.context = context;
        this.list = list;
    }

    public void addList(List<MyFansBean.DataBean.FansArr> fans) {
        // Appends to the caller's list, so that list has to be mutable; for example, two pages of
        // 10 fans give 20 rows.
        list.addAll(fans);
        notifyDataSetChanged();
    }

    public void Clear() {
        // Empties the shared list, so the next addList fills it starting from row 0.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public FansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FansHolder(LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(FansHolder holder, int position) {
        holder.tv_fans_name.setText(list.get(position).getUser_name());
        holder.tv_fans_mobile.setText(list.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor's list must not be null.
        return list.size();
    }

    class FansHolder extends RecyclerView.ViewHolder {
        private TextView tv_fans_name, tv_fans_mobile;

        public FansHolder(View itemView) {
            super(itemView);
            tv_fans_name = itemView.findViewById(R.id.tv_fans_name);
            tv_fans_mobile = itemView.findViewById(R.id.tv_fans_mobile);
        }
    }
}
