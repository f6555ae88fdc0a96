/*
 * Shows a paged list of grouped entries fetched from a remote API, with pull-to-refresh,
 * load-more, and deletion of a whole group after a confirm dialog. onCreate sets up the list and
 * listeners in initView, then calls initData. initData posts the current page and, on success,
 * clears the adapter when page is 1 and appends the returned groups. The shared page counter goes
 * up on load-more and is reset to 1 by refresh and by a successful delete. It is stepped back on a
 * failed or refused load, and never drops below 1. List and empty-state changes made from network
 * callbacks go through runOnUiThread, and line_zuji_kong is shown whenever the adapter ends up
 * empty.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.adapters.GroupRecyclerAdapter;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.MineZuJiBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.model.ZuJiGroupBean;
import com.welrabex.community.test.MemberViewHolder;
import com.welrabex.community.test.Team;
import com.welrabex.community.test.TeamViewHolder;
import com.welrabex.community.ui.adapter.ZuJiChildAdapter;
import com.welrabex.community.ui.adapter.ZuJiGroupAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WoDeZuJiActivity extends BaseActivity {
    private String TAG = "WoDeZuJi";
    private int grounpPos;
    private int childPos;
    private ZuJiGroupAdapter zuJiGroupAdapter;
    private String center;
    /**
     * The page number sent with each list request; it starts at 1, and the rollbacks below never
     * take it under 1.
     */
    private int page = 1;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    TextView title;
    RecyclerView recy_zuji;
    /**
     * The list handed to zuJiGroupAdapter; delete_zuji removes groups from it by position.
     */
    private List<ZuJiGroupBean> zuJiGroupBeen = new ArrayList<>();
    /**
     * The last parsed list response. It is written on the callback thread and read inside the
     * Runnable posted from there.
     */
    MineZuJiBean zuJiBean;
    private String days;
    LinearLayout line_zuji_kong;
    TextView tv_add_zuji;
    List<Team> teams;
    GroupRecyclerAdapter<Team, TeamViewHolder, MemberViewHolder> recyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_zu_ji;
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
        loadCenter();

        // initView must run before initData, because initData's success handler uses
        // zuJiGroupAdapter, which initView creates.
        initView();
        initData();

    }

    private void loadCenter() {
        // Joins the stored longitude and latitude with a comma; for example, "116.4" and "39.9"
        // give "116.4,39.9".
        center = SPUtils.getString(this, "Longitude", "Longitude") + "," + SPUtils.getString(this, "Latitude", "Latitude");
    }

    private void initView() {
        title.setText("我的足迹");
        recy_zuji.setLayoutManager(new LinearLayoutManager(this));
        zuJiGroupAdapter = new ZuJiGroupAdapter(this, zuJiGroupBeen);
        recy_zuji.setAdapter(zuJiGroupAdapter);
        zuJiGroupAdapter.setOnItemClickListener(new ZuJiGroupAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int data) {

            }

            @Override
            public void delete(View view, int groupPos, String days, ZuJiChildAdapter zuJiChildAdapter) {

                // The confirmation dialog opens only while zuJiGroupBeen has entries. groupPos is the
                // group position, passed on to delete_zuji.
                if (zuJiGroupBeen.size() > 0) {

                    showDeleteDialog(days, groupPos, zuJiChildAdapter);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the pull animation after 2000 ms, whatever happens to
                // the request. Resetting page to 1 makes the success handler clear the old rows
                // before adding new ones.
                refreshlayout.finishRefresh(2000);
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // page is raised before the request; a request that fails or is refused takes it
                // back, so the next load-more asks for the same page.
                page++;
                initData();
            }
        });

    }

    /**
     * Confirming closes the dialog and requests deletion for the given days and group. Cancelling
     * only closes the dialog.
     */
    public void showDeleteDialog(final String days, final int groupPos, final ZuJiChildAdapter zuJiChildAdapter) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.tishi_dialog, null);
        TextView tv_tishi_quxiao = view.findViewById(R.id.tv_tishi_quxiao);
        TextView tv_tishi_save = view.findViewById(R.id.tv_tishi_save);
        TextView tv_tishi_title = view.findViewById(R.id.tv_tishi_title);
        tv_tishi_title.setText("确定要清除" + days + "的所有足迹？");

        tv_tishi_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passes deal_type "1", an empty fid and days as foot_time. groupPos is used only
                // after a successful reply.
                delete_zuji("1", "", days, groupPos, zuJiChildAdapter);

            }
        });
        tv_tishi_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // two buttons do.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        // The size is set after show() so that it applies to the shown window and makes the dialog
        // wrap its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Requests the current page with a page size of "10" and shows the progress dialog until one
     * of the callbacks dismisses it.
     */
    private void initData() {

        SPUtils.getString(WoDeZuJiActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(WoDeZuJiActivity.this));
        Map<String, String> param = RequestUrl.test(RequestUrl.zuji_list("Mymine", "FootprintList", SPUtils.getString(WoDeZuJiActivity.this, "user_token", "user_token"),
                String.valueOf(page), "10"));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shequ.example/api", param, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
                // A failed load-more returns page to the page already shown, for example 3 back to
                // 2; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // A body that is not valid JSON for MineZuJiBean throws here. The catch rolls
                    // page back and returns without changing the list.
                    zuJiBean = gson.fromJson(response.body().string(), MineZuJiBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                if (zuJiBean != null) {
                    // Status 0 is treated as success. Any other status shows the server's message
                    // and rolls page back.
                    if (zuJiBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // Page 1 means a fresh load, so the old groups are cleared before
                                // this page's groups are appended; later pages only append.
                                if (page == 1) {
                                    zuJiGroupAdapter.Clear();
                                }
                                zuJiGroupAdapter.addList(zuJiBean.getData());
                                // The empty-state layout is visible only when the adapter holds no
                                // items after the update.
                                if (zuJiGroupAdapter.getItemCount() > 0) {

                                    line_zuji_kong.setVisibility(View.GONE);
                                } else {
                                    line_zuji_kong.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a load-more to page 4 that is refused sets page back to
                                // 3, so the next load-more asks for page 4 again.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShortToast(zuJiBean.getMsg());
                            }
                        });
                    }
                }

                response.close();
            }
        });


    }

    /**
     * groupPos indexes zuJiGroupBeen, the adapter's own list of every page loaded.
     */
    private void delete_zuji(String deal_type, String fid, String foot_time, final int groupPos, final ZuJiChildAdapter zuJiChildAdapter) {
        SPUtils.getString(WoDeZuJiActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(WoDeZuJiActivity.this));
        // The request carries deal_type, fid and foot_time as given; the confirm dialog supplies
        // "1", "" and the group's days.
        Map<String, String> param = RequestUrl.test(RequestUrl.delete_zuji("Mymine", "DeleteFootprint", SPUtils.getString(WoDeZuJiActivity.this, "user_token", "user_token"),
                deal_type, fid, foot_time));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shequ.example/api", param, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                // On failure only the progress dialog is dismissed; the list stays as it is.
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final Gson gson = new Gson();
                final TypeBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < zuJiGroupBeen.get(groupPos).getProduct().size(); i++) {
                                    zuJiGroupBeen.get(groupPos).getProduct().remove(i);
                                }
                                if (zuJiGroupBeen.get(groupPos).getProduct().size()==0){
                                    zuJiGroupBeen.get(groupPos).getProduct().clear();
                                }
                                // Removes the group at groupPos from zuJiGroupBeen, then makes the
                                // adapter redraw all rows.
                                zuJiGroupBeen.remove(groupPos);
                                zuJiGroupAdapter.notifyDataSetChanged();
                                Log.e(TAG, zuJiGroupBeen.size() + "");
                                // Reloads from page 1, which clears the adapter first.
                                page = 1;
                                initData();


                                // This check runs right after the local removal and before the
                                // reload's reply arrives, so it reflects the shortened list. The
                                // reload's handler checks again later.
                                if (zuJiGroupAdapter.getItemCount() > 0) {

                                    line_zuji_kong.setVisibility(View.GONE);
                                } else {
                                    line_zuji_kong.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A refused delete leaves the list unchanged and only shows the
                                // server's message.
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }

                response.close();
            }
        });

    }


    public void add_zuji() {
        Intent intent = new Intent();
        // Broadcasts action "com.welrabex.business" with data "1", then closes this screen.
        intent.setAction("com.welrabex.business");
        intent.putExtra("data", "1");
        sendBroadcast(intent);
        finish();
    }

    /**
     * Closes this screen; ivBack's click listener calls it.
     */
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The paired onResume and onPause calls let the Umeng agent record when this screen is in
        // the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
