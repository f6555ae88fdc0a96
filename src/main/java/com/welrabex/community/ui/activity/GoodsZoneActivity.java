/*
 * Abstract base for goods-zone screens; a subclass supplies only the title resource. initData
 * posts a Goods/goodsList request carrying the user token, the category and keyword extras, the
 * current page, a page size of 10, and the sort order and column. On page 1 the reply replaces the
 * list; later pages are appended. Pull-to-refresh resets the page to 1 and load-more increments
 * it. Each sort tab stores its order and column, resets the page and reloads. The fields page,
 * order, columns and ascending are the shared state that every request reads.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import pl.droidsonroids.gif.GifImageView;

/**
 * A zone of goods (MoveActivity, ZunXiangZhuanQuActivity: their binders are alike) listed from
 * Goods/goodsList as ShangPingLieBiaoActivity lists them, by the "category_id" and "keywords"
 * extras when given, pages of 10, sorted by the tab chosen: 综合, 销量, 价格 (each tap turns the
 * direction) or 上新. A tap on a goods opens its detail.
 */
abstract class GoodsZoneActivity extends BaseActivity {
    private static final String TAG = "GoodsZone";
    ImageView ivBack;
    TextView title;
    TextView tvGoodsZh, tvGoodsXl, tvGoodsJg, tvGoodsSx;
    ImageView ivGoodsJg;
    RelativeLayout relGoodsZh, relGoodsXl, relGoodsJg, relGoodsSx;
    GifImageView gifImageView;
    RecyclerView recyShopList;
    SmartRefreshLayout refreshLayout;
    ImageView ivFensiKong;
    LinearLayout lineProductKong;
    private List<ProductArrayBean> products = new ArrayList<>();
    private ProductListAdapter adapter;
    /**
     * 1-based. The response handler reads page when the reply arrives, not when the request was
     * sent. A page change in between therefore decides whether that reply clears the list.
     */
    private int page = 1;
    /**
     * Empty order and columns are the 综合 sort, which is also what goods_zh sets.
     */
    private String order = "";
    private String columns = "";
    /**
     * Meaningful only while columns is "price"; goods_jg derives the next direction from it.
     */
    private boolean ascending;

    /** the zone's title */
    protected abstract int getTitleId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_zone;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getTitleId());
        recyShopList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListAdapter(this, products);
        recyShopList.setAdapter(adapter);
        // The item's id is forwarded as the product_id extra of the detail screen.
        adapter.setOnItemClickListener((view, position, id) ->
                startActivity(new Intent(this, ShangPingXiangQingActivity.class).putExtra("product_id", id)));
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            // finishRefresh(2000) ends the spinner after two seconds, independent of when or
            // whether the reply comes.
            refresh.finishRefresh(2000);
            initData();
        });
        refreshLayout.setOnLoadmoreListener(more -> {
            // page is raised before the request and stays raised if it fails. Example: page 2
            // becomes 3, and the reply's rows are appended after the existing ones.
            page++;
            more.finishLoadmore(2000);
            initData();
        });
        initData();
    }

    private void initData() {
        String category = getIntent().getStringExtra("category_id");
        String keywords = getIntent().getStringExtra("keywords");
        ProgressDialog.show(this, "");
        // Null extras become empty strings. Page and size go as text; for example, page 3 sends
        // "3" and "10".
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.goods_list("Goods", "goodsList",
                SPUtils.getString(this, "user_token", "user_token"), category == null ? "" : category,
                keywords == null ? "" : keywords, String.valueOf(page), "10", order, columns)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final ShangPingListBean bean = new Gson().fromJson(response.body().string(), ShangPingListBean.class);
                // A null bean, from an empty body, changes nothing on screen; the response is
                // still closed.
                if (bean != null) {
                    runOnUiThread(() -> {
                        if (bean.getStatus() == 0) {
                            // Example: a refresh sets page 1, clears the list and adds 10 rows; a
                            // load-more then sets page 2 and brings the total to 20.
                            if (page == 1) {
                                adapter.clear();
                            }
                            adapter.addList(bean.getData());
                            // The empty view shows only when the adapter holds no rows after the
                            // add. An empty later page keeps the earlier rows, and the view stays
                            // hidden.
                            lineProductKong.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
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

    //综合
    public void goods_zh() {
        sort(tvGoodsZh, "", "");
    }

    //销量
    public void goods_xl() {
        // Sorts by the sales column with an empty order string.
        sort(tvGoodsXl, "", "sales");
    }

    //价格: high to low, then low to high
    public void goods_jg() {
        // Worked taps: first price tap, ascending false gives desc; second, columns is "price", so
        // it flips to asc; third gives desc. After any other tab, columns is no longer "price",
        // and the next price tap starts again at desc.
        ascending = !ascending && "price".equals(columns);
        sort(tvGoodsJg, ascending ? "asc" : "desc", "price");
        // Must follow sort, which resets the price icon on every tab change; this replaces that
        // icon with the direction arrow.
        ivGoodsJg.setImageResource(ascending ? R.mipmap.gao_di : R.mipmap.di_gao);
    }

    //上新
    public void goods_sx() {
        sort(tvGoodsSx, "", "new");
    }

    private void sort(TextView tab, String order, String columns) {
        for (TextView each : new TextView[]{tvGoodsZh, tvGoodsXl, tvGoodsJg, tvGoodsSx}) {
            // The tapped tab gets the highlight colour and the other three the plain one.
            each.setTextColor(getResources().getColor(each == tab ? R.color.mian_text_calor : R.color.color_999999));
        }
        ivGoodsJg.setImageResource(R.mipmap.moren_jiage);
        this.order = order;
        this.columns = columns;
        // A new sort always restarts at page 1, so the reply replaces the list instead of
        // appending to it.
        page = 1;
        initData();
    }
}
