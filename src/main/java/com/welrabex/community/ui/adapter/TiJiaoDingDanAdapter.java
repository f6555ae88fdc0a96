/*
 * Builds one row per shop in an order about to be submitted. Each row shows the shop name, a
 * nested list of that shop's goods driven by TiJiaoDingDanChirdAdapter, the delivery method, the
 * freight, the total piece count and the total price. The totals are computed during binding from
 * the goods' string count and cost fields. The price is each count multiplied by its cost in
 * BigDecimal, summed, added to the delivery fee and rounded half-up to two places by round.
 * is_type is passed on to the child adapter and also picks the price format: 1 shows a voucher
 * suffix, and any other value shows ¥ and 元.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.model.GoodsInfoBean;
import com.welrabex.community.model.TJiaoOrderBean;
import com.welrabex.community.ui.widget.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class TiJiaoDingDanAdapter extends RecyclerView.Adapter<TiJiaoDingDanAdapter.NoticeHolder> {

    private Context context;
    private List<TJiaoOrderBean> tJiaoOrderBeans;
    private onItemClickListener monItemClickListener;
    private onItemCheckListener itemCheckListener;
    /**
     * total and num are working fields that are reset at the start of each bind; they only hold
     * meaningful values during a single onBindViewHolder call.
     */
    private Double total;
    private int mPosition;
    private int is_type;
    private int num;
    public TiJiaoDingDanAdapter(Context context, List<TJiaoOrderBean> details,int is_type) {
        this.context = context;
        this.tJiaoOrderBeans = details;
        this.is_type=is_type;
    }

    public void addList(List<TJiaoOrderBean> orders) {
        this.tJiaoOrderBeans = orders;
        notifyDataSetChanged();
    }


    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.tijiao_dingdan_item, parent, false));
    }


    @Override
    public void onBindViewHolder(TiJiaoDingDanAdapter.NoticeHolder holder, int position) {
        if (tJiaoOrderBeans != null) {
            num = 0;
            List<GoodsInfoBean> productBeen = tJiaoOrderBeans.get(position).getGoods_list();
            holder.tv_car_name.setText(tJiaoOrderBeans.get(position).getShop_name());
            total = 0.0;
            // A fresh layout manager and child adapter are set on every bind so that a recycled
            // row's nested list shows this shop's goods and not the previous shop's.
            holder.recy_tj_son.setLayoutManager(new LinearLayoutManager(context));
            // The spacing is added once per nested list, not again on every bind of a reused row.
            if (holder.recy_tj_son.getItemDecorationCount() == 0) {
                holder.recy_tj_son.addItemDecoration(new SpaceItemDecoration(7, 20));
            }
            TiJiaoDingDanChirdAdapter productAdapter = new TiJiaoDingDanChirdAdapter(context, productBeen,is_type);
            holder.recy_tj_son.setAdapter(productAdapter);
            // Logistics type 1 shows "普通快递"; any other value shows "普通物流".
            if (tJiaoOrderBeans.get(position).getLogistics_type()==1)
            {
                holder.tv_tj_ps.setText("普通快递");
            }else {
                holder.tv_tj_ps.setText("普通物流");
            }
            holder.tv_tj_freight.setText(tJiaoOrderBeans.get(position).getDeliver_fee()+"元");
            // Counts arrive as strings and are parsed here; a non-numeric count throws
            // NumberFormatException. Counts of "2" and "3" display as "共5件".
            for (int j = 0; j < productBeen.size(); j++) {
                num = num + Integer.parseInt(productBeen.get(j).getCount());
            }
            holder.tv_tj_num.setText("共"+String.valueOf(num)+"件");
            for (int i = 0; i < productBeen.size(); i++) {
                String numb = productBeen.get(i).getCount();
                String pric = productBeen.get(i).getCost();
                // Each line is multiplied exactly in BigDecimal before being added to the double
                // total; for example, "2" × "19.90" gives 39.80.
                BigDecimal count = new BigDecimal(numb);
                BigDecimal cost = new BigDecimal(pric);
                BigDecimal result = count.multiply(cost);  //处理单个商品的相价
                total = total + Double.parseDouble(result.toString());    //相加
            }
            // For example, goods worth 39.8 plus a fee of 10 round to 49.8, shown as "¥49.8元" when
            // is_type is not 1 and as "49.8兑换券" when it is 1.
            double Price= round(total+tJiaoOrderBeans.get(position).getDeliver_fee(),2);

            holder.tv_tj_price.setText((is_type==1?"":"¥")+Price+(is_type==1?"兑换券":"元"));
        }

    }
    /**
     * Going through Double.toString keeps the decimal as it prints, so 12.345 rounds half-up to
     * 12.35 rather than being affected by its binary expansion. Dividing by one at the given scale
     * does the rounding. A null value gives 0.0, and a negative scale throws
     * IllegalArgumentException.
     */
    public double round(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b;

        if (v == null) {
            b = new BigDecimal("0.0");
        } else {
            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public int getItemCount() {
        if (tJiaoOrderBeans != null) {
            return tJiaoOrderBeans.size();
        }
        return 0;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        TextView tv_car_name;
        TextView tv_tj_ps,tv_tj_freight,tv_tj_num,tv_tj_price;
        RecyclerView recy_tj_son;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv_car_name = itemView.findViewById(R.id.tv_car_name);
            recy_tj_son = itemView.findViewById(R.id.recy_tj_son);
            tv_tj_ps = itemView.findViewById(R.id.tv_tj_ps);
            tv_tj_freight = itemView.findViewById(R.id.tv_tj_freight);
            tv_tj_num= itemView.findViewById(R.id.tv_tj_num);
            tv_tj_price= itemView.findViewById(R.id.tv_tj_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are dropped until setOnItemClickListener has been called.
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemclic(v, getLayoutPosition());
                    }

                }
            });

        }
    }


    public void setOnItemClickListener(onItemClickListener mOnitemClickListener) {
        this.monItemClickListener = mOnitemClickListener;
    }

    // 定义接口
    public interface onItemClickListener {
        public void onItemclic(View view, int pos);
    }


    public interface onItemCheckListener {
        public void onItemclick(int pos);
    }

    /**
     * Stores the position and redraws every row.
     */
    public void setSelect(int pos) {
        this.mPosition = pos;
        notifyDataSetChanged();
    }

    public void onItemCheckListener(onItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

}
