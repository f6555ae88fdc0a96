/*
 * Shows the help centre screen: layout activity_help, the help string as title, and a back view
 * that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The help centre: it shows its title.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout has to be set by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_help);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
