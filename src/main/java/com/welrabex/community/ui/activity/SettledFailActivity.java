/*
 * Shows the result of a shop settlement application: the caller passes an int extra named number,
 * where 1 means success and any other value means failure. onCreate tints the status bar, reads
 * number and calls shenhe_info(). That method posts Shop/EnterCheck with the stored user token
 * and, on the UI thread, chooses the success or failure image, title and reason text. The reply is
 * kept in examineBean, and fail_info() passes it on to RuZhuZiLiaoActivity. is_settled() holds a
 * second query, Shop/IsEnter, which switches tv_fail_info and tv_jihuo by audit status.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ExamineBean;
import com.welrabex.community.model.IsSettledBean;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 签约入驻状态:成功 || 失败
 */
public class SettledFailActivity extends BaseActivity {

    /**
     * Filled in by SettledFailActivity$$ViewBinder; initView() sets title right after
     * super.onCreate, so binding must already have happened.
     */
    ImageView ivBack;
    TextView title;
    TextView tv_fail_info;//查看资料
    TextView tv_settfail_info;//失败原因
    TextView tv_jihuo;//去激活
    ImageView iv_ruzhu_img;//图片标示
    TextView tv_ruzhu_title;//标题

    private String TAG="SettledFail";
    private String MXH_URL;
    private Intent intent;
    /**
     * Result code from the launching Intent: 1 selects the success layout in shenhe_info(), and
     * every other value selects the failure layout.
     */
    private int number;
    /**
     * Starts as an empty ExamineBean in initView() and is replaced by the server reply on status
     * 0, so after initView() fail_info() has a non-null bean to forward even before the reply
     * arrives.
     */
    private ExamineBean examineBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled_fail;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.dc_bg);
        getMXH_URL();
        initView();
        shenhe_info();
    }

    private void getMXH_URL() {
        MXH_URL= SPUtils.getString(this,"demo","demo");
    }

    private void initView() {
        title.setText("入驻结果");
        examineBean=new ExamineBean();
        intent=getIntent();
        // Bundle.getInt returns 0 when the key is absent, which later leads to the failure layout.
        number=intent.getExtras().getInt("number");
    }

    /**
     * 审核
     * */
    private void shenhe_info(){
        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        // Posts the EnterCheck request with the saved user token; the map goes through
        // RequestUrl.test before sending, and the progress dialog is dismissed in both callbacks.
        Map<String, String> params = RequestUrl.examine_info("Shop","EnterCheck",SPUtils.getString(this,"user_token","user_token"));
        params=RequestUrl.test(params);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.mall-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final ExamineBean bean = new Gson().fromJson(response.body().string(), ExamineBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bean is stored on both the success and the failure path, so
                                // fail_info() always forwards the latest server data.
                                examineBean=bean;
                                // Example: number 1 hides tv_settfail_info and shows the success
                                // image and title; number 2 or 0 shows tv_settfail_info and
                                // tv_fail_info with the failure image, plus the audit remark when
                                // data is present.
                                if (number==1){//成功
                                    iv_ruzhu_img.setImageResource(R.mipmap.settlruzhu_chengong);
                                    tv_settfail_info.setVisibility(View.GONE);
                                    tv_ruzhu_title.setText("恭喜！入驻成功");
                                }else {//失败
                                    iv_ruzhu_img.setImageResource(R.mipmap.settlruzhu_shibai);
                                    tv_settfail_info.setVisibility(View.VISIBLE);
                                    tv_fail_info.setVisibility(View.VISIBLE);
                                    tv_ruzhu_title.setText("很遗憾！入驻失败");
                                    // Without data the reason view stays visible and keeps
                                    // whatever text it already had.
                                    if (bean.getData() != null) {
                                        tv_settfail_info.setText("原因："+bean.getData().getShop_audit_remark());
                                    }
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }


    /**
     * 查看状态
     * */
    private void is_settled(){
        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        // Posts Shop/IsEnter with the saved user token; the reply's shop_is_enter and
        // shop_audit_status decide which action link is shown.
        Map<String, String> params = RequestUrl.is_settled("Shop","IsEnter",SPUtils.getString(this,"user_token","user_token"));
        params=RequestUrl.test(params);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.mall-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final IsSettledBean bean = new Gson().fromJson(response.body().string(), IsSettledBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getData()==null){

                                }else {
                                    // Only shop_is_enter 1 changes the screen, and within it only
                                    // audit status 1 or 2: status 1 shows tv_jihuo and hides
                                    // tv_fail_info, status 2 does the reverse, and status 0, an
                                    // unsigned shop or missing data leave both views as they are.
                                    if (bean.getData().getShop_is_enter()==0){//0，未签约

                                    }else if (bean.getData().getShop_is_enter()==1){//1，已签约
                                        if (bean.getData().getShop_audit_status()==0){//0，待审核   审核状态(0待审核，1审核通过，2不通过)
                                        }
                                        else if (bean.getData().getShop_audit_status()==1){//1，审核通过
                                            tv_fail_info.setVisibility(View.GONE);
                                            tv_jihuo.setVisibility(View.VISIBLE);
                                        }
                                        else if (bean.getData().getShop_audit_status()==2){//2，审核未通过
                                            tv_fail_info.setVisibility(View.VISIBLE);
                                            tv_jihuo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * 返回
     * */
    public void back(){
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * 签约状态:失败
     * */
    public void fail_info(){
        // Navigation goes ahead only when TextDataUtil.isFastClick returns true; otherwise the tap
        // is ignored.
        if (TextDataUtil.isFastClick()){
            if (examineBean!=null){
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The bean is passed as a Serializable extra under CompanySettl, and this screen
                // finishes after starting RuZhuZiLiaoActivity, so going back from there does not
                // return here.
                bundle.putSerializable("CompanySettl",examineBean);
                intent.setClass(this, RuZhuZiLiaoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * 签约状态:成功,已激活
     * */
    public void jihuo(){

    }
}
