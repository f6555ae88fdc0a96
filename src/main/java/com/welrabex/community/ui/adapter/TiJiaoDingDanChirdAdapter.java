/*
 * Shows the goods of an order being submitted as a RecyclerView list, one row per GoodsInfoBean
 * with image, name, spec text, price and quantity. The caller hands in the list and an is_type
 * flag at construction. addList swaps in a new list and redraws, and onBindViewHolder reads the
 * current list on every bind. Row taps go from each NoticeHolder's click handler to whatever
 * onItemClickListener was set, along with the row's layout position.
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
import com.welrabex.community.model.GoodsInfoBean;

import java.util.List;

public class TiJiaoDingDanChirdAdapter extends RecyclerView.Adapter<TiJiaoDingDanChirdAdapter.NoticeHolder> {
    private Context context;
    private int mPosition;
    /**
     * May be null; getItemCount then reports 0 rows and onBindViewHolder skips filling views.
     */
    private List<GoodsInfoBean> goodsInfoBeans;
    /**
     * Chooses the price format in onBindViewHolder: 1 means a voucher amount, and any other value
     * means a currency amount.
     */
    private int is_type;

    public TiJiaoDingDanChirdAdapter(Context context, List<GoodsInfoBean> goodsInfoBeans, int is_type) {
        this.context = context;
        this.goodsInfoBeans = goodsInfoBeans;
        this.is_type = is_type;
    }

    /**
     * Replaces the list reference rather than merging into it, then redraws every row from the new
     * list.
     */
    public void addList(List<GoodsInfoBean> goodsInfoBeans) {
        this.goodsInfoBeans = goodsInfoBeans;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.tijiao_dingdan_chird_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        if (goodsInfoBeans != null) {
            // An image path containing "http" anywhere is used as a full URL; any other path, e.g.
            // "/img/a.jpg", is appended to the fixed host prefix.
            if (goodsInfoBeans.get(position).getImgs().contains("http")){
                ImageLoader.getInstance().displayImage(goodsInfoBeans.get(position).getImgs(), holder.iv_tj_img);
            }else {
                ImageLoader.getInstance().displayImage("http://api.shop.example" + goodsInfoBeans.get(position).getImgs(), holder.iv_tj_img);
            }
            holder.tv_tj_name.setText(goodsInfoBeans.get(position).getDianName());
            holder.tv_tj_sku.setText(goodsInfoBeans.get(position).getChildrenShpName());
            // With cost 25, is_type 1 gives "25兑换券", and any other is_type gives "¥25元".
            holder.tv_tj_price.setText((is_type==1?"":"¥")+(goodsInfoBeans.get(position).getCost()) + (is_type==1?"兑换券":"元"));
            holder.tv_tj_num.setText("x" + goodsInfoBeans.get(position).getCount());
        }
    }

    @Override
    public int getItemCount() {
        if (goodsInfoBeans != null) {
            return goodsInfoBeans.size();
        }
        return 0;
    }

    // 创建ViewHolder
    class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView iv_tj_img;
        TextView tv_tj_name, tv_tj_sku, tv_tj_price, tv_tj_num;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_tj_img = itemView.findViewById(R.id.iv_tj_img);
            tv_tj_name = itemView.findViewById(R.id.tv_tj_name);
            tv_tj_sku = itemView.findViewById(R.id.tv_tj_sku);
            tv_tj_price = itemView.findViewById(R.id.tv_tj_price);
            tv_tj_num = itemView.findViewById(R.id.tv_tj_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getLayoutPosition is read at click time, so the listener gets the row's
                        // current on-screen position rather than the one it had when it was bound.
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }

                }
            });
        }
    }

    // 自定义的Item的点击事件
    private onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;

    //    定义接口
    public interface onItemClickListener {
        void onItemclic(View view, int position);
    }

    // 暴露给外界的方法
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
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
