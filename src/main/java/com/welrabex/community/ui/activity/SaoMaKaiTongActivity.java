/*
 * Encodes a register link carrying the stored mobile number into a QR bitmap with the app logo and
 * shows it. The bitmap is kept in a field so that drowload writes exactly the picture on screen,
 * as a PNG under the camera folder of external storage, and reports the outcome in a toast.
 * onCreate relies on title and iv_shop_qr being usable once super.onCreate returns.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.QrCodeUtils;
import com.welrabex.community.ui.util.SPUtils;

import java.io.File;

/**
 * 扫码开通: the agent's QR code (the register page with the agent's mobile, as on the promotion
 * card) for a merchant to scan; the title's right-hand action saves it to the gallery.
 */
public class SaoMaKaiTongActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    ImageView iv_shop_qr;
    TextView tvTitleRight;
    /**
     * Set only when encoding succeeds in onCreate; drowload saves whatever this holds.
     */
    private Bitmap qrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sao_ma_kai_tong;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("扫码开通");
        try {
            // The stored mobile becomes the p query parameter of the link encoded below.
            String mobile = SPUtils.getString(this, "mobile", "mobile");
            // The cast assumes the logo resource is a bitmap drawable; if it is not, the exception
            // falls into the catch below.
            Bitmap logo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_new_logo)).getBitmap();
            qrCode = QrCodeUtils.createCode("http://api.promo.example/weachat/register/page" + "?p=" + mobile, logo);
            iv_shop_qr.setImageBitmap(qrCode);
        } catch (Exception e) {
            // Any failure leaves the image view empty and qrCode unassigned, while the screen
            // stays open.
            e.printStackTrace();
        }
    }

    //保存二维码
    public void drowload() {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/ShopQrCode.png");
        // The boolean returned by ImageUtils.save decides which of the two toasts appears.
        if (ImageUtils.save(qrCode, file, Bitmap.CompressFormat.PNG)) {
            Toast.makeText(this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    public void back() {
        finish();
    }
}
