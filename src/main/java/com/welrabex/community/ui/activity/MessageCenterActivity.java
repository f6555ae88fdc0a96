/*
 * Message-centre screen that offers a customer-service chooser and a link to the announcement
 * screen. Its view fields are filled by MessageCenterActivity$$ViewBinder, whose click listeners
 * call back, go_kefu and go_kb. initView reads the visitor id, name and avatar from SPUtils.
 * kefuDialog's three entries later place these values into the query of the same support web page,
 * which differs only in groupid 3, 4 or 0.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.WebSetUtils;

public class MessageCenterActivity extends BaseActivity {

    ImageView ivBack;    //返回按钮
    TextView title;             //toolbar的主标题

    RelativeLayout relClickKefu, relClickKb; //跳转客服、跳转小喇叭公告


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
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
        // 实例化
        initView();
    }

    /**
     * Set in initView and read when a dialog entry is clicked, so the dialog uses the values
     * loaded in onCreate.
     */
    private String visiter_id = "";
    private String visiter_name = "";
    private String avatar = "";

    //实例化初始化
    private void initView() {
        title.setText("消息中心");
        visiter_id = SPUtils.getString(this, "visiter_id", "visiter_id");
        visiter_name = SPUtils.getString(this, "visiter_name", "visiter_name");
        avatar = SPUtils.getString(this, "avatar", "avatar");
    }

    //客服弹框提醒
    private void kefuDialog() {
        // Created first and declared final so each entry's listener can dismiss it before opening
        // the web page.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.kefu_dialog, null);
        TextView tv_shouqian = view.findViewById(R.id.kefu_shouqian);  //售前客服
        TextView tv_shouhou = view.findViewById(R.id.kefu_shouhou);  //售后客服
        TextView tv_tongyong = view.findViewById(R.id.kefu_tongyong);  //通用客服

        //售前客服
        tv_shouqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uri.encode percent-encodes the name, and the avatar keeps its slashes so it
                // stays a path after the fixed host: an avatar "/img/a b.png" becomes
                // "/img/a%20b.png". visiter_id goes in unencoded.
                WebSetUtils.startMXSWebActivity(MessageCenterActivity.this, "http://support.mall.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name=" + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=3");
            }
        });
        //售后客服
        tv_shouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WebSetUtils.startMXSWebActivity(MessageCenterActivity.this, "http://support.mall.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name=" + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=4");
            }
        });
        //通用客服
        tv_tongyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WebSetUtils.startMXSWebActivity(MessageCenterActivity.this, "http://support.mall.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name=" + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=0");
            }
        });

        dialog.setView(view);
        dialog.show();
        // Set after show(), once the dialog window exists, so the window wraps its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //跳转客服
    public void go_kefu() {
        // Each click builds and shows a new dialog.
        kefuDialog();
    }

    //跳转小喇叭公告
    public void go_kb() {
        // Opens GongGaoActivity on top of this screen, which stays in the back stack.
        startActivity(new Intent(this, GongGaoActivity.class));
    }

    //返回
    public void back() {
        finish();
    }
}
