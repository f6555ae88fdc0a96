/*
 * Shows the member card screen: layout activity_hui_yan_ka, its title string, and a back view that
 * finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The member card: it shows its title.
 */
public class HuiYanKaActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hui_yan_ka;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_hui_yan_ka);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
