/*
 * Lets the user redeem points to a bank card and confirm with a payment password. initData runs on
 * create and again on every resume. It posts a request and fills the hint, the remark, the bank
 * logo, the masked card text and the fields bankNum, cardholder, bankPlace and bid from the reply.
 * withdrawal_save captures the amount into number and, if a payment password is set, opens
 * pay_password_dialog, whose text watcher submits number, bid and the encrypted password through
 * submitIntegral. choice_bank_car starts a check screen for result 400, whose returned code opens
 * the bank card sheet that posts through submitData; network callbacks switch to the UI thread
 * before touching views.
 */
package com.welrabex.community.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.SubmitHuigouBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.model.WithdrawBean;
import com.welrabex.community.ui.util.DESUtil;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

// 积分兑换
public class RepurchasePointsActivity extends BaseActivity {


    /**
     * These view fields are assigned by the generated view binder and cleared again when it
     * unbinds.
     */
    ImageView ivBack;
    TextView title;
    EditText edit_balance_money;
    TextView tv_withdrawl_charge;
    ImageView iv_bankcar_img;
    TextView tv_choice_num;
    TextView tv_withdrawal_save;
    RelativeLayout rel_choice_bank_car;
    /**
     * Bank card bottom sheet, kept as a field so submitData's success callback can dismiss it.
     */
    Dialog dialog;

    /**
     * Payment password dialog; submitIntegral's success callback dismisses it, so
     * pay_password_dialog must have created it before a submit succeeds.
     */
    AlertDialog payDialog;

    private String TAG = "RepurchasePoints";

    /**
     * Amount as typed, captured by withdrawal_save, shown in the password dialog and sent by the
     * text watcher.
     */
    private String number = "";
    /**
     * Card id from the latest initData reply, replaced on each successful load.
     */
    private String bid = "";
    /**
     * Current password input, overwritten on every edit.
     */
    private String pwd = "";

