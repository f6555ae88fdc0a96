/*
 * Shows the merchant-list layout and sets its title to a fixed string rather than a string
 * resource.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 商家列表
 */
public class ShangJiaLieBiaoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shang_jia_lie_biao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("商家列表");
    }
}
