/*
 * Runs two requests. onCreate finds the views and starts initData, whose reply, parsed with status
 * 0, prefills the form; the submit view then sends the edited card number and branch. Both
 * callbacks parse the body with Gson and change views only inside runOnUiThread. A successful
 * submit closes the page, and a failed one shows the reply's msg and keeps the form for another
 * try.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.model.WithdrawBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Binds the member's bank card with the add_bank_card form: the cardholder (the member's real name)
 * and the card now bound come from Integral/AvailableIntegral, as RepurchasePointsActivity loads
 * them; the card goes to Member/SubmitBank with the SMS code PayCheckActivity hands on as "code".
 */
public class AddBankCarActivity extends BaseActivity {
    private String TAG = "AddBankCar";
    private TextView tv_cardholder;
    private EditText edit_bankcar_number;
    private EditText edit_branch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_car;
    }

    protected int getTitleId() {
        return R.string.acc_add_bank_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getTitleId());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The views are looked up once after super.onCreate and kept in fields, because submit and
        // both callbacks read them later.
        tv_cardholder = findViewById(R.id.tv_cardholder);
        edit_bankcar_number = findViewById(R.id.edit_bankcar_number);
        edit_branch = findViewById(R.id.edit_branch);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // initData runs last, after the fields are set, because its reply writes into them.
        initData();
    }

    private void initData() {
        OkHttpUtils.doPost("https://api.service-host.example/api", RequestUrl.test(RequestUrl.PreWithdraw("Integral", "AvailableIntegral",
                SPUtils.getString(this, "user_token", "user_token"), "")), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the form stays empty and the member can still
                // type the card in.
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Gson returns null for an empty body, hence the null check. Any status other than
                // 0 leaves the form untouched.
                final WithdrawBean bean = new Gson().fromJson(response.body().string(), WithdrawBean.class);
                if (bean != null && bean.getStatus() == 0) {
                    // Views may be changed only on the main thread, so the copy into them goes
                    // through runOnUiThread.
                    runOnUiThread(() -> {
                        tv_cardholder.setText(bean.getData().getBank().getCardholder());
                        edit_bankcar_number.setText(bean.getData().getBank().getBanknum());
                        edit_branch.setText(bean.getData().getBank().getBankplace());
                    });
                }
                // The response is closed after reading so its connection is released.
                response.close();
            }
        });
    }

    private void submit() {
        String bankcard = edit_bankcar_number.getText().toString().trim();
        String bankplace = edit_branch.getText().toString().trim();
        // Both fields are trimmed before the checks, so input of only spaces counts as empty. The
        // first empty field shows its prompt and stops the submit before any request is sent.
        if (TextUtils.isEmpty(bankcard)) {
            ToastUtil.showShortToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankplace)) {
            ToastUtil.showShortToast("请输入开户支行");
            return;
        }
        // The progress dialog is shown before the request and dismissed in both callbacks.
        ProgressDialog.show(this, "");
        // The SMS code comes from the launching intent's code extra; getStringExtra returns null
        // if the caller did not put it.
        OkHttpUtils.doPost("https://api.service-host.example/api", RequestUrl.test(RequestUrl.SubmitBank("Member", "SubmitBank",
                SPUtils.getString(this, "user_token", "user_token"), bankcard, bankplace, getIntent().getStringExtra("code"))),
                new OkHttpCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        ProgressDialog.disMiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // cannot be read.
                        ProgressDialog.disMiss();
                        final TypeBean bean = new Gson().fromJson(response.body().string(), TypeBean.class);
                        if (bean != null) {
                            runOnUiThread(() -> {
                                // Status 0 is treated as success: a long toast, then finish. Any
                                // other status shows the reply's msg.
                                if (bean.getStatus() == 0) {
                                    ToastUtil.showLongToast("操作成功！");
                                    finish();
                                } else {
                                    ToastUtil.showShortToast(bean.getMsg());
                                }
                            });
                        }
                        response.close();
                    }
                });
    }
}
