/*
 * Shows the settlement-documents screen: getLayoutId supplies the layout, and after super.onCreate
 * the code sets the title from a string resource and makes the back view close the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 入驻资料: it shows its title.
 */
public class RuZhuZiLiaoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ru_zhu_zi_liao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_ru_zhu_zi_liao);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
