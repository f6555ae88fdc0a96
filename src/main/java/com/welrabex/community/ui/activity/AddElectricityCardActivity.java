/*
 * Lets the user add a new electricity payment card or, when started with a non-zero type, edit an
 * existing one identified by electric_id. In edit mode, onCreate fetches the stored card and fills
 * the form. The submit button validates four fields and posts either an add or an update request,
 * and the screen closes when the server status is 0. City choices come from JSON cached in shared
 * preferences. Each onResume posts MSG_LOAD_DATA to mHandler, which starts one background thread
 * running initJsonData. When the cache is non-empty, that thread reports MSG_LOAD_SUCCESS back,
 * and the handler sets isLoaded, which gates the picker.
 */
package com.welrabex.community.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.CityBean;
import com.welrabex.community.model.ElectricityInfoBean;
import com.welrabex.community.model.ElectricityRechargeBean;
import com.welrabex.community.model.JsonBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.StringUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

public class AddElectricityCardActivity extends BaseTActivity {

    /**
     * Filled by the view binder; they are null before ButterKnife.bind in onCreate and after
     * unbinding.
     */
    TextView city_name;
    EditText payment_account;
    EditText payment_num;
    EditText phone;
    Switch swDefault;
    /**
     * Province entries for the first picker column; initJsonData replaces this list with the
     * parsed data.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, so its indices must line up with
     * options1Items; it is filled on the loader thread.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area lists per city, built in step with options2Items; the picker is only given the first
     * two levels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Non-null once the loader thread has started and never reset, so initJsonData runs at most
     * once per activity instance even though onResume requests it each time.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set once this instance has finished loading the city data into its own lists. The city
     * picker only opens while it is true.
     */
    private boolean isLoaded = false;
    /**
     * 0 means add mode, and any other value means edit mode; it is read from the "type" extra,
     * which defaults to 0.
     */
    private int type;
    private String electric_id;

    /**
     * Launch helper: pass type 0 to add, or a non-zero type together with the card's electric_id
     * to edit.
     */
    public static void startActivity(Context context, int type, String electric_id) {
        Intent intent = new Intent(context, AddElectricityCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("electric_id", electric_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_electricity_card);
        // Binding must come before any use of the view fields, here and in getOnClick.
        ButterKnife.bind(this);

        findViewById(R.id.ll_title_t).setBackgroundColor(Color.parseColor("#F8F8F8"));
        setTitleHeight();
        setStatusBarColor(Color.parseColor("#F8F8F8"));
        BarUtils.setStatusBarLightMode(this, true);

        // Missing extras give type 0 (add mode) and a null electric_id.
        type = getIntent().getIntExtra("type", 0);
        electric_id = getIntent().getStringExtra("electric_id");

        ((TextView) findViewById(R.id.tv_title)).setText("新增缴费");
        // Edit mode changes the title and loads the card's current values into the form.
        if (type != 0) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑缴费");
            getElectricityInfo();
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.select_city:
                // Taps made before the city data has loaded are ignored without feedback.
                if (isLoaded) {
                    showPickerView();
                }
                break;

            case R.id.tv_btn:
                // The checks run in order and stop at the first empty trimmed field, showing its
                // toast; the city check comes last.
                if (payment_account.getText().toString().trim().isEmpty()){
                    ToastUtils.showLong("请输入缴费户名");
                    return;
                }
                if (payment_num.getText().toString().trim().isEmpty()){
                    ToastUtils.showLong("请输入16位数字用户编号");
                    return;
                }
                if (phone.getText().toString().trim().isEmpty()){
                    ToastUtils.showLong("请输入联系方式");
                    return;
                }
                if (city_name.getText().toString().trim().isEmpty()){
                    ToastUtils.showLong("请选择城市");
                    return;
                }
                // Add mode submits directly; edit mode also needs a non-empty electric_id,
                // otherwise only a toast is shown and nothing is sent.
                if (type == 0){
                    submit();
                }else if(!StringUtil.isEmpty(electric_id)){
                    editor();
                }else {
                    ToastUtils.showLong("获取电卡信息失败请稍后重试");
                }
                break;
        }
    }

