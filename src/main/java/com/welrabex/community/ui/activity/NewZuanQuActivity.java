/*
 * Lists new-zone goods from Goods/goodsList in pages of 10, sorted by the order and columns
 * fields. Every sort tap goes through sort, which recolours both sort bars, resets the arrows,
 * stores the new order and columns, and reloads from page 1. turn is evaluated before sort
 * overwrites columns, and arrows runs after it, so a repeated tap on sales or price flips between
 * desc and asc. A scroll listener shows the copy bar once the scroll passes the original bar; its
 * handlers delegate to the originals, so both bars stay in step.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welrabex.community.model.ShangPingListBean;
import com.welrabex.community.ui.adapter.ProductListAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新品专区: the goods of Goods/goodsList, newest first to begin with, pages of 10, with a sort bar
 * (推荐, 综合, 销量, 价格; a second tap on 销量 or 价格 turns the direction) that stays on top,
 * as its copy line_new_title1, once the page scrolls past it.
 */
public class NewZuanQuActivity extends BaseActivity {
    private static final String TAG = "NewZuanQu";
    ImageView ivBack;
    TextView title;
    RelativeLayout relNewTuijan, relNewXiaoliang, relNewJiage;
    RecyclerView recy_new_product, recy_new_banner, recy_new_top;
    NestedScrollView sc;
    SmartRefreshLayout refreshLayout;
    RelativeLayout activityMain;
    TextView tv_new_tuijan, tv_new_zonghe, tv_xiaoliang, tv_jiage;
    TextView tv_new_tuijan1, tv_new_zonghe1, tv_xiaoliang1, tv_jiage1;
    ImageView iv_xiaoliang_jg, iv_jiage_jg, iv_xiaoliang_jg1, iv_jiage_jg1;
    LinearLayout line_new_title, line_new_title1;
    ImageView ivBack1;
    RelativeLayout rel_new_title;
    /**
     * The adapter is built on this list; rows change only through adapter.clear and
     * adapter.addList.
     */
    private List<ProductArrayBean> products = new ArrayList<>();
    private ProductListAdapter adapter;
    /**
     * The 1-based page sent to the server; page 1 replaces the rows and later pages append to
     * them.
     */
    private int page = 1;
    /**
     * Sort direction sent to the server: "desc", "asc", or "" for the recommended and overall
     * sorts.
     */
    private String order = "";
    /**
     * Sort column sent to the server: "new", "", "sales" or "price". It starts as "new" to match
     * the first sort call in onCreate.
     */
    private String columns = "new";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_zuan_qu;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_new_zuan_qu);
        recy_new_banner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_new_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_new_product.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so it moves with the enclosing
        // NestedScrollView, whose scroll drives the copy bar.
        recy_new_product.setNestedScrollingEnabled(false);
        adapter = new ProductListAdapter(this, products);
        recy_new_product.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, id) ->
                startActivity(new Intent(this, ShangPingXiangQingActivity.class).putExtra("product_id", id)));
        // The cast selects NestedScrollView's listener type. The copy bar is shown when the scroll
        // y reaches line_new_title's top, e.g. top 600 and y 600 shows it, y 599 hides it.
        sc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                line_new_title1.setVisibility(y >= line_new_title.getTop() ? View.VISIBLE : View.GONE));
        // Refresh goes back to page 1 so the reply replaces the rows; the indicator closes after
        // two seconds whatever the load does.
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            refresh.finishRefresh(2000);
            initData();
        });
        refreshLayout.setOnLoadmoreListener(more -> {
            // Load-more goes to the next page with the current order and columns, so the appended
            // rows keep the same sort.
            page++;
            more.finishLoadmore(2000);
            initData();
        });
        // The first load goes through sort, which also colours the recommended tabs and resets the
        // arrows; there is no separate initData call in onCreate.
        sort("", "new", tv_new_tuijan, tv_new_tuijan1);
    }

    private void initData() {
        ProgressDialog.show(this, "");
        // Sends the stored user_token, no category or keywords, the current page, page size "10",
        // and the current order and columns.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.goods_list("Goods", "goodsList",
                SPUtils.getString(this, "user_token", "user_token"), "", "", String.valueOf(page), "10", order, columns)),
                new OkHttpCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        ProgressDialog.disMiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The dialog is dismissed on both failure and response, so no dialog stays
                        // open after a load.
                        ProgressDialog.disMiss();
                        // Gson gives null for an empty body, in which case nothing changes on
                        // screen; the response is closed below in either case.
                        final ShangPingListBean bean = new Gson().fromJson(response.body().string(), ShangPingListBean.class);
                        if (bean != null) {
                            // Adapter changes are posted with runOnUiThread so the views are
                            // changed on the main thread.
                            runOnUiThread(() -> {
                                if (bean.getStatus() == 0) {
                                    // page is read when the UI task runs; page 1 clears the old
                                    // rows before adding the new page.
                                    if (page == 1) {
                                        adapter.clear();
                                    }
                                    adapter.addList(bean.getData());
                                } else {
                                    ToastUtil.showShortToast(bean.getMsg());
                                }
                            });
                        }
                        response.close();
                    }
                });
    }

    public void back() {
        finish();
    }

    public void back1() {
        finish();
    }

    //推荐: the newest first
    public void new_tuijian() {
        sort("", "new", tv_new_tuijan, tv_new_tuijan1);
    }

    //综合
    public void new_zonghe() {
        sort("", "", tv_new_zonghe, tv_new_zonghe1);
    }

    /**
     * Copy-bar handler; it delegates, so both bars end up in the same state.
     */
    public void new_zonghe1() {
        new_zonghe();
    }

    //销量: most sold first, then least
    public void new_xiaoliang() {
        // turn runs before sort stores "sales", so it compares with the previous columns. Starting
        // from "new": first tap gives desc, second gives asc, third gives desc again.
        sort(turn("sales"), "sales", tv_xiaoliang, tv_xiaoliang1);
        // Must run after sort, which resets every arrow to the default image and sets the order
        // that arrows reads.
        arrows(iv_xiaoliang_jg, iv_xiaoliang_jg1);
    }

    public void new_xiaoliang1() {
        new_xiaoliang();
    }

    //价格: high to low, then low to high
    public void new_jiage() {
        sort(turn("price"), "price", tv_jiage, tv_jiage1);
        arrows(iv_jiage_jg, iv_jiage_jg1);
    }

    public void new_jiage1() {
        new_jiage();
    }

    /** the direction of a second tap on the same sort turns */
    private String turn(String sort) {
        // Returns "asc" only when the same column is already sorted desc; any other column, or
        // asc, gives "desc". E.g. columns "price", order "desc" and turn("price") gives "asc",
        // while turn("sales") gives "desc".
        return sort.equals(columns) && order.equals("desc") ? "asc" : "desc";
    }

    private void arrows(ImageView arrow, ImageView arrow1) {
        // order "asc" shows gao_di and anything else shows di_gao, on both the bar and its copy.
        int image = order.equals("asc") ? R.mipmap.gao_di : R.mipmap.di_gao;
        arrow.setImageResource(image);
        arrow1.setImageResource(image);
    }

    private void sort(String order, String columns, TextView tab, TextView tab1) {
        for (TextView each : new TextView[]{tv_new_tuijan, tv_new_zonghe, tv_xiaoliang, tv_jiage,
                tv_new_tuijan1, tv_new_zonghe1, tv_xiaoliang1, tv_jiage1}) {
            // Only the tapped tab and its copy get the highlight colour; the other six get grey.
            each.setTextColor(getResources().getColor(each == tab || each == tab1 ? R.color.mian_text_calor : R.color.color_999999));
        }
        for (ImageView each : new ImageView[]{iv_xiaoliang_jg, iv_jiage_jg, iv_xiaoliang_jg1, iv_jiage_jg1}) {
            // Clears every sales and price arrow, so a switch to another sort leaves no stale
            // arrow behind.
            each.setImageResource(R.mipmap.moren_jiage);
        }
        // The fields are set before initData because the request reads them.
        this.order = order;
        this.columns = columns;
        // Every sort change reloads from page 1, so the new order replaces the rows.
        page = 1;
        initData();
    }
}
