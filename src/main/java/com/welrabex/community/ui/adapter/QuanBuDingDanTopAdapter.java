/*
 * Draws a row of tab labels from a fixed string array and highlights the selected tab with dark
 * text and a coloured underline. The other tabs get translucent text and no underline. The
 * highlighted index is held in mPosition and changes only through setSelect. A click reports the
 * tapped position to the listener, and with setSelect this lets the host keep the tab strip and
 * its content in step.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;

public class QuanBuDingDanTopAdapter extends RecyclerView.Adapter<QuanBuDingDanTopAdapter.NoticeHolder> {


    private Context context;
    /**
     * Starts at 1, so with labels {"A","B","C"} the label "B" is highlighted until setSelect is
     * called. An index outside the array highlights no tab.
     */
    private int mPosition=1;
    private static final int LAYOUT=10;
    private static final int LAYOUT1=11;
    /**
     * The array is kept by reference, and its length sets the item count.
     */
    private String[] strings;
    public QuanBuDingDanTopAdapter(Context context,String[] strings) {
        this.context = context;
        this.strings=strings;
    }

    /**
     * Changes no data and only forces a full rebind, which picks up any edits the caller made to
     * the shared array in place.
     */
    public void addList() {

        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mPosition=position;
        notifyDataSetChanged();
    }

    /**
     * Like addList, this clears nothing and only rebinds the current array.
     */
    public void clear() {

        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.quanbudingdan_top, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder vh, int position) {
        vh.tv_text.setText(strings[position]);
        // Both branches set the text colour and the underline, so a recycled holder never keeps
        // the highlight of an earlier position.
        if (mPosition==position){
            vh.tv_text.setTextColor(Color.parseColor("#333333"));
            vh.v_line.setBackgroundResource(R.color.color_ffbe4f);
        }else {
            // The colour is ARGB: 0x60 alpha is 96/255, about 38% opaque black.
            vh.tv_text.setTextColor(Color.parseColor("#60000000"));
            // Resource id 0 removes the background, hiding the underline.
            vh.v_line.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemCount() {
        return strings.length;
    }


    class NoticeHolder extends RecyclerView.ViewHolder {

        private TextView tv_text;
        private View v_line;

        public NoticeHolder(View itemView) {
            super(itemView);

            tv_text=itemView.findViewById(R.id.tv_text);
            v_line=itemView.findViewById(R.id.v_line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener){
                        // Only the clicked position is reported. The adapter does not change mPosition
                        // itself, so the caller must call setSelect to move the highlight.
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }

                }
            });

        }
    }

    private QuanBuDingDanTopAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(QuanBuDingDanTopAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position);
    }


    private onItemCheckListener itemCheckListener;

    public void onItemCheckListener(onItemCheckListener itemChecksListener) {
        this.itemCheckListener = itemChecksListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);

    }

}
