/*
 * Shows one agent's summary: the avatar, account, referrer mobile, order money, fan count and
 * total amount. In onCreate it sets the title, reads the avatar path from the Intent, and posts an
 * "Agent"/"AgentPage" request with the stored user token while a progress dialog is shown. The
 * JSON reply is parsed with Gson, and its data item is stored in agentManagerBean. updateView then
 * fills the widgets on the UI thread. The generated binder assigns the view fields and sends
 * clicks to onViewClicked, and the fan-list click works only once data has arrived.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentManagerBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AgentManagerActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated binder in the same package can set and
     * clear them. initView already uses tvTitle, so binding must be done before it runs.
     */
    ImageView ivBack;
    TextView tvTitle;
    CircleImageView ivAvatar;
    TextView tvAccount;
    TextView tvRecommend;
    TextView tvAchievement;
    TextView tvMyUser;
    TextView tvTotal;
    private String TAG = "AgentManagerActivity";
    /**
     * Stays null until a response parses to a non-null bean, so both onViewClicked and updateView
     * check for null first.
     */
    private AgentManagerBean.Item agentManagerBean;
    /**
     * A path taken from the launching Intent; updateView adds it after the image host.
     */
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        tvTitle.setText("代理商管理");
        // getStringExtra returns null when the extra is absent, so a missing avatar path leaves
        // avatarUrl null rather than ending here.
        try {
            avatarUrl = getIntent().getStringExtra("avatarUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request starts right away; the text fields show their layout defaults until the
        // reply is handled.
        agentPage();
    }

    /**
     * Called by the binder for ivBack and ll1 to ll4. Any id without a case here drops out of the
     * switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll1:
                // Before the data arrives, or if the reply had no bean, tapping this row does
                // nothing.
                if (agentManagerBean != null) {
                    Intent intent = new Intent(getActivity(), MyFansHomeActivity.class);
                    intent.putExtra("headimg", "");
                    intent.putExtra("fansNumber", agentManagerBean.getFans_number());
                    intent.putExtra("parentMobile", agentManagerBean.getParent_mobile());
                    startActivity(intent);
                }
                break;
            case R.id.ll2:
                startActivity(new Intent(getActivity(), FenXiangMaActivity.class));
                break;
            case R.id.ll3:
                startActivity(new Intent(getActivity(), AgentDetailListActivity.class));
                break;
        }
    }

    private void updateView() {
        ImageLoader.getInstance().displayImage("http://api.community-app.example" + avatarUrl, ivAvatar);
        // Prefixing with "" turns whatever type the getter returns into text. If the getter
        // returns null, the widget shows the word null. With no bean the fields are blank, except
        // the total, which shows "0".
        tvAccount.setText(agentManagerBean == null ? "" : "" + agentManagerBean.getAgent_mobile());
        tvRecommend.setText(agentManagerBean == null ? "" : "" + agentManagerBean.getParent_mobile());
        tvAchievement.setText(agentManagerBean == null ? "" : "" + agentManagerBean.getOrder_money());
        tvMyUser.setText(agentManagerBean == null ? "" : "" + agentManagerBean.getFans_number());
        tvTotal.setText(agentManagerBean == null ? "0" : "" + agentManagerBean.getOrder_all_amount());
    }

    private void agentPage() {
        String identifier = SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));

        // When no token has been saved, the literal string "user_token" is sent in its place.
        String user_token = SPUtils.getString(getActivity(), "user_token", "user_token");

        // The module/action/token map goes through RequestUrl.test, and the map it returns is what
        // gets posted.
        Map<String, String> params = RequestUrl.agentPage("Agent", "AgentPage", user_token);
        Map<String, String> allParams = RequestUrl.test(params);
        JSONObject jsonObject = new JSONObject(allParams);
        // The dialog is shown before the post, and both callbacks dismiss it, so it closes on
        // failure as well as on success.
        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.community-app.example/api", allParams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only a log line is written; updateView is not called, so the screen
                // keeps its default text.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body can be read only once, so it is turned into a string here before Gson
                // parses it.
                String json = response.body().string();
                AgentManagerBean bean = new Gson().fromJson(json, AgentManagerBean.class);
                // A null parse result keeps the earlier value, but updateView below still runs.
                if (bean != null)
                    AgentManagerActivity.this.agentManagerBean = bean.getData();
                // Widget updates go through runOnUiThread, so they work whatever thread delivers
                // this callback.
                AgentManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateView();
                    }
                });
                // Closes the response after the body has been read, which releases the connection.
                response.close();
            }
        });

    }

}