    /**
     * Card details from the latest initData reply, used to prefill the bank card sheet.
     */
    private String bankNum = "";
    private String cardholder = "";
    private String bankPlace = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.TRANSPARENT);
        // initView and initData write to view fields, so those fields must already be bound when
        // these run.
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repurchase_points;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    private void initView() {
        title.setText("红包兑换");
    }


    /**
     * Loads the available points and the saved card. The progress dialog is shown before posting
     * and dismissed in both callbacks.
     */
    private void initData() {
        //提现
        Map<String, String> params = RequestUrl.PreWithdraw("Integral","AvailableIntegral", SPUtils.getString(this,"user_token","user_token"),"");
        // The raw parameter map passes through RequestUrl.test before posting; all three requests
        // in this class are built this way.
        Map<String, String> params2 = RequestUrl.test(params);
        ProgressDialog.show(this,"");
        OkHttpUtils.doPost("https://api.service-host.example/api", params2, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败回调
                Log.e(TAG, String.valueOf(e.getMessage()));
                // On network failure the screen keeps whatever values it showed before.
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功回调
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // A malformed body ends in the JsonSyntaxException catch, and nothing on
                    // screen changes.
                    final WithdrawBean bean = gson.fromJson(response.body().string(), WithdrawBean.class);

                    if (bean != null){
                        // Status 0 counts as success; any other status shows the server's message
                        // as a toast.
                        if (bean.getStatus() == 0){
                            // The callback runs on the HTTP client's thread, so view updates are
                            // posted to the UI thread.
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    edit_balance_money.setHint("可兑换数量："+bean.getData().getGeneral_points());
                                    tv_withdrawl_charge.setText(bean.getData().getRemark());

                                    // The logo loads only when it is non-empty.
                                    if (!TextUtils.isEmpty(bean.getData().getBank().getLogo()) && bean.getData().getBank().getLogo() != null){
                                        ImageLoader.getInstance().displayImage(bean.getData().getBank().getLogo(), iv_bankcar_img);
                                    }

                                    // Shows the bank name plus the last four digits in brackets;
                                    // for example, a card number 6222000012345678 gives
                                    // name(5678). Numbers shorter than four characters leave the
                                    // text as it was.
                                    if (!TextUtils.isEmpty(bean.getData().getBank().getBanknum()) && bean.getData().getBank().getBanknum().length() >= 4){
                                        tv_choice_num.setText(bean.getData().getBank().getBankname()+"("+bean.getData().getBank().getBanknum().substring(bean.getData().getBank().getBanknum().length() - 4,bean.getData().getBank().getBanknum().length())+")");
                                    }

                                    // These fields are copied even when the checks above skipped
                                    // the display, so they always follow the latest reply.
                                    bankNum = bean.getData().getBank().getBanknum();
                                    cardholder = bean.getData().getBank().getCardholder();
                                    bankPlace = bean.getData().getBank().getBankplace();
                                    bid = bean.getData().getBank().getBid();
                                }
                            });
                        }else {
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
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

                // Closes the response once its body has been read and handled.
                response.close();
            }
        });

    }

    /**
     * Watches the password input; once the text reaches six characters it encrypts it and submits
     * the redemption.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            pwd = editable.toString();
            // Input shorter than six characters only updates pwd.
            if (pwd.length() >= 6){
                try {
                    // If encryption throws, the exception is printed and no request is sent.
                    submitIntegral(number,bid,DESUtil.encryptDES(pwd,"YOUR_KEY"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Posts the amount, card id and encrypted password with the user token; on status 0 it closes
     * the password dialog, shows a success toast and finishes the activity.
     */
    private void submitIntegral(String number,String bid,String payment_password) {
        Map<String, String> params = RequestUrl.ApplicationForRepurchaseSubmit("Integral","ApplicationForRepurchaseSubmit", SPUtils.getString(this,"user_token","user_token"),number,bid,payment_password);
        Map<String, String> params2 = RequestUrl.test(params);
        ProgressDialog.show(this,"");
        OkHttpUtils.doPost("https://api.service-host.example/api", params2, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败回调
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功回调
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    final SubmitHuigouBean bean = gson.fromJson(response.body().string(), SubmitHuigouBean.class);

                    if (bean != null){
                        if (bean.getStatus() == 0){
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // payDialog is the dialog opened by pay_password_dialog, whose
                                    // watcher started this request.
                                    payDialog.dismiss();
                                    ToastUtil.showLongToast("兑换成功！");
                                    finish();
                                }
                            });
                        }else {
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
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

    //支付密码弹框
    private void pay_password_dialog() {
        // A new dialog is built on each call and stored in payDialog, replacing any earlier
        // reference.
        payDialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this, R.layout.pay_dialog, null);
        ImageView iv_pay_close = v.findViewById(R.id.iv_pay_close);
        TextView tv_pay_money = v.findViewById(R.id.tv_pay_money);
        PasswordInputView in_pay = v.findViewById(R.id.in_pay);
        TextView tv_back_pwd = v.findViewById(R.id.tv_back_pwd);
        // Attaches the shared textWatcher, so typing here leads to submitIntegral.
        in_pay.addTextChangedListener(textWatcher);
        // Shows the amount captured by withdrawal_save, followed by a unit suffix.
        tv_pay_money.setText(number + "个");
        // 跳出页面
        iv_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        tv_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BackPayPwdActivity while this dialog stays open.
                startActivity(new Intent(RepurchasePointsActivity.this, BackPayPwdActivity.class));
            }
        });
        payDialog.setView(v);
        payDialog.show();
        Window window = payDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Builds the bank card sheet, prefilled with the saved card number and branch, and binds its
     * submit button to send the entered values with smsCode.
     */
    private void initmPopupWindowStatus(View v, final String smsCode) {


        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.add_bank_card, null);
        final ImageView iv_withdrawal_close = inflate.findViewById(R.id.iv_withdrawal_close);
        final TextView tv_cardholder = inflate.findViewById(R.id.tv_cardholder);
        final EditText edit_bankcar_number = inflate.findViewById(R.id.edit_bankcar_number);
        final EditText edit_branch = inflate.findViewById(R.id.edit_branch);
        TextView tv_submit = inflate.findViewById(R.id.tv_submit);

        // Prefills from the latest initData reply so the user edits the current card.
        if (bankNum != null){
            edit_bankcar_number.setText(bankNum);
        }

        if (bankPlace != null){
            edit_branch.setText(bankPlace);
        }


        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, content height and a transparent window background, so only the inflated
        // layout's own background shows.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Cardholder is display-only here; it is not sent by submitData.
        tv_cardholder.setText(cardholder);

        // 提交信息
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bankcard = edit_bankcar_number.getText().toString();
                String bankplace = edit_branch.getText().toString();
                // Checks the card number first, then the branch, and calls submitData only when
                // both are non-empty.
                if (!bankcard.isEmpty()) {
                    if (!bankplace.isEmpty()) {
                        submitData(bankcard,bankplace,smsCode);
                    } else {
                        ToastUtil.showShortToast("请输入开户支行");
                    }
                } else {
                    ToastUtil.showShortToast("请输入银行卡号");
                }
            }
        });
        //跳出页面
        iv_withdrawal_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    // 新增银行卡信息上传
    private void submitData(String bankcard, String bankplace,String code) {
        // Any empty field, the code included, stops here before a request is made.
        if (TextUtils.isEmpty(bankcard) || TextUtils.isEmpty(bankplace) || TextUtils.isEmpty(code)){
            ToastUtil.showShortToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankplace)){
            ToastUtil.showShortToast("请输入开户支行");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtil.showShortToast("请输入验证码");
            return;
        }

        // Sends the card number, branch and verification code with the user token.
        Map<String, String> params = RequestUrl.SubmitBank("Member","SubmitBank", SPUtils.getString(this,"user_token","user_token"),bankcard,bankplace,code);
        Map<String, String> params2 = RequestUrl.test(params);
        ProgressDialog.show(this,"");
        OkHttpUtils.doPost("https://api.service-host.example/api", params2, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败回调
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功回调
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    final TypeBean bean = gson.fromJson(response.body().string(), TypeBean.class);

                    if (bean != null){
                        if (bean.getStatus() == 0){
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    ToastUtil.showLongToast("操作成功！");
                                    // The sheet closes only on success; on a failure status it
                                    // stays open so the input can be corrected.
                                    dialog.dismiss();
                                }
                            });
                        }else {
                            RepurchasePointsActivity.this.runOnUiThread(new Runnable() {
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

    //界面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request code 400 is the one that choice_bank_car
        // starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 400://验证成功回调
                    // The check screen returns the verification code under the extra named code,
                    // and the bank card sheet later sends it with the card details.
                    final String code = data.getStringExtra("code");
                    initmPopupWindowStatus(rel_choice_bank_car,code);
                    break;
            }
        }
    }


    /**
     * Click handler bound by the view binder; it does nothing.
     */
    public void withrawal_blank() {
    }

    /**
     * When bid is non-null, the check screen is opened for result 400 so onActivityResult can open
     * the bank card sheet; otherwise it is started with a different from extra and no result.
     */
    public void choice_bank_car() {
        if (bid != null){
            startActivityForResult(new Intent(this, PayCheckActivity.class).putExtra("from","bank_edit"), 400);
        }else {
            startActivity(new Intent(this, PayCheckActivity.class).putExtra("from","bank"));
        }
    }

    /**
     * Checks run in order: the amount is non-empty, the stored flag equals 1, then bid is
     * non-null; each failed check shows a toast or opens another screen instead of the password
     * dialog.
     */
    public void withdrawal_save() {
        number = edit_balance_money.getText().toString();
        if (!number.isEmpty()) {
            if ("1".equals(SPUtils.getString(this, "is_set_paypwd", "is_set_paypwd"))) {
                if (bid != null){
                    pay_password_dialog();
                }else {
                    startActivity(new Intent(this, PayCheckActivity.class).putExtra("from","bank"));
                }
            } else {
                startActivity(new Intent(this, UpdataPayPwdActivity.class));
            }
        } else {
            ToastUtil.showLongToast("请输入兑换数量");
        }

    }

    /**
     * Bound by the view binder to the back icon.
     */
    public void back() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume shows changes made on the check or password screens after returning;
        // on first start both onCreate and onResume call initData, so the request is sent twice.
        initData();
    }

}
