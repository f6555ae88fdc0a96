/*
 * Lets a user submit a new agent application or edit an existing one: pick an area, enter a name
 * and phone, accept the agreement, then post to the server. If the "data" extra carries an
 * existing agent, the form is prefilled from it and submit sends an edit instead of a new entry.
 * The area comes back from AgentAddressListActivity through onActivityResult with request code
 * 200. updateView redraws the address line from selectAddress after creation and after each pick.
 * Each network call shows a progress dialog, parses the reply with Gson and moves to the UI thread
 * for toasts or navigation, where status 0 means success.
 */
package com.welrabex.community.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentAddressBean;
import com.welrabex.community.model.AgentShangeBean;
import com.welrabex.community.model.Document;
import com.welrabex.community.model.RegistAboutBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AgentApplyActivity extends BaseActivity {

    /**
     * These view fields are assigned by AgentApplyActivity$$ViewBinder, which can reach them
     * because they are package-private.
     */
    CheckBox cb_check;
    EditText etName;

    EditText etPhone;
    ImageView ivBack;
    TextView tvAddress;

    TextView title;

    /**
     * Holds the area the user picked or the one seeded from agent. Null means no area is chosen,
     * which blocks submit and shows the placeholder text.
     */
    private AgentAddressBean.Item selectAddress;
    /**
     * Holds the existing application passed in through the "data" extra. When it is non-null,
     * submit calls editEnter and updateView ticks the agreement box.
     */
    private AgentShangeBean.AgentShangeBeanInner agent;

    private String TAG = "AgentApplyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        // initView writes to the bound views, so they must already be set when this line runs.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Without the extra, agent stays null and the screen works as a form for a new
        // application.
        if (getIntent().hasExtra("data")) {
            agent = (AgentShangeBean.AgentShangeBeanInner) getIntent().getSerializableExtra("data");
        }
        title.setText("代理申请");
        updateView();
    }

    /**
     * One handler serves all five clicked views and tells them apart by id. A view with any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.ll1) {
            Intent intent = new Intent(this, AgentAddressListActivity.class);
            // The current pick, which may be null, is passed so the list can show it. The chosen
            // item comes back through onActivityResult under request code 200.
            intent.putExtra("data", selectAddress);
            startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.submit) {
            if (agent == null) {
                agentEnter();
            } else {
                editEnter();
            }
        } else if (view.getId() == R.id.tvXieyi1 || view.getId() == R.id.tvXieyi2) {
            ruzhu_xieyi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves selectAddress as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                selectAddress = (AgentAddressBean.Item) data.getSerializableExtra("data");
                updateView();
            }
        }
    }

    private void updateView() {
        // Seeds the address, name and phone from the agent only when nothing is picked yet, so a
        // later pick overwrites neither the pick nor what the user typed.
        if (agent != null && selectAddress == null) {
            selectAddress = new AgentAddressBean.Item();
            selectAddress.setArea_id(agent.getArea_id());
            selectAddress.setArea_name(agent.getArea_name());
            etName.setText(agent.getAgent_name());
            etPhone.setText(agent.getAgent_mobile());
        }
        // Example: a new application with no pick shows the placeholder string in color_999999.
        // After an area is picked, its name shows in color_333333.
        tvAddress.setText(selectAddress == null ? getString(R.string.agent_select_address) : selectAddress.getArea_name());
        tvAddress.setTextColor(getResources().getColorStateList(selectAddress == null ? R.color.color_999999 : R.color.color_333333));
        // When editing, the box is ticked on every redraw, so an existing application starts
        // checked.
        if (agent != null) {
            cb_check.setChecked(true);
        }
    }

    private void agentEnter() {
        SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));
        // When no token is stored, the literal default is returned. Whichever value comes back is
        // sent with the new entry.
        String user_token = SPUtils.getString(getActivity(), "user_token", "user_token");
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        // Checks run in the order address, name, phone, agreement. The first one that fails shows
        // a toast and nothing is sent.
        if (selectAddress == null) {
            ToastUtil.showShortToast("代理商地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("代理商姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("代理商电话");
            return;
        }
        if (!cb_check.isChecked()) {
            ToastUtil.showShortToast("请阅读并同意代理商协议");
            return;
        }
        // The area id is turned into a String by concatenating it with "", because the map holds
        // only strings.
        Map<String, String> map = RequestUrl.agentEnter("Agent", "AgentEnter",
                selectAddress.getArea_id() + "",
                selectAddress.getArea_name(),
                name,
                phone,
                user_token);
        map = RequestUrl.test(map);


        JSONObject jsonObject = new JSONObject(map);

        // The dialog stays up until onFailure or onResponse dismisses it.
        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // On a network failure the error is only logged, and the form stays open with its
                // input so the user can try again.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The UI work below goes through runOnUiThread because this callback may run off
                // the main thread.
                String responseStr = response.body().string();

                final Document data = new Gson().fromJson(responseStr, Document.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Gson returns null for an empty reply, and then nothing is shown. Any
                        // status other than 0 shows the server message and keeps the screen open.
                        if (data != null) {
                            ToastUtil.showShortToast(data.getMsg());
                            // Status 0 means success: the message is shown and then the screen
                            // closes.
                            if (data.getStatus() == 0) {
                                finish();
                            }
                        }
                    }
                });
                //必须手动关闭
                response.close();
            }
        });
    }

    /**
     * Same checks and flow as agentEnter, but sends agent's id so the existing application is
     * updated. The agreement, which the existing application already accepted, is not checked
     * again.
     */
    private void editEnter() {
        SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));
        SPUtils.getString(getActivity(), "user_token", "user_token");
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (selectAddress == null) {
            ToastUtil.showShortToast("代理商地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("代理商姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("代理商电话");
            return;
        }
        // agent is non-null here, because onViewClicked calls this method only when agent is set.
        // Its id identifies which application to update.
        Map<String, String> map = RequestUrl.editEnter("Agent", "EditEnter",
                agent.getAgent_id(),
                selectAddress.getArea_id() + "",
                selectAddress.getArea_name(),
                name,
                phone);
        map = RequestUrl.test(map);

        JSONObject jsonObject = new JSONObject(map);

        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                String responseStr = response.body().string();

                final Document data = new Gson().fromJson(responseStr, Document.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            ToastUtil.showShortToast(data.getMsg());
                            // As with a new entry, status 0 closes the screen after the toast.
                            if (data.getStatus() == 0) {
                                finish();
                            }
                        }
                    }
                });
                //必须手动关闭
                response.close();
            }
        });
    }


    /**
     * Asks the server for the agreement under the "enter_agreement" key and opens the returned
     * address in a web screen with the agreement title. Both tvXieyi views lead here.
     */
    public void ruzhu_xieyi() {
        SPUtils.getString(AgentApplyActivity.this, "identifier",
                UniqueIdentifierUtil.getIMEI(AgentApplyActivity.this));
        SPUtils.getString(AgentApplyActivity.this, "user_token", "user_token");


        Map<String, String> map = RequestUrl.get_about("Mymine", "getAbout", "enter_agreement");

        map = RequestUrl.test(map);

        ProgressDialog.show(AgentApplyActivity.this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                String responseStr = response.body().string();

                final RegistAboutBean regist_aboutBean = new Gson().fromJson(responseStr, RegistAboutBean.class);

                // If the reply parses to null, no toast or page is shown.
                if (regist_aboutBean != null) {
                    if (regist_aboutBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first entry of the returned data list is used.
                                WebSetUtils.startMXJWebActivity(AgentApplyActivity.this,
                                        regist_aboutBean.getData().get(0).getUrl(), "代理商协议");
                            }
                        });

                    } else {
                        // A non-zero status shows the server message instead of opening the page.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(regist_aboutBean.getMsg());
                            }
                        });
                    }
                }
                //必须手动关闭
                response.close();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that AgentApplyActivity$$ViewBinder looks up.
        return R.layout.act_agent_apply;
    }
}
