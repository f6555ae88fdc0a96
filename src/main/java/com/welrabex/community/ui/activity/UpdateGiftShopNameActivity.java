/*
 * Edits the gift-shop name kept in local storage under one key. onCreate pre-fills the box with
 * the stored value. updta_username trims the input and rejects an empty result with the hint text
 * as a toast; otherwise it saves the name, confirms and closes.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;

/**
 * 修改礼品店名称. No request of the app takes this name, so it is kept on the device ("gift_shop_name"),
 * where the shop's QR card (ShopErCodeActivity) reads it.
 */
public class UpdateGiftShopNameActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    EditText editUserName;
    Button btnUsernameSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_gift_shop_name;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_gift_shop_name);
        // The default is empty, so on a first visit the box starts blank.
        editUserName.setText(SPUtils.getString(this, "gift_shop_name", ""));
    }

    public void back() {
        finish();
    }

    public void updta_username() {
        String name = editUserName.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected too.
        if (name.isEmpty()) {
            ToastUtil.showShortToast(getString(R.string.more_gift_shop_name_hint));
            return;
        }
        // This is the same key onCreate reads, so reopening the screen shows the new name.
        SPUtils.saveString(this, "gift_shop_name", name);
        ToastUtil.showShortToast(getString(R.string.updata_success));
        finish();
    }
}
