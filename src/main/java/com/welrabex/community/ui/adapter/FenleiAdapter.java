/*
 * Binds home category entries through BaseQuickAdapter, which inflates item_fenlei_image for each
 * item and calls convert. convert only loads the item's image into the icon view, using a fixed
 * host prefix followed by the images path; it sets no text and no click handling.
 */
package com.welrabex.community.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.HomeFenleiBean;

import java.util.List;

public class FenleiAdapter extends BaseQuickAdapter<HomeFenleiBean.Fenlei, BaseViewHolder> {

    public FenleiAdapter(List<HomeFenleiBean.Fenlei> data) {
        super(R.layout.item_fenlei_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFenleiBean.Fenlei item) {
        ImageLoader.getInstance().displayImage("http://api.shop.example" + item.getImages(), (ImageView) helper.getView(R.id.icon));
    }
}
