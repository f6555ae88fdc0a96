/*
 * Shows the offline-transfer screen: getLayoutId supplies the layout, and after super.onCreate the
 * code sets the title from a string resource and makes the back view close the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Offline transfer, opened from PurchasePointsActivity: it shows its title.
 */
public class TransferRechargeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.transfer_recharge);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
