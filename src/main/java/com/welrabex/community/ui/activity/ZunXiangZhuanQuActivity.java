package com.welrabex.community.ui.activity;

import com.welrabex.community.R;

/**
 * 尊享专区: a zone of goods with the four sorts (GoodsZoneActivity holds the fields its binder
 * binds and the handlers).
 */
public class ZunXiangZhuanQuActivity extends GoodsZoneActivity {

    @Override
    protected int getTitleId() {
        return R.string.more_zun_xiang;
    }
}
