/*
 * Lists a shop's goods with image, name, price and a status line. The adapter owns its list, so
 * callers' lists are copied in rather than kept. setList clears and refills for a new first page,
 * and addList appends the next page. The type given at construction sets the status line of every
 * row: "0" shows the pending-review label, and any other value shows the sold count.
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

import java.util.ArrayList;
import java.util.List;

/**
 * My shop's goods in the goods manager, one tab each: unaudited ("0") or audited ("1").
 */
public class ShopGoodsListAdapter extends RecyclerView.Adapter<ShopGoodsListAdapter.NoticeHolder> {
    private Context context;
    private String shopId;
    private String type;
    /**
     * Owned here and never null, so getItemCount needs no null check.
     */
    private List<ProductArrayBean> goods = new ArrayList<>();

    public ShopGoodsListAdapter(Context context, String shopId, String type) {
        this.context = context;
        this.shopId = shopId;
        this.type = type;
    }

    public void setList(List<ProductArrayBean> list) {
        // Clearing before addAll makes setList a full replace, such as a reload from page one.
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<ProductArrayBean> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        ProductArrayBean item = goods.get(position);
        // The item's image path is appended to the fixed host string as is, with no separator
        // added.
        ImageLoader.getInstance().displayImage("http://api.shop.example" + item.getImages(), vh.iv_goods_img);
        vh.tv_goods_name.setText(item.getName());
        vh.tv_goods_price.setText("¥" + item.getPrice());
        // For example, type "1" with sales 12 shows "已售12件", while type "0" ignores sales and
        // shows "待审核".
        vh.tv_goods_status.setText("0".equals(type) ? "待审核" : "已售" + item.getSales() + "件");
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_status;

        NoticeHolder(View view) {
            super(view);
            iv_goods_img = view.findViewById(R.id.iv_goods_img);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_goods_status = view.findViewById(R.id.tv_goods_status);
        }
    }
}
