package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The delivery addresses, opened from the order confirmation with the extra "type". The smallest screen: it shows its title.
 */
public class ShouHuoDiZhiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_huo_di_zhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shou_huo_di_zhi);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
