/*
 * Shows the customer-service screen: it sets the title from a string resource and makes the back
 * view close the screen, and a static helper opens it.
 */
package com.welrabex.community.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 客服: it shows its title.
 */
public class ShopServiceActivity extends BaseActivity {

    /**
     * Lets any Context open this screen without building the Intent itself.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShopServiceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_shop_service);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
