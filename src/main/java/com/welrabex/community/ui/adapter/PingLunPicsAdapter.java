/*
 * Shows up to six chosen pictures, plus an "add picture" tile after them, for a picture-picking
 * form. While fewer than six paths are held, getItemCount adds one extra slot, and
 * onBindViewHolder gives that last slot the add icon with its delete button hidden. At six paths
 * the add tile goes away. The adapter never adds or removes paths itself. A tap on the add tile
 * calls onAddPicClick, a tap on a delete button calls onItemDelclick with the row position, and
 * the caller supplies the new list through addList.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;

import java.util.List;

public class PingLunPicsAdapter extends RecyclerView.Adapter<PingLunPicsAdapter.NoticeHolder> {


    private Context context;
    private List<String> pics;
    private int mPosition;

    public PingLunPicsAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    /**
     * Replaces the held reference with the given list instead of appending. From then on the
     * adapter reads that list, including any later edits the caller makes to it.
     */
    public void addList(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.pinglun_pics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        // With 4 paths there are 5 items, and position 4 equals size, so that slot becomes the add
        // tile. With 6 paths the count is 6, so no position equals size.
        if (pics.size() < 6 && position == pics.size()) {
            vh.iv_goods_img.setImageResource(R.mipmap.add_pic_icon);
            vh.iv_del_img.setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled holder may have shown the add tile, with this
            // icon hidden, before.
            vh.iv_del_img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("http://api.shop.example"+pics.get(position), vh.iv_goods_img);
        }

    }

    @Override
    public int getItemCount() {
        return pics.size()<6 ? pics.size() + 1 : pics.size();
    }


    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_img;
        ImageView iv_del_img;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            iv_del_img = itemView.findViewById(R.id.iv_del_img);
            itemView.findViewById(R.id.iv_goods_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add action only fires on the extra last slot. The check against 6
                    // matches getItemCount, which drops that slot at six paths, so taps on real
                    // pictures do nothing here.
                    if (getLayoutPosition() == pics.size() && pics.size() != 6) {
                        monItemClickListener.onAddPicClick(v);
                    }
                }
            });

            itemView.findViewById(R.id.iv_del_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports only the position. The listener has to remove the path and refresh
                    // the adapter so the rows and the list stay in step.
                    monItemClickListener.onItemDelclick(v, getLayoutPosition());
                }
            });
        }
    }

    private PingLunPicsAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(PingLunPicsAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemDelclick(View view, int position);
        void onAddPicClick(View view);
    }


    private onItemCheckListener itemCheckListener;

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);
    }

}
