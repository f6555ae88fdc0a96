/*
 * Lists agent area items by name in a RecyclerView and reports row taps, with the tapped position
 * and item, to an OnItemClicked callback given at construction. The list stays empty until
 * setDatas supplies data. Each setDatas call replaces the list and redraws every row.
 */
package com.welrabex.community.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.AgentAddressBean;

import java.util.List;

public class AgentAddressAdapter extends RecyclerView.Adapter<AgentAddressAdapter.AddressHolder> {
    private List<AgentAddressBean.Item> datas;
    private OnItemClicked listener;

    public AgentAddressAdapter(OnItemClicked listener) {
        this.listener = listener;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agent_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int pos) {
        // Only called for positions below getItemCount, so datas is non-null here.
        final AgentAddressBean.Item addressBean = datas.get(pos);
        holder.name.setText(addressBean.getArea_name());
        // The listener captures pos and the item at bind time. setDatas triggers a full rebind, so
        // both stay in step with the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(view, pos, addressBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDatas, counts as zero rows.
        return null == datas ? 0 : datas.size();
    }

    public void setDatas(List<AgentAddressBean.Item> data) {
        this.datas = data;
        notifyDataSetChanged();
    }


    public class AddressHolder extends RecyclerView.ViewHolder {
        TextView name;

        public AddressHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt);
        }
    }

    public interface OnItemClicked {
        void onItemClicked(View view, int pos, AgentAddressBean.Item Address);
    }

}
