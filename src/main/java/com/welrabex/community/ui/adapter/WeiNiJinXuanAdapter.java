/*
 * Shows a product list with image, name, struck-through retail price and monthly sales, and grows
 * by appending pages of ProductArrayBean. The constructor keeps the caller's list. addList and
 * Clear change that same list in place before redrawing, so the caller sees the changes too. A row
 * tap passes the view, its layout position and that row's product_id to the registered
 * onItemClickListener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.ui.util.TextDataUtil;

import java.util.List;

public class WeiNiJinXuanAdapter extends RecyclerView.Adapter<WeiNiJinXuanAdapter.NoticeHolder> {
    private Context context;
    private int mPosition;
    /**
     * Must not be null, because addList, Clear, onBindViewHolder and getItemCount all use it
     * without a check.
     */
    private List<ProductArrayBean> products;

    public WeiNiJinXuanAdapter(Context context, List<ProductArrayBean> products) {
        this.context = context;
        this.products = products;

    }

    /**
     * Appends rather than replaces: for example, 10 items plus a page of 10 gives 20 rows, and the
     * whole list is then redrawn.
     */
    public void addList(List<ProductArrayBean> moreProducts) {
        this.products.addAll(moreProducts);
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, so no rows show until addList adds more.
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
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        if (products.size() > 0) {
            ImageLoader.getInstance().displayImage("http://api.shop.example" + products.get(position).getImages(), holder.iv_product_img);
            holder.iv_product_title.setText(products.get(position).getName());
            // The price text is built as "零售价:¥" plus the price, e.g. price 99 gives "零售价:¥99",
            // and is passed through TextDataUtil.changTVsize before display.
            holder.iv_purchase_price.setText(TextDataUtil.changTVsize("零售价:¥" + products.get(position).getPrice()));
            // Paint.setFlags replaces the paint's whole flag set with the strike-through flag, so
            // the retail price is drawn crossed out.
            holder.iv_purchase_price.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
            // Sales of 12 give "月销12件".
            holder.iv_purchase_sales.setText("月销" + products.get(position).getSales() + "件");
        }
    }


    @Override
    public int getItemCount() {
        // Returns the same value as size(); an empty list gives 0 either way.
        if (products.size() > 0) {
            return products.size();
        }
        return 0;
    }

    // 创建ViewHolder
    class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView iv_product_img;
        TextView iv_product_title, iv_product_price, iv_purchase_price, iv_purchase_sales, iv_product_zprice;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            iv_product_title = itemView.findViewById(R.id.iv_product_title);
            iv_product_price = itemView.findViewById(R.id.iv_product_price);
            iv_purchase_price = itemView.findViewById(R.id.iv_purchase_price);
            iv_purchase_sales = itemView.findViewById(R.id.iv_purchase_sales);
            iv_product_zprice = itemView.findViewById(R.id.iv_product_zprice);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // The product_id is looked up at tap time from the current list at the
                        // layout position.
                        monItemClickListener.onItemclic(v, getLayoutPosition(), products.get(getLayoutPosition()).getProduct_id());
                    }
                }
            });
        }
    }

    // 自定义的Item的点击事件
    private WeiNiJinXuanAdapter.onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;

    //    定义接口
    public interface onItemClickListener {
        void onItemclic(View view, int position,String product_id);
    }

    // 暴露给外界的方法
    public void setOnItemClickListener(WeiNiJinXuanAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    //   选中
    public interface onItemCheckListener {
        void onItemclick(int position);
    }

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }
}
