/*
 * Sets the fans page title from a string resource and closes the activity when the back view is
 * tapped.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The member's fans: it shows its title.
 */
public class WoDeFenSiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_fen_si;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_wo_de_fen_si);
        // The back view only finishes this activity, so the user returns to the screen that
        // started it.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
