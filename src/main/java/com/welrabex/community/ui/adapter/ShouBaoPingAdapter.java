/*
 * Shows products as cards with image, name and price, reading straight from the list passed in.
 * Changes to that list appear only after the caller sends a notify. Images load through the
 * ImageLoader singleton from a fixed host plus each product's image path. A tap reports the view
 * and layout position to the listener set through setOnItemClickListener; with no listener, taps
 * are ignored.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ProductArrayBean;

import java.util.List;

/**
 * The best sellers of a home module, in a horizontal row: picture, name and price. A tap reports
 * the position.
 */
public class ShouBaoPingAdapter extends RecyclerView.Adapter<ShouBaoPingAdapter.NoticeHolder> {

    private Context context;
    /**
     * Kept by reference, so the caller's later changes show up here.
     */
    private List<ProductArrayBean> products;
    private onItemClickListener monItemClickListener;

    public ShouBaoPingAdapter(Context context, List<ProductArrayBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shou_baoping_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // The product's image path is joined to the host string as is, with no separator added.
        ImageLoader.getInstance().displayImage("http://api.mall.example" + products.get(position).getImages(), holder.iv_baoping_img);
        holder.tv_baoping_name.setText(products.get(position).getName());
        // For example, price 59.9 is shown as "¥59.9".
        holder.tv_baoping_price.setText("¥" + products.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return products != null ? products.size() : 0;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_baoping_img;
        TextView tv_baoping_name;
        TextView tv_baoping_price;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_baoping_img = itemView.findViewById(R.id.iv_baoping_img);
            tv_baoping_name = itemView.findViewById(R.id.tv_baoping_name);
            tv_baoping_price = itemView.findViewById(R.id.tv_baoping_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the position matches the
                        // card's current place even after the list has shifted.
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position);
    }
}
