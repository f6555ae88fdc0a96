package com.welrabex.community.ui.activity;

import com.welrabex.community.R;

/**
 * 活动专区: a zone of goods with the four sorts (GoodsZoneActivity holds the fields its binder
 * binds and the handlers).
 */
public class MoveActivity extends GoodsZoneActivity {

    @Override
    protected int getTitleId() {
        return R.string.more_move;
    }
}
