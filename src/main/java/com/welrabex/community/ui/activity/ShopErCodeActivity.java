/*
 * Fetches this shop's collection details with one payeePage POST, fills the name, phone and
 * address views from the reply, and encodes those details into a QR bitmap with the app logo. A
 * progress dialog covers the wait and is dismissed on failure or as soon as a reply arrives. The
 * reply is parsed inside the callback, and only the view updates are posted with runOnUiThread.
 * The bitmap is kept in a field so save_eCode can write it as a PNG into the app's own pictures
 * folder.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ShouKuanMaBean;
import com.welrabex.community.ui.util.QrCodeUtils;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺二维码: my shop's card from Shop/payeePage (name, phone, address and the QR code ShouKuanMaActivity
 * draws for it) with the gift-shop name kept on the device; the right-hand title saves the code
 * as a picture. The fields are those its binder binds.
 */
public class ShopErCodeActivity extends BaseActivity {
    private static final String TAG = "ShopErCode";
    ImageView ivBack;
    TextView title;
    TextView tv_title_right;
    ImageView iv_shop_ercode;
    TextView tvGifshopName;
    TextView tvShopName;
    TextView tvShopPhone;
    TextView tvShopAddress;
    /**
     * Assigned only by show after a status-0 reply; save_eCode returns early while it is null.
     */
    private Bitmap code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_er_code;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_shop_er_code);
        // Read from local storage rather than from the reply, so this name appears even when the
        // request fails.
        tvGifshopName.setText(SPUtils.getString(this, "gift_shop_name", ""));
        ProgressDialog.show(this, "");
        // The request map is built from the controller and action names plus the stored token and
        // mobile, then passed through RequestUrl.test before posting.
        OkHttpUtils.doPost("https://api.pay.example/api", RequestUrl.test(RequestUrl.payeePage("Shop", "payeePage",
                SPUtils.getString(this, "user_token", "user_token"), SPUtils.getString(this, "mobile", "mobile"))),
                new OkHttpCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged; the shop views keep whatever the
                        // layout gave them.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        ProgressDialog.disMiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Dismissed before parsing, so a parse error thrown below cannot leave the
                        // dialog showing.
                        ProgressDialog.disMiss();
                        // The body is read and parsed here in the callback; only the view changes
                        // are posted below.
                        final ShouKuanMaBean bean = new Gson().fromJson(response.body().string(), ShouKuanMaBean.class);
                        if (bean != null) {
                            runOnUiThread(() -> {
                                // Status 0 takes the success branch; any other status shows the
                                // server's msg as a toast.
                                if (bean.getStatus() == 0) {
                                    show(bean.getData());
                                } else {
                                    ToastUtil.showShortToast(bean.getMsg());
                                }
                            });
                        }
                        // Closed after the body has been consumed, whatever the status was.
                        response.close();
                    }
                });
    }

    private void show(ShouKuanMaBean.DataBean shop) {
        tvShopName.setText(shop.getShop_name());
        tvShopPhone.setText(shop.getMobile());
        tvShopAddress.setText(shop.getAddress());
        try {
            // The payload is a bracketed query string: for shop name A and mobile 138 it begins
            // 【type=2&sp=A&p=138, followed by the lgo and dist values.
            code = QrCodeUtils.createCode("【type=2&sp=" + shop.getShop_name() + "&p=" + shop.getMobile() + "&lgo="
                    + shop.getShop_logo() + "&dist=" + shop.getDiscount() + "】",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_new_logo));
            iv_shop_ercode.setImageBitmap(code);
        } catch (Exception e) {
            // If creation throws, code is not assigned and the image view stays empty.
            e.printStackTrace();
        }
    }

    public void back() {
        finish();
    }

    //保存二维码
    public void save_eCode() {
        // Covers a save tap made before the reply arrived or after encoding failed.
        if (code == null) {
            return;
        }
        // The fixed file name means each save targets the same file in the app-specific pictures
        // directory.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shop_ercode.png");
        // The boolean returned by ImageUtils.save picks the saved or failed string for the toast.
        ToastUtil.showShortToast(getString(ImageUtils.save(code, file, Bitmap.CompressFormat.PNG)
                ? R.string.more_saved : R.string.more_save_failed));
    }
}
