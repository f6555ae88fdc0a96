/*
 * Shows the phone-bill top-up screen using the shared activity_more_title layout; the title string
 * is the only thing that sets it apart from the life-payment screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 话费充值, opened from the home category grid: it shows its title.
 */
public class PhoneBillRechargeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // This layout is shared with LifeCardActivity, so both screens need the title and back ids
        // that onCreate looks up.
        return R.layout.activity_more_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.more_phone_bill);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
