/*
 * Shows a five-column grid of category entries passed in through fragment arguments, and turns a
 * tap on an entry into navigation. newInstance packs the list, a token and a flag into a Bundle.
 * onCreateView reads them back on every call while keeping one inflated root view, and
 * onViewCreated sets up the grid and calls initData, which binds an adapter and installs the click
 * handler. The handler dispatches on the entry's keywords string to app screens, external web
 * pages or, for agents, to getAgentCheck, which posts a request and picks a screen from the reply
 * on the UI thread.
 */
package com.welrabex.community.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.AgentShangeBean;
import com.welrabex.community.model.CategoryBean;
import com.welrabex.community.model.ExamineBean;
import com.welrabex.community.ui.activity.AgentApplyActivity;
import com.welrabex.community.ui.activity.AgentApplyResultActivity;
import com.welrabex.community.ui.activity.AgentManagerActivity;
import com.welrabex.community.ui.activity.LiantongXuanHaoActivity;
import com.welrabex.community.ui.activity.LifeCardActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.OilCardRechargeActivity;
import com.welrabex.community.ui.activity.PhoneBillRechargeActivity;
import com.welrabex.community.ui.activity.RuZhuZiLiaoActivity;
import com.welrabex.community.ui.activity.ShangPingLieBiaoActivity;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.activity.ShopListActivity;
import com.welrabex.community.ui.adapter.ShouYeTopAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.SpaceItemDecoration;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TopListFragment extends Fragment {

    /**
     * Tag used by the failure logs in both network callbacks.
     */
    private static final String TAG = "TopListFragment";

    private ShouYeTopAdapter adapter;

    /**
     * List shown in the grid, set from the "data" argument in onCreateView or by setData; initData
     * calls size() on it, so it must not be null by the time initData runs.
     */
    private ArrayList<CategoryBean> data;

    private RecyclerView recyclerView;

    /**
     * Token from the arguments; the click handler compares it to the literal "user_token", which
     * the code treats as not logged in, so it must be non-null when an entry with keywords "2" is
     * tapped.
     */
    private String token, is_zhuangxiu;

    /**
     * Inflated once and reused when the same fragment instance creates its view again;
     * onViewCreated reads views from it rather than from its parameter.
     */
    View mRootView;

    /**
     * Keys "data", "token" and "is_zhuangxiu" must match the ones read in onCreateView. Using
     * setArguments lets the system recreate the fragment with the same values.
     */
    public static TopListFragment newInstance(ArrayList<CategoryBean> data, String token, String is_zhuangxiu) {
        TopListFragment fragment = new TopListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        bundle.putString("token", token);
        bundle.putString("is_zhuangxiu", is_zhuangxiu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates without attaching, so the container adds the view. Later calls
        // reuse the view, which may still sit in its old parent, and adding a view that already
        // has a parent throws, so it is detached first.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_top_list, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // The arguments are read again on every view creation, so a list given to setData is
        // replaced by the argument list when the view is recreated.
        data = getArguments().getParcelableArrayList("data");
        token = getArguments().getString("token");
        is_zhuangxiu = getArguments().getString("is_zhuangxiu");
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = mRootView.findViewById(R.id.shouye_top_recy);
        // Five columns, the same span count that is given to SpaceItemDecoration below.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(manager);
        // The retained root view keeps its grid, and with it the spacing added the first time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(5, 0));
        }

        adapter = new ShouYeTopAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds a new adapter built from the current data and attaches the click listener, so it can
     * be run again after the list changes. It needs recyclerView, which is only set in
     * onViewCreated.
     */
    private void initData() {
        adapter = new ShouYeTopAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
        Log.e("data", data.size() + "");
        // keywords is an entry code matched exactly, and it must be non-null because equals is
        // called on it. Unlisted codes go to the product list with sort_name as search text: an
        // entry with keywords "5" and sort_name "Tea" opens ShangPingLieBiaoActivity with
        // category_id "" and keywords "Tea".
        adapter.setOnItemClickListener(new ShouYeTopAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View v, int position, String keywords, String sort_name) {
                Log.e("123", keywords + " " + sort_name);
                if (keywords.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LiantongXuanHaoActivity.class);
                    startActivity(intent);
                } else if (keywords.equals("2")) {
                    if (!token.equals("user_token")) {
                        // shop_statue is read with default 3, so a user with no stored value goes
                        // straight to the application form; any other stored number runs the
                        // server check in getAgentCheck.
                        if (SPUtils.getNum(getContext(), "shop_statue", 3) == 3) {
                            Intent intent = new Intent(getActivity(), AgentApplyActivity.class);
                            startActivity(intent);
                        } else {
                            getAgentCheck();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                } else if (keywords.equals("3")) {
                    // This and the branches for "4", "14" and "16" read the stored token instead
                    // of the argument, and treat an empty value or the default literal as logged
                    // out, sending the user to LoginActivity.
                    String user_token = SPUtils.getString(getContext(), "user_token", "user_token");
                    if (TextUtils.isEmpty(user_token) || user_token.equals("user_token")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("category_id", "");
                        intent.putExtra("keywords", sort_name);
                        intent.setClass(getActivity(), OilCardRechargeActivity.class);
                        startActivity(intent);
                    }
                } else if (keywords.equals("4")) {
                    String userToken = SPUtils.getString(getContext(), "user_token", "user_token");
                    if (TextUtils.isEmpty(userToken) || userToken.equals("user_token")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        // requireContext throws if the fragment is no longer attached, where
                        // getContext would return null.
                        Intent intent = new Intent(requireContext(), LifeCardActivity.class);
                        startActivity(intent);
                    }
                } else if (keywords.equals("14")) {
                    String user_token = SPUtils.getString(getContext(), "user_token", "user_token");
                    if (TextUtils.isEmpty(user_token) || user_token.equals("user_token")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("category_id", "");
                        intent.putExtra("keywords", sort_name);
                        intent.setClass(getActivity(), PhoneBillRechargeActivity.class);
                        startActivity(intent);
                    }
                } else if (keywords.equals("16")) {
                    String user_token = SPUtils.getString(getContext(), "user_token", "user_token");
                    if (TextUtils.isEmpty(user_token) || user_token.equals("user_token")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction("android.intent.action.VIEW");
                        // The stored mobile number, or an empty string if none is stored, is
                        // appended without encoding as the uid query value.
                        browserIntent.setData(Uri.parse("http://m.qmango.com/home/index/?channel=YOUR_CHANNEL&uid=" + SPUtils.getString(getContext(), "mobile", "")));
                        startActivity(browserIntent);
                    }
                } else if (keywords.equals("23")) {
                    // Codes "23", "22" and "21" open fixed web pages through whatever app handles
                    // ACTION_VIEW, with no login check; if no app handles it, startActivity throws
                    // ActivityNotFoundException.
                    Intent browserIntent = new Intent();
                    browserIntent.setAction("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://m.ly.com/guoneiyou/?refid=YOUR_REFID"));
                    startActivity(browserIntent);
                } else if (keywords.equals("22")) {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://m.ly.com/kylinretail/cindex?refid=YOUR_REFID"));
                    startActivity(browserIntent);
                } else if (keywords.equals("21")) {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://m.ly.com/universal/touch/?refid=YOUR_REFID#/index"));
                    startActivity(browserIntent);
                } else if (keywords.equals("24")) {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction("android.intent.action.VIEW");
                    // The URL comes from the stored "caochao_url" value with every double quote
                    // removed; with nothing stored, the default literal itself is parsed as the
                    // URI.
                    browserIntent.setData(Uri.parse(SPUtils.getString(getActivity(), "caochao_url", "caochao_url").replace("\"", "")));
                    startActivity(browserIntent);
                } else if (keywords.equals("27")) {
                    Intent intent = new Intent();
                    // Unlike the other list screens, this passes the code itself as category_id,
                    // so the tapped entry sends "27".
                    intent.putExtra("category_id", keywords);
                    intent.putExtra("keywords", sort_name);
                    intent.setClass(getActivity(), ShopListActivity.class);
                    startActivity(intent);
                } else if (keywords.equals("28")) {
                    // Started through the hosting activity, so this needs the fragment to be
                    // attached.
                    getActivity().startActivity(new Intent(getActivity(), ShopActivity.class));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("category_id", "");
                    intent.putExtra("keywords", sort_name);
                    intent.setClass(getActivity(), ShangPingLieBiaoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts a check request for the "Shop" module with the stored token and, when a reply parses,
     * opens RuZhuZiLiaoActivity with the parsed ExamineBean under the key "CompanySettl".
     */
    private void shenhe_info() {
        Map<String, String> params = RequestUrl.test(RequestUrl.examine_info("Shop", "EnterCheck",
                SPUtils.getString(getActivity(), "user_token", "user_token")));

        OkHttpUtils.doPost("https://api.app-backend.example/api", params,
                new OkHttpCallback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        ProgressDialog.disMiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Dismissed before parsing, so the dialog closes even if reading the reply
                        // fails.
                        ProgressDialog.disMiss();
                        Gson gson = new Gson();
                        // string() reads and consumes the body, so it can be read only once.
                        ExamineBean bean = gson.fromJson(response.body().string(), ExamineBean.class);
                        Log.e("TopListFragment122=", bean.getMsg());
                        if (bean != null) {
                            if (bean.getStatus() == 0) {

                                // The screen change is posted with runOnUiThread so that it runs
                                // on the main thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("CompanySettl", bean);
                                        intent.setClass(getActivity(), RuZhuZiLiaoActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("CompanySettl", bean);
                                        intent.setClass(getActivity(), RuZhuZiLiaoActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                        // Closes the response once the body has been handled, releasing its
                        // connection.
                        response.close();
                    }
                });
    }


    /**
     * 查询代理商申请信息请求
     */
    private void getAgentCheck() {
        SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));
        // The request map is built for the "Agent" module with the stored token, or the default
        // literal when none is stored, and passed through RequestUrl.test before posting.
        Map<String, String> params = RequestUrl.test(RequestUrl.enterCheck("Agent", "EnterCheck",
                SPUtils.getString(getActivity(), "user_token", "user_token")));
        new JSONObject(params);
        // Both callbacks dismiss this dialog, on failure and on reply.
        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.app-backend.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // Gson returns null for an empty body, which is why the result is checked before
                // use.
                AgentShangeBean agentBean = gson.fromJson(response.body().string(), AgentShangeBean.class);
                if (agentBean != null) {
                    if (agentBean.getStatus() == 0) {
                        final AgentShangeBean.AgentShangeBeanInner ret = agentBean.getData();
                        // The fragment may have been detached while the request ran; getActivity
                        // is then null and nothing is opened.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ret != null) {
                                        // Audit status 1 opens the agent manager with the stored
                                        // avatar URL, or an empty string if none is stored. Any
                                        // other status opens the result screen with the whole
                                        // record under "data". A status-0 reply without data opens
                                        // nothing.
                                        if (ret.getAudit_status() == 1) {
                                            Intent intent = new Intent(getActivity(),
                                                    AgentManagerActivity.class);
                                            intent.putExtra("avatarUrl", SPUtils.getString(getContext(), "avatar", ""));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), AgentApplyResultActivity.class);
                                            intent.putExtra("data", ret);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // A non-zero status shows the server message; the empty-string prefix
                        // turns a null message into the text "null" instead of throwing.
                        ToastUtil.showShortToast("" + agentBean.getMsg());
                    }
                }
                response.close();
            }
        });
    }

    /**
     * The list is cast to ArrayList, so passing any other List type throws ClassCastException.
     * Rebinding goes through initData, so this must only be called after the view has been
     * created.
     */
    public void setData(List<CategoryBean> data) {
        this.data = (ArrayList<CategoryBean>) data;
        initData();
    }

}
