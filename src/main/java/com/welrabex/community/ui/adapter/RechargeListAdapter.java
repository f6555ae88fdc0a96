/*
 * Lists recharge records. Each row shows the card number, a line with the amount charged and the
 * amount paid, the payment status text and the creation time. setData replaces the list and
 * redraws, while setList only swaps the reference. A row tap passes the row view's id and position
 * to the shared ItemClickListener.
 */
package com.welrabex.community.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.RechargeList;

import java.util.List;

/**
 * Recharge records: card number, amount and price, payment state and time.
 */
public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.RecordHolder> {
    private Activity activity;
    private List<RechargeList.DataBean> list;
    private ItemClickListener itemClickListener;

    public RechargeListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<RechargeList.DataBean> list) {
        // Sends no notify, so the rows change only after a later notify call.
        this.list = list;
    }

    public void setData(List<RechargeList.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(activity).inflate(R.layout.item_recharge_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        RechargeList.DataBean record = list.get(position);
        holder.tv_card_num.setText(record.getCard_num());
        // For example, recharge_num 100 and price 98 give "充值100元，支付98元".
        holder.tv_money.setText("充值" + record.getRecharge_num() + "元，支付" + record.getPrice() + "元");
        holder.tv_pay_status.setText(record.getPay_status());
        holder.tv_time.setText(record.getCreate_time());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before the first setList
        // or setData.
        return list == null ? 0 : list.size();
    }

    class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tv_card_num, tv_money, tv_pay_status, tv_time;

        public RecordHolder(View itemView) {
            super(itemView);
            tv_card_num = itemView.findViewById(R.id.tv_card_num);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_pay_status = itemView.findViewById(R.id.tv_pay_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // v is the row's root view, so its id is the same for every row; only the
                    // position tells rows apart.
                    itemClickListener.itemClick(v.getId(), getLayoutPosition());
                }
            });
        }
    }
}
