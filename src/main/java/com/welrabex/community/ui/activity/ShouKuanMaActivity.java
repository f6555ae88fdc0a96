/*
 * Shows the current user's shop payment code and lets them save it to the gallery. initData posts
 * the stored token and mobile. On success, showQrCode encodes the shop name, mobile, logo path and
 * discount, with the app logo, into a QR image in the bracketed key=value form that
 * ShouKuanActivity parses. The save button renders the ll_skm layout to a bitmap, and with storage
 * permission saveMyBitmap writes it as a PNG on a worker thread. handler then adds the file to the
 * gallery on the main thread. Permission request code 1 links btn_save_pic to
 * onRequestPermissionsResult.
 */
package com.welrabex.community.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ShouKuanMaBean;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.QrCodeUtils;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShouKuanMaActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    ImageView iv_qrcode;
    LinearLayout ll_skm;
    TextView tv_shopname;
    private String TAG = "ShouKuanMa";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_kuan_ma;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.dc_bg);
        initView();
        initData();
    }

    private void initView() {
        title.setText("收款码");
    }

    private void initData() {
        String user_token = SPUtils.getString(ShouKuanMaActivity.this, "user_token", "user_token");
        String mobile = SPUtils.getString(ShouKuanMaActivity.this, "mobile", "mobile");
        Map<String, String> payeePage = RequestUrl.payeePage("Shop", "payeePage", user_token, mobile);
        Map<String, String> data = RequestUrl.test(payeePage);
        ProgressDialog.show(ShouKuanMaActivity.this, "");
        OkHttpUtils.doPost("https://api.pay.example/api", data, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // The reply is parsed on the callback thread; all view changes are posted through
                // runOnUiThread.
                String string = response.body().string();
                final ShouKuanMaBean bean = new Gson().fromJson(string, ShouKuanMaBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String shop_name = bean.getData().getShop_name();
                                String mobile = bean.getData().getMobile();
                                String shop_logo = bean.getData().getShop_logo();
                                String discount = bean.getData().getDiscount();
                                // The QR content and the shop name label come from the same
                                // response data.
                                showQrCode(shop_name, mobile, shop_logo, discount);
                                tv_shopname.setText(bean.getData().getShop_name());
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

    public void showQrCode(String shop_name, String mobile, String shop_logo, String discount) {
        try {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_logo);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap logo = bd.getBitmap();

            // Example: shop "A", mobile "123", logo "/l.png" and discount "9" encode
            // "【type=2&sp=A&p=123&lgo=/l.png&dist=9】". ShouKuanActivity splits at the '&' before
            // sp=, p=, lgo= and dist= and reads the parts by position, so these keys and their
            // order must stay in step with it. Any exception here is printed and leaves the image
            // unset.
            Bitmap qrCode = QrCodeUtils.createCode("【type=2&sp=" + shop_name + "&p=" + mobile + "&lgo=" + shop_logo + "&dist=" + discount + "】", logo);
            iv_qrcode.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void banck() {
        finish();
    }

    public void btn_save_pic() {
        try {
            int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Saving starts at once only if both permissions are already granted; otherwise it
            // waits for the permission reply.
            if (readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "正在保存图片，请稍等！", Toast.LENGTH_LONG).show();
                saveMyBitmap("AuthCode", createViewBitmap(ll_skm));
            } else {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 1 is matched in onRequestPermissionsResult, which repeats the save.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked, which is the read permission given the order
            // requested in btn_save_pic.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                Toast.makeText(this, "正在保存图片，请稍等！", Toast.LENGTH_LONG).show();
                try {
                    saveMyBitmap("AuthCode", createViewBitmap(ll_skm));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there; msg.obj is the
     * file path sent by saveMyBitmap.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            String path = (String) msg.obj;

            String[] ary = path.split("/");
            // The gallery title is the last path segment; for example
            // ".../DCIM/Camera/AuthCode.png" gives "AuthCode.png".
            String name = ary[ary.length - 1];

            // 其次把文件插入到系统图库
            try {
                MediaStore.Images.Media.insertImage(ShouKuanMaActivity.this.getApplicationContext().getContentResolver(), path, name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
            sendBroadcast(intent);
            Toast.makeText(ShouKuanMaActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Writes to external storage under DCIM/Camera/<bitName>.png. A repeated save with the same
     * name replaces the file, since FileOutputStream truncates an existing one. handler is told
     * only when compress reports success, so a failed write shows no success toast.
     */
    public void saveMyBitmap(final String bitName, final Bitmap mBitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File f = null;
                String mPath = Environment.getExternalStorageDirectory().getPath();
                f = new File(mPath + "/DCIM/Camera/" + bitName + ".png");
                FileOutputStream fOut = null;


                try {
                    f.createNewFile();
                    fOut = new FileOutputStream(f);
                    if (mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                        Message message = Message.obtain();
                        message.obj = f.getPath();
                        handler.sendMessage(message);
                    }
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Draws the view at its current size. A view not yet laid out has width or height 0, for which
     * Bitmap.createBitmap throws, and both callers catch that.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
