/*
 * Shows the point details screen: layout activity_integral_details with the integral_details
 * string as title and a back view that finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Point details, opened from MyPointsActivity with the extra "class". It shows its title.
 */
public class IntegralDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, so the layout from getLayoutId has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.integral_details);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
