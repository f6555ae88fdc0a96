/*
 * Shows record beans as rows, each with a status badge, an amount with a minus sign, a creation
 * time and a serial number. Status codes 0, 3 and 2 each choose a badge background and a label;
 * any other code leaves the badge untouched. The constructor keeps the caller's list by reference.
 * addList grows it, Clear empties it, and both rebind every row. A row tap sends the position and
 * the record's iid to the listener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.RepurchaseRecordsListBean;

import java.util.List;

public class RepurchaseRecordsAdapter extends RecyclerView.Adapter<RepurchaseRecordsAdapter.NoticeHolder> {


    private Context context;
    private List<RepurchaseRecordsListBean> recordsListBeans;
    private int mPosition;

    public RepurchaseRecordsAdapter(Context context, List<RepurchaseRecordsListBean> recordsListBeans) {
        this.context = context;
        this.recordsListBeans = recordsListBeans;
    }

    /**
     * Appends, so paged results build up until Clear is called.
     */
    public void addList(List<RepurchaseRecordsListBean> mrecordsListBeans) {
        this.recordsListBeans.addAll(mrecordsListBeans);
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public void Clear() {
        recordsListBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.repurchase_records_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        // The check never fails while rows exist, because getItemCount returns 0 for a null list.
        if (recordsListBeans!=null){
            //审核状态：0待审核，2已驳回，3已兑换
            if (recordsListBeans.get(position).getStatus() == 0) {
                vh.tv_verify_state.setBackgroundResource(R.mipmap.dai_bg);
                vh.tv_verify_state.setText("待审核");
            } else if (recordsListBeans.get(position).getStatus() == 3) {
                vh.tv_verify_state.setBackgroundResource(R.mipmap.yi_bg);
                vh.tv_verify_state.setText("已兑换");
            } else if (recordsListBeans.get(position).getStatus() == 2) {
                vh.tv_verify_state.setBackgroundResource(R.mipmap.shixia_bg);
                vh.tv_verify_state.setText("已驳回");
            }
            // A minus sign goes in front of the raw getMoney value, so 50 shows as "-50".
            vh.tv_withral_number.setText("-" + recordsListBeans.get(position).getMoney());
            vh.tv_withral_time.setText(recordsListBeans.get(position).getCreatetime());
            vh.tv_withral_sn.setText(recordsListBeans.get(position).getWithdraw_sn());
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no binding takes place.
        return recordsListBeans != null ? recordsListBeans.size() : 0;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        TextView tv_withral_number;
        TextView tv_withral_time;
        TextView tv_verify_state;
        TextView tv_withral_sn;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_withral_number = itemView.findViewById(R.id.tv_withral_number);
            tv_withral_time = itemView.findViewById(R.id.tv_withral_time);
            tv_verify_state = itemView.findViewById(R.id.tv_verify_state);
            tv_withral_sn = itemView.findViewById(R.id.tv_withral_sn);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener) {
                        // The iid is looked up by layout position when the tap happens.
                        monItemClickListener.onItemclic(v, getLayoutPosition(), recordsListBeans.get(getLayoutPosition()).getIid());
                    }
                }
            });

        }
    }

    private RepurchaseRecordsAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(RepurchaseRecordsAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position, String id);
    }


    private onItemCheckListener itemCheckListener;

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);
    }

}
