/*
 * Shows the switch-account screen: getLayoutId supplies the layout, and after super.onCreate the
 * code sets the title from a string resource and makes the back view close the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Switching the account, opened from SettingActivity: it shows its title.
 */
public class SwitchAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.acc_switch_account);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
