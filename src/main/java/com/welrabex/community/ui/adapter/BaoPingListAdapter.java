/*
 * Shows products in a RecyclerView with an optional single header view before the product rows and
 * an optional single footer view after them. Adapter positions include these extra views, so
 * getItemViewType, onBindViewHolder, the click handler and getItemCount all shift by one when a
 * header exists. A GridLayoutManager is given a span lookup that stretches the header and footer
 * across the full row. addList appends products and clear empties them, each followed by a full
 * refresh, and row taps report the data index and product id.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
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

public class BaoPingListAdapter extends RecyclerView.Adapter<BaoPingListAdapter.NoticeHolder> {
    private Context context;

    private List<ProductArrayBean> productArrayBean;

    public BaoPingListAdapter(Context context, List<ProductArrayBean> productArrayBean) {
        this.context = context;
        this.productArrayBean = productArrayBean;
    }



    /**
     * Appends to the list passed to the constructor, so that list must be non-null and modifiable.
     */
    public void addList(List<ProductArrayBean> products){
        productArrayBean.addAll(products);
        notifyDataSetChanged();
    }
    public void clear() {
        productArrayBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Distinct view type ids that onCreateViewHolder uses to choose between the stored header, the
     * stored footer and a newly inflated product row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;


    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps only the first RecyclerView the adapter is attached to. Any exception while
            // setting up the span lookup is printed and swallowed.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer is always the last adapter position. For example, 5 products plus a header
        // and footer give a count of 7, and the footer sits at position 6.
        return haveFooterView() && position == getItemCount() - 1;
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    public void addHeaderView(View headerView) {

        // Only one header is allowed; a second call throws rather than replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            // The span lookup is reinstalled so a grid that is already attached gives the new
            // header a full row. notifyItemInserted(0) then shifts the existing rows down by one.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set first, so getItemCount already counts the footer and
            // getItemCount() - 1 is its new position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView to inspect; onAttachedToRecyclerView calls
        // this method again later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // With a span count of 3, the header and footer each take all 3 columns while each
            // product takes 1, so products fill rows of three between them.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // header and footer span the full row
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders reuse the single stored view instead of inflating one. Their
        // product fields are never used because binding skips those positions.
        if (viewType == TYPE_FOOTER) {
            return new NoticeHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new NoticeHolder(VIEW_HEADER);
        }

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shop_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()) {
                // Converts the adapter position to a list index. For example, with a header,
                // adapter position 3 shows product 2.
                position -= 1;
            }

            if (holder instanceof NoticeHolder) {
                // The size check guards an empty list. When products exist, the shifted index
                // stays below size because getItemCount added only the header and footer.
                if (productArrayBean.size() > 0) {
                    ImageLoader.getInstance().displayImage("http://api.mall.example" + productArrayBean.get(position).getImages(), holder.iv_product_img);
                    holder.iv_product_title.setText(productArrayBean.get(position).getName());
                    holder.iv_purchase_price.setText(TextDataUtil.changTVsize("零售价:¥" + productArrayBean.get(position).getPrice()));
                    // Draws the retail price text struck through.
                    holder.iv_purchase_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.iv_purchase_sales.setText("月销" + productArrayBean.get(position).getSales() + "件");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the product rows plus one for the footer and one for the header, each only if it
        // exists.
        int count = (productArrayBean == null ? 0 : productArrayBean.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    private onItemClickListener monItemClickListener;

    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_product_img;
        TextView iv_product_title;
        TextView iv_product_price;
        TextView iv_purchase_price;
        TextView iv_purchase_sales;
        TextView iv_product_zprice;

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

                        // Subtracting the header turns the position into a list index. The bounds
                        // check then ignores taps on the header, whose index is -1, and on the
                        // footer, whose index equals the list size.
                        int position = haveHeaderView() ? getLayoutPosition() - 1 : getLayoutPosition();
                        if (position >= 0 && position < productArrayBean.size()) {
                            monItemClickListener.onItemclic(v, position, productArrayBean.get(position).getProduct_id());
                        }

                    }
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int postion, String product_id);
    }
}
