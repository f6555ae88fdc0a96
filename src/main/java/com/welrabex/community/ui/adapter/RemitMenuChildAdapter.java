/*
 * Creates one item_remit_top row for each element of the list passed to the constructor. The list
 * is kept by reference, and the row count follows its size, with a null list giving zero rows.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.community.R;
import com.welrabex.community.model.RemitLittleBean;

import java.util.List;

/**
 * One row per RemitLittleBean of the agent centre's top list.
 */
public class RemitMenuChildAdapter extends RecyclerView.Adapter<RemitMenuChildAdapter.Holder> {
    private Context context;
    private List<RemitLittleBean> list;

    public RemitMenuChildAdapter(Context context, List<RemitLittleBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_remit_top, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static holder with no view references; it only wraps the inflated row view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
