/*
 * Lists delivery methods by name in a RecyclerView and marks one of them as selected. The list
 * passed to the constructor is kept by reference. setSelect stores the chosen index and rebinds
 * every row, so only that row's name view is in the selected state. A row tap sends the view, its
 * layout position and that item's id to the registered listener, which decides whether to call
 * setSelect.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.LogisticsTypeBean;

import java.util.List;

/**
 * The delivery ways of the spec dialog; the chosen one is shown selected.
 */
public class FreightAdapter extends RecyclerView.Adapter<FreightAdapter.NoticeHolder> {

    private Context context;
    private List<LogisticsTypeBean> logisticsTypeBeans;
    /**
     * -1 matches no position, so no row is selected until setSelect is called.
     */
    private int mPosition = -1;

    public FreightAdapter(Context context, List<LogisticsTypeBean> logisticsTypeBeans) {
        this.context = context;
        this.logisticsTypeBeans = logisticsTypeBeans;
    }

    public void setSelect(int position) {
        mPosition = position;
        // Rebinds all rows so that the previously selected row loses its selected state as well.
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.freight_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        holder.tv_freight_name.setText(logisticsTypeBeans.get(position).getName());
        // Set on every bind because recycled views keep the selected state from an earlier row.
        holder.tv_freight_name.setSelected(position == mPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return logisticsTypeBeans == null ? 0 : logisticsTypeBeans.size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView tv_freight_name;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_freight_name = itemView.findViewById(R.id.tv_freight_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so both the position and the id
                        // come from the row's current place in the list. If no listener is set,
                        // the tap does nothing.
                        monItemClickListener.onItemclic(v, getLayoutPosition(), logisticsTypeBeans.get(getLayoutPosition()).getId());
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
        void onItemclic(View view, int position, int id);
    }
}
