/*
 * Shows a paged list of fans for the stored user token, together with a total count. initView
 * attaches MyFansAdapter to the RecyclerView and wires pull-to-refresh to reset page to 1 and
 * load-more to raise it; both then call initData. initData posts the page request. On status 0 it
 * sets the count, clears the adapter for page 1, appends the returned entries and shows the empty
 * layout when nothing is listed. page is state shared by these callbacks: after a load-more, a
 * failed request, a parse error or a non-zero status lowers it again.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.MyFansBean;
import com.welrabex.community.ui.adapter.MyFansAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyFansActivity extends BaseActivity {

    ImageView ivBack;    //返回按钮
    TextView title;             //toolbar的主标题

    TextView tv_title_right;   //toolbar的右标题
    RecyclerView recy_coll_list; //RecyclerView 控件
    SmartRefreshLayout refreshLayout; //刷新控件
    LinearLayout line_busin_kong; //空布局
    TextView tv_total_fans_number; //粉丝总人数

    /**
     * Tag for the failure log in initData.
     */
    private String TAG = "PingJiaList";
    /**
     * Next page to request, starting at 1; rollbacks stop at 1, so it never drops below that.
     */
    private int page = 1;                             //页面
    private List<MyFansBean.DataBean.FansArr> data;  //数据
    private MyFansAdapter myFansAdapter;
    MyFansBean myFansBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        setTranslucentStatus(false);
        //设置状态栏颜色
        setStatusBarColor(Color.TRANSPARENT);
        //实例化
        initView();
        //加载数据
        initData();
    }

    //实例化
    private void initView() {
        title.setText("我的用户");

        //设置粉丝总人数的样式显示
        tv_total_fans_number.setVisibility(View.VISIBLE);

        // Handed to MyFansAdapter; later changes go through the adapter's Clear and addList.
        data = new ArrayList<>();

        recy_coll_list.setLayoutManager(new LinearLayoutManager(this));
        myFansAdapter = new MyFansAdapter(this, data);
        recy_coll_list.setAdapter(myFansAdapter);

        // Pull-to-refresh restarts at page 1, so its response replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // Closes the header after 2000 ms, whether or not the request has answered.
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request: from page 1 a load-more asks for page 2, and a
                // failure puts it back to 1.
                page++;
                refreshlayout.finishLoadmore(2000);
                initData();
            }
        });
    }

    //加载数据
    private void initData() {
        Map<String, String> map = RequestUrl.MyFansList("Account", "fansList", SPUtils.getString(MyFansActivity.this, "user_token", "user_token"), "10", String.valueOf(page));
        Map<String, String> testMap = RequestUrl.test(map);
        // The page this request asks for: its response clears the list only if it was page 1.
        final int requestedPage = page;
        // Dismissed in both the failure and the response callback.
        ProgressDialog.show(this, "");
        // View changes below are posted through runOnUiThread, so they run on the main thread
        // whichever thread delivers the callback.
        OkHttpUtils.doPost("https://api.mall.example/api", testMap, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // String.valueOf turns a null message into the text "null".
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // Kept per response, so a runnable still pending shows its own response.
                    final MyFansBean myFansBean = gson.fromJson(response.body().string(), MyFansBean.class);
                    // Gson returns null for an empty body, which skips both branches and leaves
                    // page where load-more raised it.
                    if (myFansBean != null) {
                        if (myFansBean.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With numbers 25, the label reads "统计(25)人".
                                    tv_total_fans_number.setText("统计(" + myFansBean.getData().getNumbers() + ")人"); //设置粉丝总人数
                                    if (requestedPage == 1) {
                                        myFansAdapter.Clear(); //如果是第一页的时候，则先清空数据
                                    }
                                    myFansAdapter.addList(myFansBean.getData().getFans_arr()); //加载数据
                                    // Checked after appending, so the empty layout shows only when
                                    // the whole list is empty, for example when page 1 returns no
                                    // fans; a later empty page keeps the earlier rows visible.
                                    if (myFansAdapter.getItemCount() <= 0) {
                                        //显示空数据布局
                                        line_busin_kong.setVisibility(View.VISIBLE);
                                    } else {
                                        line_busin_kong.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            // A non-zero status rolls page back as a network failure does, then
                            // shows the server's message.
                            if (page > 1) {
                                page--;
                            }
                            //提示后端返回的数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(myFansBean.getMsg());
                                }
                            });
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Only JsonSyntaxException is caught here; after it, page is rolled back and
                    // the response is still closed below.
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                    }
                }
                // Closes the response once its body has been read.
                response.close();
            }
        });
    }

    /**
     * Called by the back button's listener in MyFansActivity$$ViewBinder.
     */
    public void back() {
        finish();
    }
}
