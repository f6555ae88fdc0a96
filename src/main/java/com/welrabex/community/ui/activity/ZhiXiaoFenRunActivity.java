/*
 * Sets the direct-sale profit-sharing page title from a string resource and closes the activity
 * when the back view is tapped.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Direct-sale profit sharing, opened from MyPointsActivity: it shows its title.
 */
public class ZhiXiaoFenRunActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_xiao_fen_run;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.zhixiao_fenrun);
        // The back view only finishes this activity, so control returns to the screen that opened
        // it.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
