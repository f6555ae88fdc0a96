/*
 * Shows a page with only a title: getLayoutId gives BaseActivity the layout. After super.onCreate,
 * onCreate sets the title string and lets the back view finish the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 添加商品: it shows its title.
 */
public class AddGoodsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_add_goods);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
