/*
 * Shows category entries as circular icons with names, using the shouye_top_item layout. Each icon
 * URL is a fixed host followed by the category's icon path, loaded through ImageLoader. addList
 * replaces the list and redraws. A tap reports the position together with the category's id and
 * name, both passed as strings, to the registered listener.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.CategoryBean;
import com.welrabex.community.ui.widget.CircleImageView;

import java.util.List;

public class ShouYeTopAdapter extends RecyclerView.Adapter<ShouYeTopAdapter.NoticeHolder> {

    private Context context;
    /**
     * May be null, in which case the adapter reports no items.
     */
    private List<CategoryBean> bigCategoryTwoBeen;
    private onItemClickListener monItemClickListener;
    private int mPosition;

    public ShouYeTopAdapter(Context context,  List<CategoryBean>  bigCategoryTwoBeen) {
        this.context = context;
        this.bigCategoryTwoBeen = bigCategoryTwoBeen;

    }

    /**
     * Swaps in the new list instead of appending to it.
     */
    public void addList(List<CategoryBean> categories) {
        this.bigCategoryTwoBeen = categories;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.shouye_top_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ShouYeTopAdapter.NoticeHolder holder, final int position) {
        if (bigCategoryTwoBeen != null) {
            // The icon path is appended directly after the host, with no separator inserted.
            ImageLoader.getInstance().displayImage("http://api.shop.example" + bigCategoryTwoBeen.get(position).getSort_icon(), holder.iv_shoye_img);
            holder.tv_shoye_text.setText(bigCategoryTwoBeen.get(position).getSort_name());

        }

    }


    @Override
    public int getItemCount() {
        if (bigCategoryTwoBeen != null) {
            return bigCategoryTwoBeen.size();
        }
        return 0;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_shoye_img;
        TextView tv_shoye_text;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_shoye_img = itemView.findViewById(R.id.iv_shoye_img);
            tv_shoye_text = itemView.findViewById(R.id.tv_shoye_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {

                        // The id and the name are both converted with String.valueOf, so the
                        // listener always receives text regardless of the field types.
                        monItemClickListener.onItemclic(v, getLayoutPosition(),String.valueOf(bigCategoryTwoBeen.get(getLayoutPosition()).getSort_id()),String.valueOf(bigCategoryTwoBeen.get(getLayoutPosition()).getSort_name()));
                    }
                }
            });
        }
    }



    /**
     * Until this is called, taps on categories do nothing.
     */
    public void setOnItemClickListener(onItemClickListener mOnitemClickListener) {
        this.monItemClickListener = mOnitemClickListener;
    }

    // 定义接口
    public interface onItemClickListener {
        void onItemclic(View view, int pos,String sortId,String sortName);
    }

    public interface onItemCheckListener {
        void onItemclick(int pos);
    }

    }
