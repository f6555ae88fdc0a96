package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The reviews of a goods, opened from the goods detail with the extra "goodsId". It shows its title.
 */
public class PingJiaListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping_jia_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.ping_jia_list);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
