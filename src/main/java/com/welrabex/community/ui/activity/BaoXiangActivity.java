/*
 * Treasure-box screen. getLayoutId names its layout. onCreate then titles it from a string
 * resource and lets the back view close it with finish.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The treasure-box page: it shows its title.
 */
public class BaoXiangActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_xiang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_bao_xiang);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
