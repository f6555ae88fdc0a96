/*
 * Shows each spec group as a row holding one tappable view per value, and records the picked value
 * id of each group in an array indexed by the row's position. A tap on a value stores its id in
 * that slot, redraws every row so the old pick in that group turns unselected, then reports the
 * group position and value id to the listener. A tap on a row outside its values reports only the
 * position. The listener is read when a tap happens, so it can be set before or after the list is
 * shown.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.SkuListBean;

import java.util.List;

/**
 * One row per spec group of the spec dialog, with the group's values to pick from; the picked
 * value of each group is shown selected.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.NoticeHolder> {

    private Context context;
    private List<SkuListBean.AttrGroupBean> attrGroup;
    /**
     * One attr_id per group, indexed like attrGroup; a slot stays null until a value of that group
     * is tapped, so no value starts selected.
     */
    private String[] selected;

    public SkuAdapter(Context context, List<SkuListBean.AttrGroupBean> attrGroup) {
        this.context = context;
        this.attrGroup = attrGroup;
        // A null group list gives a zero-length array, which matches the zero count from
        // getItemCount.
        this.selected = new String[attrGroup == null ? 0 : attrGroup.size()];
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.sku_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        SkuListBean.AttrGroupBean group = attrGroup.get(position);
        holder.tv_sku_group.setText(group.getGroup_name());
        // Holders are recycled, so the value views of the row shown before must go before this
        // group's values are added.
        holder.line_sku_values.removeAllViews();
        for (final SkuListBean.AttrValueBean value : group.getAttr_value()) {
            TextView tv_value = (TextView) LayoutInflater.from(context).inflate(R.layout.sku_value_item, holder.line_sku_values, false);
            tv_value.setText(value.getAttr_name());
            // The comparison is against this row's slot only, so each group keeps its own pick;
            // for example, a tap on id "12" in row 0 sets selected[0] to "12" and leaves row 1 as
            // it was.
            tv_value.setSelected(value.getAttr_id().equals(selected[position]));
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected[position] = value.getAttr_id();
                    // All rows are rebound, not just this one, which redraws the selected state
                    // from the array.
                    notifyDataSetChanged();
                    if (monItemClickListener != null) {
                        monItemClickListener.onAtt(v, position, value.getAttr_id());
                    }
                }
            });
            holder.line_sku_values.addView(tv_value);
        }
    }

    @Override
    public int getItemCount() {
        return attrGroup == null ? 0 : attrGroup.size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView tv_sku_group;
        LinearLayout line_sku_values;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_sku_group = itemView.findViewById(R.id.tv_sku_group);
            line_sku_values = itemView.findViewById(R.id.line_sku_values);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getLayoutPosition is read at tap time because a recycled holder can be
                        // bound to a different row than the one it was created for.
                        monItemClickListener.onItemclic(v, getLayoutPosition());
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
        void onAtt(View view, int position, String att_id);

        void onItemclic(View view, int position);
    }
}
