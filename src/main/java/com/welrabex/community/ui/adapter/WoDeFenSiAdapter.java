/*
 * Lists the users in one fans response, taking each row from the recommend list inside
 * WoDeFenSiBean's data and showing avatar, username and creation time. The adapter holds a single
 * bean, and addList swaps it for a new one before redrawing. onBindViewHolder and getItemCount
 * both walk getData().getRecommend() on that bean. A row tap passes the layout position to the
 * registered onItemClickListener.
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
import com.welrabex.community.model.WoDeFenSiBean;
import com.welrabex.community.ui.widget.CircleImageView;

public class WoDeFenSiAdapter extends RecyclerView.Adapter<WoDeFenSiAdapter.NoticeHolder> {
    private Context context;
    private static final int LAYOUT = 0x0a;
    private static final int LAYOUT1 = 0x0b;
    private int mPosition = 1;
    /**
     * Must not be null, since getItemCount calls getData on it without a check; a null getData
     * means no rows.
     */
    private WoDeFenSiBean woDeFenSiBean;

    public WoDeFenSiAdapter(Context context, WoDeFenSiBean woDeFenSiBean) {
        this.context = context;
        this.woDeFenSiBean = woDeFenSiBean;

    }

    /**
     * Takes a whole response bean and replaces the held one, then redraws; rows are not merged.
     */
    public void addList(WoDeFenSiBean woDeFenSiBean) {
        this.woDeFenSiBean = woDeFenSiBean;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only redraws; the held bean is left as it is.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.wode_fensi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, final int position) {
        if (woDeFenSiBean.getData() != null) {
            // The avatar path is always appended to the fixed host, and the row is looked up by
            // position in the recommend list, which getItemCount also sizes from.
            ImageLoader.getInstance().displayImage("http://api.shop.example" + woDeFenSiBean.getData().getRecommend().get(position).getHeadimg(), holder.iv_fensi_head);
            holder.tv_fensi_name.setText(woDeFenSiBean.getData().getRecommend().get(position).getUsername());
            // The creation time is shown as the bean returns it, with no formatting here.
            holder.tv_fensi_time.setText(woDeFenSiBean.getData().getRecommend().get(position).getCreate_time());
        }

    }


    @Override
    public int getItemCount() {
        if (woDeFenSiBean.getData() != null) {
            // The count is the size of the recommend list; a non-null getData is the only check
            // made before reading it.
            return woDeFenSiBean.getData().getRecommend().size();

        }
        return 0;
    }

    // 创建ViewHolder
    class NoticeHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_fensi_head;
        private TextView tv_fensi_name, tv_fensi_time;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_fensi_head = itemView.findViewById(R.id.iv_fensi_head);
            tv_fensi_name = itemView.findViewById(R.id.tv_fensi_name);
            tv_fensi_time = itemView.findViewById(R.id.tv_fensi_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // The position is read at tap time with getLayoutPosition.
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
