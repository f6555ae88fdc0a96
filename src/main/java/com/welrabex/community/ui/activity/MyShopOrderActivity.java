/*
 * Shows the shop orders screen: layout activity_my_shop_order, its title string, and a back view
 * that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 店铺订单: it shows its title.
 */
public class MyShopOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_my_shop_order);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
