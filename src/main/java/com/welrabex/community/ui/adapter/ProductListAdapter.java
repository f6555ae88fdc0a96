/*
 * Binds product beans to cards that show an image, a name, a price and a struck-through market
 * price. An image string that contains "http" is loaded as it is; any other string gets the fixed
 * host prefix first. The constructor keeps the caller's list by reference, and addList and clear
 * change it in place before a full rebind. A row tap sends the bean's product_id to the listener,
 * or its pid when product_id is null, so one listener handles beans that fill either field.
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
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.ui.util.TextDataUtil;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.NoticeHolder> {


    private Context context;
    private List<ProductArrayBean> productArrayBean;

    public ProductListAdapter(Context context, List<ProductArrayBean> productArrayBean) {
        this.context = context;
        this.productArrayBean = productArrayBean;
    }

    /**
     * Appends a page of products to the held list and then rebinds every row.
     */
    public void addList(List<ProductArrayBean> mProductArrayBean) {
        productArrayBean.addAll(mProductArrayBean);
        notifyDataSetChanged();
    }

    public void clear() {
        productArrayBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        if (productArrayBean.size() > 0) {
            // This is a plain substring test, so a string with "http" anywhere in it counts as a
            // full URL. getImages must not return null here, or contains throws.
            if (!productArrayBean.get(position).getImages().contains("http")) {
                ImageLoader.getInstance().displayImage("http://api.shop.example" + productArrayBean.get(position).getImages(), vh.iv_product_img);
            } else {
                ImageLoader.getInstance().displayImage(productArrayBean.get(position).getImages(), vh.iv_product_img);
            }
            vh.tv_product_name.setText(productArrayBean.get(position).getName());
            // The price goes in after a yuan sign exactly as the getter returns it, with no number
            // formatting.
            vh.tv_product_price.setText("¥" + productArrayBean.get(position).getPrice());
            // The setFlags call below replaces every flag on this TextView's paint with the
            // strike-through flag alone. Any other paint flags already set, such as anti-aliasing,
            // are cleared with it.
            vh.tv_product_sc.setText(TextDataUtil.changTVsize("¥" + productArrayBean.get(position).getFull()));
            //删除线
            vh.tv_product_sc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it without a check. Both branches
        // of the conditional give the same count.
        return productArrayBean.size() > 0 ? productArrayBean.size() : 0;
    }

    /**
     * Does nothing; this adapter does not track a selected row.
     */
    public void setSelect(int position) {
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_product_img;
        TextView tv_product_name;
        TextView tv_product_price;
        TextView tv_product_sc;//市场价

        public NoticeHolder(View view) {
            super(view);
            iv_product_img = view.findViewById(R.id.iv_product_img);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_product_price = view.findViewById(R.id.tv_product_price);
            tv_product_sc = view.findViewById(R.id.tv_product_sc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener) {
                        // The layout position is looked up again for each read, at the moment of
                        // the tap.
                        if (productArrayBean.get(getLayoutPosition()).getProduct_id() != null) {
                            monItemClickListener.onItemclic(v, getLayoutPosition(), productArrayBean.get(getLayoutPosition()).getProduct_id());
                        } else {
                            monItemClickListener.onItemclic(v, getLayoutPosition(), productArrayBean.get(getLayoutPosition()).getPid());

                        }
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
        /**
         * id holds either product_id or pid, whichever the click handler picked.
         */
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
