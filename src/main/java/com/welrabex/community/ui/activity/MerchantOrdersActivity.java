/*
 * Shows the merchant orders screen: layout activity_merchant_orders, its title string, and a back
 * view that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 商家订单: it shows its title.
 */
public class MerchantOrdersActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_merchant_orders);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
