/*
 * Shows an order's amount and number, loads the payment methods the server offers for it, and pays
 * with the chosen one. initView reads the order from the launching Intent; get_payment, run on
 * create and on each resume, fills PayListAdapter and preselects the first method, and row taps
 * change it. go_pay checks the pay-password flag, then doPay branches: balance and exchange open a
 * password dialog that submits through payWithPwd, WeChat hands a PayReq to the WeChat app, and
 * Alipay runs PayTask on a worker thread and reports through mHandler.
 */
package com.welrabex.community.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.config.Config;
import com.welrabex.community.model.VipUpgradeBean;
import com.welrabex.community.model.WinXinBean;
import com.welrabex.community.model.ZhiFuBaoBean;
import com.welrabex.community.model.ZhiFuBean;
import com.welrabex.community.ui.adapter.PayListAdapter;
import com.welrabex.community.ui.util.PayResult;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;
import com.welrabex.community.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**支付
 *
 * */
public class StreePayActivity extends BaseActivity {
    /**
     * Marks the Alipay result message sent from the worker thread to mHandler; it is the only
     * message code the handler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView titles;
    @BindView(R.id.rel_pay_yue)
    RelativeLayout rel_pay_yue;
    @BindView(R.id.rel_pay_zhibao)
    RelativeLayout rel_pay_zhibao;
    @BindView(R.id.rel_pay_weixin)
    RelativeLayout rel_pay_weixin;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.recy_pay)
    RecyclerView recy_pay;
    @BindView(R.id.tv_stree_sn)
    TextView tv_stree_sn;
    @BindView(R.id.tv_jiaoyi_type)
    TextView tv_jiaoyi_type;
    @BindView(R.id.tv_stree_gopay)
    TextView tv_stree_gopay;
    @BindView(R.id.tv_zfje)
    TextView tv_zfje;
    /**
     * Created and registered in onCreate; weixinData sends its payment request through this
     * object, so it must exist before any WeChat payment.
     */
    IWXAPI api;//微信
    private String TAG = this.getClass().getSimpleName();
    /**
     * Caller tag from the "activiti" extra; it picks the header texts, the password dialog label
     * and what the leave confirmation does.
     */
    private String mActiviti = "";
    private String order_sn;
    private String money;
    private String mPaytype;
    /**
     * payid of the selected method, sent as the pay type in every toPay request.
     */
    private String pay_type;
    private String pay_pwd;
    private String MXJ_HYSJ;
    private String pay_tp = "";
    private String MXH_URL;
    /**
     * Starts as an empty bean so the adapter can be built before the server list arrives;
     * get_payment replaces it with the parsed reply.
     */
    private ZhiFuBean zhiFuBean;
    private PayListAdapter payListAdapter;
    /**
     * Code of the selected method ("bal", "WeChat", "Alipay" or "shop"); doPay branches on it, and
     * any other value, including empty, makes it ask the user to choose a method.
     */
    private String payMent = "";
    private Intent intent;
    private String is_paypwd;
    private int isFirst;
    AlertDialog dialog;
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stree_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        // The app id is registered here, before any payment, so weixinData can send through api
        // later.
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID, false);
        api.registerApp(Config.WXAPP_ID);
        getMXH_URL();
        initView();
        // The methods request is asynchronous; until it answers, the list is empty and no method
        // is selected.
        get_payment();
    }

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
        MXJ_HYSJ = SPUtils.getString(this, "mxj_hysj", "mxj_hysj");
    }

    private void initView() {
        zhiFuBean = new ZhiFuBean();
        is_paypwd = SPUtils.getString(this, "is_set_paypwd", "is_set_paypwd");
        intent = getIntent();
        // The extras are read without checks: a missing extras bundle throws, and money must be a
        // numeric string because it is parsed below.
        mActiviti = intent.getExtras().getString("activiti");
        order_sn = intent.getExtras().getString("order_sn");
        money = intent.getExtras().getString("money");
        mPaytype = intent.getExtras().getString("pay_type");
        SPUtils.saveString(this, "PAY_MONEY",money);
        //判断从哪个页面跳转过来
        SPUtils.saveString(this,"Recharge","PurchasePointsActivity");

        // Double.valueOf throws on a null or non-numeric money; for "12.5" the amount label below
        // shows "12.50".
        double aDouble = Double.valueOf(money);



        tv_pay_money.setText(String.format("%.2f", aDouble));
        tv_stree_sn.setText(order_sn);
        Log.e(TAG, order_sn + "---" + mActiviti + "--" + money);
        // Maps the caller tag to the transaction-type and title texts; all order-style callers and
        // any unknown tag get the order-payment texts, and PurchasePointsActivity also blanks the
        // type and relabels the amount caption.
        if (mActiviti.equals("IS_HYSJ")) {
            tv_jiaoyi_type.setText("会员升级");
            titles.setText("会员升级");
        } else if (mActiviti.equals("RechargeActivity")) {
            tv_jiaoyi_type.setText("充值");
            titles.setText("余额充值");
        } else if (mActiviti.equals("JiaoNaNianFeiActivity")) {
            tv_jiaoyi_type.setText("缴纳年费");
            titles.setText("缴纳年费");
        } else if (mActiviti.equals("MinXinStreetActivity")) {
            tv_jiaoyi_type.setText("订单支付");
            titles.setText("订单支付");
        } else if (mActiviti.equals("IS_HDD")) {
            tv_jiaoyi_type.setText("订单支付");
            titles.setText("订单支付");
        } else if (mActiviti.equals("QuanBuDingDanActivity")) {
            tv_jiaoyi_type.setText("订单支付");
            titles.setText("订单支付");
        } else if (mActiviti.equals("TiJiaoDingDanActivity")) {
            tv_jiaoyi_type.setText("订单支付");
            titles.setText("订单支付");
        } else if(mActiviti.equals("PurchasePointsActivity")){
            tv_jiaoyi_type.setText("");
            titles.setText("缴纳服务费");
            tv_zfje.setText("缴纳金额");
        } else {
            tv_jiaoyi_type.setText("订单支付");
            titles.setText("订单支付");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recy_pay.setLayoutManager(linearLayoutManager);
        // The adapter is given the same zhiFuBean instance created above; get_payment later passes
        // it the parsed bean through addList.
        payListAdapter = new PayListAdapter(StreePayActivity.this, zhiFuBean);
        recy_pay.setAdapter(payListAdapter);
        // A tap selects the row and maps its code to the request fields: payid goes into pay_type
        // and the button text names the method. A code outside the four known ones still updates
        // payMent but leaves pay_type and the button unchanged, so doPay then asks for a method.
        payListAdapter.setOnItemClickListener(new PayListAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int position) {
                payListAdapter.setSelect(position);
                payMent = zhiFuBean.getData().getPay_type().get(position).getCode();
                if (zhiFuBean.getData().getPay_type().get(position).getCode().equals("bal")) {
                    pay_type = zhiFuBean.getData().getPay_type().get(position).getPayid();
                    tv_stree_gopay.setText("红包支付");
                } else if (zhiFuBean.getData().getPay_type().get(position).getCode().equals("WeChat")) {
                    pay_pwd = "0";
                    pay_type = zhiFuBean.getData().getPay_type().get(position).getPayid();
                    pay_tp = zhiFuBean.getData().getPay_type().get(position).getCode();
                    tv_stree_gopay.setText("微信支付");
                } else if (zhiFuBean.getData().getPay_type().get(position).getCode().equals("Alipay")) {
                    pay_pwd = "0";
                    pay_type = zhiFuBean.getData().getPay_type().get(position).getPayid();
                    pay_tp = zhiFuBean.getData().getPay_type().get(position).getCode();
                    tv_stree_gopay.setText("支付宝支付");
                } else if (zhiFuBean.getData().getPay_type().get(position).getCode().equals("shop")) {
                    pay_pwd = "0";
                    pay_type = zhiFuBean.getData().getPay_type().get(position).getPayid();
                    pay_tp = zhiFuBean.getData().getPay_type().get(position).getCode();
                    tv_stree_gopay.setText("兑换");
                }
            }
        });
    }

    //支付宝
    private void alipay() {
        Map<String, String> data = RequestUrl.user_type_upgrade(
                "Home",
                "toPay",
                SPUtils.getString(this, "user_token", "user_token"),
                mPaytype,
                pay_type,
                order_sn,
                "pay_pwd");
        data = RequestUrl.test(data);
        // The progress dialog is dismissed first thing in both callbacks, so a failure or a reply
        // of any status clears it.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.pay-service.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                //解析数据
                Gson gson = new Gson();
                // The body is read once and parsed here; status 0 counts as success, and view work
                // is posted with runOnUiThread rather than done on this callback's thread.
                final ZhiFuBaoBean bean = gson.fromJson(response.body().string(), ZhiFuBaoBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        //成功
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask payTask = new PayTask(StreePayActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // its own thread; the result map is passed to mHandler so it is
                                // read on the main thread.
                                Map<String, String> result = payTask.payV2(bean.getData().getAlipay_config().getUrl(), true);
                                Log.e(TAG, result.toString());
                                Message message = new Message();
                                message.what = SDK_PAY_FLAG;
                                message.obj = result;
                                mHandler.sendMessage(message);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        // Toasts are shown only on the UI thread, so the server message is posted
                        // there.
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so this no-argument Handler runs
     * handleMessage on the main looper and may start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ToastUtil.showLongToast(msg.toString());
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e(TAG, resultStatus);
                    // On success the user is sent to WXPayEntryActivity and this screen closes;
                    // any other status leaves the screen open so another method can be tried.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showLongToast("支付成功");
                        startActivity(new Intent(StreePayActivity.this, WXPayEntryActivity.class));
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showLongToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    private void weixinData() {
        Map<String, String> data = RequestUrl.user_type_upgrade(
                "Home",
                "toPay",
                SPUtils.getString(this, "user_token", "user_token"),
                mPaytype,
                pay_type,
                order_sn,
                "pay_pwd");
        data = RequestUrl.test(data);
        ProgressDialog.show(this, "");

        OkHttpUtils.doPost("https://api.pay-service.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                //解析数据
                Gson gson = new Gson();
                // WinXinBean carries the wechat_config fields that are copied one to one into the
                // PayReq below.
                final WinXinBean bean = gson.fromJson(response.body().string(), WinXinBean.class);
                if (bean != null) {
                    // A status other than 0 shows the server's message and keeps this screen open.
                    if (bean.getStatus() == 0) {
                        //成功
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayReq request = new PayReq();
                                request.appId = bean.getData().getWechat_config().getAppid();
                                request.partnerId = bean.getData().getWechat_config().getPartnerid();
                                request.prepayId = bean.getData().getWechat_config().getPrepayid();
                                request.packageValue = bean.getData().getWechat_config().getPackageX();
                                request.nonceStr = bean.getData().getWechat_config().getNoncestr();
                                request.timeStamp = bean.getData().getWechat_config().getTimestamp();
                                request.sign = bean.getData().getWechat_config().getSign();
                                // sendReq hands the request to the WeChat app; the activity
                                // finishes at once, so no WeChat result comes back to this screen.
                                api.sendReq(request);
                                finish();
                            }
                        });
                    } else {
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });

    }

    /**
     * Builds the password dialog for balance and exchange payments; typing into in_pay drives
     * textWatcher, which submits through payWithPwd.
     */
    private void showPayPwdDialog() {
        dialog = new AlertDialog.Builder(this).create();
        View dialogView = View.inflate(this, R.layout.pay_dialog, null);
        ImageView iv_pay_close = dialogView.findViewById(R.id.iv_pay_close);
        TextView tv_pay_local = dialogView.findViewById(R.id.tv_pay_local);
        TextView tv_pay_money = dialogView.findViewById(R.id.tv_pay_money);
        PasswordInputView in_pay = dialogView.findViewById(R.id.in_pay);
        TextView tv_back_pwd = dialogView.findViewById(R.id.tv_back_pwd);
        in_pay.addTextChangedListener(textWatcher);
        // Order-style callers and PhoneBillRechargeActivity label the payment as red-packet pay;
        // every other caller gets the exchange label.
        if (mActiviti.equals("MinXinStreetActivity")) {
            tv_pay_local.setText("红包支付:");
        } else if (mActiviti.equals("IS_HDD")) {
            tv_pay_local.setText("红包支付:");
        } else if (mActiviti.equals("QuanBuDingDanActivity")) {
            tv_pay_local.setText("红包支付:");
        } else if (mActiviti.equals("TiJiaoDingDanActivity")) {
            tv_pay_local.setText("红包支付:");
        } else if (mActiviti.equals("PhoneBillRechargeActivity")) {
            tv_pay_local.setText("红包支付:");
        } else {
            tv_pay_local.setText("兑换:");
        }
        String shownMoney;
        // Checks the first method in the server list, not the selected one: when it is balance,
        // options_money from the methods reply is shown; otherwise money is shown as passed in, so
        // "30" appears as "30元".
        if(zhiFuBean.getData().getPay_type().get(0).getCode().equals("bal")){
            shownMoney =zhiFuBean.getData().getOptions_money() +"";
        }else {
            shownMoney =money;
        }

        tv_pay_money.setText(shownMoney + "元");
        iv_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BackPayPwdActivity for a forgotten password; the dialog stays open behind
                // it.
                startActivity(new Intent(StreePayActivity.this, BackPayPwdActivity.class));
            }
        });
        // The dialog is kept in the field, because payWithPwd dismisses it after the server replies.
        dialog.setView(dialogView);
        dialog.show();
        // The layout is set after show, once the dialog window exists, so the window wraps its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 付款方式
     */
    private void get_payment() {
        String identifier = SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        // getPayment asks the server for the methods and balance that apply to this order type and
        // number.
        Map<String, String> data = RequestUrl.get_payment(
                "Home",
                "getPayment",
                SPUtils.getString(this, "user_token", "user_token"),
                mPaytype,
                order_sn
        );
        data = RequestUrl.test(data);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.pay-service.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                //解析数据
                Gson gson = new Gson();
                // Status 0 replaces the list; any other status shows the server's message and
                // keeps the previous list and selection.
                final ZhiFuBean bean = gson.fromJson(response.body().string(), ZhiFuBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The parsed reply replaces zhiFuBean, so doPay's balance check
                                // and the dialog amount read the newest data; the first method is
                                // preselected with the same code mapping a tap uses, which needs
                                // at least one method in the list.
                                zhiFuBean = bean;
                                payListAdapter.addList(bean);
                                payListAdapter.setSelect(0);
                                payMent = zhiFuBean.getData().getPay_type().get(0).getCode();
                                if (zhiFuBean.getData().getPay_type().get(0).getCode().equals("bal")) {
                                    pay_type = zhiFuBean.getData().getPay_type().get(0).getPayid();
                                    tv_stree_gopay.setText("红包支付");
                                } else if (zhiFuBean.getData().getPay_type().get(0).getCode().equals("WeChat")) {
                                    pay_pwd = "0";
                                    pay_type = zhiFuBean.getData().getPay_type().get(0).getPayid();
                                    pay_tp = zhiFuBean.getData().getPay_type().get(0).getCode();
                                    tv_stree_gopay.setText("微信支付");
                                } else if (zhiFuBean.getData().getPay_type().get(0).getCode().equals("Alipay")) {
                                    pay_pwd = "0";
                                    pay_type = zhiFuBean.getData().getPay_type().get(0).getPayid();
                                    pay_tp = zhiFuBean.getData().getPay_type().get(0).getCode();
                                    tv_stree_gopay.setText("支付宝支付");
                                } else if (zhiFuBean.getData().getPay_type().get(0).getCode().equals("shop")) {
                                    pay_pwd = "0";
                                    pay_type = zhiFuBean.getData().getPay_type().get(0).getPayid();
                                    pay_tp = zhiFuBean.getData().getPay_type().get(0).getCode();
                                    tv_stree_gopay.setText("兑换");
                                }
                            }
                        });
                    } else {
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The password is submitted as soon as the text reaches six characters; shorter input
            // does nothing.
            String pwd = s.toString();
            if (pwd.length() >= 6) {
                payWithPwd(pwd);
            }

        }
    };

    /**
     * 输入支付密码后支付
     */
    private void payWithPwd(String pay_pwd) {
        // The typed password, not the pay_pwd field, goes into this toPay request.
        Map<String, String> data = RequestUrl.user_type_upgrade(
                "Home",
                "toPay",
                SPUtils.getString(this, "user_token", "user_token"),
                mPaytype,
                pay_type,
                order_sn,
                pay_pwd);
        data = RequestUrl.test(data);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.pay-service.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                //解析数据
                Gson gson = new Gson();
                final VipUpgradeBean bean = gson.fromJson(response.body().string(), VipUpgradeBean.class);
                if (bean != null) {
                    // Both outcomes dismiss the password dialog stored by showPayPwdDialog;
                    // success also opens WXPayEntryActivity and closes this screen.
                    if (bean.getStatus() == 0) {
                        //成功
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("支付成功！");
                                dialog.dismiss();
                                startActivity(new Intent(StreePayActivity.this, WXPayEntryActivity.class));
                                finish();
                            }
                        });
                    } else {
                        StreePayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave confirmation instead of closing directly; false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show_dialog();
            return false;
        }
        return false;
    }

    private void show_dialog() {
        final Dialog dialog = new Dialog(StreePayActivity.this, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(StreePayActivity.this).inflate(R.layout.streepay_dialog, null);
        TextView tv_stree_cancle = dialogView.findViewById(R.id.tv_stree_cancle);
        TextView tv_stree_save = dialogView.findViewById(R.id.tv_stree_save);
        tv_stree_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming leaves the payment: a member-upgrade caller (IS_HYSJ) is first sent to the
        // web grade page with its encrypted token, URL-encoded so it survives as a query value,
        // and every caller then finishes.
        tv_stree_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mActiviti.equals("IS_HYSJ")) {
                    SPUtils.getString(StreePayActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(StreePayActivity.this));
                    String encryptString = RequestUrl.mxj_web(
                            SPUtils.getString(StreePayActivity.this, "user_token", "user_token"));
                    String encoded;
                    try {
                        encoded = URLEncoder.encode(encryptString, "UTF-8");
                        WebSetUtils.startMXSWebActivity(StreePayActivity.this, "https://web.shop-web.example/web/user/grade?EncryptString=" + encoded);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a password set on UpdataPayPwdActivity is seen when the user
        // returns.
        is_paypwd = SPUtils.getString(this, "is_set_paypwd", "is_set_paypwd");
        get_payment();
        isFirst++;
        // payMent is cleared now and filled again when get_payment's reply arrives, so a tap on
        // pay before then asks the user to choose a method.
        payMent = "";
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.ivBack)
    public void back() {
        // The back arrow takes the same confirmation path as the back key.
        show_dialog();
    }

    @OnClick(R.id.tv_stree_gopay)
    public void go_pay() {
        // Reads the flag directly from preferences; only "1" proceeds to doPay, anything else
        // offers a dialog that leads to UpdataPayPwdActivity.
        if ("1".equals(SPUtils.getString(this, "is_set_paypwd", "is_set_paypwd"))) {
            doPay();
        } else {
            // After the password screen returns, onResume re-reads the flag and reloads the
            // methods.
            showDialog("未设置支付密码", "", (dialog1, which) -> {
                dialog1.dismiss();
                startActivity(new Intent(this, UpdataPayPwdActivity.class));
            }, (dialog1, which) -> dialog1.dismiss());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void doPay() {
        if (payMent.equals("bal")) {
            // is_paypwd equal to the string also passed as the third argument when it is read, or
            // equal to "2", counts as no password set and sends the user to set one.
            if (is_paypwd.equals("is_set_paypwd") || is_paypwd.equals("2")) {
                startActivity(new Intent(this, UpdataPayPwdActivity.class));
                ToastUtil.showShortToast("亲，您还没有设置支付密码！");
            } else {
                // Both strings are parsed as doubles: balance "50" with money "30" opens the
                // password dialog, while money "60" shows the shortage toast; a non-numeric value
                // in either throws.
                if (Double.parseDouble(zhiFuBean.getData().getBalance()) >= Double.parseDouble(money)) {
                    showPayPwdDialog();
                } else {
                    ToastUtil.showLongToast("余额不足");
                }
            }
        } else if (payMent.equals("WeChat")) {
            //微信支付
            weixinData();
        } else if (payMent.equals("Alipay")) {
            //支付宝支付
            alipay();
        } else if (payMent.equals("shop")) {
            //兑换
            if (is_paypwd.equals("is_set_paypwd") || is_paypwd.equals("2")) {
                startActivity(new Intent(this, UpdataPayPwdActivity.class));
                ToastUtil.showShortToast("亲，您还没有设置支付密码！");
            } else {
                // Exchange uses the same password flag, balance field and comparison as balance
                // payment, with its own shortage message.
                if (Double.parseDouble(zhiFuBean.getData().getBalance()) >= Double.parseDouble(money)) {
                    showPayPwdDialog();
                } else {
                    ToastUtil.showLongToast("兑换券不足");
                }
            }
        } else {
            // Reached when payMent is empty, as right after onResume, or holds a code none of the
            // branches know.
            ToastUtil.showShortToast("请选择支付方式");
        }
    }
}
