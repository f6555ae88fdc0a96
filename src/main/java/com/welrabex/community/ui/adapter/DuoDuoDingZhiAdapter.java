/*
 * Shows product images in a RecyclerView, one image per product, and reports taps with the
 * position and product id to an onItemClickListener. addList swaps in a new list rather than
 * appending to the current one, then redraws all rows.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ProductArrayBean;

import java.util.List;

public class DuoDuoDingZhiAdapter extends RecyclerView.Adapter<DuoDuoDingZhiAdapter.NoticeHolder> {
    private Context context;

    private List<ProductArrayBean> products;

    public DuoDuoDingZhiAdapter(Context context, List<ProductArrayBean> products) {
        this.context = context;
        this.products = products;
    }


    public void addList(List<ProductArrayBean> products) {
        // Replaces the reference, so later changes to the constructor's list no longer reach the
        // adapter.
        this.products = products;
        notifyDataSetChanged();
    }

    private int mPosition;

    public void setSelect(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.dingzhi_child_item, parent, false));

    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Guards an empty list. Otherwise position is below products.size() because getItemCount
        // returns that size.
        if (products.size() > 0) {
            ImageLoader.getInstance().displayImage("http://api.mall.example"+products.get(position).getImages(), holder.iv_top_imgs);
        }
    }

    /**
     * products is used without a null check here and in binding, so it must never be null.
     */
    @Override
    public int getItemCount() {
        // Both branches yield products.size(), so an empty list gives zero rows.
        if (products.size() > 0) {
            return products.size();
        } else {
            return 0;
        }

    }

    private onItemClickListener monItemClickListener;

    private onItemCheckListener itemCheckListener;

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_top_imgs;

        public NoticeHolder(View itemView) {
            super(itemView);

            iv_top_imgs = itemView.findViewById(R.id.iv_top_imgs);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {

                        // The product id is read from the current list at the tapped layout
                        // position, so it reflects whichever list is in place when the tap
                        // happens.
                        monItemClickListener.onItemclic(v, NoticeHolder.this.getLayoutPosition(), products.get(NoticeHolder.this.getLayoutPosition()).getProduct_id());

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
        void onItemclic(View view, int postion, String product_id);

    }

    public interface onItemCheckListener {
        void onItemclick(int postion);
    }


}
