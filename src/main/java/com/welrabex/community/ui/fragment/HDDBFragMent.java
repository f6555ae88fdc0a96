/*
 * Shows a pull-to-refresh list of home categories fetched from getIndexCategroy. Tapping an entry
 * saves its shop_id under "SID" through SPUtils and opens ShopActivity. The views are wired, and
 * the first request sent, inside onCreateView. Each later refresh repeats the request, and on the
 * UI thread the answer replaces the contents of datas, the list the adapter was built with. Page
 * visits are reported to MobclickAgent as a start in onResume and an end in onPause.
 */
package com.welrabex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.HomeFenleiBean;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.adapter.FenleiAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HDDBFragMent extends Fragment implements View.OnClickListener {
    private String TAG = "Business";
    private View busineView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        busineView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_business, container, false);
        initView();
        return busineView;
    }

    private FenleiAdapter adapter;
    /**
     * The same list instance is handed to FenleiAdapter. It is cleared and refilled in place
     * rather than reassigned, so the adapter keeps seeing the current data.
     */
    private List<HomeFenleiBean.Fenlei> datas = new ArrayList<>();

    private void initView() {
        refreshLayout = busineView.findViewById(R.id.refreshLayout);
        rv = busineView.findViewById(R.id.rv);
        //不支持加载
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator after a fixed 2 seconds, however long the request
                // takes.
                refreshlayout.finishRefresh(2000);
                getFenlei();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FenleiAdapter(datas);
        //点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeFenleiBean.Fenlei mData = datas.get(position);
                if (mData != null) {
                    // The shop id is saved before ShopActivity starts.
                    SPUtils.saveString(getContext(), "SID", mData.getShop_id());//店铺id
                    startActivity(new Intent(getContext(), ShopActivity.class));
                }
            }
        });
        rv.setAdapter(adapter);
        getFenlei();//获取分类
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HDDBFragMent"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HDDBFragMent");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Called by the ButterKnife binder on clicks of iv_shangj_dianp.
     */
    public void dianpu() {
    }


    /**
     * Sends the stored user_token, or the literal "user_token" when none is saved. A progress
     * dialog is shown before the post and dismissed in both the failure and response callbacks.
     */
    public void getFenlei() {
        Map<String, String> postMap = RequestUrl.getClass("Home", "getIndexCategroy",
                SPUtils.getString(getContext(), "user_token", "user_token"));//未登录token
        final Map<String, String> postMaps = RequestUrl.test(postMap);

        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.shop.example/api", postMaps, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.disMiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                try {
                    String json = response.body().string();

                    Log.e(TAG + "122=", json);
                    // An empty body, or one containing "404 Not Found", ends the handling silently
                    // and leaves the list as it was.
                    if (TextUtils.isEmpty(json) || json.contains("404 Not Found")) {
                        return;
                    }
                    Gson gson = new Gson();

                    final HomeFenleiBean bean = gson.fromJson(json, HomeFenleiBean.class);
                    // Status 0 replaces the list, a non-zero status shows msg as a toast, and a
                    // null bean does nothing.
                    if (bean != null && bean.getStatus() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is cleared and refilled on the UI thread, because the
                                // adapter reads datas during layout.
                                datas.clear();
                                datas.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else if (bean != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }

                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
