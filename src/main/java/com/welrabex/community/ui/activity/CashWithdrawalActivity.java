/*
 * Withdrawal screen. getLayoutId names its layout. onCreate then sets the title from a string
 * resource and turns a click on the back view into finish.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 提现: it shows its title.
 */
public class CashWithdrawalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_title_cash_withdrawal);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
