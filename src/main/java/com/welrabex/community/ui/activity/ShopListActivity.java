/*
 * Shows the merchant-list screen in the shared titled layout, sets the title from a string
 * resource and makes the back view close it.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 商家列表, opened from the home category grid: it shows its title.
 */
public class ShopListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.more_shop_list);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
