/*
 * Shows a shop's products in a pull-to-refresh list fetched ten at a time. onCreate reads sid,
 * keywords and category_id from the launching intent, sets up the adapter and refresh listeners,
 * then calls initData for page 1. Pull-to-refresh resets page to 1 and load-more advances it, each
 * calling initData again. initData posts the query, parses the reply with Gson and, on the UI
 * thread, replaces or appends items and toggles the empty-state view. Tapping a product opens its
 * detail screen; tapping the title opens a search history screen.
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

import com.google.gson.Gson;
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
import com.welrabex.community.ui.util.StringUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopGoodsListActivity extends BaseActivity {
    private String TAG = "ShangPingLieBiao";
    private Intent intent ;
    ImageView ivBack;
    RecyclerView recyShopList;
    SmartRefreshLayout refreshLayout;
    TextView title;
    LinearLayout line_product_kong;
    /**
     * After the first reply this holds only the last page returned, not every loaded item; the
     * adapter keeps the full list on screen.
     */
    private List<ProductArrayBean> productArrayBeanList ;
    private ProductListAdapter productListAdapter;
    private String keywords="";
    private String category_id="";
    /**
     * A page number starting at 1 is sent with each request; the reply handler treats 1 as a fresh
     * load that clears the list first.
     */
    private int page=1;
    private String sid;
    private String order="", columns="";
    private boolean flag=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods_list;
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
        initView();
        initData();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
         intent=getIntent();
        // getExtras() is used unchecked, so the launching intent must carry an extras bundle, and
        // keywords must be non-null for the equals() test below.
        sid=intent.getExtras().getString("sid");
        keywords=intent.getExtras().getString("keywords");
        category_id=intent.getExtras().getString("category_id");
        if(!keywords.equals("")){
            title.setText(keywords);
        }
        // A given category id replaces keywords, so the request's keyword parameter carries the
        // category id while the title keeps the original keywords text.
        if(!StringUtil.isEmpty(category_id)){
            keywords=category_id;
        }
        productArrayBeanList = new ArrayList<>();
        recyShopList.setLayoutManager(new LinearLayoutManager(this));
        productListAdapter = new ProductListAdapter(this, productArrayBeanList);
        recyShopList.setAdapter(productListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reply for page 1 clears the adapter before adding; finishRefresh(2000) ends
                // the animation after a fixed delay, not when data arrives.
                page = 1;
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request is sent, and stepped back if it fails. With a
                // page size of 10, page 3 asks for items 21 to 30.
                page++;
                refreshlayout.finishLoadmore(2000);
                initData();

            }
        });
        productListAdapter.setOnItemClickListener(new ProductListAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int data, String goods_id) {
                intent=new Intent();
                intent.putExtra("product_id",goods_id);
                intent.setClass(ShopGoodsListActivity.this, ShangPingXiangQingActivity.class);
                startActivity(intent);
            }
        });

    }
    private void initData() {
        String identifier = SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        String user_token = SPUtils.getString(this, "user_token", "user_token");
       // The request is built from module Shop, action getProductList, the shop id, the page, a
       // page size of 10 and keywords; view changes in the callback go through runOnUiThread.
       OkHttpUtils.doPost("https://api.community-app.example/api",RequestUrl.test(RequestUrl.shop_goods_list("Shop","getProductList",sid,String.valueOf(page),"10",keywords)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
                // A failed load-more rolls page back so the next pull asks for the same page
                // again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body is read once as a string and mapped to ShangPingListBean; status 0
                // means success, any other value shows the server's message.
                ShangPingListBean bean=new Gson().fromJson(response.body().string(),ShangPingListBean.class);
                if(bean!=null) {
                    if (bean.getStatus()==0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces what is shown and later pages append: on the
                                // second load-more the adapter keeps pages 1 and 2 and adds the 10
                                // items of page 3.
                                if(page==1) {
                                    productListAdapter.clear();
                                    productArrayBeanList.clear();
                                }
                                productArrayBeanList=bean.getData();
                                // An empty page means there are no more items, so the adapter is
                                // left unchanged and an end-of-list toast is shown.
                                if(productArrayBeanList.size()>0) {
                                    productListAdapter.addList(bean.getData());
                                }else{
                                    ToastUtil.showLongToast("已经到底了！！！");
                                }
                                // The empty-state layout shows only when the adapter holds
                                // nothing, so an empty later page keeps the earlier items visible.
                                if(productListAdapter.getItemCount()>0){
                                    line_product_kong.setVisibility(View.GONE);
                                }else{
                                    line_product_kong.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An error reply also steps page back so a failed load-more can be
                                // retried.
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
     * Opens the search history screen with empty category_id and keywords extras, so it starts
     * with no preset query.
     */
    public  void go_searh(){
        Intent intent=new Intent();
        intent.putExtra("category_id","");
        intent.putExtra("keywords","");
        intent.setClass(this, HistoricalRecordsActivity.class);
        startActivity(intent);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call, so the analytics agent can time how long this screen is
        // shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
