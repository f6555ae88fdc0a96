/*
 * Lets the user give consumption vouchers to another user, identified by phone number, after
 * confirming with a six-digit payment password. gift_save() validates the phone and amount and
 * checks the stored password flag, then initData() posts a PresenterPoints request. On status 0,
 * pay_dialog() shows the inventory balance and a PasswordInputView whose textWatcher calls
 * PoinsPay() once six characters are entered. PoinsPay()'s response either finishes the screen or,
 * for statuses 2 and 3, opens no_pay_dialog(). State shared across these steps includes gift_tel
 * and gift_num, the reused dialog field, and is_pay_pwd. UI updates from the network callbacks are
 * posted with runOnUiThread.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.GiftPointsBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class GiftPointsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.edit_gift_tel)
    EditText edit_gift_tel;
    @BindView(R.id.edit_gift_num)
    EditText edit_gift_num;
    @BindView(R.id.tv_gift_save)
    TextView tv_gift_save;

    @BindView(R.id.tv_gif_num)
    TextView tv_gif_num;
    /**
     * Filled from the "gifNum" intent extra in initView() and shown as is, with no parsing.
     */
    private String gifNum = "";  //由上个页面传入

    private String TAG = "GiftPoints";

    /**
     * Stays -1 until a PoinsPay response arrives, then holds its status; no_pay_dialog() uses 2
     * (no password set) and 3 (wrong password) to choose its texts and where its button leads.
     */
    private int is_pay_pwd = -1;  //2为未设置  3为支付密码错误

    /**
     * gift_tel and gift_num are captured in gift_save() and read again by textWatcher, because the
     * password dialog only supplies the password.
     */
    String gift_tel;
    String gift_num;
    /**
     * Holds whichever dialog pay_dialog() or no_pay_dialog() built last; the PoinsPay callbacks
     * dismiss whatever it refers to when they run.
     */
    AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_points;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);

        initView();
    }

    private void initView() {
        title.setText("赠送消费券");

        // getExtras() is dereferenced directly, so the launching intent is expected to carry
        // extras.
        gifNum = getIntent().getExtras().getString("gifNum");
        tv_gif_num.setText(gifNum);
    }

    private void initData(String tel, String gift_num) {
        // The parameters come from RequestUrl with module "Shop", action "PresenterPoints", the
        // stored user token, the recipient phone and the amount; RequestUrl.test then transforms
        // the map before it is posted.
        Map<String, String> params = RequestUrl.PresenterPoints(
                "Shop",
                "PresenterPoints",
                SPUtils.getString(GiftPointsActivity.this, "user_token", "user_token"),
                tel,
                gift_num
        );
        params = RequestUrl.test(params);

        // The progress dialog is dismissed in both onFailure and onResponse.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged. String.valueOf turns a null message into "null".
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body can be read only once; response.close() runs after parsing, unless
                // parsing or reading throws something other than JsonSyntaxException.
                String json = response.body().string();
                Gson gson = new Gson();
                try {
                    final GiftPointsBean bean = gson.fromJson(json, GiftPointsBean.class);

                    // Gson yields null for an empty body, which is ignored. Status 0 opens the
                    // password dialog with data.inventory_points; any other status shows the
                    // server's msg as a toast.
                    if (bean != null) {
                        if (bean.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pay_dialog(bean.getData().getInventory_points());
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
                    e.printStackTrace();
                }

                response.close();
            }
        });
    }

    /**
     * Second step of the gift: it sends the same phone and amount together with the entered
     * payment password.
     */
    private void PoinsPay(String tel, String gift_num, String pay_password) {
        Map<String, String> params = RequestUrl.PoinsPay(
                "Shop",
                "PoinsPay",
                SPUtils.getString(GiftPointsActivity.this, "user_token", "user_token"),
                tel,
                gift_num,
                pay_password
        );
        params = RequestUrl.test(params);

        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                String json = response.body().string();
                Gson gson = new Gson();
                try {
                    final TypeBean bean = gson.fromJson(json, TypeBean.class);

                    if (bean != null) {
                        // Stored before branching so that no_pay_dialog(), which runs later on the
                        // UI thread, sees the status from this response.
                        is_pay_pwd = bean.getStatus();

                        // Status 0 shows a success toast, closes this screen and dismisses the
                        // stored dialog.
                        if (bean.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showShortToast("赠送成功！");
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });

                                }
                            });

                        } else if (bean.getStatus() == 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    no_pay_dialog();
                                }
                            });

                        } else if (bean.getStatus() == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    no_pay_dialog();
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
                    e.printStackTrace();
                }

                response.close();
            }
        });
    }

    /**
     * Builds the password dialog, stores it in dialog, and shows dialog_money as the inventory
     * balance. The close icon only dismisses it, and tv_back_pwd opens BackPayPwdActivity.
     */
    private void pay_dialog(String dialog_money) {
        dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.pay_dialog, null);
        ImageView iv_pay_close = view.findViewById(R.id.iv_pay_close);
        TextView tv_pay_local = view.findViewById(R.id.tv_pay_local);
        TextView tv_pay_money = view.findViewById(R.id.tv_pay_money);
        PasswordInputView in_pay = view.findViewById(R.id.in_pay);
        TextView tv_back_pwd = view.findViewById(R.id.tv_back_pwd);
        final TextView tv_back_text = view.findViewById(R.id.tv_back_text);
        // Typing in the password view drives textWatcher, which submits the gift through
        // PoinsPay().
        in_pay.addTextChangedListener(textWatcher);
        tv_pay_local.setText("库存消费券:");
        tv_pay_money.setText(dialog_money);

        iv_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GiftPointsActivity.this, BackPayPwdActivity.class));
            }
        });

        dialog.setView(view);
        dialog.show();
        // Sized after show(), because the dialog sets its own window layout when it is shown; the
        // wrap-content size fits the inflated view.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces dialog with this prompt. Status 2 gives a "not set" title with a set-password
     * button, status 3 a "wrong password" title with a forgot-password button, and any other value
     * keeps the layout's own texts.
     */
    private void no_pay_dialog() {
        dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.no_pay_dialog, null);
        TextView tv_pay_cancle = view.findViewById(R.id.tv_pay_cancle);
        TextView tv_pay_setting = view.findViewById(R.id.tv_pay_setting);
        final TextView tv_no_title = view.findViewById(R.id.tv_no_title);

        if (is_pay_pwd == 2) {
            tv_no_title.setText("未设置支付密码");
            tv_pay_setting.setText("去设置");
        } else if (is_pay_pwd == 3) {
            tv_no_title.setText("支付密码输入错误");
            tv_pay_setting.setText("忘记密码");
        }


        tv_pay_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_pay_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Status 2 opens UpdataPayPwdActivity and status 3 opens BackPayPwdActivity; any
                // other value only dismisses the prompt.
                if (is_pay_pwd == 2)
                    startActivity(new Intent(GiftPointsActivity.this, UpdataPayPwdActivity.class));
                else if (is_pay_pwd == 3)
                    startActivity(new Intent(GiftPointsActivity.this, BackPayPwdActivity.class));
            }
        });

        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A single shared watcher that pay_dialog() attaches to each new password input.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //输满6位支付密码后提交
            String in_pay_num = s.toString();
            // Fires on every change that leaves six or more characters, for example when the sixth
            // digit is typed, and sends the whole text as the password.
            if (in_pay_num.length() >= 6) {
                PoinsPay(gift_tel, gift_num, in_pay_num);
            }
        }
    };

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    /**
     * Only emptiness is checked, so an amount like "0" or a phone of any format goes to the
     * server.
     */
    @OnClick(R.id.tv_gift_save)
    public void gift_save() {
        gift_tel = edit_gift_tel.getText().toString();
        gift_num = edit_gift_num.getText().toString();

        if (gift_tel.isEmpty()) {
            ToastUtil.showLongToast("请输入赠送人手机号");
            return;
        }

        if (gift_num.isEmpty()) {
            ToastUtil.showLongToast("请输入赠送数量");
            return;
        }

        // The gift request starts only when the stored "is_set_paypwd" value equals "1"; any other
        // value, including the fallback returned when the key is absent, shows the prompt below.
        if ("1".equals(SPUtils.getString(this, "is_set_paypwd", "is_set_paypwd"))) {
            initData(gift_tel, gift_num);
        } else {

            // The first listener dismisses the prompt and opens UpdataPayPwdActivity to set a
            // password; the second only dismisses it.
            showDialog("未设置支付密码", "", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                Intent intent = new Intent(GiftPointsActivity.this, UpdataPayPwdActivity.class);
                startActivity(intent);
            }, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

        }


    }
}
