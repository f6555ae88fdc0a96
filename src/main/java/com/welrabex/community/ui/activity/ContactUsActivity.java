/*
 * Contact-us screen. onCreate sets only the title; the phone, service, address and number views
 * are left as the layout has them. us_server opens the online service page through
 * WebSetUtils.startMXSWebActivity. Its query joins the stored visitor id, name and avatar with
 * fixed business and group ids.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.WebSetUtils;

/**
 * 联系我们, with the online customer service.
 */
public class ContactUsActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    TextView tvUsTel;
    TextView tvUsService;
    TextView tvUsAddress;
    TextView tvUsNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_contact_us);
    }

    public void back() {
        finish();
    }

    //在线客服: the general line (groupid 0) of the service page MessageCenterActivity opens
    public void us_server() {
        // The stored values are appended as they are, with no URL encoding. The avatar value is
        // joined straight onto a fixed host, so a stored /up/a.png yields that host followed by
        // /up/a.png.
        WebSetUtils.startMXSWebActivity(this, "http://support.mall.example/index/index/home?visiter_id="
                + SPUtils.getString(this, "visiter_id", "visiter_id") + "&visiter_name="
                + SPUtils.getString(this, "visiter_name", "visiter_name") + "&avatar=http://api.mall.example"
                + SPUtils.getString(this, "avatar", "avatar") + "&business_id=4&groupid=0");
    }
}
