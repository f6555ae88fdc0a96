package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The member's orders, opened with the extras "index" and "order_type". It shows its title.
 */
public class QuanBuDingDanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quan_bu_ding_dan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_quan_bu_ding_dan);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
