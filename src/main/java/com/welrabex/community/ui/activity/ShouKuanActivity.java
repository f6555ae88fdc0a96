/*
 * Pays a shop in points, using shop details carried in the 'result' intent extra in the text
 * format that ShouKuanMaActivity encodes in its QR code. initView parses the shop name, payee id,
 * logo and discount from that extra. A watcher on the amount field keeps number, the amount to
 * send, in step with the typed value and the discount. initShopDate fetches the user's general
 * points in parallel, and these only feed the button label. A tap on pay runs shou_kuan, then
 * showPayPwdDialog, then textWatcher, then payWithPwd, and the dialog field is shared between the
 * dialog builder and the payment callback that closes it.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.GeneralPointBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShouKuanActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    CircleImageView civ_shoukuan_head;
    TextView tv_shoukuan_name;
    EditText et_shoukuan_number;
    EditText et_shoukuan_remark;
    TextView tv_shoukuan_pay;
    private String TAG = "ShouKuan";
    /**
     * Discount as text from the 'dist' part of the extra; "10" means the typed amount is charged
     * unchanged, any other value scales it by discount/10.
     */
    private String discount;
    private String payeeId;
    /**
     * Amount sent by payWithPwd and handed to PaySuccessActivity; null until the amount field
     * first changes, empty when it is cleared or holds only '.'.
     */
    private String number;
    private String remark;
    /**
     * Read once in initView; shou_kuan treats the literal "is_set_paypwd" or "2" as no pay
     * password set.
     */
    private String is_paypwd;
    /**
     * Starts empty and is filled on the UI thread when initShopDate succeeds, so amounts typed
     * before then show empty parentheses in the button label.
     */
    private String generalPoints = "";

    /**
     * Set by showPayPwdDialog and dismissed by its close icon or by a successful payment.
     */
    AlertDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_kuan;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.dc_bg);
        // initView reads the bound view fields, so they must be set by this point; the points
        // request then runs while the user types.
        initView();
        initShopDate();
    }

    private void initView() {
        title.setText("红包支付");
        String res = getIntent().getStringExtra("result");
        // Example: "【type=2&sp=A&p=123&lgo=/l.png&dist=9】" loses its brackets and splits only at
        // an '&' followed by sp=, p=, lgo= or dist=, giving
        // ["type=2","sp=A","p=123","lgo=/l.png","dist=9"], so an '&' inside a value does not break
        // the split.
        String res_tem = res.replace("【", "").replace("】", "");
        String[] res_list = res_tem.split("&(?=(sp|p|lgo|dist)=)");
        // Each value is everything after the first '=', so a value may itself contain '='; element
        // 0 (type) is not read.
        String shopname = res_list[1].substring(res_list[1].indexOf("=") + 1);
        payeeId = res_list[2].substring(res_list[2].indexOf("=") + 1);
        String logo = res_list[3].substring(res_list[3].indexOf("=") + 1);
        discount = res_list[4].substring(res_list[4].indexOf("=") + 1);
        // The logo part is a path appended to the fixed host.
        ImageLoader.getInstance().displayImage("http://api.pay.example" + logo, civ_shoukuan_head);
        tv_shoukuan_name.setText(shopname);

        is_paypwd = SPUtils.getString(ShouKuanActivity.this, "is_set_paypwd", "is_set_paypwd");

        et_shoukuan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone '.' cannot be parsed, so the label resets and number is
                // cleared, which makes shou_kuan refuse to pay.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals(".")) {
                    tv_shoukuan_pay.setText("红包支付");
                    number = "";
                } else if (Double.parseDouble(discount) == 10) {
                    BigDecimal bigDecimal = new BigDecimal(s.toString());
                    number = bigDecimal.toString();
                    tv_shoukuan_pay.setText("红包支付" + bigDecimal.toString() + " (" + generalPoints + ")");
                } else {
                    // Example: discount "9" and input "12.34" give 12.34 × 0.9 ≈ 11.106, which
                    // setScale(1, HALF_UP) rounds to 11.1, so number becomes "11.1".
                    Double no_num = Double.parseDouble(s.toString()) * (Double.parseDouble(discount.toString()) / 10);
                    BigDecimal discounted = new BigDecimal(no_num);
                    BigDecimal pay = BigDecimal.ZERO.add(discounted.setScale(1, RoundingMode.HALF_UP));
                    number = pay.toString();
                    tv_shoukuan_pay.setText("红包" + discount.toString() + "折支付" + pay + " (" + generalPoints + ")");
                }
                System.out.println(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initShopDate() {
        // The reply only sets generalPoints, so a failure just logs and leaves the label suffix
        // empty.
        String user_token = SPUtils.getString(ShouKuanActivity.this, "user_token", "user_token");
        Map<String, String> pointsParams = RequestUrl.getGeneralPoints("Shop", "getGeneralPoints", user_token);
        Map<String, String> data = RequestUrl.test(pointsParams);
        ProgressDialog.show(ShouKuanActivity.this, "");
        OkHttpUtils.doPost("https://api.pay.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body is read once here, and the response is closed after the bean has been
                // handled.
                String string = response.body().string();
                final GeneralPointBean bean = new Gson().fromJson(string, GeneralPointBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // The field is written through runOnUiThread, the thread on which the
                        // amount watcher reads it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                generalPoints = bean.getData().getGeneral_points();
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
                response.close();
            }
        });


    }

    public void banck() {
        finish();
    }

    /**
     * Checks run in order: an empty or null number stops with a toast, then a missing pay password
     * sends the user to UpdataPayPwdActivity, and only then does the password dialog open. The
     * remark is captured here and sent later by payWithPwd.
     */
    public void shou_kuan() {
        remark = et_shoukuan_remark.getEditableText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showLongToast("请输入支付积分数量！");
        } else if (is_paypwd.equals("is_set_paypwd") || is_paypwd.equals("2")) {
            startActivity(new Intent(ShouKuanActivity.this, UpdataPayPwdActivity.class));
            ToastUtil.showShortToast("亲，您还没有设置支付密码！");
        } else {
            showPayPwdDialog();
        }
    }

    /**
     * Posts payee, number, the entered password and remark. Status 0 closes the password dialog,
     * opens PaySuccessActivity with the paid amount and finishes this screen. Any other status
     * shows the server message and leaves the dialog open.
     */
    private void payWithPwd(String pay_pwd) {
        String user_token = SPUtils.getString(ShouKuanActivity.this, "user_token", "user_token");
        Map<String, String> payee = RequestUrl.optionsPay("Shop", "optionsPay", user_token, payeeId, number, pay_pwd, remark);
        Map<String, String> data = RequestUrl.test(payee);
        ProgressDialog.show(ShouKuanActivity.this, "");
        OkHttpUtils.doPost("https://api.pay.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final TypeBean typeBean =
                        new Gson().fromJson(response.body().string(), TypeBean.class);
                if (typeBean != null) {
                    if (typeBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("支付成功！");
                                // This is the dialog opened by showPayPwdDialog, whose watcher is
                                // the only caller of payWithPwd.
                                dialog.dismiss();
                                Intent intent = new Intent(ShouKuanActivity.this, PaySuccessActivity.class);
                                intent.putExtra("number", number);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(typeBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });

    }


    /**
     * Builds a new dialog on each call and stores it in dialog, replacing any earlier reference.
     * Typing in the password view drives textWatcher. The close icon dismisses the dialog, and the
     * link opens BackPayPwdActivity without closing it.
     */
    private void showPayPwdDialog() {
        dialog = new AlertDialog.Builder(ShouKuanActivity.this).create();
        View inflate = View.inflate(ShouKuanActivity.this, R.layout.pay_dialog, null);
        ImageView iv_pay_close = inflate.findViewById(R.id.iv_pay_close);
        TextView tv_pay_local = inflate.findViewById(R.id.tv_pay_local);
        TextView tv_pay_money = inflate.findViewById(R.id.tv_pay_money);
        PasswordInputView pay_view = inflate.findViewById(R.id.in_pay);
        TextView tv_back_pwd = inflate.findViewById(R.id.tv_back_pwd);
        pay_view.addTextChangedListener(textWatcher);


        tv_pay_local.setText("红包支付");

        tv_pay_money.setText("");

        iv_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShouKuanActivity.this, BackPayPwdActivity.class));
            }
        });
        dialog.setView(inflate);
        dialog.show();
        // The size is set after show, once the dialog window exists, so the dialog wraps its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    // Submits the payment once the full pay password has been entered
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = s.toString();
            // The whole text is submitted once it has at least six characters; shorter text is
            // ignored.
            if (pwd.length() >= 6) {
                payWithPwd(pwd);
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
