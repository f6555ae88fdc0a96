/*
 * Shows the gift offers screen: layout activity_li_ping_hui, its title string, and a back view
 * that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The gift offers: it shows its title.
 */
public class LiPingHuiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_li_ping_hui;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_li_ping_hui);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
