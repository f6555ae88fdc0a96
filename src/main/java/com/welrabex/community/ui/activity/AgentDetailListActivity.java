/*
 * Shows the agent-detail screen: getLayoutId names its layout, and onCreate sets the title text,
 * looking the title view up only after super.onCreate has run.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 代理明细
 */
public class AgentDetailListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("代理明细");
    }
}
