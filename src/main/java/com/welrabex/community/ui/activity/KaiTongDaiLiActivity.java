/*
 * Offers an agent three ways to open a merchant, each launching its own screen: the applications
 * list, QR-code scanning or direct opening. The title is fixed text, and the merchant list is
 * given a vertical layout manager.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 开通商家: the three ways an agent opens a merchant (from the applications, by a QR code to
 * scan, directly) and the merchants opened so far.
 */
public class KaiTongDaiLiActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    RecyclerView recyShopDetail;
    TextView tvSurplusShopNum;
    TextView tvSurplusEnjoyShopNum;
    SmartRefreshLayout refreshLayout;
    LinearLayout line_agent_kong;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kai_tong_dai_li;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title and recyShopDetail are used straight after super.onCreate, so they have to be
        // assigned by then.
        super.onCreate(savedInstanceState);
        title.setText("开通商家");
        recyShopDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    //商家申请开通
    public void shop_kt() {
        // Each of the three handlers only starts its screen and keeps this one on the back stack,
        // so back returns here.
        startActivity(new Intent(this, AgentShenQingListActivity.class));
    }

    //扫码开通
    public void saoma_kt() {
        startActivity(new Intent(this, SaoMaKaiTongActivity.class));
    }

    //直接开通
    public void direct_kt() {
        startActivity(new Intent(this, DirectKaiTongActivity.class));
    }

    /**
     * Closes the screen; it is the handler for the back control.
     */
    public void back() {
        finish();
    }
}
