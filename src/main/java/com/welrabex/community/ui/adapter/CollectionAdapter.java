/*
 * Shows collected shops with their logo, name, category and follower count, each row with a
 * checkbox. The checkbox is visible only while the row's is_show flag is set, and it is checked
 * according to the row's flag. isShow switches every row's checkbox visibility in the data, and
 * delete drops the flagged rows. Checkbox taps go to the IsShow callback with the row's position,
 * checked state and shop id, while row taps go separately to the onItemClickListener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.CollectionListBean;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.NoticeHolder> {
    private Context context;
    private List<CollectionListBean> data;

    public CollectionAdapter(Context context, List<CollectionListBean> data) {
        this.context = context;
        this.data = data;
    }

    private int mPosition;


    /**
     * Appends to the list passed to the constructor, so that list must be modifiable.
     */
    public void addList(List<CollectionListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }


    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item but does not refresh. The change shows on the next notify call
     * or rebind.
     */
    public void isShow(boolean show) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIs_show(show);
        }
    }

    public void delete() {
        // Removes every flagged item in place, and stepping i back after each removal keeps the
        // next item from being skipped. For example, with flags true, true, false: removing index
        // 0 leaves true, false, and i returns to 0. That item is then removed too, and only the
        // false one remains.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isFlag()) {
                data.remove(i);
                i--;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.collection_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, final int position) {
        if (data != null) {
            // Both branches set visibility and checked state explicitly because recycled holders
            // keep whatever state a previous row left on them.
            if (data.get(position).isIs_show()) {
                holder.cb_check.setVisibility(View.VISIBLE);
            } else {
                holder.cb_check.setVisibility(View.GONE);
            }
            if (data.get(position).isFlag()) {
                holder.cb_check.setChecked(true);
            } else {
                holder.cb_check.setChecked(false);
            }

            ImageLoader.getInstance().displayImage("http://api.mall.example"+data.get(position).getSd_logo(), holder.iv_coll_img);
            holder.tv_coll_name.setText(data.get(position).getS_name());
            holder.tv_coll_type.setText(data.get(position).getShop_category());
            // Shows the follower count followed by a fixed suffix.
            holder.tv_coll_num.setText(data.get(position).getCollect_count()+"粉丝");
            // The callback gets the checkbox's state after the tap. This adapter does not write
            // that state back to the item's flag, so the callee decides what to store.
            holder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    isShow.cbClick(view, position, holder.cb_check.isChecked(),data.get(position).getS_id());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }

    }

    private onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_coll_img;
        TextView tv_coll_name;
        TextView tv_coll_type;
        TextView tv_coll_num;
        CheckBox cb_check;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_coll_img = itemView.findViewById(R.id.iv_coll_img);
            tv_coll_name = itemView.findViewById(R.id.tv_coll_name);
            tv_coll_type = itemView.findViewById(R.id.tv_coll_type);
            tv_coll_num = itemView.findViewById(R.id.tv_coll_num);
            cb_check = itemView.findViewById(R.id.cb_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {

                        // Reports the layout position, which matches the list index because this
                        // adapter has no header rows.
                        int layoutPosition = getLayoutPosition();
                        monItemClickListener.onItemclic(v, layoutPosition);
                    }
                }
            });

        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int postion);

    }

    public interface onItemCheckListener {
        void onItemclick(int postion);

    }


    private IsShow isShow;

    public void setShow(IsShow isShow) {
        this.isShow = isShow;
    }

    public interface IsShow {
        void cbClick(View v, int position, boolean isCheck,String  id);
    }
}
