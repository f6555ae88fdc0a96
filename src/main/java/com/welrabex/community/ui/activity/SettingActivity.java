/*
 * Shows the user's account settings and sends each row to the screen or action that handles it. On
 * create and again on every resume, it reads the stored token and posts a profile request. The
 * response is parsed with Gson on the network callback, and its fields are applied to the views on
 * the UI thread. The generated view binder attaches the click handlers; most of them start another
 * activity, some only after checking the token or the stored name-auth state. The zfb rows take
 * three steps: a check screen opened for a result, a page-info request that opens a dialog, then a
 * submit request.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.MineBean;
import com.welrabex.community.model.ZFBInfoBean;
import com.welrabex.community.ui.dialog.SureListener;
import com.welrabex.community.ui.dialog.TipDialog;
import com.welrabex.community.ui.dialog.ZFBSetDialog;
import com.welrabex.community.ui.util.FileSizeUtil;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends BaseActivity {

    /**
     * Package-private so the generated binder in the same package can assign them; after unbind
     * they are null again.
     */
    ImageView ivBack;
    RelativeLayout rel_sett_phonen; // 修改手机号
    RelativeLayout rel_sett_lpwd; // 修改登录密码
    RelativeLayout rel_settpaypwd; // 修改支付密码
    RelativeLayout rel_sett_cache; //清除缓存
    TextView btn_out_login; // 退出登录
    TextView tv_setting_mobile; // 绑定的手机号
    TextView tv_pay_setting;
    TextView title;
    TextView tv_delete_cache;
    TextView tv_user_id;
    RelativeLayout rel_true_name;  // 实名认证
    RelativeLayout rel_user_info;  // 绑定银行卡
    TextView tv_true_name;     // 真实姓名
    TextView tv_true_name_type; // 认证状态
    TextView tv_idcar_number;  // 绑定的银行卡尾号
    LinearLayout ll_logoff;
    TextView tv_user_info;
    TextView tv_user_updata; // 修改银行卡
    ImageView iv_user_info;
    RelativeLayout rel_zfb_info;
    TextView tv_zfb_updata;
    ImageView iv_zfb_info;
    public Switch pushToggle; //消息推送

    private String MXH_URL;
    /**
     * The stored login token, or the literal "user_token" default when none is saved. The handlers
     * treat that default and the empty string as logged out. onResume reloads it.
     */
    private String token;
    /**
     * Set from the profile response, so it is null until the first response arrives; set_pay_pwd
     * passes it as it stands.
     */
    private String userMobile;
    /**
     * Set from the profile response; 1 means a pay password exists.
     */
    private int is_set_paypwd;
    /**
     * -1 until the profile loads, then 0 for not verified, 1 for pending and 2 for verified. The
     * bank handlers block only on 0, so before the first response they go ahead.
     */
    private int is_name_auth = -1;
    /**
     * Only set_pay_pwd assigns this; the other handlers build local intents.
     */
    private Intent intent;
    private String TAG = "Setting";
    private String sm_merchant;
    /**
     * At most one confirmation dialog is held: showTip closes the previous one before creating
     * another, and onDestroy closes the last one.
     */
    private TipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base setup first, so the layout views are in place before initView writes to
        // them.
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        getMXH_URL();
        // initView loads the token before initData, so the first profile request carries it.
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }

    private void initView() {
        title.setText(R.string.setting);
        // Shows the size of the cache directory in megabytes with an M suffix; sett_cache later
        // sets this text to 0.0M itself.
        tv_delete_cache.setText(FileSizeUtil.getFileOrFilesSize("/sdcard/Boohee/", FileSizeUtil.SIZETYPE_MB) + "M");
        token = SPUtils.getString(this, "user_token", "user_token");
    }

    private void initData() {
        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        // Builds the form parameters for the profile call from a module name, an action name and
        // the token.
        Map<String, String> map = RequestUrl.test(RequestUrl.personal_center("Member", "MyHome", token));
        // Both callbacks dismiss this dialog before anything else, so a failed call or a bad body
        // does not leave it on screen.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gs = new Gson();
                MineBean mineBean;
                try {
                    // The body string is read once here; on a JSON syntax error the trace is
                    // printed and the callback returns without touching the screen.
                    mineBean = gs.fromJson(response.body().string(), MineBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (mineBean != null) {
                    if (mineBean.getStatus() == 0) {
                        // The HTTP callback runs off the main thread, so every view change is
                        // posted through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SPUtils.saveString(SettingActivity.this, "trueName", mineBean.getData().getTruename());
                                // is_open equal to 1 shows the account-deletion row; any other
                                // value hides it.
                                if (mineBean.getData().getIs_open() == 1) {
                                    ll_logoff.setVisibility(View.VISIBLE);
                                } else {
                                    ll_logoff.setVisibility(View.GONE);
                                }
                                userMobile = mineBean.getData().getMobile();
                                tv_setting_mobile.setText(mineBean.getData().getMobile());
                                is_set_paypwd = mineBean.getData().getIs_set_paypwd();
                                tv_user_id.setText(mineBean.getData().getUser_id());
                                is_name_auth = mineBean.getData().getIs_name_auth();
                                // 1 offers to change the pay password; any other value shows it as
                                // not set.
                                if (mineBean.getData().getIs_set_paypwd() == 1) {
                                    tv_pay_setting.setText("修改");
                                } else {
                                    tv_pay_setting.setText("未设置");
                                }

                                // An empty or null account offers setup; any other account is
                                // shown masked in tv_setting_aliaccount.
                                if (TextUtils.isEmpty(mineBean.getData().getAlipay_account())) {
                                    tv_zfb_updata.setText("设置");
                                } else {
                                    tv_zfb_updata.setText("修改");
                                    String aliPayAccount = mineBean.getData().getAlipay_account();
                                    StringBuilder sBuilder = new StringBuilder();
                                    if (aliPayAccount.contains("@")) {
                                        sBuilder.append(aliPayAccount, 0, 3);
                                        sBuilder.append("****");
                                        sBuilder.append(aliPayAccount, aliPayAccount.lastIndexOf("@"), aliPayAccount.length());
                                    } else {
                                        // Otherwise keeps the first three and the last four
                                        // characters; for example 13812345678 becomes 138****5678.
                                        sBuilder.append(aliPayAccount, 0, 3);
                                        sBuilder.append("****");
                                        sBuilder.append(aliPayAccount, aliPayAccount.length() - 4, aliPayAccount.length());
                                    }
                                    ((TextView) findViewById(R.id.tv_setting_aliaccount)).setText(sBuilder.toString());
                                }

                                // States 0 and 1 keep the row clickable with the name hidden, 2
                                // disables the row and shows the name in black, and any other
                                // value leaves the row unchanged.
                                if (mineBean.getData().getIs_name_auth() == 0) {
                                    rel_true_name.setEnabled(true);
                                    tv_true_name.setVisibility(View.GONE);
                                    tv_true_name_type.setText("未实名,去认证");
                                } else if (mineBean.getData().getIs_name_auth() == 1) {
                                    rel_true_name.setEnabled(true);
                                    tv_true_name.setVisibility(View.GONE);
                                    tv_true_name_type.setText("认证中");
                                } else if (mineBean.getData().getIs_name_auth() == 2) {
                                    rel_true_name.setEnabled(false);
                                    tv_true_name.setText(mineBean.getData().getTruename());
                                    tv_true_name.setTextColor(getResources().getColor(R.color.black));
                                    tv_true_name.setVisibility(View.VISIBLE);
                                    tv_true_name_type.setTextColor(getResources().getColor(R.color.black));
                                    tv_true_name_type.setText("已认证");
                                }
                                // 0 shows the not-bound text. 1 disables the row, hides its arrow
                                // and shows the card's tail number with the change button. Any
                                // other value changes nothing.
                                if (mineBean.getData().getIs_bind_bank() == 0) {
                                    tv_user_info.setVisibility(View.VISIBLE);
                                    tv_idcar_number.setVisibility(View.GONE);
                                    tv_user_updata.setVisibility(View.GONE);
                                    tv_user_info.setText("未绑定");
                                } else if (mineBean.getData().getIs_bind_bank() == 1) {
                                    rel_user_info.setEnabled(false);
                                    iv_user_info.setVisibility(View.GONE);
                                    tv_user_info.setVisibility(View.GONE);
                                    tv_idcar_number.setVisibility(View.VISIBLE);
                                    tv_user_updata.setVisibility(View.VISIBLE);
                                    tv_idcar_number.setText("尾号" + mineBean.getData().getBank_number());
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-zero status shows the server message; a null msg is
                                // concatenated into the text "null".
                                ToastUtil.showLongToast("" + mineBean.getMsg());
                            }
                        });
                    }
                }
                // Reached when the body parsed, whether or not mineBean was null.
                response.close();
            }
        });
        // Runs right after the request is queued, not after it completes. setChecked fires
        // sett_push, which writes back the same stored value; the default is on.
        boolean on = SPUtils.getBoolean(this, "push_toggle", true);
        pushToggle.setChecked(on);
    }

    public void updata_phone() { //修改手机号
        // The default "user_token" or an empty token counts as logged out and opens login instead.
        if (token.equals("user_token") || token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, UpdataMobileActivity.class));
        }
    }

    public void updata_pwd() { // 修改密码

        if (token.equals("user_token") || token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Passes whatever the mobile view shows at click time, which the profile response
            // fills in.
            String mobile = tv_setting_mobile.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("mobile", mobile);
            intent.setClass(this, UpdataPwdActivity.class);
            startActivity(intent);
        }
    }

    public void set_pay_pwd() {  //设置支付密码

        if (token.equals("user_token") || token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            intent = new Intent();
            // Uses the field taken from the profile response rather than the view text used in
            // updata_pwd.
            intent.putExtra("mobile", userMobile);
            intent.setClass(this, UpdataPayPwdActivity.class);
            startActivity(intent);
        }
    }

    public void true_name() { //实名认证

        // No token check, unlike the phone and password rows.
        startActivity(new Intent(this, RealNameActivity.class));
    }

    public void user_info() { //绑定银行卡
        // Blocks only when the profile reported not verified (0); pending and verified both
        // continue to the check screen with from=bank.
        if (is_name_auth != 0) {
            startActivity(new Intent(this, PayCheckActivity.class).putExtra("from", "bank"));
        } else {
            ToastUtil.showLongToast("请先实名认证");
        }
    }

    public void updata_bank_car() { //修改银行卡

        // Same gate as user_info, but the check screen is told from=bank_update.
        if (is_name_auth != 0) {
            startActivity(new Intent(this, PayCheckActivity.class).putExtra("from", "bank_update"));
        } else {
            ToastUtil.showLongToast("您还没有实名认证");
        }
    }

    public void switchAccount() { //切换账号
        startActivity(new Intent(this,SwitchAccountActivity.class));
    }

    public void out_login() { //退出

        // Logging out writes each key's own name back as its value. That equals the defaults the
        // getters use, so the next read of user_token yields the logged-out marker that the
        // handlers test for.
        SPUtils.saveString(this, "user_token", "user_token");
        SPUtils.saveBoolean(this, "is_login", true);
        SPUtils.saveString(this, "bankcar_id", "bankcar_id");
        SPUtils.saveString(this, "bankcar_num", "bankcar_num");
        SPUtils.saveString(this, "bankcar_name", "bankcar_name");
        SPUtils.saveString(this, "agent_token", "agent_token");
        // The second argument is the sequence number that JPush passes back in its callbacks to
        // identify this request.
        JPushInterface.deleteAlias(getContext(), 2);
        unRegist();
        startActivity(new Intent(this, LoginActivity.class));
        // Finishes after starting login, so Back does not return to this screen.
        finish();
    }

    public void sett_push(CompoundButton view, boolean isCheck) {
        // Stores the switch state under push_toggle, which initData reads with true as the
        // default.
        SPUtils.saveBoolean(this, "push_toggle", isCheck);
    }

    /**
     * 注销账号
     */
    public void logoff() {
        // Shows the submitted notice, then clears the same stored values as out_login and moves to
        // login.
        ToastUtil.showShortToast("你的帐号注销已提交");
        SPUtils.saveString(this, "user_token", "user_token");
        SPUtils.saveBoolean(this, "is_login", true);
        SPUtils.saveString(this, "bankcar_id", "bankcar_id");
        SPUtils.saveString(this, "bankcar_num", "bankcar_num");
        SPUtils.saveString(this, "bankcar_name", "bankcar_name");
        SPUtils.saveString(this, "agent_token", "agent_token");
        unRegist();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void back() {
        finish();
    }

    public void sett_cache() { //清除缓存
        // Deletion runs only in the dialog's submit callback, so dismissing the dialog leaves the
        // files in place.
        showTip("确定要清除缓存吗？", new TipDialog.ISubmit() {
            @Override
            public void onSubmit() {
                // Deletes the directory that initView measured, then shows 0.0M without measuring
                // again.
                FileSizeUtil.deleteAllFiles(new File("/sdcard/Boohee/"));
                tv_delete_cache.setText("0.0M");
                ToastUtil.showShortToast("清除成功！");
            }
        });
    }

    /**
     * 设置支付宝信息
     */
    public void zfb_info() {

        // Request code 564 ties this launch to onActivityResult, which continues with
        // showAliPayBind on RESULT_OK.
        startActivityForResult(new Intent(this, PayCheckActivity.class).putExtra("from", "alipay"), 564);
    }

    /**
     * Replaced each time showAliPayBind gets status 0; kept so a successful submit can close it.
     */
    private ZFBSetDialog dialog;

    /**
     * 绑定支付宝
     */
    private void showAliPayBind(String code) {
        // Fetches the page info the dialog is shown with; code is not sent here, only held for the
        // submit.
        Map<String, String> map = RequestUrl.test(RequestUrl.get_zfb_info("Account", "alipaySetPage", token));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gs = new Gson();
                ZFBInfoBean infoBean;
                try {
                    infoBean = gs.fromJson(response.body().string(), ZFBInfoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (infoBean != null) {
                    if (infoBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog = new ZFBSetDialog(getContext());
                                // Confirming in the dialog submits the entered account and name
                                // together with the code from the check screen.
                                dialog.setListener(new SureListener() {
                                    @Override
                                    public void itemClick(String account, String name) {

                                        zfb_info_set(account, name, code);
                                    }
                                });
                                dialog.showDialog(infoBean);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("" + infoBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * 设置支付宝信息
     */
    public void zfb_info_set(String aliPayAccount, String aliName, String code) {
        // Shows the server message either way; only status 0 also closes the dialog, so after a
        // non-zero status it stays open with its entries.
        Map<String, String> map = RequestUrl.test(RequestUrl.update_zfb_info("Account", "submitAlipay", token, aliPayAccount, aliName, code));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gs = new Gson();
                ZFBInfoBean infoBean;
                try {
                    infoBean = gs.fromJson(response.body().string(), ZFBInfoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (infoBean != null) {
                    if (infoBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("" + infoBean.getMsg());
                                if (dialog != null) {
                                    dialog.disDialog();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("" + infoBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the zfb check screen, launched with 564, is handled here.
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                // Takes the code extra returned by the check screen and passes it on through
                // showAliPayBind to the submit.
                showAliPayBind(data.getStringExtra("code"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the token and the profile each time the screen comes back, so changes made in
        // screens opened from here, a log in among them, are shown.
        token = SPUtils.getString(this, "user_token", "user_token");
        initData();
        // Pairs with onPause for the analytics library's session timing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void unRegist() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open confirmation dialog so it does not outlive the activity window.
        closeTip();
    }

    private void showTip(String body, TipDialog.ISubmit cb) {
        // Closes any open dialog first, so repeated taps leave only one.
        closeTip();
        tipDialog = new TipDialog(this).body(body).setCb(cb);
        tipDialog.show();
    }

    private void closeTip() {
        // Does nothing when no dialog is held; nulling the field marks that none is open.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
