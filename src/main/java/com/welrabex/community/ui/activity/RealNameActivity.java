/*
 * Lets the user enter a name and an ID-card number and submit them for real-name verification.
 * real_save(), bound to the save text, checks that both fields are filled and then calls
 * initData(). initData() builds the request map from the stored user token and the two inputs,
 * shows a progress dialog and posts it. On status 0 it saves two values to preferences, toasts
 * success and closes the screen; any other status toasts the server's message. The layout comes
 * from getLayoutId(), and this screen draws its own header because hasToolBar() returns false.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.RealNameBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import butterknife.Bind;
import okhttp3.Call;
import okhttp3.Response;

public class RealNameActivity extends BaseActivity {
    private String TAG="RealName";

    @Bind(R.id.ivBack)
    ImageView ivBack;


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.edit_true_name)
    EditText edit_true_name;
    @Bind(R.id.edit_true_number)
    EditText edit_true_number;
    @Bind(R.id.tv_real_save)
    TextView tv_real_save;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    /**
     * 是否有标题栏
     * 也可通过系统提供的setFeatureDrawableResource或者在AndroidManifest中android:theme直接设置无标题栏
     */
    @Override
    protected boolean hasToolBar(){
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
        // The header title is set in code because the screen uses its own layout header, not a
        // toolbar.
        title.setText("实名认证");
    }
    /**
     * The ID number comes first and the name second, and real_save() passes them in that order.
     */
    private void initData(String idcard, String name) {

        Map<String, String> map = RequestUrl.test(RequestUrl.IdcardAttestation("Member","IdcardAttestation",
                SPUtils.getString(RealNameActivity.this,"user_token", "user_token"),idcard,name
        ));
        ProgressDialog.show(RealNameActivity.this, "");
        OkHttpUtils.doPost("https://api.service-host.example/api", map, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,String.valueOf(e.getMessage()));
                // A network failure only logs and closes the dialog, so the user gets no message
                // and can tap save again.
                ProgressDialog.disMiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is closed before the body is parsed, so it goes away even when
                // parsing fails.
                ProgressDialog.disMiss();
                final RealNameBean bean = new Gson().fromJson(response.body().string(), RealNameBean.class);

                // If parsing yields null, neither branch runs and the screen stays open with no
                // message.
                if (bean != null) {
                    if (bean.getStatus()==0){
                        // Both values are written before the UI-thread toast and finish(), so they
                        // are already saved when the screen closes.
                        SPUtils.saveString(RealNameActivity.this,"sm_merchant","2");
                        SPUtils.saveString(RealNameActivity.this,"zsuser_name",bean.getData().getRealName());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ToastUtil.showLongToast("认证成功！");
                                finish();
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Concatenating with an empty string turns a null message into the
                                // text "null" instead of passing null to the toast.
                                ToastUtil.showLongToast(""+bean.getMsg());
                            }
                        });

                    }

                }

                // Runs after both branches and after a null bean, closing the response once it has
                // been read.
                response.close();
            }
        });
    }
    public void real_save() {
        String name=edit_true_name.getText().toString();
        String number=edit_true_number.getText().toString();
        // The name is checked first, so when both fields are empty only the name prompt appears.
        // Text is not trimmed, so spaces alone pass.
        if (!name.isEmpty()) {
            if (!number.isEmpty()) {
                initData( number,name);

            } else {
                ToastUtil.showLongToast("请输入身份证号码");
            }
        } else {
            ToastUtil.showLongToast("请输入身份证姓名");

        }
    }
    public void back() {
        finish();
    }
}
