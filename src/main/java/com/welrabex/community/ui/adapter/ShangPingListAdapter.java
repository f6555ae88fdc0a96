package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.utils.FlexibleRoundedBitmapDisplayer;

import java.util.List;

public class ShangPingListAdapter extends RecyclerView.Adapter<ShangPingListAdapter.NoticeHolder> {


    private Context context;
    private List<ProductArrayBean> productArrayBean;

    public ShangPingListAdapter(Context context, List<ProductArrayBean> productArrayBean) {
        this.context = context;
        this.productArrayBean = productArrayBean;
    }

    /**
     * Appends to the shared list, so pages build up until clear.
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
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shangping_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        if (productArrayBean.size() > 0) {
            String images = productArrayBean.get(position).getImages();
            // A null or empty image string skips the prefix and goes to the loader unchanged.
            if (!TextUtils.isEmpty(images)) {
                String uri = images.toLowerCase();
                if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                    images = "http://api.shop.example" + images;
                }
            }
            // The options are rebuilt on every bind. RGB_565 stores 2 bytes per pixel instead of 4
            // and has no alpha. The corner radius is the dp_10 dimension converted to pixels.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnFail(R.mipmap.ic_new_logo)
                    .displayer(new FlexibleRoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(R.dimen.dp_10), 3))
                    .build();
            ImageLoader.getInstance().displayImage(images, vh.iv_product_img, options);
            vh.tv_product_name.setText(productArrayBean.get(position).getName());
            vh.tv_product_price.setText("¥" + productArrayBean.get(position).getPrice());
            // The setFlags call below replaces every flag on this TextView's paint with
            // strike-through alone, which clears any other paint flags set earlier.
            vh.tv_market_price.setText(TextDataUtil.changTVsize("¥" + productArrayBean.get(position).getFull()));
            //删除线
            vh.tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The raw sales and user_integral values go into fixed label text, so sales 12 shows
            // as "已售12件".
            vh.tv_sold_price.setText("已售" + productArrayBean.get(position).getSales() + "件");
            vh.tv_user_integral.setText("赠送" + productArrayBean.get(position).getUser_integral() + "消费券");
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called without a check. Both branches give
        // the same count.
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
        TextView tv_market_price;

        TextView tv_sold_price;
        TextView tv_user_integral;

        public NoticeHolder(View view) {
            super(view);
            iv_product_img = view.findViewById(R.id.iv_product_img);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_product_price = view.findViewById(R.id.tv_product_price);
            tv_market_price = view.findViewById(R.id.tv_market_price);
            tv_sold_price = view.findViewById(R.id.tv_sold_price);
            tv_user_integral = view.findViewById(R.id.tv_user_integral);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener) {
                        // product_id wins whenever it is non-null, even if pid is also set. pid is
                        // used only as the fallback.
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
         * id holds either product_id or pid, as chosen in the click handler.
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
