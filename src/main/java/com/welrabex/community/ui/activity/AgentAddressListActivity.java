/*
 * Searches agent addresses by the text in etSearch and returns the item the user taps to the
 * calling activity. Results are paged at ten per request. The search key or a pull-to-refresh
 * restarts at page 1 and replaces the list, while load-more increments page and appends. An
 * optional "data" extra carries a previous choice; any result with the same area id is flagged as
 * checked. Tapping an item returns RESULT_OK with that item under "data", and the back icon
 * returns RESULT_CANCELED.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentAddressBean;
import com.welrabex.community.ui.adapter.AgentAddressAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 代理地址搜索
 */
public class AgentAddressListActivity extends BaseActivity {

    /**
     * Filled by the view binder; initView assumes they are already set.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText etSearch;
    TextView tvEmpty;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv;

    private String TAG = "AgentAddressListActivity";
    /**
     * Next page to request; 1 means the results replace the list rather than extend it.
     */
    private int page = 1;
    private AgentAddressAdapter adapter;
    private List<AgentAddressBean.Item> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_address_search;
    }

    /**
     * Item passed in by the caller, or null; it is only used to mark matching results as checked.
     */
    private AgentAddressBean.Item select;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);

        if (getIntent().hasExtra("data")) {
            Serializable data = getIntent().getSerializableExtra("data");
            if (data != null) {
                select = (AgentAddressBean.Item) data;
            }
        }

        initView();
    }

    private void initView() {

        tvTitle.setText("代理地址");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    agentAddressSearch(etSearch.getText().toString(), page);
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is ended after 2000 ms whatever the request's outcome, and the
                // search restarts at page 1.
                refreshLayout.finishRefresh(2000);
                page = 1;
                agentAddressSearch(etSearch.getText().toString(), page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so the first load-more after page 1
                // fetches page 2.
                page++;
                refreshLayout.finishLoadmore(2000);
                agentAddressSearch(etSearch.getText().toString(), page);
            }
        });

        // The tapped item, including its isChecked flag, is sent back as the "data" result.
        adapter = new AgentAddressAdapter(new AgentAddressAdapter.OnItemClicked() {
            @Override
            public void onItemClicked(View v, int position, AgentAddressBean.Item item) {
                Intent intent = new Intent();
                intent.putExtra("data", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The page argument, not the field, decides below whether results replace or extend the list.
     * Each call asks for 10 items.
     */
    private void agentAddressSearch(String address_name, int page) {
        String identifier = SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));
        String user_token = SPUtils.getString(getActivity(), "user_token", "user_token");
        Map<String, String> params = RequestUrl.test(RequestUrl.agentAddressSearch("Agent", "AgentSearch", address_name, page, 10));
        final JSONObject postData = new JSONObject(params);
        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // A null result from Gson, as for an empty body, takes the outer else branch
                // below.
                final AgentAddressBean data = gson.fromJson(response.body().string(), AgentAddressBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            if (data.getStatus() == 0) {
                                if (select != null) {
                                    for (AgentAddressBean.Item item : data.getData()
                                    ) {
                                        // Results whose area id equals the previous selection's
                                        // are flagged so the adapter can show them as chosen.
                                        if (item != null && item.getArea_id() == select.getArea_id()) {
                                            item.isChecked = true;
                                        }
                                    }
                                }
                                // Load-more appends its page; page 1 starts the list again.
                                if (page == 1) {
                                    items.clear();
                                }
                                items.addAll(data.getData());
                                // The adapter always receives the whole accumulated list, not just
                                // the newest page.
                                adapter.setDatas(items);
                                refreshLayout.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                // A non-zero status on page 1 shows the empty view; on a later
                                // page the current list stays visible.
                                refreshLayout.setVisibility(page == 1 ? View.GONE : View.VISIBLE);
                                tvEmpty.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            // A null result only changes visibility for page 1; later pages leave
                            // the screen as it was.
                            if (page == 1) {
                                refreshLayout.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Closed after the UI update is posted, not after it runs, since the data was
                // already read into memory.
                response.close();
            }
        });
    }
}
