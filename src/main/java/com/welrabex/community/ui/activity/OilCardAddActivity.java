/*
 * Screen for adding a new oil card or editing an existing one, chosen by whether the launching
 * intent carries a "data" extra. In edit mode, oilCardEditPage fetches the saved card and fills
 * the form and provider choice. The two provider rows set the shared type string. iolcardAdd
 * validates the form, then posts either an update, which needs the card id from the fetched data,
 * or an add. Network callbacks parse JSON with Gson and switch to the UI thread before touching
 * views.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.OilCardEditPage;
import com.welrabex.community.model.OilCardPageBean;
import com.welrabex.community.ui.adapter.ItemClickListener;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OilCardAddActivity extends BaseTActivity implements ItemClickListener{

    private LinearLayout ll_zgsh;
    private LinearLayout ll_zgsy;
    private TextView tv_zgsh;
    private TextView tv_zgsy;
    private EditText et_phone;
    private EditText et_card_num;
    private EditText et_card_num_2;
    private TextView tv_btn;
    /**
     * "0" means no provider picked yet, and iolcardAdd refuses to submit while it stays "0".
     */
    private String type = "0";//1=中国石油 2=中国石化
    OilCardPageBean.DataBean.CardDataBean cardDataBean;
    /**
     * Filled from the edit-page response. It stays null until that request returns, and the update
     * path needs its card id.
     */
    OilCardEditPage.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_add);
        setTitleHeight();
        setStatusBarColor(Color.WHITE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ll_zgsh = findViewById(R.id.ll_zgsh);
        ll_zgsy = findViewById(R.id.ll_zgsy);
        tv_zgsh = findViewById(R.id.tv_zgsh);
        tv_zgsy = findViewById(R.id.tv_zgsy);
        tv_btn = findViewById(R.id.tv_btn);
        et_card_num = findViewById(R.id.et_card_num);
        et_card_num_2 = findViewById(R.id.et_card_num_2);
        et_phone = findViewById(R.id.et_phone);
        // The same hasExtra("data") test is repeated in iolcardAdd to choose between the update
        // and add requests.
        if (getIntent().hasExtra("data")) {
            cardDataBean = getIntent().getParcelableExtra("data");
            ((TextView)findViewById(R.id.tv_title)).setText("编辑");
            oilCardEditPage();
        }else {
            ((TextView)findViewById(R.id.tv_title)).setText("添加加油卡");
        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iolcardAdd();
            }
        });
        // Each provider row highlights itself, resets the other row's background and text colour,
        // and sets type, so exactly one row looks selected.
        ll_zgsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                ll_zgsh.setBackgroundResource(R.drawable.orange_2_bg);
                ll_zgsy.setBackgroundResource(R.drawable.orange_3_bg);
                tv_zgsh.setTextColor(Color.WHITE);
                tv_zgsy.setTextColor(Color.BLACK);
            }
        });

        ll_zgsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                ll_zgsy.setBackgroundResource(R.drawable.orange_2_bg);
                ll_zgsh.setBackgroundResource(R.drawable.orange_3_bg);
                tv_zgsy.setTextColor(Color.WHITE);
                tv_zgsh.setTextColor(Color.BLACK);
            }
        });

    }

    /**
     * Loads the saved card with the user token under a blocking progress dialog. On status 0 it
     * copies provider, card number and phone into the form on the UI thread; otherwise it shows
     * the server message.
     */
    private void oilCardEditPage() {
        Map<String, String> rootparams = RequestUrl.test(RequestUrl.oilCardEditPage("Account","oilCardEditPage",
                SPUtils.getString(getContext(), "user_token", "user_token")));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", rootparams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so the dialog closes in both the success and error
                // branches.
                ProgressDialog.disMiss();
                OilCardEditPage bean = new Gson().fromJson(response.body().string(), OilCardEditPage.class);
                // Stored before the status check, so a non-zero status still overwrites dataBean
                // with whatever data the reply carried.
                dataBean = bean.getData();
                if (bean.getStatus() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only type 1 maps to provider "1"; any other value, for example 3,
                            // falls through to "2".
                            if (bean.getData().getType()==1) {
                                type = "1";
                                ll_zgsy.setBackgroundResource(R.drawable.orange_2_bg);
                                ll_zgsh.setBackgroundResource(R.drawable.orange_3_bg);
                                tv_zgsy.setTextColor(Color.WHITE);
                                tv_zgsh.setTextColor(Color.BLACK);
                            }else {
                                type = "2";
                                ll_zgsh.setBackgroundResource(R.drawable.orange_2_bg);
                                ll_zgsy.setBackgroundResource(R.drawable.orange_3_bg);
                                tv_zgsh.setTextColor(Color.WHITE);
                                tv_zgsy.setTextColor(Color.BLACK);
                            }
                            // Both card fields get the same number, so the equality check in
                            // iolcardAdd passes unless the user edits one of them.
                            et_card_num.setText(bean.getData().getCard_num());
                            et_card_num_2.setText(bean.getData().getCard_num());
                            et_phone.setText(bean.getData().getCard_mobile());
                        }
                    });

                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
                response.close();
            }
        });
    }
    /**
     * Checks run in a fixed order: provider, card number, confirmation, match, phone. The first
     * failure shows a toast and returns. Empty fields show the field's own hint text as the
     * message.
     */
    private void iolcardAdd() {
        if (type.equals("0")){
            ToastUtils.showLong("请选择油卡类型");
            return;
        }
        if (TextUtils.isEmpty(et_card_num.getText().toString())){
            ToastUtils.showLong(et_card_num.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(et_card_num_2.getText().toString())){
            ToastUtils.showLong(et_card_num_2.getHint().toString());
            return;
        }
        // Plain string equality: "123 " and "123" count as different.
        if (!et_card_num.getText().toString().equals(et_card_num_2.getText().toString())){
            ToastUtils.showLong("两次卡号请保持一致");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString())){
            ToastUtils.showLong(et_phone.getHint().toString());
            return;
        }
        String params;
        // Edit mode sends oilCardUpdate with the fetched card id; add mode sends iolcardAdd
        // without an id. Both send the token, the card number, the phone and type.
        if (getIntent().hasExtra("data")) {
            // Card details not loaded yet: reload them instead of submitting
            if (dataBean==null){
                oilCardEditPage();
                return;
            }
            params = RequestUrl.oilCardUpdate("Account","oilCardUpdate",
                    SPUtils.getString(getContext(), "user_token", "user_token"), String.valueOf(dataBean.getCard_id()), et_card_num.getText().toString(),
                    et_phone.getText().toString(), type);
        }else {
            params = RequestUrl.iolcardAdd("Account","iolcardAdd",
                    SPUtils.getString(getContext(), "user_token", "user_token"), et_card_num.getText().toString(),
                    et_phone.getText().toString(), type);
        }

        // The request string is turned into the parameter map that is posted to the same endpoint
        // used by oilCardEditPage.
        Map<String, String> rootparams = RequestUrl.test(params);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", rootparams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                OilCardPageBean bean = new Gson().fromJson(response.body().string(), OilCardPageBean.class);
                // On success the message is shown and the screen finishes on the UI thread,
                // returning to the previous activity.
                if (bean.getStatus() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(bean.getMsg());
                            finish();
                        }
                    });

                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
                response.close();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here pairs with MobclickAgent.onPause below, so analytics can
        // time how long this page was shown.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void itemClick(int type, int position) {

    }
}
