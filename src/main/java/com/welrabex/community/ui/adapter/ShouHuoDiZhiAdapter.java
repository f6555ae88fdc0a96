/*
 * Binds a list of AddressBean entries to rows built from shouhuo_dizhi_item, showing a masked
 * recipient name, the phone number, city plus place, and a marker icon for the entry whose default
 * flag is 1. Row taps, delete taps and edit taps all go to the one onItemClickListener registered
 * through setOnItemClickListener. Each click handler reads the list at the holder's current layout
 * position when the tap happens. addList swaps in a new list and redraws, so the click handlers
 * always read whichever list was set last.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.AddressBean;

import java.util.List;

public class ShouHuoDiZhiAdapter extends RecyclerView.Adapter<ShouHuoDiZhiAdapter.NoticeHolder> {

    private Context context;
    /**
     * Held by reference and may be null; a null list makes getItemCount return 0, so
     * onBindViewHolder is never reached for it.
     */
    private List<AddressBean> addressBeen;
    private onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;

    public ShouHuoDiZhiAdapter(Context context, List<AddressBean> addressBeen) {
        this.context = context;
        this.addressBeen = addressBeen;

    }

    /**
     * Replaces the list rather than appending to it, then redraws every row; passing null empties
     * the view.
     */
    public void addList(List<AddressBean> addressBeen) {
        this.addressBeen = addressBeen;
        notifyDataSetChanged();
    }

    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView, not the inflater, attaches
        // each row to the parent.
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shouhuo_dizhi_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ShouHuoDiZhiAdapter.NoticeHolder holder, int position) {
        if (addressBeen != null) {
            String ugp_user = addressBeen.get(position).getUgp_user();
            //收货地址 姓名用*表示
            if (!TextUtils.isEmpty(ugp_user)&&ugp_user.length()>1)
            {
                String name = ugp_user.substring(0, 1);
                ugp_user=name+"**";
            }
            holder.tv_address_name.setText(ugp_user);
            holder.tv_address_phone.setText(addressBeen.get(position).getUgp_tel());
            // City and place are joined with no separator between them.
            holder.tv_address_det.setText(addressBeen.get(position).getUgp_city()+addressBeen.get(position).getUgp_place());
            // Both branches set both views because holders are recycled: without the reset, a
            // reused row would keep the marker icon from the row it last showed. Only a default
            // flag of exactly 1 shows the icon, and the text label stays hidden either way.
            if (addressBeen.get(position).getUgp_default() == 1) {
                holder.tv_address_defl.setVisibility(View.GONE);
                holder.iv_xuanzhong_left.setVisibility(View.VISIBLE);
            } else {
                holder.tv_address_defl.setVisibility(View.GONE);
                holder.iv_xuanzhong_left.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public int getItemCount() {
        if (addressBeen != null) {
            return addressBeen.size();
        }
        return 0;
    }


    /**
     * Views are looked up and listeners attached once per created holder, not on every bind, so
     * each handler asks for the position at tap time.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {

        TextView tv_address_name;
        TextView tv_address_phone;
        TextView tv_address_det;
        TextView tv_address_defl;
        ImageView tv_address_edit;
        ImageView tv_address_delete;
        RelativeLayout line_dizhi;
        ImageView iv_xuanzhong_left;
        TextView tv_address_local;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_address_name = itemView.findViewById(R.id.tv_address_name);
            tv_address_phone = itemView.findViewById(R.id.tv_address_phone);
            tv_address_det = itemView.findViewById(R.id.tv_address_det);
            tv_address_defl = itemView.findViewById(R.id.tv_address_defl);
            tv_address_edit = itemView.findViewById(R.id.tv_address_edit);
            tv_address_delete = itemView.findViewById(R.id.tv_address_delete);
            line_dizhi = itemView.findViewById(R.id.line_dizhi);
            iv_xuanzhong_left = itemView.findViewById(R.id.iv_xuanzhong_left);
            tv_address_local = itemView.findViewById(R.id.tv_address_local);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are ignored until a listener has been set.
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }

                }
            });

            tv_address_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monItemClickListener.delete(v, getLayoutPosition());
                }
            });
            // Passes the raw fields from the list, including the unmasked user name, so the
            // receiver gets the real name rather than the masked text shown in the row.
            tv_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monItemClickListener.edit(v, getLayoutPosition(),  addressBeen.get(getLayoutPosition()).getUgp_id(),
                            addressBeen.get(getAdapterPosition()).getUgp_city(),addressBeen.get(getLayoutPosition()).getUgp_place(),
                            addressBeen.get(getLayoutPosition()).getUgp_tel(),addressBeen.get(getLayoutPosition()).getUgp_user(),addressBeen.get(getLayoutPosition()).getUgp_default());
                }
            });
        }
    }


    /**
     * One listener receives all three callbacks: row tap, delete and edit.
     */
    public void setOnItemClickListener(onItemClickListener mOnitemClickListener) {
        this.monItemClickListener = mOnitemClickListener;
    }

    // 定义接口
    public interface onItemClickListener {
         void onItemclic(View view, int pos);

         void delete(View view, int pos);

         void edit(View view, int pos,int id,String city,String place,String tel,String user,int isDefault);
    }


    public interface onItemCheckListener {
        void onItemclick(int pos);
    }

    public void onItemCheckListener(onItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setSelect(int pos) {

    }
}
