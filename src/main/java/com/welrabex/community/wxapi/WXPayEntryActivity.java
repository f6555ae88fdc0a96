/*
 * Shows the outcome of a WeChat payment. The SDK hands its answer to this activity through an
 * intent. handleIntent, called both on creation and on each new intent, passes that answer to
 * onResp, which sets the result label from the answer's error code. Requests sent to the app are
 * not handled.
 */
package com.welrabex.community.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.config.Config;

/**
 * The payment result: WeChat hands its pay answer here; the app opens it after a paid order.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private TextView tv_pay_result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("支付结果");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tv_pay_result = findViewById(R.id.tv_pay_result);
        tv_pay_result.setText("支付成功");
        // The app id has to match the one registered with WeChat for the SDK to deliver answers
        // here.
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity that is already running gets the next answer in a new intent. Storing it
        // keeps getIntent up to date, and passing it to handleIntent delivers the new answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any type other than payment leave the label unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                tv_pay_result.setText("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                tv_pay_result.setText("支付已取消");
            } else {
                tv_pay_result.setText("支付失败");
            }
        }
    }
}
