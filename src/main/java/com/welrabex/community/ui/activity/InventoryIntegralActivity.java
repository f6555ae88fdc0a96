/*
 * Shows the inventory points screen: layout activity_inventory_integral, its shop title string,
 * and a back view that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 库存积分: it shows its title.
 */
public class InventoryIntegralActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_inventory_integral);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
