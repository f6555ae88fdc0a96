/*
 * Goods management for one shop. onCreate reads shop_id and creates two GoodsListFragment
 * instances, with status "0" and "1". It adds both to the same container, and selectTab shows one,
 * hides the other and recolours the two tabs. A search action in etQuery hands the trimmed text to
 * both fragments and refreshes each. A later tab switch therefore shows results for the same
 * keywords.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.fragment.GoodsListFragment;

/**
 * My shop's goods ("shop_id"): the unaudited and the audited goods in two tabs, each a
 * GoodsListFragment; the search field filters both by name; add goods.
 */
public class GoodsManageActivity extends BaseActivity {

    EditText etQuery;
    TextView unauditedTab;
    TextView auditedTab;

    private GoodsListFragment unaudited;
    private GoodsListFragment audited;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which both fragments receive unchanged as the shop id.
        String shopId = getIntent().getStringExtra("shop_id");
        unaudited = (GoodsListFragment) GoodsListFragment.newInstance(shopId, "0");
        audited = (GoodsListFragment) GoodsListFragment.newInstance(shopId, "1");
        // commitNow attaches both fragments synchronously, so selectTab(true) just below can show
        // and hide them at once. Both share one container; only their visibility tells them apart.
        getSupportFragmentManager().beginTransaction().add(R.id.goods_container, unaudited)
                .add(R.id.goods_container, audited).commitNow();
        unauditedTab.setOnClickListener(v -> selectTab(true));
        auditedTab.setOnClickListener(v -> selectTab(false));
        selectTab(true);
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions, including the Enter key's IME_NULL, return false and keep
                // their default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // The hidden list is refreshed too, so the search holds whichever tab is shown
                // next. An empty trimmed text is also passed on, which sets empty keywords.
                for (GoodsListFragment fragment : new GoodsListFragment[]{unaudited, audited}) {
                    fragment.setKeywords(etQuery.getText().toString().trim());
                    fragment.refresh();
                }
                return true;
            }
        });
    }

    private void selectTab(boolean showUnaudited) {
        // Example: selectTab(false) shows audited, hides unaudited and gives the red colour to
        // auditedTab.
        getSupportFragmentManager().beginTransaction().show(showUnaudited ? unaudited : audited)
                .hide(showUnaudited ? audited : unaudited).commitNow();
        unauditedTab.setTextColor(getResources().getColor(showUnaudited ? R.color.red : R.color.color_333333));
        auditedTab.setTextColor(getResources().getColor(showUnaudited ? R.color.color_333333 : R.color.red));
    }

    public void back() {
        finish();
    }

    /**
     * Opens the add screen without passing shop_id along.
     */
    public void addGoods() {
        startActivity(new Intent(this, AddGoodsActivity.class));
    }
}
