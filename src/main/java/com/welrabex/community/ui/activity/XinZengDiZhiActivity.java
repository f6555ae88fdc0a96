/*
 * Form screen that creates or edits a delivery address. initView reads the launching intent, and
 * when all six extras are non-empty it prefills the form and sets address_id, which later makes
 * save send an update instead of a create. Tapping any of the three region rows parses cached
 * province/city/area JSON into parallel nested lists and opens a three-column picker; its
 * selection fills province, city, area and district. save validates the inputs and calls
 * updateAddress or addAddress, whose callbacks dismiss the progress dialog and, when status is 0,
 * show a toast and finish on the UI thread.
 */
package com.welrabex.community.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.CityBean;
import com.welrabex.community.model.JsonBean;
import com.welrabex.community.model.SmsCodeBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class XinZengDiZhiActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_shouhuo_name)
    EditText edit_shouhuo_name;
    @BindView(R.id.edit_shouhuo_phone)
    EditText edit_shouhuo_phone;
    @BindView(R.id.swith_delf)
    Switch swith_delf;
    @BindView(R.id.tv_xinzeng_save)
    TextView tv_xinzeng_save;
    @BindView(R.id.rel_xinzeng_shen)
    RelativeLayout rel_xinzeng_shen;
    @BindView(R.id.tv_shouhuo_shen)
    TextView tv_shouhuo_shen;
    @BindView(R.id.edit_shouhuo_xx)
    EditText edit_shouhuo_xx;
    @BindView(R.id.tv_shouhuo_c)
    TextView tv_shouhuo_c;
    @BindView(R.id.tv_shouhuo_e)
    TextView tv_shouhuo_e;

    @BindView(R.id.rel_xinzeng_shi)
    RelativeLayout rel_xinzeng_shi;
    @BindView(R.id.rel_xinzeng_qu)
    RelativeLayout rel_xinzeng_qu;

    private String TAG="XinZengDiZhi";
    private Intent intent;
    //收货地址id 为空时新增，否则修改
    private String address_id="";
    /**
     * Set by the picker callback. save checks only city, and the requests send district, a
     * '-'-joined name string, rather than the ids.
     */
    private String province="";
    private String city="";
    private String district="";
    private String area;
    /**
     * Sent as the last request parameter in both requests; initView sets it from the 'default'
     * extra and off_open sets it from the switch.
     */
    private String delf="0";
    private String MXH_URL;
    /**
     * Picker data as parallel nested lists: options1Items[i] is a province, options2Items[i][c]
     * and cityid[i][c] are a city's name and id, and options3Items[i][c][d] and areaid[i][c][d]
     * are an area's name and id; showPickerView reads them at the same indexes.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityid = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaid = new ArrayList<>();
    /**
     * Filled from the intent in edit mode and always overwritten from the EditTexts in save before
     * a request is built.
     */
    private String address_name;
    private String adress_phone;
    private String address_det;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xin_zeng_di_zhi;
    }

    @Override
    protected boolean hasToolBar() {

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        getMXH_URL();
        initView();
    }

    private void initView() {
        title.setText("新增收货地址");
        intent = getIntent();
        // Edit mode needs all six extras non-empty; if any is empty, address_id stays empty and
        // the screen acts as a new address. For example, address_id "12" with every other extra
        // set prefills the form, and save later calls updateAddress.
        if (!intent.getStringExtra("address_id").equals("")&&!intent.getStringExtra("city").equals("")
                &&!intent.getStringExtra("place").equals("")&&!intent.getStringExtra("mobile").equals("")
                &&!intent.getStringExtra("user_name").equals("")&&!intent.getStringExtra("default").equals("")){
            address_id = intent.getStringExtra("address_id");
            city = intent.getStringExtra("city");
            // In edit mode district is copied from the city extra, so an address saved without
            // reopening the picker is resent with that string as its district.
            district = city ;
            address_det = intent.getStringExtra("place");
            adress_phone = intent.getStringExtra("mobile");
            address_name = intent.getStringExtra("user_name");
            delf = intent.getStringExtra("default");
            //默认0  ，1默认
            edit_shouhuo_name.setText(address_name);
            edit_shouhuo_phone.setText(adress_phone);
            tv_shouhuo_shen.setText(city);
            tv_shouhuo_c.setText(city);
            tv_shouhuo_e.setText(district);
            edit_shouhuo_xx.setText(address_det);
            if (delf.equals("1")){
                swith_delf.setChecked(true);
            }else {
                swith_delf.setChecked(false);
            }
        }

    }




    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }


    /**
     * Builds the create parameters from the current fields, passes the map through
     * RequestUrl.test, and posts it while a progress dialog is shown.
     */
    private void addAddress() {

        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));

        // The user token falls back to the literal "user_token" when none is stored.
        Map<String, String> map = RequestUrl.add_shouhuo_dizhi("Mymine", "CreateAddress", SPUtils.getString(this, "user_token", "user_token"), district, address_det, adress_phone, address_name, delf);

        Map<String, String> map1 = RequestUrl.test(map);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map1, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure the error is logged and the dialog closed; no toast is shown
                // and the form stays open.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final TypeBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                // Gson yields null for an empty body, and then no toast is shown; status 0 means
                // success, and any other status shows the server's message.
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("添加成功！");
                                finish();
                            }
                        });

                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg() );
                            }
                        });
                    }
                }

                response.close();
            }
        });


    }


    /**
     * Same request as addAddress, with address_id added so the server updates that address. The
     * reply is parsed as SmsCodeBean, and status 0 is success.
     */
    private void updateAddress() {
        // Same parameters as addAddress, in the same order, with address_id inserted after the
        // token.
        Map<String, String> mapUpData = RequestUrl.updata_shouhuo_dizhi("Mymine", "UpdateAddress", SPUtils.getString(this, "user_token", "user_token"), address_id, district, address_det, adress_phone, address_name, delf);
        Map<String, String> map_updata = RequestUrl.test(mapUpData);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map_updata, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final SmsCodeBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), SmsCodeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("修改成功！");
                                finish();
                            }
                        });


                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg() );
                            }
                        });
                    }
                }
                response.close();
            }
        });

    }


    public void back(){
        finish();
    }
    /**
     * All three region rows do the same thing: hide the keyboard using tv_shouhuo_shen's window
     * token, then rebuild the picker data and show it, but only when the input method manager
     * reports active.
     */
    public void open_address(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(tv_shouhuo_shen.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            get_all_district();
        }
    }
    /**
     * Same as open_address; bound to the rel_xinzeng_shi row.
     */
    public void open_address1(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(tv_shouhuo_shen.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            get_all_district();
        }
    }
    /**
     * Same as open_address; bound to the rel_xinzeng_qu row.
     */
    public void open_address2(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(tv_shouhuo_shen.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            get_all_district();
        }
    }

    /**
     * Description：解析并获取所有省市数据
     */
    private void get_all_district() {
        Gson gson = new Gson();
        // The region data comes only from this cached preference; when nothing is cached the
        // method returns and no picker appears.
        String cache_json = SPUtils.getString(this, "cache_city_json", "");
        if (cache_json.isEmpty()) {
            return;
        }
        // getData gives provinces, each province's getCityList gives cities, and each city holds
        // area names in getArea with their ids at the same index in getId.
        CityBean district_bean = gson.fromJson(cache_json, CityBean.class);
        //所有省数据
        options1Items = district_bean.getData();

        // Each pass builds one province's city names and ids and, for each city, its area names
        // and ids, then appends them. For example, a province with city A (areas x, y) and city B
        // (no areas) adds [A, B] to options2Items and [[x, y], [one empty entry]] to
        // options3Items.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> city_list_name = new ArrayList<>();
            ArrayList<String> city_list_id = new ArrayList<>();

            ArrayList<ArrayList<String>> city_AreaList_name = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> city_AreaList_id = new ArrayList<>();//该省的所有地区id列表（第三极）

            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String city_name = options1Items.get(i).getCityList().get(c).getName();
                String city_id = options1Items.get(i).getCityList().get(c).getIds();

                city_list_name.add(city_name);
                city_list_id.add(city_id);//添加城市列表id

                ArrayList<String> city_area_name = new ArrayList<>();
                ArrayList<String> city_area_id = new ArrayList<>();
                //该城市的所有地区列表
                if (options1Items.get(i).getCityList().get(c).getArea() == null
                        ||options1Items.get(i).getCityList().get(c).getArea().size()==0) {
                    // A city with no areas gets one "" name and one "" id, so the third picker
                    // column still has an entry and the id lists keep its index.
                    city_area_name.add("");
                    city_area_id.add("");
                }else {
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getArea().size(); d++) {//遍历该城市的所有地区
                        String AreaName = options1Items.get(i).getCityList().get(c).getArea().get(d);
                        // Area ids are read at the same index d from getId, so getId must be at
                        // least as long as getArea for every city.
                        String AreaId = options1Items.get(i).getCityList().get(c).getId().get(d);
                        city_area_name.add(AreaName);
                        city_area_id.add(AreaId);
                    }
                }

                city_AreaList_name.add(city_area_name);//添加该省所有地区数据
                city_AreaList_id.add(city_area_id);


            }

            options2Items.add(city_list_name);
            cityid.add(city_list_id);//获取城市id

            options3Items.add(city_AreaList_name);
            areaid.add(city_AreaList_id);//获取地区id
        }


        // runOnUiThread runs the runnable at once when already on the UI thread, as it is when
        // this is reached from a click.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPickerView();
            }
        });

    }

    private void showPickerView() {// 弹出选择器

        // onOptionsSelect receives the three column indexes, and the listener reads the name and
        // id lists at those positions.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getId();
                // city and area receive ids, while district becomes the joined display names. For
                // example, picking (0, 1, 2) gives the province-0 name, the city name at [0][1]
                // and the area name at [0][1][2], joined with '-', and the same text goes into
                // tv_shouhuo_shen.
                city = cityid.get(options1).get(option2);
                area = areaid.get(options1).get(option2).get(options3);
                district = options1Items.get(options1).getPickerViewText();
                district = district+"-"+options2Items.get(options1).get(option2);
                district = district+"-"+options3Items.get(options1).get(option2).get(options3);
                tv_shouhuo_shen.setText(options1Items.get(options1).getPickerViewText()+"-"+options2Items.get(options1).get(option2)+"-"+options3Items.get(options1).get(option2).get(options3));

            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(13)
                .setOutSideCancelable(false)
                .build();

        // Only the three name lists go to the picker; the id lists are read back solely in the
        // selection callback, at the same indexes.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }




    /**
     * The switch toggles itself before its click listener runs, so isChecked already shows the new
     * state here.
     */
    public void off_open(){
        if (swith_delf.isChecked()){
            delf="1";
        }else {
            delf="0";
        }
    }
    /**
     * Reads the three text fields, then checks in order: name, phone, phone format through
     * TextDataUtil.isMobileNO, region, and detail. The first failure shows a toast and stops; if
     * all pass, a non-empty address_id selects update over create.
     */
    public void save(){
        address_name = edit_shouhuo_name.getText().toString();
        adress_phone = edit_shouhuo_phone.getText().toString();
        address_det = edit_shouhuo_xx.getText().toString();

        if (address_name.isEmpty()){
            ToastUtil.showShortToast("请输入收货人姓名");
            return;
        }
        if (adress_phone.isEmpty()){
            ToastUtil.showShortToast("请输入收货人手机号");
            return;
        }
        if (!TextDataUtil.isMobileNO(adress_phone)){
            ToastUtil.showShortToast("请填写正确的手机号");
            return;
        }

         // city is non-empty only after a picker selection or in edit mode, so this check acts as
         // the region check.
         if (city.isEmpty()){
             ToastUtil.showLongToast("请选择地址所在省市区");
            return;
        }
        if (address_det.isEmpty()){
            ToastUtil.showShortToast("请输入收货人详细地址");
            return;
        }
        if (!address_id.equals("")){
            updateAddress();
        }else {
            addAddress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
