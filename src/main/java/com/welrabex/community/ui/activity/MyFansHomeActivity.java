/*
 * Shows the current user's fans summary and links to the fans list and QR-code screens. onCreate
 * sets a white status bar and then fills the bound views. It uses the stored mobile number and the
 * launching intent's extras headimg, fansNumber and parentMobile. The handlers banck, myFans and
 * qrCode are invoked by the binder's click listeners, and onResume/onPause report the screen to
 * the analytics agent.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.widget.CircleImageView;

public class MyFansHomeActivity extends BaseActivity {
    private String TAG = "About";
    //返回
    ImageView ivBack;
    //标题
    TextView title;
    //本机号
    TextView tv_mobile;
    //推荐人
    TextView tv_parent_mobile;
    //粉丝人数
    TextView tv_fans_number;

    CircleImageView iv_img;


    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfans_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        initView();
    }

    private void initView() {
        title.setText("我的用户");
        //本机号
        String mobile = SPUtils.getString(MyFansHomeActivity.this, "mobile", "mobile");
        //接受跳转传递过来的值
        Bundle bundle = getIntent().getExtras();

        String headimg = bundle.getString("headimg");
        // Bundle.getInt returns 0 when "fansNumber" is absent, so the label then reads "0人".
        int fansNumber = bundle.getInt("fansNumber");
        String number=fansNumber+"";
        String  parentMobile= bundle.getString("parentMobile");
        //显示头像
        ImageLoader.getInstance().displayImage("http://api.app.example"+headimg,iv_img);
        tv_mobile.setText("本机号：" + mobile);
        tv_parent_mobile.setText("推荐人：" + parentMobile);
        // For fansNumber 12 the text is "12人" and the span covers indexes 0 to 2, coloring only
        // "12" red while "人" keeps the default color.
        SpannableString s = new SpannableString(number + "人");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#F23030")), 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_fans_number.setText(s);
    }

    /**
     * Called by the ivBack click listener set in the binder.
     */
    public void banck() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the agent sees the screen open and close.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void myFans() {
        startActivity(new Intent(MyFansHomeActivity.this, MyFansActivity.class));
    }

    public void qrCode() {
        startActivity(new Intent(MyFansHomeActivity.this, FenXiangMaActivity.class));
    }

}
