/*
 * Shows a user's repurchase records as a paged list, filtered by one of four status tabs, with
 * pull-to-refresh and load-more. onCreate sets up the list and adapter, then fetches the first
 * page. Refresh, load-more and the tabs each change the shared page and status fields and call
 * initData again. initData posts one request; its callback either replaces the list when page is 1
 * or appends to it, and tapping a record opens its details screen by id.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.RepurchaseRecordsBean;
import com.welrabex.community.model.RepurchaseRecordsListBean;
import com.welrabex.community.ui.adapter.RepurchaseRecordsAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Apart from the bound views, the only request state is page and status, which every path that
 * reloads changes before calling initData.
 */
public class RepurchaseRecordsActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_integral_det)
    TextView tv_integral_det;
    @BindView(R.id.tv_integral_det_line)
    ImageView tv_integral_det_line;
    @BindView(R.id.tv_integral_dai)
    TextView tv_integral_dai;
    @BindView(R.id.tv_integral_dai_line)
    ImageView tv_integral_dai_line;
    @BindView(R.id.tv_integral_yi)
    TextView tv_integral_yi;
    @BindView(R.id.tv_integral_yi_line)
    ImageView tv_integral_yi_line;
    @BindView(R.id.tv_integral_wu)
    TextView tv_integral_wu;
    @BindView(R.id.tv_integral_wu_line)
    ImageView tv_integral_wu_line;

    @BindView(R.id.recy_integral_list)
    RecyclerView recy_integral_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String TAG = "RepurchaseRecords";
    private RepurchaseRecordsAdapter recordsAdapter;
    /**
     * Created empty in initView and passed to the adapter; after that, the screen changes its rows
     * only through the adapter's Clear and addList calls.
     */
    private List<RepurchaseRecordsListBean> recordsListBeans;
    /**
     * 1-based page number; set to 1 by refresh and by a tab, incremented by load-more before
     * each request, and decremented again when that load-more fails.
     */
    private int page = 1;
    @BindView(R.id.line_busin_kong)
    LinearLayout line_busin_kong;

    /**
     * Sent as the status filter; -1 (all, the first tab) until another tab is tapped.
     */
    private int status = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repurchase_records;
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

        // initView must run first, because the callback of initData uses the adapter and the
        // refresh listener that it sets up.
        initView();
        initData();
    }

    private void initView() {
        title.setText("兑换记录");
        recordsListBeans = new ArrayList<>();
        recy_integral_list.setLayoutManager(new LinearLayoutManager(this));
        recordsAdapter = new RepurchaseRecordsAdapter(this, recordsListBeans);
        recy_integral_list.setAdapter(recordsAdapter);
        // The adapter reports the tapped record's id, which becomes the "id" extra of the details
        // screen.
        recordsAdapter.setOnItemClickListener(new RepurchaseRecordsAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View v, int pos, String id) {
                startActivity(new Intent(RepurchaseRecordsActivity.this, BuyBackDetailsActivity.class).putExtra("id", id));
            }
        });

        // Refresh restarts at page 1 so the response clears the list; load-more moves page forward
        // before the request, so each failure path must move it back.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void back() {
        finish();
    }

    /**
     * Resets all four tabs to the unselected look and goes back to page 1; each tab handler then
     * highlights only its own tab.
     */
    private void initBackGround() {
        tv_integral_det.setTextColor(getResources().getColor(R.color.color_666666));
        tv_integral_dai.setTextColor(getResources().getColor(R.color.color_666666));
        tv_integral_yi.setTextColor(getResources().getColor(R.color.color_666666));
        tv_integral_wu.setTextColor(getResources().getColor(R.color.color_666666));
        tv_integral_det_line.setVisibility(View.GONE);
        tv_integral_dai_line.setVisibility(View.GONE);
        tv_integral_yi_line.setVisibility(View.GONE);
        tv_integral_wu_line.setVisibility(View.GONE);
        page = 1;
    }

    /**
     * Builds the request from the stored user token, the current page, a fixed page size of 10 and
     * the current status, then posts it asynchronously behind a progress dialog. For example,
     * after one load-more on the first tab the request carries page 2, size 10 and status -1. The
     * callback reads page when it runs, not the value that was sent, so page must not change while
     * a request is in flight.
     */
    private void initData() {
        Map<String, String> params = RequestUrl.IntegralRepurchase("Integral", "IntegralRepurchase", SPUtils.getString(this, "user_token", "user_token"),page+"","10",status+"");
        // The map that is posted is the result of passing the raw parameters through
        // RequestUrl.test.
        Map<String, String> req = RequestUrl.test(params);
        // Both callbacks dismiss this dialog first, on every path.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", req, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                    // The failed page is given back, so the next load-more asks for it again.
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body can be read only once, so it is kept as a string before parsing.
                String body = response.body().string();
                Gson gson = new Gson();
                RepurchaseRecordsBean parsed = null;
                try {
                    parsed = gson.fromJson(body, RepurchaseRecordsBean.class);
                } catch (JsonSyntaxException e) {
                    // A body that is not JSON, such as an error page, is handled as a null bean.
                    e.printStackTrace();
                }
                // Copied into a final local so the runnables below can capture it.
                final RepurchaseRecordsBean bean = parsed;
                if (bean != null) {
                    // Status 0 counts as success; any other status brings a message that is shown
                    // to the user.
                    if (bean.getStatus() == 0) {
                        // View work is posted with runOnUiThread, because this callback can run
                        // off the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null data list counts as zero records.
                                int count = bean.getData() == null ? 0 : bean.getData().size();
                                // Page 1 means a refresh or a tab switch, so the old rows are
                                // dropped before the new ones are added.
                                if (page == 1) {
                                    recordsAdapter.Clear();
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadmore();
                                }
                                // Load-more stays on only after a full page: 10 records leave it
                                // on and 7 turn it off. A last page of exactly 10 still allows one
                                // more request, which returns fewer records and then turns it off.
                                refreshLayout.setEnableLoadmore(count == 10 ? true : false);
                                recordsAdapter.addList(bean.getData());
                                // The empty view depends on the adapter's total, so a short later
                                // page never shows it once there are rows.
                                if (recordsAdapter.getItemCount() <= 0) {
                                    line_busin_kong.setVisibility(View.VISIBLE);
                                } else {
                                    line_busin_kong.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                                // As in onFailure, a failed load-more gives its page number back.
                                if (page == 1) {
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadmore();
                                    page--;
                                }
                            }
                        });
                    }

                } else {
                    // A null bean comes from an empty or non-JSON body; it gets the same recovery
                    // as a failure, with no toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadmore();
                                page--;
                            }
                        }
                    });

                }
                response.close();

            }
        });
    }

    /**
     * Each tab resets every tab and the page, highlights itself, sets its own status code and
     * reloads. The list is then replaced, because page is 1.
     */
    @OnClick({R.id.tv_integral_det})
    public void integral_det() {
        initBackGround();
        tv_integral_det.setTextColor(getResources().getColor(R.color.color_333333));
        tv_integral_det_line.setVisibility(View.VISIBLE);
        // -1 is also the starting filter, so this tab shows what the first load showed.
        status=-1;
        initData();

    }

    @OnClick({R.id.tv_integral_dai})
    public void integral_dai() {
        initBackGround();
        tv_integral_dai.setTextColor(getResources().getColor(R.color.color_333333));
        tv_integral_dai_line.setVisibility(View.VISIBLE);
        // The remaining tabs send 0, 3 and 2 as the status value, unchanged.
        status=0;
        initData();
    }
    @OnClick({R.id.tv_integral_yi})
    public void integral_yi() {
        initBackGround();
        tv_integral_yi.setTextColor(getResources().getColor(R.color.color_333333));
        tv_integral_yi_line.setVisibility(View.VISIBLE);
        status=3;
        initData();
    }
    @OnClick({R.id.tv_integral_wu})
    public void integral_wu() {
        initBackGround();
        tv_integral_wu.setTextColor(getResources().getColor(R.color.color_333333));
        tv_integral_wu_line.setVisibility(View.VISIBLE);
        status=2;
        initData();
    }

}
