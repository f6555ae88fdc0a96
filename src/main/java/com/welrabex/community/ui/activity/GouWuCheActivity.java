/*
 * Shows the shopping cart screen: layout activity_gou_wu_che, the cart string as title, and a back
 * view that closes the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The shopping cart, opened from the goods detail: it shows its title.
 */
public class GouWuCheActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gou_wu_che;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and back views are looked up after super.onCreate, so the layout has to be set
        // by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.gou_wu_che);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
