/*
 * Shows the agent balance page. getLayoutId names the layout and hasToolBar returns false to
 * BaseActivity; onCreate then sets the title text and gives the records list a vertical
 * LinearLayoutManager. The two public methods open the withdrawal and records screens, and back
 * finishes the activity.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 代理账户余额: the balance, withdrawing it and the withdrawal records.
 */
public class AgentBalanceActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    RecyclerView recy_detail_withdrawal;
    RelativeLayout rel_yue_tixian;
    RelativeLayout rel_tixian_jilu;
    TextView tv_agent_balance;
    SmartRefreshLayout refreshLayout;
    LinearLayout line_balance_kong;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_balance;
    }

    /**
     * Returning false declines BaseActivity's toolbar for this page.
     */
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("账户余额");
        // A RecyclerView lays out no rows until it has a layout manager.
        recy_detail_withdrawal.setLayoutManager(new LinearLayoutManager(this));
    }

    //余额提现
    public void yue_tixian() {
        startActivity(new Intent(this, CashWithdrawalActivity.class));
    }

    //提现记录
    public void tixian_jilu() {
        startActivity(new Intent(this, WithdrawalsRecordActivity.class));
    }

    public void back() {
        finish();
    }
}
