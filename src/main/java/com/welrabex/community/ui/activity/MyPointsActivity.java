/*
 * Shows the user's points and red-envelope balances and links to the points screens. onCreate
 * styles the header and reads the extras trueName, shopping_red_envelope, release_red_envelope and
 * is_level once. onResume requests the points from the server on every return, so the figures
 * refresh after a sub-screen closes. The response callback hands the view updates to
 * runOnUiThread, where server values and the two envelope strings from the intent are shown to two
 * decimals. Handlers wired by the binder open the detail, repurchase, upgrade and other screens,
 * and integral_huigou first checks the real-name flag.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.PointsBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyPointsActivity extends BaseActivity {
    private String TAG = "MyPoints";
    LinearLayout ic_chongzhi_title;
    ImageView ivBack;
    TextView title;
    View v_title_line;

    LinearLayout line_integral_huigou;
    LinearLayout line_repurchase_record;
    LinearLayout line_tongying_integral;
    LinearLayout line_xiaofei_integral;
    //每日转换
    TextView tv_points_lv;
    //手续费
    TextView tv_points_fei;
    //消费尊享
    TextView tv_points_xf;
    //通赢总值
    TextView tv_points_ty;
    //购物红包
    TextView shopping_red_envelope;
    TextView release_red_envelope;
    /**
     * Shared by tongying_integral and xiaofei_integral, each of which overwrites it before
     * starting the activity.
     */
    private Intent intent;

    LinearLayout vip_up_ll;

    /**
     * 0 means not real-name verified; integral_huigou reads this to decide whether to prompt.
     */
    private int is_name_auth;

    private boolean isLevel;

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    /**
     * Decimal strings from the launching intent, parsed into BigDecimal each time initData's
     * response arrives.
     */
    private String shoppingRedEnvelope;
    private String releaseRedEnvelope;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.TRANSPARENT);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes the balances refresh each time the screen
        // comes back into view.
        initData();
    }

    private void initView() {
        v_title_line.setVisibility(View.GONE);
        // Passing 0 removes the header's background, pairing with the white back icon and white
        // title set below.
        ic_chongzhi_title.setBackgroundResource(0);
        ivBack.setImageResource(R.mipmap.fanhui_bai_left);
        title.setText("用户中心");
        title.setTextColor(getResources().getColorStateList(R.color.white));
        // getInt returns 0 when "trueName" is absent, which integral_huigou treats as unverified.
        is_name_auth = getIntent().getExtras().getInt("trueName");
        shoppingRedEnvelope=getIntent().getExtras().getString("shopping_red_envelope");
        releaseRedEnvelope=getIntent().getExtras().getString("release_red_envelope");
        isLevel=  getIntent().getExtras().getBoolean("is_level");
    }

    private void initData() {
        Map<String, String> map = RequestUrl.test(RequestUrl.Integral("Member", "Integral", SPUtils.getString(this, "user_token", "user_token")));
        // The dialog is dismissed in both onFailure and onResponse, so it closes whichever way the
        // request ends.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.app.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // The body is read once here; Gson returns null for an empty body, which skips
                // every update below.
                final PointsBean bean = gson.fromJson(response.body().string(), PointsBean.class);
                if (bean != null) {
                    // Status 0 updates the views; any other status shows the server's message as a
                    // toast.
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 消费积分
                                BigDecimal consumptionPoints = new BigDecimal(bean.getData().getConsumption_points());
                                BigDecimal generalPoints = new BigDecimal(bean.getData().getGeneral_points());

                                // These two amounts come from the intent extras read in initView,
                                // not from the response.
                                BigDecimal shoppingRedEnvelopeAmount = new BigDecimal(shoppingRedEnvelope);

                                BigDecimal releaseRedEnvelopeAmount = new BigDecimal(releaseRedEnvelope);

                                tv_points_lv.setText(bean.getData().getEveryday_conversion());
                                tv_points_fei.setText("（转换手续费" + bean.getData().getConversion_service() + ")");
                                tv_points_xf.setText(consumptionPoints.setScale(2, RoundingMode.FLOOR) +"");
                                tv_points_ty.setText(generalPoints.setScale(2, RoundingMode.FLOOR) + "");
                                //红包显示
                                shopping_red_envelope.setText(shoppingRedEnvelopeAmount.setScale(2, RoundingMode.FLOOR)+"");
                                release_red_envelope.setText(releaseRedEnvelopeAmount.setScale(2, RoundingMode.FLOOR)+"");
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
                // Runs after handling whether or not bean was null; the UI updates are posted and
                // run later.
                response.close();
            }
        });
    }

    /**
     * Asks for real-name verification: cancel just dismisses, while confirm dismisses and opens
     * RealNameActivity.
     */
    private void real_name() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view= View.inflate(this, R.layout.real_name_dialog,null);
        TextView tv_real_cancle= view.findViewById(R.id.tv_real_cancle);
        TextView tv_real_name= view.findViewById(R.id.tv_real_name);
        tv_real_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(MyPointsActivity.this,RealNameActivity.class));
            }
        });
        dialog.setView(view);
        dialog.show();
        // Applied after show() so the wrap-content size is set on the window the dialog has just
        // laid out.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    // 通赢积分明细
    public void tongying_integral() {
        intent = new Intent(MyPointsActivity.this, IntegralDetailsActivity.class);
        // The "class" extra selects which list IntegralDetailsActivity shows; this handler is also
        // reached from the line_xiaofei_mingxi row.
        intent.putExtra("class", "generalIntegralDetails");
        startActivity(intent);
    }

    // 消费积分明细
    public void xiaofei_integral() {
        intent = new Intent(MyPointsActivity.this, IntegralDetailsActivity.class);
        intent.putExtra("class", "detailedConsumptionPoints");
        startActivity(intent);
    }

    // 回购记录
    public void repurchase_record() {
        startActivity(new Intent(MyPointsActivity.this, RepurchaseRecordsActivity.class));
    }

    // 积分回购
    public void integral_huigou() {
        // Any nonzero value counts as verified and goes straight to the repurchase screen.
        if (is_name_auth == 0) {   //0 未实名
            real_name();
        } else {
            startActivity(new Intent(MyPointsActivity.this, RepurchasePointsActivity.class));
        }
    }

    public void zhiXiao() {
        startActivity(new Intent(MyPointsActivity.this, ZhiXiaoFenRunActivity.class));
    }

    // 返回
    public void back() {
        finish();
    }

    //购买升级
    public void vipUp() {
        Intent intent = new Intent(MyPointsActivity.this, PurchasePointsActivity.class);
        // The isVipUp extra is set to true when PurchasePointsActivity is opened from this
        // handler.
        intent.putExtra("isVipUp", true);
        startActivity(intent);
    }

}
