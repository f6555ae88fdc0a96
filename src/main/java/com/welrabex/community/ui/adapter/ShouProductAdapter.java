/*
 * Shows a pageable list of ProductBean items as rows from shop_list_item. Each row shows an image
 * loaded by ImageLoader from a fixed host plus the product's image path, the name, two prices
 * formatted by TextDataUtil.changTVsize, a struck-through retail price and a monthly sales line.
 * addList appends to and Clear empties the very list passed to the constructor, so that list must
 * be non-null and modifiable, and the caller sees the same changes. Row taps report the position
 * and the product's id to the registered listener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ProductBean;
import com.welrabex.community.ui.util.TextDataUtil;

import java.util.List;

public class ShouProductAdapter extends RecyclerView.Adapter<ShouProductAdapter.NoticeHolder> {

    private Context context;
    /**
     * The caller's own list; addList and Clear change it in place rather than working on a copy.
     */
    private List<ProductBean> products;
    private onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;
    private int mPosition;

    public ShouProductAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Appends a page of results after the existing rows and then redraws the whole list.
     */
    public void addList(List<ProductBean> moreProducts) {
        this.products.addAll(moreProducts);
        notifyDataSetChanged();
    }
    public void setSelect(int position) {
        this.mPosition=position;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so the caller's reference becomes empty too.
     */
    public void Clear() {
        products.clear();
        notifyDataSetChanged();
    }


    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shop_list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ShouProductAdapter.NoticeHolder holder, int position) {
        products.size();
        // The image path is appended straight after the host with no separator added.
        ImageLoader.getInstance().displayImage("http://api.shop.example" + products.get(position).getImage(), holder.iv_product_img);
        holder.iv_product_title.setText(products.get(position).getName());
        holder.iv_product_price.setText(TextDataUtil.changTVsize(products.get(position).getPurchase_price()));
        holder.iv_product_zprice.setText(TextDataUtil.changTVsize(products.get(position).getSuper_purchase_price()));
        // Prefixed with the retail-price label, so a price of 59 becomes "零售价:¥59".
        holder.iv_purchase_price.setText(TextDataUtil.changTVsize("零售价:¥" + products.get(position).getPrice()));
        // Applied on every bind so that each recycled row keeps the strike-through style.
        holder.iv_purchase_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A sales figure of 120 is shown as "月销120件".
        holder.iv_purchase_sales.setText("月销" + products.get(position).getSales() + "件");


    }


    @Override
    public int getItemCount() {
        // Gives the same result as returning size() directly; products must not be null here.
        if (products.size() > 0) {
            return products.size();
        }
        return 0;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_product_img;
        TextView iv_product_title,iv_product_zprice,iv_product_price,iv_purchase_price,iv_purchase_sales;
        public NoticeHolder(View itemView) {
            super(itemView);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            iv_product_title = itemView.findViewById(R.id.iv_product_title);
            iv_product_zprice = itemView.findViewById(R.id.iv_product_zprice);
            iv_product_price = itemView.findViewById(R.id.iv_product_price);
            iv_purchase_price = itemView.findViewById(R.id.iv_purchase_price);
            iv_purchase_sales= itemView.findViewById(R.id.iv_purchase_sales);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {

                        // The product id is read from the list at tap time, using the holder's
                        // current layout position.
                        monItemClickListener.onItemclic(v, getLayoutPosition(),products.get(getLayoutPosition()).getProduct_id());
                    }
                }
            });

        }
    }


    public void setOnItemClickListener(onItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    // 定义接口
    public interface onItemClickListener {
        void onItemclic(View view, int pos, String product_id);
    }

    public void onItemCheckListener(onItemCheckListener Check) {
        this.itemCheckListener = Check;
    }

    public interface onItemCheckListener {
        void onItemclick(int pos);
    }
}
