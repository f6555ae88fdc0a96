/*
 * Shows category entries through a BaseQuickAdapter, one item_assortment_goods row per entity with
 * its picture and name.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.AssortmentGoodsBean;

import java.util.List;

public class AssortmentGoodsAdapter extends BaseQuickAdapter<AssortmentGoodsBean.AssortmentGoodsEntity, BaseViewHolder> {

    /**
     * The context argument is not kept; the base adapter inflates the rows from the layout id.
     */
    public AssortmentGoodsAdapter(Context context, List<AssortmentGoodsBean.AssortmentGoodsEntity> data) {
        super(R.layout.item_assortment_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssortmentGoodsBean.AssortmentGoodsEntity item) {
        // The category picture path is appended to a fixed server address before ImageLoader loads
        // it into the row's image view.
        ImageLoader.getInstance().displayImage("http://api.mall.example" + item.getCategroy_pic(), (ImageView) baseViewHolder.getView(R.id.image));
        baseViewHolder.setText(R.id.name, item.getCategory_name());

    }

}
