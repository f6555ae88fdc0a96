/*
 * Lists five Unicom card offers; each handler sends the card's name string to the goods list as a
 * keyword search, with no category.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;

/**
 * 联通选号: the Unicom cards; each opens the goods list searched by the card's name, as the home
 * grid's tiles open theirs.
 */
public class LiantongXuanHaoActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liantong_xuan_hao;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_liantong);
    }

    /**
     * Finishes the screen; it is the handler for the back control.
     */
    public void banck() {
        finish();
    }

    //腾讯王卡
    public void txwk() {
        goods(R.string.more_card_tx);
    }

    //阿里宝卡
    public void albk() {
        goods(R.string.more_card_ali);
    }

    //微信手机卡
    public void wxsjk() {
        goods(R.string.more_card_wx);
    }

    //哔哩哔哩卡
    public void blblk() {
        goods(R.string.more_card_blbl);
    }

    //5G王卡
    public void wgwk() {
        goods(R.string.more_card_5g);
    }

    /**
     * Builds the goods-list intent: an empty "category_id" and the resolved card name as
     * "keywords", e.g. txwk passes getString(R.string.more_card_tx).
     */
    private void goods(int card) {
        Intent intent = new Intent(this, ShangPingLieBiaoActivity.class);
        intent.putExtra("category_id", "");
        intent.putExtra("keywords", getString(card));
        startActivity(intent);
    }
}
