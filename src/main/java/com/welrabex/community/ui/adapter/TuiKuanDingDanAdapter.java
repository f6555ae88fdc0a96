/*
 * Lists the goods of a refund order, one row per TuiKuanChildBean showing image, product name,
 * spec text, price and count. The caller supplies the list at construction or through addList,
 * which swaps the reference and redraws. onBindViewHolder reads from the list on each bind, and
 * getItemCount sizes the list from it. Taps on a row reach the registered onItemClickListener with
 * the row's layout position.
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
import com.welrabex.community.model.OlSpecValueBean;
import com.welrabex.community.model.TuiKuanChildBean;

import java.util.List;

public class TuiKuanDingDanAdapter extends RecyclerView.Adapter<TuiKuanDingDanAdapter.NoticeHolder> {
    private Context context;
    private int mPosition;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<TuiKuanChildBean> tuiKuanChildBeen;
    /**
     * Overwritten on each bind with the spec values of the row being bound, so it holds those of
     * the most recently bound row.
     */
    private List<OlSpecValueBean> ol_spec_value;

    public TuiKuanDingDanAdapter(Context context, List<TuiKuanChildBean> tuiKuanChildBeen) {
        this.context = context;
        this.tuiKuanChildBeen = tuiKuanChildBeen;
    }

    /**
     * Replaces rather than appends: the adapter keeps the caller's new list reference and then
     * redraws all rows.
     */
    public void addList(List<TuiKuanChildBean> tuiKuanChildBeen) {
        this.tuiKuanChildBeen = tuiKuanChildBeen;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the good_list_item layout whose ids the holder looks up.
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        if (tuiKuanChildBeen != null) {
            ol_spec_value = tuiKuanChildBeen.get(position).getOl_spec_value();
            // The image is loaded only when a path is present, and that path is always prefixed
            // with the fixed host; when the path is null, the image view is not touched.
            if (tuiKuanChildBeen.get(position).getOl_img() != null) {
                ImageLoader.getInstance().displayImage("http://api.shop.example" + tuiKuanChildBeen.get(position).getOl_img(), holder.iv_goods_img);
            }
            // A null product name leaves the name view untouched.
            if (tuiKuanChildBeen.get(position).getP_name() != null) {
                holder.tv_goods_name.setText(tuiKuanChildBeen.get(position).getP_name());
            }
            holder.tv_goods_sku.setText(tuiKuanChildBeen.get(position).getChildrenShpName());
            // Concatenating with an empty string hands setText the price as text.
            holder.tv_goods_money.setText(tuiKuanChildBeen.get(position).getPrice() + "");
            holder.tv_goods_num.setText("x" + tuiKuanChildBeen.get(position).getCount());
        }
    }


    @Override
    public int getItemCount() {
        if (tuiKuanChildBeen != null) {
            return tuiKuanChildBeen.size();
        }
        return 0;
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
                    // The listener is optional; without one, taps do nothing.
                    if (monItemClickListener != null) {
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
