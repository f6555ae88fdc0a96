/*
 * Sets the super-member page title from a string resource and closes the activity when the back
 * view is tapped.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The super-member page, opened with the extra "is_super_merchant": it shows its title.
 */
public class ZunXiangHuiYuanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zun_xiang_hui_yuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.zun_xiang_hui_yuan);
        // Tapping back only finishes this activity, returning to whichever screen started it.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
