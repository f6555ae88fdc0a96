package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 余额明细: the wallet's balance records. No request of the app answers balance records, so the
 * list stays empty and its empty view shows.
 */
public class BalanceSheetActivity extends BaseActivity {
    ImageView ivBack;
    TextView tv_title_right;
    View v_title_line;
    RecyclerView recy_sheet;
    TextView title;
    RelativeLayout rel_balance_kong;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_sheet;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_balance_sheet);
        recy_sheet.setLayoutManager(new LinearLayoutManager(this));
    }

    public void back() {
        finish();
    }

    //筛选: there are no records to filter
    public void sheet() {
    }
}
