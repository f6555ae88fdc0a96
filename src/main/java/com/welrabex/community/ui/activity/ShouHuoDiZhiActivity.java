/*
 * Lists the member's delivery addresses from an AddressList request that is repeated on every
 * onResume, and routes the adapter's callbacks. In tijiao mode a tap stores the chosen address and
 * closes the screen. Delete sends DeleteAddress and reloads on success, while edit and the add
 * button open XinZengDiZhiActivity with six extras. addressBeans is shared state: each successful
 * load replaces it, and the tap and delete callbacks index into it by position.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AddressBean;
import com.welrabex.community.model.AddressListBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.adapter.ShouHuoDiZhiAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The member's delivery addresses. Opened with the extra "type": "tijiao" (the order
 * confirmation) keeps a tapped address under the ugp_* keys and closes; "mine" only manages them.
 */
public class ShouHuoDiZhiActivity extends BaseActivity {
    private String TAG = "ShouHuoDiZhi";
    private ShouHuoDiZhiAdapter adapter;
    /**
     * Null until the first successful load; the adapter is built with this null value and gets the
     * real list through addList.
     */
    private List<AddressBean> addressBeans;
    /**
     * Empty-state view, made visible only when a load leaves the adapter with no items.
     */
    private View tv_dizhi_kong;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_huo_di_zhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.shou_huo_di_zhi);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tv_dizhi_kong = findViewById(R.id.tv_dizhi_kong);
        RecyclerView recy_dizhi = findViewById(R.id.recy_dizhi);
        recy_dizhi.setLayoutManager(new LinearLayoutManager(this));
        // addressBeans is still null at this point; initData in onResume supplies the rows.
        adapter = new ShouHuoDiZhiAdapter(this, addressBeans);
        recy_dizhi.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShouHuoDiZhiAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int pos) {
                // Only the order-confirmation caller gets a selection; in any other mode a tap
                // does nothing.
                if ("tijiao".equals(getIntent().getStringExtra("type"))) {
                    AddressBean address = addressBeans.get(pos);
                    // The id is turned into text by appending an empty string; all five keys are
                    // written before finish, so they are in place by the time the screen closes.
                    SPUtils.saveString(ShouHuoDiZhiActivity.this, "ugp_id", address.getUgp_id() + "");
                    SPUtils.saveString(ShouHuoDiZhiActivity.this, "ugp_user", address.getUgp_user());
                    SPUtils.saveString(ShouHuoDiZhiActivity.this, "ugp_tel", address.getUgp_tel());
                    SPUtils.saveString(ShouHuoDiZhiActivity.this, "ugp_city", address.getUgp_city());
                    SPUtils.saveString(ShouHuoDiZhiActivity.this, "ugp_place", address.getUgp_place());
                    finish();
                }
            }

            @Override
            public void delete(View view, int pos) {
                // The position indexes the last loaded list, and the id is sent as a string.
                deleteAddress(addressBeans.get(pos).getUgp_id() + "");
            }

            @Override
            public void edit(View view, int pos, int id, String city, String place, String tel, String user, int isDefault) {
                // The adapter passes the row's fields; the int id and default flag become strings,
                // so id 12 and default 1 are sent as "12" and "1".
                edit_address(id + "", city, place, tel, user, isDefault + "");
            }
        });
        findViewById(R.id.tv_dizhi_add).setOnClickListener(v -> edit_address("", "", "", "", "", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads on the way back from XinZengDiZhiActivity.
        initData();
    }

    /** XinZengDiZhiActivity reads all six extras; empty ones add an address */
    private void edit_address(String address_id, String city, String place, String mobile, String user_name, String isDefault) {
        startActivity(new Intent(this, XinZengDiZhiActivity.class).putExtra("address_id", address_id)
                .putExtra("city", city).putExtra("place", place).putExtra("mobile", mobile)
                .putExtra("user_name", user_name).putExtra("default", isDefault));
    }

    private void initData() {
        // The AddressList request needs only the stored token, and the built map is passed through
        // RequestUrl.test.
        Map<String, String> map = RequestUrl.test(RequestUrl.shouhuo_dizhi_list("Mymine", "AddressList", SPUtils.getString(this, "user_token", "user_token")));
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed load is only logged; the list and the empty view keep what they were
                // showing.
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If the body is empty, Gson yields null, the update is skipped and the response
                // is still closed below.
                final AddressListBean bean = new Gson().fromJson(response.body().string(), AddressListBean.class);
                if (bean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getStatus() == 0) {
                                // Replaces the shared list that the tap and delete callbacks index
                                // into.
                                addressBeans = bean.getData();
                                adapter.addList(addressBeans);
                                // Decided from the adapter's count after addList: 0 items shows
                                // the empty view, while 3 hides it.
                                tv_dizhi_kong.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        }
                    });
                }
                response.close();
            }
        });
    }

    private void deleteAddress(String address_id) {
        // DeleteAddress takes the token and the address id as a string.
        Map<String, String> map = RequestUrl.test(RequestUrl.delete_shouhuo_dizhi("Mymine", "DeleteAddress", SPUtils.getString(this, "user_token", "user_token"), address_id));
        // Both callbacks below dismiss this dialog.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so a parse error still leaves the dialog closed.
                ProgressDialog.disMiss();
                final TypeBean bean = new Gson().fromJson(response.body().string(), TypeBean.class);
                if (bean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getStatus() == 0) {
                                ToastUtil.showShortToast("删除成功！");
                                // Reloads from the server instead of dropping the row locally, so
                                // the list and its positions come from the new reply.
                                initData();
                            } else {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        }
                    });
                }
                response.close();
            }
        });
    }
}
