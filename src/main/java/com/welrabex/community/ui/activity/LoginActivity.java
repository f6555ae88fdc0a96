/*
 * Drives the sign-in screen. It checks the typed account and password, posts them to the login
 * endpoint, and on success stores the token, shop id, mobile and login flags in preferences. It
 * then adds the account to a cached list and opens MainActivity. LoginActivity$$ViewBinder fills
 * the package-private fields and routes clicks to save, updata_pwd, is_show and regist, while
 * initView wires the agreement links by hand. Network replies arrive on OkHttp's worker thread, so
 * toasts and the web page launch are posted with runOnUiThread.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.AppContext;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.LoginBean;
import com.welrabex.community.model.RegistAboutBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ScreenManager;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;
import com.welrabex.community.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    TextView btn_login_save;
    EditText edit_login_username;
    EditText edit_login_pwd;
    TextView btn_updata_pwd;
    ImageView iv_login_show;
    TextView tv_login_regist;
    /**
     * When true, the next tap on iv_login_show reveals the password; when false, the next tap
     * masks it again.
     */
    boolean is_show = true;
    /**
     * Written by the login callback and read later by the error toast's Runnable, so it holds the
     * latest parsed reply.
     */
    LoginBean bean;
    /**
     * Filled from the 'demo' preference by getMXH_URL, in onCreate and again in onResume.
     */
    private String MXH_URL;

    private String TAG = "Login===";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    //头标题栏的显示状态=true则显示
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(true);
        setStatusBarColor(Color.WHITE);
        getMXH_URL();
        initView();
    }

    private void xgVedio() {
    }

    /**
     * These two links have no ButterKnife binding, so their listeners are set here. Each passes
     * initAbout the type key that initAbout both sends and checks to pick the page title.
     */
    private void initView() {
        //用户协议
        findViewById(R.id.tv_user_deal).setOnClickListener(v ->
                initAbout("agreement_register")
        );
        //隐私协议
        findViewById(R.id.tv_pri).setOnClickListener(v ->
                initAbout("privacy_agreement")
        );
    }

    /**
     * Called from save only after validation. Both the failure callback and the response callback
     * dismiss the progress dialog that save opened.
     */
    private void submit(String username, String user_pwd) {
        OkHttpUtils.doPost("https://api.shop.example/api",
                RequestUrl.test(RequestUrl.login("Member", "Login",
                        username, user_pwd)), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ProgressDialog.disMiss();
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();
                        ProgressDialog.disMiss();
                        // If the body is not valid JSON, the error is only logged and the method
                        // returns, leaving the user on this screen with no toast.
                        try {
                            bean = gson.fromJson(response.body().string(), LoginBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        // Status 0 is the success case; any other status shows the reply's msg
                        // text.
                        if (bean.getStatus() == 0) {
                            SPUtils.saveString(LoginActivity.this, "user_token", bean.getData().getUser_token());
                            SPUtils.saveString(LoginActivity.this, "shop_id", bean.getData().getShop_id());
                            SPUtils.saveString(LoginActivity.this, "mobile", bean.getData().getMobile());
                            SPUtils.saveBoolean(LoginActivity.this, "is_login", true);
                            SPUtils.saveBoolean(LoginActivity.this, "is_firstin", false);
                            // The typed password is copied into the account record before caching,
                            // so the stored entry carries it.
                            bean.getData().setPassword(user_pwd);
                            // The cached list is read back, searched by mobile number, and
                            // rewritten only when the account is new. For example, a second login
                            // with the same mobile finds a match, sets cached to true and skips
                            // putObj, so this login adds no duplicate.
                            ArrayList<LoginBean.DataBean> arrayList = (ArrayList<LoginBean.DataBean>) SpUtil.getObj(AppContext.getInstance(), "cache_account");
                            boolean cached = false;
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            } else {
                                for (LoginBean.DataBean dataBean : arrayList) {
                                    if (dataBean.getMobile().equals(bean.getData().getMobile())) {
                                        cached = true;
                                        break;
                                    }
                                }
                            }
                            if (!cached) {
                                arrayList.add(bean.getData());
                                SpUtil.putObj(AppContext.getInstance(), "cache_account", arrayList);
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showLongToast(getResources().getString(R.string.login_success));
                                }
                            });
                            // MainActivity is opened on tab 0, and this screen is finished so it
                            // leaves the back stack.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("tab", 0);
                            startActivity(intent);
                            finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showLongToast(bean.getMsg());
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order: agreement box, then non-empty username, then a password of 6 to
     * 16 characters inclusive. For example, a 5-character password shows the length toast and
     * sends nothing, while a 16-character one passes.
     */
    public void save() {
        String username = edit_login_username.getText().toString();
        String user_pwd = edit_login_pwd.getText().toString();
        CheckBox cb_check = findViewById(R.id.cb_check);
        if (!cb_check.isChecked()) {
            ToastUtil.showLongToast("请阅读并同意用户协议和隐私政策");
            return;
        }
        if (!username.isEmpty()) {
            if (!user_pwd.isEmpty() && user_pwd.length() >= 6 && user_pwd.length() <= 16) {

                // The progress dialog appears only once every check has passed; submit's callbacks
                // close it.
                ProgressDialog.show(LoginActivity.this, "");
                submit(username, user_pwd);
            } else {
                ToastUtil.showLongToast("请输入6-16位密码");
            }


        } else {
            ToastUtil.showLongToast("手机号/用户名不能为空");
        }

    }

    class WorkThread extends Thread {
        @Override
        public void run() {
            super.run();
        }
    }

    /**
     * Falls back to the literal 'demo' when the preference is unset.
     */
    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(LoginActivity.this, "demo", "demo");
    }

    public void updata_pwd() {
        Intent intent = new Intent(LoginActivity.this, BackPwdActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, ScreenManager is asked to pop every tracked activity
        // except LoginActivity.
        ScreenManager.getScreenManager().popAllActivityExceptOne(LoginActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: finish is called and true is returned, so super.onKeyDown
        // does not see it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles between the visible-password input type and masked text, swapping the icon to match.
     * Starting from is_show true, one tap reveals the password and a second masks it again.
     */
    public void is_show() {
        if (is_show) {
            is_show = false;
            iv_login_show.setImageResource(R.mipmap.chakan_hong);
            edit_login_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            is_show = true;
            iv_login_show.setImageResource(R.mipmap.chakan_yin);
            edit_login_pwd.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void regist() {
        // Registration opens only when AppContext reports a network; otherwise a toast asks the
        // user to check the connection.
        if (AppContext.isNetworkAvalible(this)) {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showLongToast("当前网络较差，请检查后再试！");
        }
    }

    /**
     * 获取用户协议，隐私协议
     */
    private void initAbout(final String type) {
        String identifier = SPUtils.getString(LoginActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(LoginActivity.this));
        String user_token = SPUtils.getString(LoginActivity.this, "user_token", "user_token");
        // The request carries the module, the action and the given type, which initView passes as
        // either agreement_register or privacy_agreement.
        Map<String, String> map = RequestUrl.test(RequestUrl.get_about("Mymine", "getAbout", type));
        ProgressDialog.show(LoginActivity.this, "");

        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final RegistAboutBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), RegistAboutBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                // A null parse result is ignored without feedback; only a non-null bean leads to a
                // page or a toast.
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("agreement_register")) {
                                    // Only the first entry's URL is used. agreement_register opens
                                    // with the registration-agreement title, and any other type,
                                    // such as privacy_agreement, falls to the else branch and gets
                                    // the privacy title.
                                    WebSetUtils.startMXJWebActivity(LoginActivity.this, bean.getData().get(0).getUrl(), "注册协议");
                                } else {
                                    WebSetUtils.startMXJWebActivity(LoginActivity.this, bean.getData().get(0).getUrl(), "隐私协议");
                                }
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


                // Closed after the UI work is posted; the Runnable uses the already-parsed bean,
                // not the response.
                response.close();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the preference on each resume picks up a value changed while another screen
        // was in front.
        getMXH_URL();
        // MobclickAgent.onResume here and onPause below are paired per activity so the analytics
        // library can time this screen's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
