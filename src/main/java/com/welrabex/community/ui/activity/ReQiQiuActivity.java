/*
 * Shows the hot-air balloon screen: getLayoutId supplies the layout, and after super.onCreate the
 * code sets the title from a string resource and makes the back view close the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The hot-air balloon page: it shows its title.
 */
public class ReQiQiuActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_qi_qiu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the lookups below, which expect the views to be present.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_re_qi_qiu);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
