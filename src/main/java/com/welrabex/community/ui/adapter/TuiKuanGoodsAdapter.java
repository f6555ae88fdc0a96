/*
 * Shows the goods in a refund request, one row per ChildBean with image, product name, spec text,
 * price and count. The list comes in through the constructor or addList, and both keep the
 * caller's reference. onBindViewHolder and getItemCount read that list directly. Row taps are
 * forwarded with the layout position to the onItemClickListener set through
 * setOnItemClickListener.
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
import com.welrabex.community.model.ChildBean;

import java.util.List;

public class TuiKuanGoodsAdapter extends RecyclerView.Adapter<TuiKuanGoodsAdapter.NoticeHolder> {
    private Context context;
    private static final int LAYOUT = 0x0a;
    private static final int LAYOUT1 = 0x0b;
    private int mPosition = 1;
    private List<ChildBean> goodListBean;

    public TuiKuanGoodsAdapter(Context context, List<ChildBean> goodListBean) {
        this.context = context;
        this.goodListBean = goodListBean;

    }

    /**
     * Swaps in the given list and rebinds every row; the previous list is not merged.
     */
    public void addList(List<ChildBean> goodListBean) {
        this.goodListBean = goodListBean;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only triggers a redraw of the current list; no items are removed.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, final int position) {


        // Checks only for an empty list; for a non-empty list, the position RecyclerView passes is
        // in range because getItemCount returns the same size.
        if (goodListBean.size() > 0) {
            // The stored image path is always appended to the fixed host, with no check for a full
            // URL.
            ImageLoader.getInstance().displayImage("http://api.shop.example" + goodListBean.get(position).getOl_img(), holder.iv_goods_img);
            holder.tv_goods_name.setText(goodListBean.get(position).getOl_product_name());
            holder.tv_goods_sku.setText(goodListBean.get(position).getChildrenShpName());
            holder.tv_goods_money.setText(goodListBean.get(position).getPrice() + "");
            holder.tv_goods_num.setText("x" + goodListBean.get(position).getCount());
        }

    }


    @Override
    public int getItemCount() {
        // Requires a non-null list, since the size is read with no null check.
        return goodListBean.size();
    }

    // 创建ViewHolder
    class NoticeHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods_img;
        private TextView tv_goods_name, tv_goods_sku, tv_goods_money, tv_goods_num;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_sku = itemView.findViewById(R.id.tv_goods_sku);
            tv_goods_money = itemView.findViewById(R.id.tv_goods_money);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // The position is read at tap time through getLayoutPosition.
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
