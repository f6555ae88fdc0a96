/*
 * Search screen for one shop: the keywords extra pre-fills the box when the screen opens.
 * save_search adds the typed words as a new chip in the flow layout, then opens
 * ShopGoodsListActivity with the shop id, the words and an empty category id. The chips exist only
 * as views on this screen, so they are gone once it closes, and qingkong removes them all at once.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * Search in one shop ("sid"): the words searched here are listed in the flow; searching opens the
 * shop's goods list with the words typed.
 */
public class ShopHistoricalRecordsActivity extends BaseActivity {

    ImageView ivBack;
    EditText iv_historical_search;
    TextView tv_search;
    TextView tv_delete;
    RecyclerView recy_historcal;
    RecyclerView recy_historcal_data;
    LinearLayout line_product_kong;
    FlowLayout flow;
    RecyclerView recy_keyword;
    RelativeLayout rel_keyword;
    RelativeLayout rel_hirost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_historical_records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_historical_search.setText(getIntent().getStringExtra("keywords"));
    }

    public void back() {
        finish();
    }

    public void save_search() {
        // The text is trimmed, and an empty result is passed on unchanged.
        String keywords = iv_historical_search.getText().toString().trim();
        TextView word = new TextView(this);
        word.setText(keywords);
        // These padding values are raw pixels, not dp.
        word.setPadding(16, 8, 16, 8);
        flow.addView(word);
        Intent intent = new Intent(this, ShopGoodsListActivity.class);
        // The shop id is relayed unchanged from this screen's own extras.
        intent.putExtra("sid", getIntent().getStringExtra("sid"));
        intent.putExtra("keywords", keywords);
        intent.putExtra("category_id", "");
        startActivity(intent);
    }

    public void qingkong() {
        // Removes the chips from the view only; nothing else is stored.
        flow.removeAllViews();
    }
}
