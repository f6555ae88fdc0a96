/*
 * Shows a promotion QR code built from the stored mobile number, and lets the user save or share a
 * rendered image of the content area. On create it draws the code into iv_qrcode, sizes rl_content
 * from the screen width, and registers the WeChat API. Saving starts from the button or a
 * long-press on ic_show. It checks both storage permissions, renders rl_content to a bitmap on the
 * UI thread, and writes a PNG on a background thread. It then posts the path to handler, which
 * requests a media scan and shows a toast. Sharing opens a bottom popup whose two entries send a
 * fresh render of the same content to a chat or timeline scene.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.config.Config;
import com.welrabex.community.ui.util.QrCodeUtils;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.widget.dialog.PopWindowUtil;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

public class FenXiangMaActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.ic_show)
    ImageView ic_show;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;
    @BindView(R.id.rl_content)
    ConstraintLayout rl_content;
    private String TAG = "About";
    private IWXAPI api;
    private boolean needShare = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fen_xiang_ma;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there.
     * The saving thread uses it to reach the UI, and msg.obj is always the saved file's path
     * string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            Toast.makeText(FenXiangMaActivity.this,"图片保存图库成功",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        initView();
        showQrCode();
        ic_show.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    // Both read and write must be held,
                    // otherwise request code 1 is sent and onRequestPermissionsResult finishes the
                    // save.
                    if ((ActivityCompat.checkSelfPermission(FenXiangMaActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(FenXiangMaActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(FenXiangMaActivity.this,"正在保存图片，请稍等！",Toast.LENGTH_LONG).show();
                        needShare = false;
                        // The view is drawn into a bitmap here on the UI thread; only the file
                        // write moves to the worker thread.
                        saveMyBitmap("AuthCode",createViewBitmap(rl_content));
                    } else {
                        ActivityCompat.requestPermissions(FenXiangMaActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Returning true consumes the long-press, so no ordinary click follows it.
                return true;
            }
        });

        // The right-hand title text serves as the share button.
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("分享");
        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    share();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // WXshareImage uses this api field, so registration must happen before any share.
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID, false);
        api.registerApp(Config.WXAPP_ID);

        //设置布局图片大小
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // Gives the area a 640:1008 width-to-height ratio. For example, a width of 1080 becomes
        // 1080*1008/640 = 1701 px tall, truncated to an int.
        linearParams.height= (int) (ScreenUtils.getAppScreenWidth()*1008/640f);
        rl_content.setLayoutParams(linearParams);

    }


    private void initView() {
        title.setText("推广码");
    }

    @OnClick(R.id.ivBack)
    public void banck() {
        finish();
    }

    @OnClick(R.id.btn_save_pic)
    public void btn_save_pic() {
        try {
            // This follows the same path as the long-press: save at once if both permissions are
            // held, otherwise request them with code 1.
            if ((ActivityCompat.checkSelfPermission(FenXiangMaActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(FenXiangMaActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(FenXiangMaActivity.this, "正在保存图片，请稍等！", Toast.LENGTH_LONG).show();
                saveMyBitmap("AuthCode", createViewBitmap(rl_content));
            } else {
                ActivityCompat.requestPermissions(FenXiangMaActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from both save paths; any other code is ignored.
        switch (requestCode) {
            case 1:
                // grantResults follows the order requested, so index 0 is the read permission. A
                // cancelled request gives an empty array and falls to the toast branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(FenXiangMaActivity.this, "正在保存图片，请稍等！", Toast.LENGTH_LONG).show();
                    try {
                        saveMyBitmap("AuthCode", createViewBitmap(rl_content));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The save runs on a new thread each call. Only a successful save posts a message to handler;
     * a failure just logs the exception, and the user sees no result toast.
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String FileName = Environment.getExternalStorageDirectory().getPath();
                try {
                    // For example, bitName "AuthCode" gives <external
                    // storage>/DCIM/Camera/AuthCode.png. Each save uses the same path.
                    final String mSavePath = FileName + "/DCIM/Camera/" + bitName + ".png";
                    File mFile = new File(mSavePath);
                    if (ImageUtils.save(bitmap,mFile, Bitmap.CompressFormat.PNG)) {
                        Message msg = Message.obtain();
                        msg.obj = mFile.getPath();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public Bitmap createViewBitmap(View v) {
        // The bitmap copies the view's current laid-out size. A zero width or height makes
        // createBitmap throw, which the save callers catch.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with MobclickAgent.onPause in onPause to track the page session.
        MobclickAgent.onResume(this);
    }

    public void showQrCode() {
        try {
            // If no number is stored, the literal default "mobile" is encoded instead.
            String mobie = SPUtils.getString(this, "mobile", "mobile");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_logo);
            // The cast assumes the logo resource decodes to a BitmapDrawable. Any failure in this
            // block is caught and leaves iv_qrcode empty.
            Bitmap drawBitmap = ((BitmapDrawable) drawable).getBitmap();
            // The logo bitmap goes to QrCodeUtils together with the register-page address, with
            // the mobile number as its p query parameter.
            Bitmap bitmap = QrCodeUtils.createCode("http://api.promo.example/weachat/register/page" + "?p=" + mobie, drawBitmap);
            iv_qrcode.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    private void share() {
        // The listeners below capture popu, so each click can restore full alpha and close this
        // same popup before sharing.
        PopWindowUtil popu=new PopWindowUtil(getContext());
        popu.setBackgroundAlpha(0.5f);
        // The popup opens anchored at the bottom relative to ic_show.
        popu.showSimplePopupWindows(R.layout.share_dialog_code).atBottom(ic_show)
                .setClick(R.id.line_weixin_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popu.setBackgroundAlpha(1f);
                popu.closePopupWindow();
                // Scene names travel as strings and are mapped to SDK constants in WXshareImage.
                WXshareImage("WXSceneSession");
            }
        }).setClick(R.id.line_weixin_kongjian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popu.setBackgroundAlpha(1f);
                popu.closePopupWindow();
                WXshareImage("WXSceneTimeline");
            }
        });
    }
    private void WXshareImage(String target){
        WXWebpageObject webpage=new WXWebpageObject();
        // The webpage object only seeds the message; mediaObject is replaced just below, so the
        // payload sent is the image.
        WXMediaMessage msg=new WXMediaMessage(webpage);
        msg.title="健康惠民有维";
        msg.description="健康惠民有维";
        // Each share re-renders rl_content, so the image matches what is on screen at that moment.
        Bitmap bitmap = createViewBitmap(rl_content);
        msg.mediaObject = new WXImageObject(bitmap);
        SendMessageToWX.Req req=new SendMessageToWX.Req();
        req.message=msg;
        switch (target){
            case "WXSceneSession":
                req.scene= SendMessageToWX.Req.WXSceneSession;
                break;
            case "WXSceneTimeline":
                req.scene= SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        // sendReq hands the request to the WeChat app through the api registered in onCreate.
        api.sendReq(req);
    }

}
