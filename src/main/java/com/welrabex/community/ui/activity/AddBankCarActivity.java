package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Opened by the code, missing from it: the smallest screen, its title.
 */
public class AddBankCarActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.acc_add_bank_car);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
