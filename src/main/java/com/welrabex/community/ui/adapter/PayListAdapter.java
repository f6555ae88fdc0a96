/*
 * Lists the payment methods held in a ZhiFuBean, showing each method's name and a check mark on
 * the selected index. addList replaces the whole bean and redraws, and setSelect moves the check.
 * getItemCount tests every level for null, so an empty or partial bean shows no rows. A row tap
 * reports the view and position to the listener set through setOnItemClickListener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.ZhiFuBean;

/**
 * The payment methods of an order; the chosen one is shown selected.
 */
public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.NoticeHolder> {

    private Context context;
    private ZhiFuBean zhiFuBean;
    /**
     * -1 matches no row, so nothing is checked until setSelect.
     */
    private int mPosition = -1;

    public PayListAdapter(Context context, ZhiFuBean zhiFuBean) {
        this.context = context;
        this.zhiFuBean = zhiFuBean;
    }

    public void addList(ZhiFuBean zhiFuBean) {
        // Replaces the bean instead of adding to it and keeps mPosition: for example, index 2
        // stays checked if the new list still has a third method.
        this.zhiFuBean = zhiFuBean;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        // Rebinds all rows so that the previous check mark is cleared.
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.pay_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Binding only happens for positions below getItemCount, and that count has already
        // checked data and pay_type for null.
        holder.tv_pay_name.setText(zhiFuBean.getData().getPay_type().get(position).getName());
        holder.iv_pay_check.setSelected(position == mPosition);
    }

    @Override
    public int getItemCount() {
        // For example, a bean whose data is null gives 0 rows instead of a NullPointerException.
        if (zhiFuBean == null || zhiFuBean.getData() == null || zhiFuBean.getData().getPay_type() == null) {
            return 0;
        }
        return zhiFuBean.getData().getPay_type().size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView tv_pay_name;
        ImageView iv_pay_check;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_pay_name = itemView.findViewById(R.id.tv_pay_name);
            iv_pay_check = itemView.findViewById(R.id.iv_pay_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // The position is read at tap time; with no listener set, the tap is
                        // ignored.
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
        void onItemclic(View view, int position);
    }
}
