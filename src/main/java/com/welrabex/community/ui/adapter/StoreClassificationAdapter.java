/*
 * Binds each shop category to a row, showing its name in red when the item's own select flag is
 * set and in dark grey otherwise. The selection lives in the items, so whoever flips that flag has
 * to refresh the adapter for the colour to change.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrabex.community.R;
import com.welrabex.community.model.ShopInfoBean;

import java.util.List;

/**
 * The shop's goods categories in a row; the selected one in red.
 */
public class StoreClassificationAdapter extends BaseQuickAdapter<ShopInfoBean.DataBean.CategoryArr, BaseViewHolder> {
    /**
     * Kept only to resolve the two colour resources during binding.
     */
    private Context context;

    public StoreClassificationAdapter(Context context, List<ShopInfoBean.DataBean.CategoryArr> data) {
        super(R.layout.item_store_classification, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfoBean.DataBean.CategoryArr item) {
        helper.setText(R.id.tv_category_name, item.getName());
        ((TextView) helper.getView(R.id.tv_category_name)).setTextColor(context.getResources()
                .getColor(item.isSelect() ? R.color.red : R.color.color_333333));
    }
}
