/*
 * Lists goods in a RecyclerView, one good_list_item row per GoodListBean, with an image, a name,
 * an SKU label, a price and an "x"-prefixed count. The image and the name each come from whichever
 * of several optional bean fields is set, and later checks override earlier ones. The
 * isExchangeGoods flag, fixed at construction, switches the price between a labelled amount and a
 * voucher amount. addList swaps in a new list and redraws, and row taps go to the listener set by
 * setOnItemClickListener along with the tapped position.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.GoodListBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.NoticeHolder> {

    private Context context;
    private List<GoodListBean> goodListBean;
    private static final int LAYOUT = 10;//布局1
    private static final int LAYOUT1 = 11;//布局2
    /**
     * Starts at 1 and changes only through setSelect; binding never reads it.
     */
    private int mPosition = 1;

    /**
     * The list must be non-null, because getItemCount and onBindViewHolder call size() on it with
     * no check.
     */
    public GoodListAdapter(Context context, List<GoodListBean> goodListBean, boolean isExchangeGoods) {
        this.context = context;
        this.goodListBean = goodListBean;
        this.isExchangeGoods = isExchangeGoods;
    }

    /**
     * Replaces the list reference instead of appending to it, so a caller loading results in pages
     * must pass the whole combined list each time.
     */
    public void addList(List<GoodListBean> list) {
        this.goodListBean = list;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only redraws and leaves the list reference unchanged, so the same rows come back unless the
     * caller has emptied the list it handed in.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    /**
     * When true, the money label is hidden and the voucher word is appended to the price; when
     * false, the label is shown and the price is printed alone.
     */
    private boolean isExchangeGoods;

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, final int position) {
        if (goodListBean.size() > 0) {

            // The three image fields are checked in the order img, ol_img, imgs, and each non-null
            // one starts a load into the same view, so the last non-null field decides the
            // picture. For example, with img and imgs both set, the imgs picture is shown. A value
            // containing "http" anywhere is used as is; any other value is appended to the host
            // prefix.
            if (goodListBean.get(position).getImg() != null) {
                if (goodListBean.get(position).getImg().contains("http")) {
                    ImageLoader.getInstance().displayImage(goodListBean.get(position).getImg(), holder.iv_goods_img);
                } else {
                    ImageLoader.getInstance().displayImage("http://api.shop.example" + goodListBean.get(position).getImg(), holder.iv_goods_img);
                }
            }
            if (goodListBean.get(position).getOl_img() != null) {
                if (goodListBean.get(position).getOl_img().contains("http")) {
                    ImageLoader.getInstance().displayImage(goodListBean.get(position).getOl_img(), holder.iv_goods_img);
                } else {
                    ImageLoader.getInstance().displayImage("http://api.shop.example" + goodListBean.get(position).getOl_img(), holder.iv_goods_img);
                }
            }
            if (goodListBean.get(position).getImgs() != null) {
                if (goodListBean.get(position).getImgs().contains("http")) {
                    ImageLoader.getInstance().displayImage(goodListBean.get(position).getImgs(), holder.iv_goods_img);
                } else {
                    ImageLoader.getInstance().displayImage("http://api.shop.example" + goodListBean.get(position).getImgs(), holder.iv_goods_img);
                }
            }
            // Names follow the same last-wins order: product_name, then ol_product_name, then
            // dianName. If dianName is set, it is what the row shows.
            if (goodListBean.get(position).getProduct_name()!=null) {
                holder.tv_goods_name.setText(goodListBean.get(position).getProduct_name());
            }
            if (goodListBean.get(position).getOl_product_name()!=null) {
                holder.tv_goods_name.setText(goodListBean.get(position).getOl_product_name());
            }
            if (goodListBean.get(position).getDianName()!=null) {
                holder.tv_goods_name.setText(goodListBean.get(position).getDianName());
            }
            holder.tv_goods_sku.setText(goodListBean.get(position).getChildrenShpName());
            holder.tv_goods_money_label.setVisibility(isExchangeGoods ? View.GONE : View.VISIBLE);
            // Price and count are joined as strings. For example, a price of 12 with
            // isExchangeGoods true shows "12兑换券", and a count of 3 shows "x3".
            holder.tv_goods_money.setText(goodListBean.get(position).getPrice() + (isExchangeGoods ? "兑换券" : ""));
            holder.tv_goods_num.setText("x" + goodListBean.get(position).getCount());
        }
    }

    @Override
    public int getItemCount() {

        return goodListBean.size();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_goods_item;
        private ImageView iv_goods_img;
        private TextView tv_goods_name;
        private TextView tv_goods_sku;
        private TextView tv_goods_money_label;
        private TextView tv_goods_money;
        private TextView tv_goods_num;

        public NoticeHolder(View itemView) {
            super(itemView);
            rl_goods_item = itemView.findViewById(R.id.rl_goods_item);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_sku = itemView.findViewById(R.id.tv_goods_sku);
            tv_goods_money_label = itemView.findViewById(R.id.tv_goods_money_label);
            tv_goods_money = itemView.findViewById(R.id.tv_goods_money);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            // Wired once per holder, which is reused across rows, so the position is read at tap
            // time with getLayoutPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (monItemClickListener != null) {
                        monItemClickListener.onItemclic(view, getLayoutPosition());

                    }

                }
            });
        }
    }

    /**
     * Receives only the tapped view and its layout position; no bean is passed, so the caller
     * looks up the item in its own copy of the list.
     */
    public interface onItemClickListener {
        void onItemclic(View view, int position);

    }

    private GoodListAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(GoodListAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    private onItemCheckListener itemCheckListener;

    public void onItemCheckListener(onItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);
    }
}