    /**
     * 编辑电卡信息
     */
    private void editor() {
        // The default switch is sent as the string "1" or "0".
        String isdefault = swDefault.isChecked() ? "1" : "0";
        // Sends the same trimmed form fields as submit plus electric_id, under the update action.
        Map<String, String> params = RequestUrl.electricUpdate("Account", "electricnewUpdate",
                SPUtils.getString(getContext(), "user_token", "user_token"),
                payment_account.getText().toString().trim(),
                payment_num.getText().toString().trim(),
                phone.getText().toString().trim(),
                city_name.getText().toString().trim(),
                electric_id,isdefault);
        String url = "https://api.service.example/api";
        // RequestUrl.test turns the endpoint parameters into the map that is actually posted.
        final Map<String, String> allparams = RequestUrl.test(params);
        // Both callbacks dismiss the dialog, so it closes whether the request fails or answers.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost(url, allparams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // body().string() reads the whole response. A malformed body is caught as
                    // JsonSyntaxException and only logged, with no toast.
                    ElectricityRechargeBean bean = gson.fromJson(response.body().string(), ElectricityRechargeBean.class);
                    // Status 0 means success and closes the screen; the server's message is shown
                    // in either case.
                    if (bean.getStatus() == 0) {
                        finish();
                    }
                    ToastUtils.showLong(bean.getMsg());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Reached even when parsing fails, because the catch block absorbs
                // JsonSyntaxException.
                response.close();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        String isdefault = swDefault.isChecked() ? "1" : "0";
        // Same request shape as editor without electric_id, under the add action.
        Map<String, String> params = RequestUrl.electricAdd("Account", "electricAdd",
                SPUtils.getString(getContext(), "user_token", "user_token"),
                payment_account.getText().toString().trim(),
                payment_num.getText().toString().trim(),
                phone.getText().toString().trim(),
                city_name.getText().toString().trim(),
                isdefault);
        String url = "https://api.service.example/api";
        final Map<String, String> allparams = RequestUrl.test(params);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost(url, allparams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    ElectricityRechargeBean bean = gson.fromJson(response.body().string(), ElectricityRechargeBean.class);
                    // Handled like the update response: status 0 finishes the activity, and the
                    // message is shown either way.
                    if (bean.getStatus() == 0) {
                        finish();
                    }
                    ToastUtils.showLong(bean.getMsg());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                response.close();
            }
        });
    }


    /**
     * 缴电信息
     */
    private void getElectricityInfo() {
        // Requests the stored values of the card being edited; it is only called from onCreate
        // when type is non-zero.
        Map<String, String> params = RequestUrl.electricEditPage("Account", "electricEditPage",
                SPUtils.getString(getContext(), "user_token", "user_token"), electric_id);
        String url = "https://api.service.example/api";
        final Map<String, String> allparams = RequestUrl.test(params);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost(url, allparams, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    ElectricityInfoBean bean = gson.fromJson(response.body().string(), ElectricityInfoBean.class);
                    // On status 0 the view updates are posted through runOnUiThread; any other
                    // status only shows the server message.
                    if (bean.getStatus() == 0) {
                        ElectricityInfoBean.DataEntity itemBean = bean.getData();
                        runOnUiThread(() -> {
                            payment_account.setText(itemBean.getUsername());
                            payment_num.setText(itemBean.getCard_num());
                            phone.setText(itemBean.getCard_mobile());
                            city_name.setText(itemBean.getCity());

                            // Only the exact string "1" turns the switch on; null or any other
                            // value leaves it off.
                            boolean cheack = "1".equals(bean.getData().getIs_default());
                            swDefault.setChecked(cheack);
                        });
                    } else {
                        ToastUtils.showLong(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                response.close();
            }
        });
    }

    /**
     * A new picker is built each time it opens, from whatever the province and city lists
     * currently hold.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2)
                        : "";
                // tx is the city at options2 within province options1, or "" when there are no
                // cities, so the province itself is never written to the label. For example,
                // options1 = 2 and options2 = 0 write the first city of the third province.
                city_name.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only two levels are shown, so options3Items is not passed.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the loader thread started by mHandler and flattens the cached city JSON into
     * per-province city and area lists.
     */
    private void initJsonData() {//解析数据
        Gson gson = new Gson();
        String JsonData = SPUtils.getString(this, "cache_city_json", "");//读取缓存的城市数据
        // With no cache, no success message is sent, so isLoaded stays false and the picker stays
        // disabled.
        if (JsonData.isEmpty()) return;

        CityBean cityBean = gson.fromJson(JsonData, CityBean.class);


        /**
         * 添加省份数据
         */
        options1Items = cityBean.getData();

        // options2Items and options3Items are appended in the same order as options1Items, so
        // index i refers to the same province in all three.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the area names into a new list per city.
                city_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Completion is reported through the handler, so isLoaded is set on the handler's thread
        // rather than on this loader thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts a JSON array string into JsonBean entries one element at a time. On any error it
     * posts MSG_LOAD_FAILED and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending load messages so none are handled after the activity is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with no explicit looper while the activity is constructed, so it handles messages on
     * that thread. thread and isLoaded are only written inside this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A second MSG_LOAD_DATA, for instance from a later onResume, finds the thread
                    // already set and does nothing.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume requests loading; the thread check in the handler turns repeated requests
        // into no-ops.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }
}
