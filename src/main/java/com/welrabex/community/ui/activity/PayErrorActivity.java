package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 支付失败: back to the main screen, or back to the payment to pay again.
 */
public class PayErrorActivity extends BaseActivity {
    TextView tv_error_mian;
    TextView tv_new_pay;
    TextView tv_error_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_error;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    //返回首页
    public void error_main() {
        startActivity(new Intent(this, MainActivity.class).putExtra("tab", 0));
        finish();
    }

    //重新支付: the payment screen is the one below
    public void new_pay() {
        finish();
    }
}
