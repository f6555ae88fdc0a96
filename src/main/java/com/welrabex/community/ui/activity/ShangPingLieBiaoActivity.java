/*
 * Shows a paged product list for the category id and keywords passed in the intent extras. Each
 * refresh, load-more and sort tab first sets page, order and columns, then calls initData, which
 * posts them with a page size of "10". The response is parsed with Gson, and the list changes are
 * posted with runOnUiThread. page is shared by all these paths: page 1 replaces the shown list, a
 * higher page appends to it, and failed requests take page back by one. Tapping an item opens the
 * detail screen with its product_id, and tapping the title opens the history screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.model.ShangPingListBean;
import com.welrabex.community.ui.adapter.ProductListAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShangPingLieBiaoActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView recyShopList;
    SmartRefreshLayout refreshLayout;
    RelativeLayout relGoodsZh, relGoodsXl, relGoodsJg, relGoodsSx;
    TextView tvGoodsZh, tvGoodsXl, tvGoodsJg, tvGoodsSx, title;
    ImageView ivGoodsJg;
    private String TAG = "ShangPingLieBiao";
    LinearLayout line_product_kong;
    private Intent intent;
    /**
     * Starts as the list handed to the adapter; each successful response replaces it with that
     * response's data, which is then used for the size check.
     */
    private List<ProductArrayBean> productArrayBeanList;
    private ProductListAdapter productListAdapter;
    private String keywords = "";
    /**
     * Read from the launch extras and sent to the server unchanged, null included.
     */
    private String category_id ;
    /**
     * Counts from 1. Refresh and the tabs reset it to 1, load-more raises it before the request,
     * and error paths lower it when it is above 1.
     */
    private int page = 1;
    private String order = ""; //desc-降序  asc-升序
    private String columns = ""; //new-最新  price-价格  sales-销量
    /**
     * false means the next price tap sorts descending.
     */
    private boolean priceDesc = false; //价格排序
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);//状态栏专属
        setStatusBarColor(Color.WHITE);//状态栏专属
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shang_ping_lie_biao;
    }
    private void initView(){
        ivBack.setVisibility(View.VISIBLE);
        intent = getIntent();
        // The launching intent must carry extras, and keywords must be non-null, since equals on
        // null throws a NullPointerException; an empty string keeps the layout's default title.
        category_id = intent.getExtras().getString("category_id");
        keywords = intent.getExtras().getString("keywords");
        if (!keywords.equals("")){
            title.setText(keywords);
        }
        productArrayBeanList = new ArrayList<>();
        recyShopList.setLayoutManager(new LinearLayoutManager(this));
        productListAdapter  = new ProductListAdapter(ShangPingLieBiaoActivity.this,productArrayBeanList);
        recyShopList.setAdapter(productListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear the adapter before adding, so a
                // pull-down shows a fresh first page.
                page = 1;
                // The header closes after the 2000 ms delay whether or not the request has
                // finished yet.
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request. If page 3 fails, the error path takes it back to 2,
                // and the next load-more asks for 3 again.
                page ++;
                refreshlayout.finishLoadmore(2000);
                initData();
            }
        });
        productListAdapter.setOnItemClickListener(new ProductListAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int data, String goods_id) {
                // Overwrites the intent field that held the launch intent; initView has already
                // read its extras.
                intent = new Intent();
                intent.putExtra("product_id",goods_id);
                intent.setClass(ShangPingLieBiaoActivity.this,ShangPingXiangQingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData(){
        SPUtils.getString(ShangPingLieBiaoActivity.this,
                "identifier", UniqueIdentifierUtil.getIMEI(ShangPingLieBiaoActivity.this));
        // Posts module "Goods" and action "goodsList" with the stored user_token ("user_token"
        // when none is saved), category, keywords, page, size "10", order and columns.
        OkHttpUtils.doPost("https://api.shop.example/api",
                RequestUrl.test(RequestUrl.goods_list("Goods","goodsList",
                        SPUtils.getString(ShangPingLieBiaoActivity.this,"user_token","user_token"),
                        category_id,keywords, String.valueOf(page),"10",order,columns)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.e(TAG,String.valueOf(e.getMessage()));
                // On failure the shown list is left as it was, and a load-more's page is taken
                // back so the next load-more asks for it again.
                ProgressDialog.disMiss();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final ShangPingListBean bean;
                try {
                    // Malformed JSON rolls a load-more page back and returns without changing the
                    // list.
                    bean = gson.fromJson(response.body().string(),ShangPingListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Gson returns null for an empty body, and then nothing in the list or in page
                // changes.
                if (bean!=null){
                    // Status 0 counts as success. Any other status shows the server's msg and,
                    // like a failure, takes a load-more's page back.
                    if (bean.getStatus() == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces the shown items and later pages append. For
                                // example, refreshing after two pages of 10 leaves only the new
                                // first 10.
                                if (page == 1){
                                    productListAdapter.clear();
                                    productArrayBeanList.clear();
                                }
                                productArrayBeanList = bean.getData();
                                // An empty data array leaves the adapter as it was and shows the
                                // end-of-list toast.
                                if (productArrayBeanList.size() > 0){
                                    productListAdapter.addList(bean.getData());
                                }else {
                                    ToastUtil.showLongToast("已经到底了！！！");
                                }
                                // Depends on the adapter's total count, not this page's, so the
                                // empty-state layout appears only when nothing is shown, such as
                                // an empty first page.
                                if (productListAdapter.getItemCount() > 0){
                                    line_product_kong.setVisibility(View.GONE);
                                }else {
                                    line_product_kong.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShortToast(bean.getMsg());

                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    public void back(){
        finish();
    }
    /**
     * The default sort tab sends empty order and columns, leaving the ordering to the server.
     */
    public void goods_zh(){
        background();
        tvGoodsZh.setTextColor(getResources().getColor(R.color.mian_text_calor));
        ivGoodsJg.setImageResource(R.mipmap.moren_jiage);
        page = 1;
        order = "";
        columns = "";
        initData();

    }
    /**
     * Sorts by sales with no direction, and resets the price arrow to its neutral icon.
     */
    public void goods_xl(){
        background();
        tvGoodsXl.setTextColor(getResources().getColor(R.color.mian_text_calor));
        ivGoodsJg.setImageResource(R.mipmap.moren_jiage);
        page = 1;
        order = "";
        columns = "sales";
        initData();
    }
    /**
     * Each tap flips the direction: desc with di_gao, then asc with gao_di. priceDesc is not reset
     * by other tabs, so returning to price continues the alternation.
     */
    public void goods_jg(){
        // background sets the arrow to di_gao first; the branch below then replaces it with the
        // icon for the new direction.
        background();
        tvGoodsJg.setTextColor(getResources().getColor(R.color.mian_text_calor));
        page = 1;
        if (priceDesc == false){
            ivGoodsJg.setImageResource(R.mipmap.di_gao);
            priceDesc = true;
            order = "desc";
        }else {
            ivGoodsJg.setImageResource(R.mipmap.gao_di);
            priceDesc = false;
            order = "asc";
        }
        columns = "price";
        initData();
    }
    /**
     * Sorts by newest, with no direction.
     */
    public void goods_sx(){
        background();
        tvGoodsSx.setTextColor(getResources().getColor(R.color.mian_text_calor));
        ivGoodsJg.setImageResource(R.mipmap.moren_jiage);
        page = 1;
        order = "";
        columns = "new";
        initData();
    }
    /**
     * Opens the history screen with empty category and keywords.
     */
    public void go_searh(){
        Intent intent = new Intent();
        intent.putExtra("category_id","");
        intent.putExtra("keywords","");
        intent.setClass(ShangPingLieBiaoActivity.this,HistoricalRecordsActivity.class);
        startActivity(intent);
    }
    /**
     * Resets all four tabs to black and the arrow to di_gao; each tab method then highlights its
     * own text, and the non-price tabs also replace the arrow.
     */
    private void background(){
        tvGoodsZh.setTextColor(getResources().getColor(R.color.black));
        tvGoodsXl.setTextColor(getResources().getColor(R.color.black));
        tvGoodsJg.setTextColor(getResources().getColor(R.color.black));
        tvGoodsSx.setTextColor(getResources().getColor(R.color.black));
        ivGoodsJg.setImageResource(R.mipmap.di_gao);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics pairs this with onPause to time how long the screen is visible.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

}
