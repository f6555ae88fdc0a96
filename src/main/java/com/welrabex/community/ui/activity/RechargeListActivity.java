/*
 * Shows a paged list of recharge records, either phone-bill or fuel-card, depending on the
 * "status" extra. The page field is shared by the refresh listener, which resets it to 1, the
 * load-more listener, which increments it, and initData(), which sends it with a page size of 20,
 * the status and the user token. A successful page 1 replaces the list, and later pages are
 * appended on the UI thread. A failed request, a nonzero status or an unparseable body rolls page
 * back by one when it is above 1, so the same page is requested again. Taps on items do nothing.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.RechargeList;
import com.welrabex.community.ui.adapter.ItemClickListener;
import com.welrabex.community.ui.adapter.RechargeListAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RechargeListActivity extends BaseTActivity implements ItemClickListener {
    private RecyclerView rv_list;
    private RechargeListAdapter adapter;
    private SmartRefreshLayout srl_list;
    /**
     * This is the first list object handed to the adapter, and a page-1 response replaces it.
     */
    private List<RechargeList.DataBean> list = new ArrayList<>();
    /**
     * One-based page number, and the value initData() sends on every request.
     */
    private int page = 1;
    private String status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_list);
        setTitleHeight();
        setStatusBarColor(Color.WHITE);
        rv_list = findViewById(R.id.rv_list);
        srl_list = findViewById(R.id.srl_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same extra is sent with each request, so it decides both the title and which records
        // the server returns.
        status = getIntent().getStringExtra("status");
        // Only "1" selects the phone-bill title. Any other value gets the fuel-card title.
        if (getIntent().getStringExtra("status").equals("1"))
            ((TextView)findViewById(R.id.tv_title)).setText("话费充值记录");
        else
            ((TextView)findViewById(R.id.tv_title)).setText("加油卡充值记录");
        list.clear();
        rv_list.setHasFixedSize(true);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RechargeListAdapter(getActivity());
        adapter.setList(list);
        adapter.setItemClickListener(this);
        rv_list.setAdapter(adapter);
        srl_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The refresh indicator closes after a 2000 ms delay, whether or not the request
                // has answered by then.
                refreshlayout.finishRefresh(2000);
                initData();

            }
        });
        //上拉加载
        srl_list.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. For example, after two load-mores page
                // is 3, and if that request fails it drops back to 2.
                page++;
                refreshlayout.finishLoadmore(2000);
                initData();

            }
        });
        // The first load runs with page 1, so its result replaces the list.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // Page and size are sent as strings. A size of 20 rows per request is what load-more pages
        // through.
        Map<String, String> map = RequestUrl.test(RequestUrl.rechargeList("Account", "rechargeList",
                SPUtils.getString(getContext(),"user_token", "user_token"),
                String.valueOf(page),
                "20",
                status));

        // The progress dialog appears for every load, including pull-to-refresh and load-more.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.service-host.example/api", map, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.disMiss();
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // Only JSON syntax errors are caught here, and they roll the page back like the
                // other failure paths.
                try {
                    final RechargeList bean = new Gson().fromJson(response.body().string(), RechargeList.class);

                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 swaps in the returned list, and later pages append to it,
                                // here on the UI thread that the adapter reads it on. The adapter
                                // is handed the field again because page 1 replaces the object it
                                // was first given.
                                if (page==1)
                                    RechargeListActivity.this.list =bean.getData();
                                else
                                    RechargeListActivity.this.list.addAll(bean.getData());
                                adapter.setData( RechargeListActivity.this.list);
                            }
                        });


                    } else {
                        // A rejected page is given back the same way as a network failure. For
                        // example, if page 2 is refused, page returns to 1 and the next load-more
                        // asks for 2 again.
                        if (page > 1) {
                            page--;
                        }
                        // The server's message is shown and the list is left as it was.
                        ToastUtils.showLong(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A page-1 parse error leaves page at 1, since the rollback only applies above
                    // 1.
                    if (page > 1) {
                        page--;
                    }
                }
                // Closes the response after the success, error and parse-failure paths alike.
                response.close();
            }
        });
    }

    @Override
    public void itemClick(final int id, int position) {

    }
}
