/*
 * Shows one store's page: a header with logo, name, fan count and follow state, contact details, a
 * horizontal strip of product categories and a fragment pager, and sends header and tab taps to
 * other screens. onCreate reads the store id and token in initView, builds the pager and category
 * adapter, then initData sends two POST requests whose callbacks fill the header, the category
 * list and the contact block on the UI thread. is_clent holds the follow state shared by initData,
 * shop_clent and Bookmark. A tap on a category passes its id to the product fragment.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.BookmarkBean;
import com.welrabex.community.model.CustomerServiceCenterBean;
import com.welrabex.community.model.ShopInfoBean;
import com.welrabex.community.ui.adapter.StoreClassificationAdapter;
import com.welrabex.community.ui.fragment.ShopClassFragment;
import com.welrabex.community.ui.fragment.ShopMainFragment;
import com.welrabex.community.ui.fragment.ShopProductFragment;
import com.welrabex.community.ui.fragment.ShopServiceFragment;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.NotScrollViewPager;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the item-click interface so the activity itself handles taps in the category strip
 * (see adapter.setOnItemClickListener(this)).
 */
public class ShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Package-visible and unannotated because ShopActivity$$ViewBinder assigns and clears these
     * fields; renaming one needs the same change there.
     */
    ImageView ivBack;
    NotScrollViewPager shop_viewpage;
    LinearLayout line_shop_main;
    LinearLayout line_shop_goods;
    LinearLayout line_shop_class;
    LinearLayout line_shop_tel;
    ImageView iv_shop_main;
    TextView tv_shop_main;
    ImageView iv_shop_search;
    TextView tv_shop_search;
    ImageView iv_shop_product;
    TextView tv_shop_product;
    ImageView iv_shop_class;
    TextView tv_shop_class;
    ImageView iv_shop_service;
    TextView tv_shop_service;
    ImageView iv_shop_logo;
    TextView iv_shop_name;
    TextView iv_shop_fen;
    TextView tv_shop_clent;
    ImageView iv_shop_bg;
    ImageView iv_shoucang;
    LinearLayout line_shoucang;
    TextView iv_24hour;
    TextView tvShopPhone;
    TextView tvShopAddress;
    RecyclerView recyclerView;

    private String TAG = "Shop";
    public FragmentPagerAdapter mAdapter;
    public List<Fragment> mFragments = new ArrayList<>();
    /**
     * Store id read in initView; every request here and the search screen's extras use it.
     */
    private String sid = "";
    private StoreClassificationAdapter adapter;
    /**
     * Follow state as drawn: 1 shows the unfollowed look ("关注"), 0 the followed look ("已关注"), and
     * -1 until the store info arrives.
     */
    private int is_clent = -1;
    /**
     * Kept as a field so onItemClick can pass the chosen category to it.
     */
    private ShopProductFragment productFragment;
    /**
     * Also the fallback string passed to SPUtils.getString; shop_clent compares against it to
     * decide whether to open the login screen.
     */
    private String token="";

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the view fields straight away, so they have to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.TRANSPARENT);
        initView();
        initData();
    }

    private void initView() {
        sid = SPUtils.getString(this, "SID", "SID");
        token = SPUtils.getString(this,"user_token","user_token");
        // The main, class and service fragments are created but not kept; only productFragment
        // goes into mFragments, so the pager holds one page.
        new ShopMainFragment();
        productFragment = new ShopProductFragment();
        new ShopClassFragment();
        new ShopServiceFragment();
        mFragments.add(productFragment);
        shop_viewpage.setOffscreenPageLimit(4);
        shop_viewpage.setCurrentItem(0);
        // The adapter reads mFragments on every call, so getCount and getItem follow whatever the
        // list holds when the pager asks.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        shop_viewpage.setAdapter(mAdapter);
        LinearLayoutManager wmLayoutManager = new LinearLayoutManager(this);
        wmLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(wmLayoutManager);
        // Starts empty; the initData callback replaces the list through setNewData.
        adapter = new StoreClassificationAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }


    /**
     * 切换fragment 的背景
     */
    private void initBackGround() {
        // Resets all four tab icons and labels to the inactive look; each tab handler calls this
        // first and then highlights only its own pair.
        iv_shop_main.setBackgroundResource(R.mipmap.dp_shy2);
        tv_shop_main.setTextColor(getResources().getColor(R.color.black));
        iv_shop_product.setBackgroundResource(R.mipmap.dp_shp2);
        tv_shop_product.setTextColor(getResources().getColor(R.color.black));
        iv_shop_class.setBackgroundResource(R.mipmap.dp_fenlei2);
        tv_shop_class.setTextColor(getResources().getColor(R.color.black));
        iv_shop_service.setBackgroundResource(R.mipmap.xinxi);
        tv_shop_service.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * 初始化数据
     */
    private void initData() {
        String token = SPUtils.getString(this, "user_token", "user_token");
        Map map = RequestUrl.test(RequestUrl.getStoreInformation("Shop", "getStoreInformation", token, sid));
        // getShopInfo opens no dialog of its own but dismisses it too, so whichever of the two
        // requests answers first closes this one.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // string() reads the whole body once; Gson returns null for an empty body, which
                // the null check then skips.
                ShopInfoBean bean = new Gson().fromJson(response.body().string(), ShopInfoBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // View and adapter changes are posted with runOnUiThread so they run on
                        // the main thread whatever thread delivers the response.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The logo field holds a path that is appended to the API host to
                                // form the image URL.
                                ImageLoader.getInstance().displayImage("http://api.shop.example" + bean.getData().getLogo(), iv_shop_logo);
                                iv_shop_name.setText(bean.getData().getName());
                                iv_shop_fen.setText(bean.getData().getFan_count());
                                is_clent = bean.getData().getIs_follow();
                                // Maps the server flag onto is_clent: is_follow 0 becomes 1 and
                                // draws the follow button, any other value becomes 0 and draws the
                                // followed state, replacing the assignment just above.
                                if (bean.getData().getIs_follow() == 0) {
                                    is_clent = 1;
                                    line_shoucang.setBackgroundResource(R.drawable.shape_shop_right);
                                    iv_shoucang.setVisibility(View.VISIBLE);
                                    tv_shop_clent.setText("关注");
                                } else {
                                    is_clent = 0;
                                    line_shoucang.setBackgroundResource(R.drawable.shape_shop_left);
                                    iv_shoucang.setVisibility(View.GONE);
                                    tv_shop_clent.setText("已关注");
                                }
                                // A local "全部商品" entry with an empty category id is put first and
                                // pre-selected, so a server list [A, B] is shown as [全部商品, A, B]
                                // with the first item highlighted.
                                bean.getData().getCategory_arr().add(0, new ShopInfoBean.DataBean.CategoryArr("全部商品", "", true));
                                adapter.setNewData(bean.getData().getCategory_arr());
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                }
                response.close();
            }
        });
        // Started at once, not after the store info returns, so the two replies can arrive in
        // either order.
        getShopInfo();
    }

    /**
     * 关注
     *
     * @param iFollow
     */
    private void Bookmark(String iFollow) {
        String token = SPUtils.getString(this, "user_token", "user_token");
        // iFollow is sent as given; shop_clent has already switched is_clent, and on success the
        // branch below only draws the state that is_clent now holds.
        Map map = RequestUrl.test(RequestUrl.Bookmark("Shop", "Bookmark", token, sid, iFollow));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                BookmarkBean bean = new Gson().fromJson(response.body().string(), BookmarkBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 1 draws the follow button and 0 the followed state; the fan
                                // count is then refreshed from the reply.
                                if (is_clent == 1) {
                                    is_clent = 1;
                                    line_shoucang.setBackgroundResource(R.drawable.shape_shop_right);
                                    iv_shoucang.setVisibility(View.VISIBLE);
                                    tv_shop_clent.setText("关注");
                                } else {
                                    is_clent = 0;
                                    line_shoucang.setBackgroundResource(R.drawable.shape_shop_left);
                                    iv_shoucang.setVisibility(View.GONE);
                                    tv_shop_clent.setText("已关注");
                                }
                                iv_shop_fen.setText(bean.getData().getFan_count() + "");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On a non-zero status the server's message is shown as a toast
                                // and the drawn state is left as it was.
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * 店铺关注
     */
    public void shop_clent(){
        // The body runs only when TextDataUtil.isFastClick returns true.
        if (TextDataUtil.isFastClick()) {
            if (!token.equals("user_token")){
                // is_clent is switched before the request: 0 becomes 1 and sends "0", anything
                // else becomes 0 and sends "1". After loading an unfollowed store is_clent is 1,
                // so a tap sends "1" and success draws "已关注".
                if (is_clent == 0) {
                    is_clent=1;
                    Bookmark("0");
                } else {
                    is_clent=0;
                    Bookmark("1");
                }
            }else{
                startActivity(new Intent(this,LoginActivity.class));
            }
        }
    }
    /**
     * 客服
     */
    public void shop_tel() {
        ShopServiceActivity.startActivity(this);
    }

    //全部商品
    public void all_classification() {
        //商铺内分类
        AssortmentGoodsActivity.startActivity(this);
    }


    /**
     * 商品和店铺点击查询
     */
    public void shop_search() {
        // The history screen gets the store id and an empty keyword string.
        Intent intent = new Intent();
        intent.putExtra("sid", sid);
        intent.putExtra("keywords", "");
        intent.setClass(this, ShopHistoricalRecordsActivity.class);
        startActivity(intent);
    }

    /**
     * Bound to the search view; starts the same screen with the same extras as shop_search.
     */
    public void shopSearch() {
        Intent intent = new Intent();
        intent.putExtra("sid", sid);
        intent.putExtra("keywords", "");
        intent.setClass(this, ShopHistoricalRecordsActivity.class);
        startActivity(intent);
    }

    public void shop_main() {
        //店铺首页
        initBackGround();
        iv_shop_main.setBackgroundResource(R.mipmap.dp_shy);
        tv_shop_main.setTextColor(getResources().getColor(R.color.red));
        // Index 0 is productFragment, the first entry in mFragments.
        shop_viewpage.setCurrentItem(0);
    }

    public void shop_goods() {
        //商品展示
        initBackGround();
        iv_shop_product.setBackgroundResource(R.mipmap.dp_shp);
        tv_shop_product.setTextColor(getResources().getColor(R.color.red));
        shop_viewpage.setCurrentItem(1);
    }

    public void shop_class() {
        //商品分类
        initBackGround();
        iv_shop_class.setBackgroundResource(R.mipmap.dp_fenlei);
        tv_shop_class.setTextColor(getResources().getColor(R.color.red));
        shop_viewpage.setCurrentItem(2);
    }

    public void back() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the list from the adapter passed in, so positions include the leading 全部商品 entry;
        // for position 0 the fragment gets the empty category id.
        List<ShopInfoBean.DataBean.CategoryArr> list = adapter.getData();
        productFragment.setCategory_id(list.get(position).getCategory_id());
        // All flags are cleared before the tapped one is set, so exactly one item stays selected;
        // tapping position 2 leaves only item 2 highlighted.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取联系方式
     */
    private void getShopInfo() {
        String token = SPUtils.getString(getActivity(), "user_token", "user_token");
        // Fetches the contact details for sid; both callbacks also dismiss the progress dialog
        // opened by initData.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.CustomerServiceCenter("Shop", "CustomerServiceCenter", sid)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                CustomerServiceCenterBean bean = new Gson().fromJson(response
                        .body().string(), CustomerServiceCenterBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The hours text always gets "营业" appended, and the view is hidden
                                // when online_time is empty, so the suffix is never shown alone.
                                iv_24hour.setText(bean.getData().getOnline_time() + "营业");
                                iv_24hour.setVisibility(TextUtils.isEmpty(bean.getData().getOnline_time()) ? View.GONE : View.VISIBLE);
                                tvShopPhone.setText(bean.getData().getService_hotline());
                                tvShopAddress.setText(bean.getData().getAddress());
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
                // The response is closed after the body has been read, on every path that reaches
                // onResponse without an exception.
                response.close();
            }
        });
    }
}
