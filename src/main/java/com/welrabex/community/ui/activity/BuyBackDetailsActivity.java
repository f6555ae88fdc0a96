/*
 * Shows the details of one points buy-back record. onCreate sets the title and reads the record id
 * from the intent's "id" extra, then posts a request and shows a progress dialog. The response is
 * parsed with Gson into BuyBackDetailsBean, and the text fields are filled on the UI thread.
 * initView must run before initData, because it sets the id that the request sends. The back arrow
 * closes the screen.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.BuyBackDetailsBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class BuyBackDetailsActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_buy_status)
    TextView tv_buy_status;
    @BindView(R.id.tv_buy_type)
    TextView tv_buy_type;
    @BindView(R.id.tv_buy_number)
    TextView tv_buy_number;
    @BindView(R.id.tv_buy_rep)
    TextView tv_buy_rep;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_buy_name)
    TextView tv_buy_name;
    @BindView(R.id.tv_buy_car)
    TextView tv_buy_car;
    @BindView(R.id.tv_buy_hub)
    TextView tv_buy_hub;
    @BindView(R.id.tv_buy_zhub)
    TextView tv_buy_zhub;
    @BindView(R.id.tv_buy_sn)
    TextView tv_buy_sn;
    @BindView(R.id.tv_buy_time)
    TextView tv_buy_time;

    /**
     * Used only to tag the request-failure log line.
     */
    private String TAG = "BuyBackDetails";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_back_details;
    }

    @Override
    protected boolean hasToolBar() {
        // Returning false means this screen supplies its own back arrow and title instead of using
        // a toolbar from BaseActivity.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Stays empty until initView reads the intent extra, and initData sends whatever value it
     * holds then.
     */
    private String id = "";

    private void initView() {
        title.setText("兑换详情");
        id = getIntent().getExtras().getString("id");
    }


    private void initData() {
        // Request parameters are the module "Integral", the action "IntegralRepurchaseDetails",
        // the stored user token (the literal "user_token" when none is saved) and the record id;
        // RequestUrl.test turns them into the map that is posted.
        Map<String, String> map = RequestUrl.test(RequestUrl.IntegralRepurchaseDetails("Integral", "IntegralRepurchaseDetails", SPUtils.getString(this, "user_token", "user_token"), id));

        // The dialog opened here is closed in both onFailure and onResponse, so it does not stay
        // up after either outcome.
        ProgressDialog.show(BuyBackDetailsActivity.this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so a log
                // line is still written.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so a bad body cannot leave the spinner
                // showing.
                ProgressDialog.disMiss();
                // A response body can be read only once, so the whole text is taken here and
                // reused for parsing.
                String result = response.body().string();
                try {
                    final BuyBackDetailsBean bean = new Gson().fromJson(result, BuyBackDetailsBean.class);

                    // Gson yields null for an empty body, and a body that is not JSON is caught below;
                    // then nothing is shown and no toast appears.
                    if (bean != null) {
                        // Top-level status 0 means the request succeeded; any other value shows
                        // the server's msg in a toast instead of filling the fields.
                        if (bean.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Record status 0 is shown as pending review, 2 as rejected
                                    // and 3 as paid out; any other value, for example 1, leaves
                                    // this TextView's text unchanged.
                                    if (bean.getData().getStatus() == 0) {
                                        tv_buy_status.setText("待审核");
                                    } else if (bean.getData().getStatus() == 2) {
                                        tv_buy_status.setText("已驳回");
                                    } else if (bean.getData().getStatus() == 3) {
                                        tv_buy_status.setText("已打款");
                                    }
                                    tv_buy_type.setText(bean.getData().getType());
                                    // Appending "" turns the value into a String, so an int amount
                                    // is displayed as text instead of being taken by setText(int)
                                    // as a resource id.
                                    tv_buy_number.setText(bean.getData().getMoney() + "");
                                    tv_buy_rep.setText(bean.getData().getService_charge() + "");
                                    tv_buy_price.setText(bean.getData().getShould_arrive() + "");
                                    tv_buy_name.setText(bean.getData().getCardholder());
                                    tv_buy_car.setText(bean.getData().getBanknum());
                                    tv_buy_hub.setText(bean.getData().getBankname());
                                    tv_buy_zhub.setText(bean.getData().getBankplace());
                                    tv_buy_sn.setText(bean.getData().getWithdraw_sn());
                                    tv_buy_time.setText(bean.getData().getCreatetime());
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(bean.getMsg());
                                }
                            });
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A body that is not valid JSON is only printed to the stack trace, and the
                    // screen stays empty.
                    e.printStackTrace();
                }

                // Closing the response releases its connection once the body has been consumed.
                response.close();
            }
        });

    }

    /**
     * The binder's click listener on ivBack calls this method, so it must stay public and without
     * parameters.
     */
    @OnClick({
            R.id.ivBack

    })
    public void back() {
        // Finishing returns to the previous screen, and any response that arrives later still runs
        // its callback.
        finish();
    }
}
