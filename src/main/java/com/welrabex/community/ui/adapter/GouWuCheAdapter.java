/*
 * Drives a shopping-cart list. Each row shows a checkbox that mirrors the bean's flag, a product
 * image, the shop name, the SKU, the cost and a quantity with minus and plus buttons. The adapter
 * changes no bean state itself. Checkbox taps go to CheckInterface. Minus and plus taps go to
 * ModifyCountInterface with the row's ids, current count and logistics type. Row taps go to
 * onItemClickListener with the shangpinId. Both interfaces are called without a null check, so
 * they must be set before the user can tap.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.SonChildShopDataBean;

import java.util.List;

public class GouWuCheAdapter extends RecyclerView.Adapter<GouWuCheAdapter.NoticeHolder> {

    private Context context;
    private List<SonChildShopDataBean> cheBeanList;

    public GouWuCheAdapter(Context context, List<SonChildShopDataBean> cheBeanList) {
        this.context = context;
        this.cheBeanList = cheBeanList;
    }

    /**
     * Replaces the list reference and redraws. The list must not be null, because size() is called
     * on it without a guard.
     */
    public void addList(List<SonChildShopDataBean> cheBeanList) {
        this.cheBeanList = cheBeanList;
        notifyDataSetChanged();
    }

    private int mPosition;

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.gouwuche_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, final int position) {
        if (cheBeanList.size() > 0) {
            //设置复选框是否被选中
            if (cheBeanList.get(position).isFlag()) {
                holder.iv_ischeck.setChecked(true);
            } else {
                holder.iv_ischeck.setChecked(false);
            }
            // Appending "" turns the number into text, so setText never treats an int value as a
            // string resource id.
            holder.iv_gwc_text.setText(cheBeanList.get(position).getCount() + "");
            String img = cheBeanList.get(position).getImgs();
            // Only a value that starts with "http" is used as is; any other path, for example
            // "/a.jpg", gets the host prefix. getImgs must not return null here, since startsWith
            // is called on it directly.
            if (!img.startsWith("http")) {
                img = "http://api.shop.example" + img;
            }
            ImageLoader.getInstance().displayImage(img, holder.iv_product_img);
            holder.tv_product_title.setText(cheBeanList.get(position).getDianName());
            holder.tv_product_sku.setText(cheBeanList.get(position).getChildrenShpName());
            holder.tv_product_money.setText(cheBeanList.get(position).getCost() + "");

        }

        // These listeners are reattached on every bind and capture this bind's position. The
        // checkbox has already toggled itself when onClick runs, so isChecked passes the new
        // state.
        holder.iv_ischeck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中列表，更新是否选中的UI
                checkInterface.checkChild(position, holder.iv_ischeck.isChecked());

            }
        });

        holder.iv_gwc_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends type "2" for decrease, the count before the change as a string, and the
                // logistics type as logisticsType. The redraw rebinds the count from the bean, so the
                // callback must update the bean for a new count to stay visible.
                modifyCountInterface.doDecrease(position, holder.iv_gwc_text, cheBeanList.get(position).isFlag(),cheBeanList.get(position).getShangpinId() ,cheBeanList.get(position).getLisId() ,cheBeanList.get(position).getCount()+"",  "2" ,cheBeanList.get(position).getLogistics_type()+"");
                notifyDataSetChanged();

            }
        });

        holder.iv_gwc_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.doIncrease(position, holder.iv_gwc_text, cheBeanList.get(position).isFlag(),cheBeanList.get(position).getShangpinId() ,cheBeanList.get(position).getLisId() ,cheBeanList.get(position).getCount()+"",  "1" ,cheBeanList.get(position).getLogistics_type()+"");
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return cheBeanList.size() > 0 ? cheBeanList.size() : 0;
    }


    class NoticeHolder extends RecyclerView.ViewHolder {
        CheckBox iv_ischeck;
        ImageView iv_product_img;
        TextView tv_product_title;
        TextView tv_product_sku;
        TextView tv_product_money;
        ImageView iv_gwc_jian;
        TextView iv_gwc_text;
        ImageView iv_gwc_jia;

        public NoticeHolder(View itemView) {
            super(itemView);
            iv_ischeck = itemView.findViewById(R.id.iv_ischeck);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            tv_product_title = itemView.findViewById(R.id.tv_product_title);
            tv_product_sku = itemView.findViewById(R.id.tv_product_sku);
            tv_product_money = itemView.findViewById(R.id.tv_product_money);
            iv_gwc_jian = itemView.findViewById(R.id.iv_gwc_jian);
            iv_gwc_text = itemView.findViewById(R.id.iv_gwc_text);
            iv_gwc_jia = itemView.findViewById(R.id.iv_gwc_jia);
            // Unlike the buttons, the whole-row tap is wired once per holder and finds its row
            // with getLayoutPosition at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (monItemClickListener != null) {
                        monItemClickListener.onItemclic(view, getLayoutPosition(),cheBeanList.get(getLayoutPosition()).getShangpinId());

                    }

                }
            });
        }
    }

    /**
     * Must be set before any checkbox is tapped, because it is called with no null check.
     */
    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Must be set before a minus or plus button is tapped, because it is called with no null
     * check.
     */
    private ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Receives the row position and the checkbox state as it stands after the tap toggled it.
     */
    public interface CheckInterface {
        void checkChild(int position, boolean isChecked);

    }

    /**
     * As called from this adapter, type is "1" for increase and "2" for decrease. num is the count
     * before the change, and logisticsType carries getLogistics_type as a string.
     */
    public interface ModifyCountInterface {
        /**
         * productId is filled from the bean's lisId, while shangpinId comes from getShangpinId;
         * the two are separate identifiers.
         */
        void doIncrease(int position, View showCountView, boolean isChecked,String shangpinId ,String productId,String num , String type,String logisticsType);
        void doDecrease(int position, View showCountView, boolean isChecked,String shangpinId ,String productId,String num ,String type,String logisticsType);

        void childDelete(int position);
    }

    public interface onItemClickListener {
        void onItemclic(View view, int position,String shangpinId);

    }

    /**
     * Null until set; the row tap checks it, so rows do nothing when tapped without it.
     */
    private GouWuCheAdapter.onItemClickListener monItemClickListener;

    public void setOnItemClickListener(GouWuCheAdapter.onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }
}
