/*
 * Shows the oil card top-up options in cells, each with the amount charged and its sale price in
 * yuan, and highlights one chosen cell. setData replaces the list, clears the selection and
 * redraws. setList only swaps the reference, and setSelect marks a cell. A tap goes to an
 * ItemClickListener with the cell's view id and position, and the listener decides whether to call
 * setSelect.
 */
package com.welrabex.community.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.OilCardPageBean;

import java.util.List;

/**
 * The oil card amounts: each cell shows the amount charged and its price; the selected cell is
 * highlighted.
 */
public class OilMoneyAdapter extends RecyclerView.Adapter<OilMoneyAdapter.MoneyHolder> {
    private Activity activity;
    private List<OilCardPageBean.DataBean.PriceDataBean> list;
    private ItemClickListener itemClickListener;
    /**
     * -1 matches no cell, so nothing is highlighted until setSelect.
     */
    private int select = -1;

    public OilMoneyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<OilCardPageBean.DataBean.PriceDataBean> list) {
        // Sends no notify, so the cells keep showing the old data until a later notify call.
        this.list = list;
    }

    public void setData(List<OilCardPageBean.DataBean.PriceDataBean> list) {
        this.list = list;
        // Clears the selection because an index into the old list would point at a different price
        // in the new one.
        select = -1;
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MoneyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoneyHolder(LayoutInflater.from(activity).inflate(R.layout.item_oil_money, parent, false));
    }

    @Override
    public void onBindViewHolder(MoneyHolder holder, int position) {
        OilCardPageBean.DataBean.PriceDataBean price = list.get(position);
        // For example, recharge_num 100 and price 98 give "100元" and "售价98元".
        holder.tv_money.setText(price.getRecharge_num() + "元");
        holder.tv_price.setText("售价" + price.getPrice() + "元");
        boolean selected = position == select;
        // The selected cell gets orange_2_bg with white text and every other cell gets orange_3_bg
        // with black text. Both branches are set on each bind because recycled views keep their
        // earlier styling.
        holder.itemView.setBackgroundResource(selected ? R.drawable.orange_2_bg : R.drawable.orange_3_bg);
        holder.tv_money.setTextColor(selected ? Color.WHITE : Color.BLACK);
        holder.tv_price.setTextColor(selected ? Color.WHITE : Color.BLACK);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so the adapter can be attached before setList or
        // setData.
        return list == null ? 0 : list.size();
    }

    class MoneyHolder extends RecyclerView.ViewHolder {
        private TextView tv_money, tv_price;

        public MoneyHolder(View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_price = itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // v is the itemView, so the id passed is the id of the cell's root view.
                    itemClickListener.itemClick(v.getId(), getLayoutPosition());
                }
            });
        }
    }
}
