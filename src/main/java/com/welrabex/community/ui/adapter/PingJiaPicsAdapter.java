/*
 * Shows a list of image paths as rows in a RecyclerView, one ImageView each, and loads every image
 * through Universal Image Loader after putting a fixed host prefix in front of the stored path.
 * The constructor keeps the caller's list by reference. addList and Clear change that same list in
 * place, so the caller sees the changes, and each call rebinds every row with
 * notifyDataSetChanged. Tapping a row sends its layout position and its raw path, without the
 * prefix, to the listener set through setOnItemClickListener.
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

public class PingJiaPicsAdapter extends RecyclerView.Adapter<PingJiaPicsAdapter.NoticeHolder> {


    private Context context;
    private List<String> pics;
    private int mPosition;

    public PingJiaPicsAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    /**
     * Appends to the held list instead of replacing it, so successive pages build up until Clear.
     * An empty argument leaves the content unchanged but still forces a full rebind.
     */
    public void addList(List<String> morePics) {
        this.pics.addAll(morePics);
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public void Clear() {
        pics.clear();
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.pingjia_pics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        if (pics.size() > 0) {
            // The stored path is joined straight onto the host prefix, so it must be a relative
            // path that starts where the prefix ends.
            ImageLoader.getInstance().displayImage("http://api.shop.example"+pics.get(position), vh.iv_rec_img);
        }
    }

    @Override
    public int getItemCount() {
        return pics != null ? pics.size() : 0;
    }


    class NoticeHolder extends RecyclerView.ViewHolder {

        ImageView iv_rec_img;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_rec_img = itemView.findViewById(R.id.iv_rec_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener) {
                        // The position is read when the tap happens, so the index and path
                        // reported match the row shown at that moment.
                        monItemClickListener.onItemclic(v, getLayoutPosition(), pics.get(getLayoutPosition()));
                    }

                }
            });

        }
    }

    private PingJiaPicsAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(PingJiaPicsAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Receives row taps. path is the list entry exactly as stored, without the host prefix.
     */
    public interface onItemClickListener {
        void onItemclic(View view, int position, String path);
    }


    private onItemCheckListener itemCheckListener;

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);
    }

}
