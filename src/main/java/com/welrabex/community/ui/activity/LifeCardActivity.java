/*
 * Shows the life-payment screen using the shared activity_more_title layout; the title string is
 * what sets it apart from the phone-bill screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 生活缴费, opened from the home category grid: it shows its title.
 */
public class LifeCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.more_life_card);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
