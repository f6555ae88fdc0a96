/*
 * Shows third-level categories in a RecyclerView. Each row shows an image, loaded from a fixed
 * host prefix plus the bean's pc_image path, and a label taken from pc_name. Tapping a row passes
 * the view, its layout position and that row's pc_id to the listener set through
 * setOnItemClickListener. With no listener set, taps do nothing. A null list counts as empty for
 * both the item count and binding.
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
import com.welrabex.community.model.ClassThCategoryBean;

import java.util.List;

public class FenLeiChileRightAdapter extends RecyclerView.Adapter<FenLeiChileRightAdapter.NoticeHolder> {

    private Context context;
    /**
     * Stored as given by the constructor; while it is null the adapter shows zero rows and binds
     * nothing.
     */
    private List<ClassThCategoryBean> thirdCategoryBeanList;

    public FenLeiChileRightAdapter(Context context, List<ClassThCategoryBean> thirdCategoryBeanList) {
        this.context = context;
        this.thirdCategoryBeanList = thirdCategoryBeanList;
    }

    /**
     * Set only by setSelect; binding does not read it, so it has no effect on what rows look like.
     */
    private int mPosition;

    public void setSelect(int position) {
        mPosition = position;
        // notifyDataSetChanged rebinds every visible row, not just the rows whose selection
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.fenlei_chile_right_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        if (thirdCategoryBeanList != null) {

            // pc_image is appended directly to the host prefix, so it is expected to be a relative
            // path.
            ImageLoader.getInstance().displayImage("http://api.shop.example"+thirdCategoryBeanList.get(position).getPc_image(),holder.iv_chile_img);
            holder.tv_chile_data.setText(thirdCategoryBeanList.get(position).getPc_name());
        }
    }

    @Override
    public int getItemCount() {
        if (thirdCategoryBeanList != null) {
            return thirdCategoryBeanList.size();
        } else {
            return 0;
        }
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView iv_chile_img;
        TextView tv_chile_data;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_chile_img = itemView.findViewById(R.id.iv_chile_img);
            tv_chile_data = itemView.findViewById(R.id.tv_chile_data);
            // The listener is attached once per holder, and the holder is reused for other rows,
            // so the position is resolved at tap time through getLayoutPosition rather than
            // captured here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (monItemClickListener != null) {
                        // pc_id is read from the list at the moment of the tap, so it reflects
                        // whatever the list holds at that position then.
                        monItemClickListener.onItemclic(view, getLayoutPosition(),thirdCategoryBeanList.get(getLayoutPosition()).getPc_id());
                    }

                }
            });
        }
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position,String pcId);

    }

    /**
     * Null until setOnItemClickListener is called; the row tap checks it before each callback.
     */
    private FenLeiChileRightAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(FenLeiChileRightAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface onItemCheckListener {
        void onItemclick(int position);
    }


}
