/*
 * Shows the voucher code for one ordered item, taking every shown value from the extras of the
 * Intent that started the screen. onCreate tints the status bar, reads the stored image prefix,
 * fills the views, then hooks the back button, whose click finishes the screen. onResume and
 * onPause report each visible span of the screen to the Umeng analytics agent.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;

/**
 * 码专界面
 */

public class MaZhuanActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;    //返回按钮
    TextView title;             //toolbar的主标题

    /**
     * Kept from getIntent() in initView; nothing else in this class reads it.
     */
    private Intent intent;

    private String order_title = ""; //商品标题
    private String order_sku = "";   //商品sku规格
    private String order_pick = ""; //提货码
    private String order_img = "";  //商品图片
    /**
     * Filled from the int extra "count"; a missing key leaves 0, which is shown as "x0".
     */
    private int count = 0;  //商品数量

    ImageView iv_jm_img;
    TextView tv_jm_title, tv_jm_sku, tv_jm_number, tv_jm_code;

    private String IMAGE_URL = "";    //图片的URL地址获取

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_zhuan;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.dc_bg);
        //获取图片头链接
        getMXH_URL();
        // 实例化
        initView();
        //各监听器的设置与初始化
        initClickLister();
    }

    //图片头链接
    private void getMXH_URL() {
        IMAGE_URL = SPUtils.getString(this, "image_url", "image_url");
    }

    //实例化初始化
    private void initView() {
        title.setText("劵码");

        //获取订单信息
        intent = getIntent();
        // getExtras() is null when the Intent carries no extras, so the caller must supply these
        // keys or this line throws; a missing string key gives null.
        order_title = intent.getExtras().getString("order_title");
        order_sku = intent.getExtras().getString("order_sku");
        order_pick = intent.getExtras().getString("pickup_code");
        order_img = intent.getExtras().getString("goods_img");
        count = intent.getExtras().getInt("count");

        //加载图片
        ImageLoader.getInstance().displayImage("http://api.mall.example" + order_img, iv_jm_img);
        tv_jm_title.setText(order_title);
        tv_jm_sku.setText(order_sku);
        // A count of 3 is shown as "x3".
        tv_jm_number.setText("x" + count);
        tv_jm_code.setText(order_pick);
    }

    //各监听器的设置与初始化
    private void initClickLister() {
        // Only the back button gets this listener, so onClick needs to handle just that id.
        ivBack.setOnClickListener(this);
    }

    //设置各按钮的监听事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics agent can time each visit to
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
