/*
 * Shows the announcements layout, puts the announcements title into the title view, and finishes
 * the activity when the back view is tapped.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 公告, the announcements: it shows its title.
 */
public class GongGaoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_gao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.acc_gong_gao);
        // This runs after super.onCreate so the lookups search the screen's content; a missing id
        // would give null and throw here.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
