/*
 * Lists gift-mall goods from Goods/goodsList in pages of 10, filtered by the trimmed text of the
 * top search box. initData posts the request, and its callback either replaces the list (page 1)
 * or appends to it, so page is the one piece of state every path shares. Pull-to-refresh, the
 * search button and onCreate all start from page 1; load-more increments page first.
 * right_jiaocheng fetches Mymine/getAbout with the key "gift_mall_course" and opens the first
 * returned URL in a web screen.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.model.RegistAboutBean;
import com.welrabex.community.model.ShangPingListBean;
import com.welrabex.community.ui.adapter.WeiNiJinXuanAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 礼品商城: the goods of Goods/goodsList, searched by the words typed on top, pages of 10; a tap
 * opens the goods' detail, and the right-hand title opens the mall's guide page (Mymine/getAbout).
 */
public class LiPingShangChengActivity extends BaseActivity {
    private static final String TAG = "LiPingShangCheng";
    ImageView ivBack;
    TextView title;
    TextView tvTitleRight;
    RecyclerView recy_lipin;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rel_top_search;
    EditText edit_top_search;
    TextView tv_top_search;
    /**
     * The adapter is built on this list and holds it; rows change only through adapter.Clear and
     * adapter.addList.
     */
    private List<ProductArrayBean> products = new ArrayList<>();
    private WeiNiJinXuanAdapter adapter;
    /**
     * The 1-based page sent to the server. It is 1 on create, refresh and search and is
     * incremented by load-more, so page 1 means "replace" and any later page means "append".
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_li_ping_shang_cheng;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_li_ping);
        recy_lipin.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeiNiJinXuanAdapter(this, products);
        recy_lipin.setAdapter(adapter);
        // The click lambda gets the goods id from the adapter and passes it on as the "product_id"
        // extra to the detail screen.
        adapter.setOnItemClickListener((view, position, id) ->
                startActivity(new Intent(this, ShangPingXiangQingActivity.class).putExtra("product_id", id)));
        // Refresh resets page before loading so the reply replaces the rows; finishRefresh(2000)
        // closes the indicator after two seconds whether or not the load has ended.
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            refresh.finishRefresh(2000);
            initData();
        });
        refreshLayout.setOnLoadmoreListener(more -> {
            // Load-more moves to the next page before loading, e.g. 1 → 2, so the reply is
            // appended under the rows already shown.
            page++;
            more.finishLoadmore(2000);
            initData();
        });
        initData();
    }

    private void initData() {
        ProgressDialog.show(this, "");
        // The request takes the stored user_token, no category, the trimmed search text as
        // keywords, the current page, page size "10" and empty sort fields; the search text is
        // read when the request is built, not when it is typed.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.goods_list("Goods", "goodsList",
                SPUtils.getString(this, "user_token", "user_token"), "", edit_top_search.getText().toString().trim(),
                String.valueOf(page), "10", "", "")), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The progress dialog is dismissed on both failure and response, so each call to
                // initData leaves no dialog open.
                ProgressDialog.disMiss();
                // Gson gives null for an empty body; in that case nothing is shown, but the
                // response is still closed below.
                final ShangPingListBean bean = new Gson().fromJson(response.body().string(), ShangPingListBean.class);
                if (bean != null) {
                    runOnUiThread(() -> {
                        if (bean.getStatus() == 0) {
                            // page is read when the UI task runs: page 1 clears the old rows
                            // first, later pages keep them.
                            if (page == 1) {
                                adapter.Clear();
                            }
                            adapter.addList(bean.getData());
                        } else {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                // Closes the response once its body has been read, on every path through
                // onResponse.
                response.close();
            }
        });
    }

    public void back() {
        finish();
    }

    //教程
    public void right_jiaocheng() {
        // Asks for the about entry keyed "gift_mall_course"; no progress dialog is shown for this
        // request.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.get_about("Mymine", "getAbout",
                "gift_mall_course")), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final RegistAboutBean bean = new Gson().fromJson(response.body().string(), RegistAboutBean.class);
                if (bean != null) {
                    runOnUiThread(() -> {
                        if (bean.getStatus() == 0) {
                            // Status 0 opens the URL of the first data entry in a web screen
                            // titled with the course string; any other status shows the server
                            // message as a toast.
                            WebSetUtils.startMXJWebActivity(LiPingShangChengActivity.this, bean.getData().get(0).getUrl(),
                                    getString(R.string.more_course));
                        } else {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                response.close();
            }
        });
    }

    //搜索
    public void top_search() {
        // A search starts again at page 1, so its results replace the old list rather than being
        // appended to it.
        page = 1;
        initData();
    }
}
