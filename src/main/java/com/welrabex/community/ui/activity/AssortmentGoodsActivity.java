/*
 * Screen for all goods categories. A static helper opens it. onCreate sets the title from a string
 * resource and makes the back view finish the activity when clicked.
 */
package com.welrabex.community.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 全部分类: it shows its title.
 */
public class AssortmentGoodsActivity extends BaseActivity {

    /**
     * Builds the Intent so that callers need not. The Intent carries no FLAG_ACTIVITY_NEW_TASK, so
     * callers should pass an Activity context rather than an application context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AssortmentGoodsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assortment_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_assortment_goods);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
