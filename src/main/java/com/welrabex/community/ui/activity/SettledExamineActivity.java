/*
 * Shows the shop-application-under-review screen: getLayoutId supplies the layout, and after
 * super.onCreate the code sets the title from a string resource and makes the back view close the
 * screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * The shop application under review: it shows its title.
 */
public class SettledExamineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled_examine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_title_settled_examine);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
