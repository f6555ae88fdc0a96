/*
 * Shows the goods of the current shop as a list that is loaded in a single request of up to 100
 * items, filtered by the category set from outside. onCreateView builds the adapter and starts the
 * first load, and a later setCategory_id loads again with the new filter. The reply is parsed from
 * JSON and applied on the UI thread, where it replaces the list and toggles the empty placeholder.
 */
package com.welrabex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.model.ShangPingListBean;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.adapter.ProductListAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The shop screen's goods page: the goods of the shop in "SID" (Shop/getProductList), of the
 * category the screen hands it ("" for all); a tap opens the goods detail.
 */
public class ShopProductFragment extends Fragment {
    private static final String TAG = "ShopProduct";
    /**
     * The empty string is sent as the filter until the shop screen sets a category.
     */
    private String category_id = "";
    private ProductListAdapter adapter;
    private View emptyView;

    /**
     * Before onCreateView the adapter is null, so the id is only stored and the first load picks
     * it up; after that, each call reloads at once.
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
        if (adapter != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_product, container, false);
        emptyView = view.findViewById(R.id.line_product_kong);
        RecyclerView list = view.findViewById(R.id.shop_product_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductListAdapter(getContext(), new ArrayList<ProductArrayBean>());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductListAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View view, int position, String id) {
                startActivity(new Intent(getContext(), ShangPingXiangQingActivity.class).putExtra("product_id", id));
            }
        });
        initData();
        return view;
    }

    private void initData() {
        // The shop id saved under "SID" in the shared preferences; when none is saved, the literal
        // "SID" is sent.
        String sid = SPUtils.getString(getContext(), "SID", "SID");
        // Asks for page "1" with "100" items, so a shop with more goods shows only the first page.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.shop_goods_list("Shop", "getProductList", sid, "1", "100", category_id)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, so the list and the empty view stay as they
                // were.
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is turned into a string and parsed here
                // before the response is closed.
                final ShangPingListBean bean = new Gson().fromJson(response.body().string(), ShangPingListBean.class);
                response.close();
                // With no activity the fragment is detached and there is nothing left to update.
                if (bean == null || getActivity() == null) {
                    return;
                }
                // The adapter and views belong to the UI thread, so the update is posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-zero status shows the server's message and keeps the goods
                        // already shown.
                        if (bean.getStatus() != 0) {
                            ToastUtil.showShortToast(bean.getMsg());
                            return;
                        }
                        // Clearing first makes a new category replace the old goods instead of
                        // adding to them.
                        adapter.clear();
                        adapter.addList(bean.getData());
                        // The placeholder shows exactly when the reply held no goods.
                        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        });
    }
}
