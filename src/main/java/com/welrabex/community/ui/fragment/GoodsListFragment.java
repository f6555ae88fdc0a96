/*
 * Shows a shop's goods page by page, filtered by the shop_id, type and optional keyword taken from
 * the fragment arguments. Pull-to-refresh resets mPage to 1 and load-more increments it; both then
 * call initData, which posts a request for 10 items. On the UI thread, initData's answer replaces
 * the adapter's list for page 1 or appends to it for later pages, then toggles the empty view.
 * Instances must come from newInstance so that onCreateView finds its arguments. If the fragment
 * has lost its activity by the time an answer arrives, no UI update is made.
 */
package com.welrabex.community.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.ShangPingListBean;
import com.welrabex.community.ui.adapter.ShopGoodsListAdapter;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品列表页
 */
public class GoodsListFragment extends Fragment {
    private static final String TAG = "GoodsListFragment";
    private RecyclerView goodsRecyclerView;
    View mRootView;

    private String shopId;
    private String type;
    private String keywords;
    private ShopGoodsListAdapter goodsListAdapter;
    /**
     * A 1-based page index shared by the refresh, load-more and response handlers. The response
     * handler reads it when the answer arrives, not when the request was sent.
     */
    private int mPage = 1;
    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;

    /**
     * Delegates with an empty keyword, so the list is filtered only by shop and type.
     */
    public static Fragment newInstance(String shopId, String type) {

        return newInstance(shopId, type, "");
    }

    public static Fragment newInstance(String shopId, String type, String keywords) {
        Bundle args = null;
        GoodsListFragment fragment = new GoodsListFragment();
        args = new Bundle();
        args.putString("shop_id", shopId);
        args.putString("type", type);
        args.putString("keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the root view inflated the first time. When the fragment's view is created again,
        // the old root is first detached from its previous parent, because a View can have only
        // one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Arguments are read on every view creation. A keyword set through setKeywords is
        // therefore replaced by the newInstance one whenever the view is recreated.
        shopId = getArguments().getString("shop_id");
        type = getArguments().getString("type");
        keywords = getArguments().getString("keywords");
        // Turns a null keyword into "", since TextUtils.isEmpty is true for both.
        if (TextUtils.isEmpty(keywords)) {
            keywords = "";
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goodsRecyclerView = mRootView.findViewById(R.id.goods_recyclerview);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        emptyLayout = mRootView.findViewById(R.id.empty_layout);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsListAdapter = new ShopGoodsListAdapter(getContext(), shopId, type);
        goodsRecyclerView.setAdapter(goodsListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.d(TAG, "refresh");
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.d(TAG, "onLoadmore");
                mPage++;
                initData();
            }
        });
        // The first page is requested as soon as the views are wired, with mPage still at its
        // initial 1.
        initData();
    }

    /**
     * Changes only the keyword used by the next request. Call refresh afterwards to reload from
     * page 1.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * autoRefresh fires the OnRefreshListener set in onViewCreated, which resets mPage to 1 and
     * reloads. It needs onViewCreated to have run, since refreshLayout is unset before that.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, type + ":onResume");
    }


    /**
     * Asks for page mPage with a page size of "10" and the current keyword. The map goes through
     * RequestUrl.test before being posted.
     */
    private void initData() {
        Map<String, String> postMap = RequestUrl.my_shop_goods_list(shopId, type, String.valueOf(mPage), "10",keywords);
        final Map<String, String> postMaps = RequestUrl.test(postMap);
        OkHttpUtils.doPost("https://api.shop.example/api", postMaps, new OkHttpCallback() {

            @Override
            public void onFinish(String hasLogin, String authToken) {
                super.onFinish(hasLogin, authToken);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                // getActivity() is null once the user has left the screen: nothing to update then.
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stops whichever indicator matches the current page: refresh for page
                            // 1, load-more for any later page.
                            if (mPage == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                        }
                    });
                }
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                super.onResponse(call, response);
                // getActivity() is null once the user has left the screen: the answer is dropped.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The indicators are stopped before parsing, so they close even when the body
                // holds no usable bean.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
                ProgressDialog.disMiss();
                // the body has already been read by the base callback into result
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, which skips every list update
                // below.
                final ShangPingListBean bean = gson.fromJson(result, ShangPingListBean.class);
                if (bean != null) {

                    if (bean.getStatus() == 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishRefresh();
                                // Page 1 replaces the list and later pages append to it. For
                                // example, a refresh followed by two load-mores leaves pages 1 to
                                // 3 joined in order, up to 30 items.
                                if (mPage == 1) {
                                    goodsListAdapter.setList(bean.getData());
                                } else {
                                    goodsListAdapter.addList(bean.getData());
                                }
                                // The empty layout is shown only when the adapter holds no items
                                // after this update.
                                if (goodsListAdapter.getItemCount() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);

                                }
                            }
                        });
                    } else {
                        // A non-zero status keeps the current list and only shows the server's
                        // msg.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }
}
