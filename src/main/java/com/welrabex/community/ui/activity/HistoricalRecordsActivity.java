package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Search history, opened from the goods lists with the extras "category_id" and "keywords". It shows its title.
 */
public class HistoricalRecordsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.historical_records);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
