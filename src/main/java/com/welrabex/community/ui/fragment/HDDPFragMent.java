/*
 * Drives the personal-center screen. onCreateView inflates the layout, asks for storage
 * permissions, prepares a photo folder, reads the stored token and sends the sign-in product and
 * profile requests; onResume repeats the token read and both requests. The profile response is
 * parsed off the main thread, copied into fields and shared preferences, and applied to the views
 * through runOnUiThread; a status of 101 resets the stored login values instead. Taps reach the
 * single onClick, which opens other activities and, for many rows, sends the user to LoginActivity
 * first when the token is empty or equals the "user_token" marker. Changing the avatar is a chain
 * of activity results: the picker sheet starts the camera or gallery, the result is cropped into a
 * fixed file, and that file is compressed, uploaded and its returned URL posted to the profile.
 */
package com.welrabex.community.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.AgentShangeBean;
import com.welrabex.community.model.CityBean;
import com.welrabex.community.model.FileBean;
import com.welrabex.community.model.MineBean;
import com.welrabex.community.model.SignBean;
import com.welrabex.community.model.SignPageBean;
import com.welrabex.community.model.SmsCodeBean;
import com.welrabex.community.ui.activity.AboutActivity;
import com.welrabex.community.ui.activity.AgentApplyActivity;
import com.welrabex.community.ui.activity.AgentApplyResultActivity;
import com.welrabex.community.ui.activity.AgentManagerActivity;
import com.welrabex.community.ui.activity.AgentXinzengListActivity;
import com.welrabex.community.ui.activity.BaoXiangActivity;
import com.welrabex.community.ui.activity.CollectionActivity;
import com.welrabex.community.ui.activity.CreditsExchangeActivity;
import com.welrabex.community.ui.activity.FeedbackActivity;
import com.welrabex.community.ui.activity.FenXiangMaActivity;
import com.welrabex.community.ui.activity.GongGaoActivity;
import com.welrabex.community.ui.activity.HelpActivity;
import com.welrabex.community.ui.activity.HongBaoMaActivity;
import com.welrabex.community.ui.activity.HuiYanKaActivity;
import com.welrabex.community.ui.activity.LiPingHuiActivity;
import com.welrabex.community.ui.activity.LiPingShangChengActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.MyFansHomeActivity;
import com.welrabex.community.ui.activity.MyPointsActivity;
import com.welrabex.community.ui.activity.MyShopActivity;
import com.welrabex.community.ui.activity.QuanBuDingDanActivity;
import com.welrabex.community.ui.activity.ReQiQiuActivity;
import com.welrabex.community.ui.activity.RealNameActivity;
import com.welrabex.community.ui.activity.RepurchasePointsActivity;
import com.welrabex.community.ui.activity.RuZhuZiLiaoActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.SettledExamineActivity;
import com.welrabex.community.ui.activity.SettledFailActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShopDecorationActivity;
import com.welrabex.community.ui.activity.ShouHuoDiZhiActivity;
import com.welrabex.community.ui.activity.WoDeFenSiActivity;
import com.welrabex.community.ui.activity.WoDeQianBaoActivity;
import com.welrabex.community.ui.activity.WoDeZuJiActivity;
import com.welrabex.community.ui.activity.ZunXiangHuiYuanActivity;
import com.welrabex.community.ui.util.CommonUtil;
import com.welrabex.community.ui.util.ImageCompression;
import com.welrabex.community.ui.util.ReturnBitMap;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.dialog.PopWindowUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The fragment is its own click listener: initClickLister registers this on the tappable views,
 * and onClick tells them apart by view id, so a new row needs both a registration and a case
 * there.
 */
public class HDDPFragMent extends Fragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView; initView, initClickLister and the later lookups of
     * rel_mine_iv_video all search inside it, so none of them may run before inflation.
     */
    View rootView;
    private String TAG = "Mine";
    /**
     * Checked in onClick against the stored "video_count" with a strict less-than against
     * MAX_VIDEO_COUNT - 1, so stored counts 0 to 8 pass and 9 or more show the limit toast.
     */
    private final int MAX_VIDEO_COUNT = 10;//每日观看视频上限
    private CircleImageView iv_mine_img;
    private ImageView iv_mine_setting, iv_mine_message, iv_guanggao, iv_renzheng,
        img_qiandao;
    private RelativeLayout rel_mine_dingdan, rel_mine_kefu, rel_mine_guanyu, rel_caigou_total,
        rel_mine_fukuan, rel_mine_fahuo, rel_mine_shiyong, rel_mine_shouhou, rel_mine_qianbao,
        rel_mine_fensi, rel_mine_shangcheng, rel_hongbao, rel_mine_dianpu, rel_mine_shoucang,
        rel_mine_yijian, rel_mine_zhuangxiu, rel_mine_liping, rel_mine_huiyuan, rel_mine_huigou,
        rel_mine_qiqiu, rel_mine_baoxiang, rel_mine_zuji, rel_mine_iv_jifenduihuan,
        rel_mine_dizi, rel_agent, rel_agent_gif;
    private LinearLayout rel_mine_top;
    private LinearLayout rel_mine_info, ll_renzheng;
    private TextView tv_username, tv_dfukuan, tv_dshouhuo, tv_dshiyong, tv_dtuikuan, tv_renzheng;
    private TextView tv_mine_xiaofei, tv_mine_tongyong;
    /**
     * Copied from preferences by getUserToken and read by getInfo and by the login checks in
     * onClick; the string "user_token" serves as the logged-out marker, because getInfo writes
     * exactly that value back on status 101.
     */
    private String token;
    /**
     * headimg, parentMobile and fansNumber are filled by a successful getInfo and forwarded as
     * extras to MyFansHomeActivity and AgentManagerActivity; before the first profile response
     * they hold null or 0.
     */
    private String headimg;
    private String parentMobile;
    private int fansNumber;

    private String is_super_merchant;
    /**
     * The -1 starting values mean no profile has been applied yet. With shop_status at -1 none of
     * the rel_mine_dianpu branches match, so that tap does nothing; with is_name_auth at -1
     * rel_mine_huigou skips the real-name dialog; shop_information_status starts at the int
     * default 0, which routes rel_hongbao to RuZhuZiLiaoActivity.
     */
    private int is_zhuangxiu=-1,shop_status=-1,shop_information_status,is_name_auth=-1;
    private RelativeLayout rel_qrcode;
    private RelativeLayout rel_my_fans;
    private ConstraintLayout line_mine_jifen;
    private View v_line5;
    /**
     * Both red-envelope strings and is_level come from the profile response and are only passed on
     * as extras when one of the points rows opens MyPointsActivity.
     */
    private String shopping_red_envelope;
    private String release_red_envelope;
    private boolean is_level;
    /**
     * Set by showSignPop to a random index into signPageList; sign reads it after the sign-in
     * request to open that product's detail page, and -1 means no product was chosen, so no detail
     * page opens.
     */
    private int currentSignPageIndex=-1;
    /**
     * Replaced by each parsed getSignPage response on the network thread; null until the first one
     * succeeds, in which case showSignPop shows the popup without a product image.
     */
    private List<SignPageBean.DataBean> signPageList;
    private RelativeLayout rel_p_point;
    private RelativeLayout rel_x_point;
    private RelativeLayout rel_t_point;
    private String shop_id;
    /**
     * Set from the profile response and used as the push alias in getInfo.
     */
    private String userId="";

    /**
     * The order matters: the layout must exist before initView looks up views, initView must fill
     * the fields before initClickLister attaches listeners to them, and getUserToken must set
     * token before initData because getInfo builds its request from that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, container, false);

//        判断是否有存储权限
        initPerission();

        // Creates the PHOTO folder that startPhotoZoom later writes the cropped avatar into.
        ceatFile();

        initView();

        getUserToken();

        initData();

        initClickLister();

        return rootView;
    }

    /**
     * 判断是否有存储权限
     */
    private void initPerission() {
        // Each missing storage permission is requested through the host activity with request code
        // 5. The call does not wait for the answer, so ceatFile runs right after, whether or not
        // the user has granted anything yet.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
        }
    }

    /**
     * After ceatFile, mTempDir points at the PHOTO folder; photoUrl is the crop output file set in
     * startPhotoZoom and read back when the crop result arrives in onActivityResult.
     */
    File photoUrl, mTempDir;

    /**
     * 创建文件路径，保存图片
     */
    private void ceatFile() {
        //创建文件夹，路劲为sd卡路径下的文件夹AppData
        mTempDir = new File(Environment.getExternalStorageDirectory(), "/AppData/");
        // AppData is created first with mkdirs so that the later mkdir of PHOTO, which does not
        // create parents, has a parent to create into; the boolean results of both calls are
        // ignored.
        if (!mTempDir.exists()) {
            mTempDir.mkdirs();
        }
        // Reassigning the field here leaves it pointing at the PHOTO subfolder, which is the
        // folder startPhotoZoom uses.
        mTempDir = new File(Environment.getExternalStorageDirectory().getPath() + "/AppData/PHOTO/");
        //如果图片文件夹路径不存在
        if (!mTempDir.exists()) {
            //创建图片文件夹 PHOTO
            mTempDir.mkdir();
        }
    }

    /**
     * These three request codes tie each startActivityForResult call in the avatar flow to its
     * branch in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;//拍照
    private static final int REQUEST_CODE_ALBUM = 2;//相册
    private static final int REQUEST_CODE_CROUP_PHOTO = 3;//截取完成
    /**
     * Kept in a field between useCamera and onActivityResult because a camera given EXTRA_OUTPUT
     * writes to that URI and the returned intent need not carry the image address.
     */
    Uri fileUri;

    /**
     * 打开相机
     */
    private void useCamera() {
        //拍照后图片回显
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The millisecond timestamp in the name gives each capture its own file in the test
        // folder, so an earlier photo is not overwritten.
        File file = new File(Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        // Creates the test folder if needed; without it the camera would have nowhere to write the
        // file.
        file.getParentFile().mkdirs();

        // FileProvider turns the file path into a content URI under the authority read from
        // R.string.filepath, which must match a provider declared by the app or getUriForFile
        // throws.
        fileUri = FileProvider.getUriForFile(getActivity(), getResources().getString(R.string.filepath), file);

        // Lets the camera app read through the granted content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The camera writes the full image to fileUri instead of returning a thumbnail, which is
        // why the camera branch of onActivityResult reads fileUri rather than the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 从相册上传头像
     */
    private void uploadAvatarFromAlbumRequest() {
        // ACTION_PICK with an image MIME type lets the user choose a picture; its URI comes back
        // as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /*****
     * 调取系统自带裁剪功能
     *
     *****/
    public void startPhotoZoom(Uri uri) {
        // The crop output always goes to avatar.png in the PHOTO folder, so each crop replaces the
        // previous one and onActivityResult can find it through photoUrl.
        photoUrl = new File(mTempDir, "avatar.png");
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        // The source may be the camera's FileProvider URI or a gallery content URI, and the
        // cropping app needs read access to either.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // Equal aspectX and aspectY values make the crop frame square.
        intent.putExtra("aspectY", 1);

        // The crop result is written to the file behind photoUrl and not returned in the intent,
        // so the crop branch of onActivityResult works from photoUrl's path.
        intent.putExtra("output", Uri.fromFile(photoUrl));
        intent.putExtra("outputFormat", "JPEG");

        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

    /**
     * Decodes the cropped file, shrinks it with ImageCompression.comp, writes the result back over
     * the same file and uploads it. If decoding returns null, nothing is uploaded and no message
     * is shown.
     */
    private void compressAndUploadAvatar(String fileSrc) {
        Bitmap bitmap = ReturnBitMap.getBitmapFromFileUrl(fileSrc, 4);
        if (bitmap != null) {
            Bitmap compressed = ImageCompression.comp(bitmap);
            BufferedOutputStream bos;
            File newFile = new File(fileSrc);
            try {
                bos = new BufferedOutputStream(new FileOutputStream(newFile));
                // Quality 100 adds no JPEG quality loss, so any size reduction comes from the
                // decode and ImageCompression.comp steps.
                compressed.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                // A failed write is only printed; the code still goes on to upload the file with
                // whatever it now contains.
                e.printStackTrace();
            }
            upload_file(newFile);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rel_mine_top = rootView.findViewById(R.id.rel_mine_top);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        rel_mine_top.setPadding(0,BarUtils.getStatusBarHeight(),0,0);

        iv_mine_setting      = rootView.findViewById(R.id.iv_mine_setting);
        iv_mine_message      = rootView.findViewById(R.id.iv_mine_message);
        iv_mine_img          = rootView.findViewById(R.id.iv_mine_img);
        rel_mine_info        = rootView.findViewById(R.id.rel_mine_info);
        ll_renzheng          = rootView.findViewById(R.id.ll_renzheng);
        tv_renzheng          = rootView.findViewById(R.id.tv_renzheng);
        iv_renzheng          = rootView.findViewById(R.id.iv_renzheng);
        tv_username          = rootView.findViewById(R.id.tv_username);
        tv_dfukuan           = rootView.findViewById(R.id.tv_dfukuan);
        tv_dshouhuo          = rootView.findViewById(R.id.tv_dshouhuo);
        tv_dshiyong          = rootView.findViewById(R.id.tv_dshiyong);
        tv_dtuikuan          = rootView.findViewById(R.id.tv_dtuikuan);
        rel_mine_dingdan     = rootView.findViewById(R.id.rel_mine_dingdan);
        rel_mine_fukuan      = rootView.findViewById(R.id.rel_mine_fukuan);
        rel_mine_fahuo       = rootView.findViewById(R.id.rel_mine_fahuo);
        rel_mine_shiyong     = rootView.findViewById(R.id.rel_mine_shiyong);
        rel_mine_shouhou     = rootView.findViewById(R.id.rel_mine_shouhou);
        rel_mine_qianbao     = rootView.findViewById(R.id.rel_mine_qianbao);
        rel_mine_fensi       = rootView.findViewById(R.id.rel_mine_fensi);
        rel_mine_shangcheng  = rootView.findViewById(R.id.rel_mine_shangcheng);
        rel_hongbao          = rootView.findViewById(R.id.rel_hongbao);
        rel_mine_zhuangxiu   = rootView.findViewById(R.id.rel_mine_zhuangxiu);
        rel_mine_liping      = rootView.findViewById(R.id.rel_mine_liping);
        rel_mine_huiyuan     = rootView.findViewById(R.id.rel_mine_huiyuan);
        rel_mine_qiqiu       = rootView.findViewById(R.id.rel_mine_qiqiu);
        rel_mine_baoxiang    = rootView.findViewById(R.id.rel_mine_baoxiang);
        rel_mine_zuji        = rootView.findViewById(R.id.rel_mine_zuji);
        rel_mine_iv_jifenduihuan = rootView.findViewById(R.id.rel_mine_iv_jifenduihuan);
        rel_mine_dizi        = rootView.findViewById(R.id.rel_mine_dizi);
        rel_mine_kefu        = rootView.findViewById(R.id.rel_mine_kefu);
        rel_mine_yijian      = rootView.findViewById(R.id.rel_mine_yijian);
        rel_mine_guanyu      = rootView.findViewById(R.id.rel_mine_guanyu);
        rel_my_fans          = rootView.findViewById(R.id.rel_my_fans);
        rel_qrcode           = rootView.findViewById(R.id.rel_qrcode);
        iv_guanggao          = rootView.findViewById(R.id.iv_guanggao);
        img_qiandao          = rootView.findViewById(R.id.img_qiandao);
        rel_caigou_total     = rootView.findViewById(R.id.rel_caigou_total);
        rel_mine_shoucang    = rootView.findViewById(R.id.rel_mine_shoucang);
        rel_mine_dianpu      = rootView.findViewById(R.id.rel_mine_dianpu);
        rel_mine_huigou      = rootView.findViewById(R.id.rel_mine_huigou);
        v_line5              = rootView.findViewById(R.id.v_line5);
        tv_mine_xiaofei      = rootView.findViewById(R.id.tv_mine_xiaofei);
        tv_mine_tongyong     = rootView.findViewById(R.id.tv_mine_tongyong);
        rel_p_point          = rootView.findViewById(R.id.rel_p_point);
        rel_x_point          = rootView.findViewById(R.id.rel_x_point);
        rel_t_point          = rootView.findViewById(R.id.rel_t_point);
        line_mine_jifen      = rootView.findViewById(R.id.line_mine_jifen);

        rel_agent            = rootView.findViewById(R.id.rel_agent);
        rel_agent_gif        = rootView.findViewById(R.id.rel_agent_gif);
    }

    /***
     * 上传个服务器
     */
    private void upload_file(File file) {
        Log.e(TAG, file.getName().toString());
        // Shows the progress dialog for the upload; getInfo, which runs after a successful upload,
        // dismisses it.
        ProgressDialog.show(getActivity(), "");
        // Sends the file as a multipart upload under the field name "picture" with no extra
        // parameters.
        OkHttpUtils.uploadFile("https://api.community-app.example/file/upload", file, "picture",
            null, new OkHttpCallback() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // On an HTTP success the body is parsed as FileBean. Status 0 passes the
                    // returned URL to upload_head; whatever the status, the UI thread then reloads
                    // the profile with getInfo and shows the success toast.
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        FileBean fileBean = gson.fromJson(response.body().string(), FileBean.class);
                        Log.e("upload", "上传--" + fileBean.getMsg());
                        if (fileBean.getStatus() == 0) {
                            // upload_head only queues a second request, so it is fine to call from
                            // this network callback thread.
                            upload_head(fileBean.getData().getUrl());
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getInfo();
                                ToastUtil.showLongToast("上传成功！");
                            }
                        });
                    } else {
                        // A non-success HTTP response only shows the failure toast.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("上传失败");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);

                }

                @Override
                public void onFinish(String errorCode, String msg) {
                    super.onFinish(errorCode, msg);
                }
            });
    }

    /***
     *  上传头像
     */
    public void upload_head(String url) {
        // Posts the Member/AlertPersonage action with the uploaded URL and the stored token, after
        // RequestUrl.test wraps the parameter map; the reply is read as SmsCodeBean only for its
        // status and message.
        OkHttpUtils.doPost("https://api.community-app.example/api", RequestUrl.test(RequestUrl.alertPersonage("Member", "AlertPersonage", "1", url, SPUtils.getString(getActivity(), "user_token", "user_token"))), new OkHttpCallback() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    final SmsCodeBean smsCodeBean = gson.fromJson(response.body().string(), SmsCodeBean.class);
                    // Status 0 shows the success toast and any other status shows the server's
                    // message; a non-success HTTP response shows nothing.
                    if (smsCodeBean.getStatus() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("上传成功！");
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(smsCodeBean.getMsg());
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }

            @Override
            public void onFinish(String errorCode, String msg) {
                super.onFinish(errorCode, msg);
            }
        });
    }

    /**
     * 获取存储的用户有效Token
     */
    private void getUserToken() {
        // Re-read on each onResume so that a login or logout made in another screen is reflected
        // before initData runs.
        token = SPUtils.getString(getActivity(), "user_token", "user_token");
    }

    /**
     * 请求数据
     */
    private void initData() {
        //获取个人中心数据
        getSignPage();
        // Both requests run asynchronously and their replies can arrive in either order, because
        // they touch different fields. Since onCreateView and onResume both call initData, a newly
        // shown fragment sends each request twice.
        getInfo();
    }

    /***
     * 获取个人中心数据
     */
    private void getInfo() {
        // The map is built from the token field, not from preferences, so getUserToken must have
        // run first for the current login to be used.
        Map<String, String> map = RequestUrl.test(RequestUrl.personal_center("Member", "MyHome", token));
        // Closes any dialog still open, such as the one shown by upload_file, before the profile
        // request goes out.
        ProgressDialog.disMiss();
        OkHttpUtils.doPost("https://api.community-app.example/api", map, new OkHttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // The body is parsed without checking the HTTP status; whether data is present
                // decides between the logged-in path and the status checks below.
                final MineBean mineBean = gson.fromJson(response.body().string(), MineBean.class);
                if (mineBean.getData() != null) {
                    shopping_red_envelope = mineBean.getData().getShop_redpacket();
                    release_red_envelope = mineBean.getData().getRelease_redpacket();
                    // is_level is true only when the server sends exactly 1; 0 or any other value
                    // gives false.
                    if (1 == mineBean.getData().getIs_level()) {
                        is_level = true;
                    } else {
                        is_level = false;
                    }

                    // Runs on the network thread and starts its own download only when the server
                    // reports a newer city data version than the stored one.
                    checkCityVersion(mineBean.getData().getCity_version());

                    userId = mineBean.getData().getUser_id();
                    // Registers the user id as the push alias using sequence number 2; this is
                    // repeated on every profile response that carries data.
                    JPushInterface.setAlias(getContext(),2,""+ userId);

                    // Numbers are turned into strings by appending "" before storing, so an
                    // is_name_auth of 2 is saved as "2". The shop status is stored both as the
                    // string key "shop_status" and as a number under "shop_statue", for other
                    // screens that read either key.
                    SPUtils.saveString(getActivity(), "sm_merchant", mineBean.getData().getIs_name_auth() + "");
                    SPUtils.saveString(getActivity(), "is_set_paypwd", mineBean.getData().getIs_set_paypwd() + "");
                    SPUtils.saveString(getActivity(), "shop_status", mineBean.getData().getShop_status() + "");
                    SPUtils.saveString(getActivity(), "zsuser_name", mineBean.getData().getTruename() + "");
                    SPUtils.saveString(getActivity(), "phone_article", mineBean.getData().getPhone_article() + "");
                    SPUtils.saveString(getActivity(), "avatar", mineBean.getData().getHeadimg());
                    SPUtils.saveNum(getActivity(), "shop_statue", mineBean.getData().getShop_status());

                    Log.e("我得===", mineBean.getData().getPhone_article() + "");
                    headimg = mineBean.getData().getHeadimg();
                    fansNumber = mineBean.getData().getFans_number();
                    parentMobile = mineBean.getData().getParent_mobile();

                    //判断商家状态
                    shop_status = mineBean.getData().getShop_status();


                    // View changes must run on the main thread, so everything that touches a view
                    // is posted through runOnUiThread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //头像
                            ImageLoader.getInstance().
                                displayImage("https://api.community-app.example" + mineBean.getData().getHeadimg(), iv_mine_img);
                            // The header name line shows the mobile number from the profile.
                            tv_username.setText(mineBean.getData().getMobile());
                            tv_mine_xiaofei.setText(mineBean.getData().getConsumption_points());
                            tv_mine_tongyong.setText(mineBean.getData().getGeneral_points());

                            View rel_mine_iv_video = rootView.findViewById(R.id.rel_mine_iv_video);
                            // An is_view of 0 hides the video row; any other value shows it.
                            if (mineBean.getData().getIs_view() == 0) {
                                rel_mine_iv_video.setVisibility(View.GONE);
                            } else {
                                rel_mine_iv_video.setVisibility(View.VISIBLE);
                            }

                            // Values 0 and 1 keep the real-name row tappable with their own text;
                            // 2 disables it, so its tap never reaches onClick; other values leave
                            // the previous text and state unchanged.
                            switch (mineBean.getData().getIs_name_auth()) {
                                case 0:
                                    ll_renzheng.setEnabled(true);
                                    tv_renzheng.setText("未实名,去认证 〉");
                                    break;
                                case 1:
                                    ll_renzheng.setEnabled(true);
                                    tv_renzheng.setText("认证中");
                                    break;
                                case 2:
                                    ll_renzheng.setEnabled(false);
                                    tv_renzheng.setText("已实名");
                                    break;
                            }
                            // Each order badge is shown only for a count above zero: an
                            // unpaid_count of 3 shows "3", while 0 hides the badge. The next three
                            // blocks do the same for their own counts.
                            if (mineBean.getData().getUnpaid_count() > 0) {
                                tv_dfukuan.setText(mineBean.getData().getUnpaid_count() + "");
                                tv_dfukuan.setVisibility(View.VISIBLE);
                            } else {
                                tv_dfukuan.setVisibility(View.GONE);
                            }
                            if (mineBean.getData().getWait_count() > 0) {
                                tv_dshouhuo.setText(mineBean.getData().getWait_count() + "");
                                tv_dshouhuo.setVisibility(View.VISIBLE);
                            } else {
                                tv_dshouhuo.setVisibility(View.GONE);
                            }
                            if (mineBean.getData().getWait_use_count() > 0) {
                                tv_dshiyong.setText(mineBean.getData().getWait_use_count() + "");
                                tv_dshiyong.setVisibility(View.VISIBLE);
                            } else {
                                tv_dshiyong.setVisibility(View.GONE);
                            }
                            if (mineBean.getData().getReturn_count() > 0) {
                                tv_dtuikuan.setText(mineBean.getData().getReturn_count() + "");
                                tv_dtuikuan.setVisibility(View.VISIBLE);
                            } else {
                                tv_dtuikuan.setVisibility(View.GONE);
                            }
                            SPUtils.saveString(getActivity(), "mobile", mineBean.getData().getMobile());
                            // is_name_auth is updated inside the UI runnable, so a tap that lands
                            // before this runnable runs still sees the previous value, such as -1.
                            is_name_auth =  mineBean.getData().getIs_name_auth();
                        }
                    });
                } else {
                    // When there is no data, only status 101 is handled: each stored login key is
                    // reset to its own name, so the token again reads "user_token" on the next
                    // getUserToken. The token field itself keeps its old value until then.
                    if (mineBean.getStatus() == 101) {
                        //101：清除本地保存的登录信息
                        SPUtils.saveString(getActivity(), "user_token", "user_token");
                        SPUtils.saveString(getActivity(), "sm_merchant", "sm_merchant");
                        SPUtils.saveString(getActivity(), "is_set_paypwd", "is_set_paypwd");
                        SPUtils.saveString(getActivity(), "shop_status", "shop_status");
                        SPUtils.saveString(getActivity(), "zsuser_name", "zsuser_name");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Resets the header to logged-out values: a new avatar request,
                                // the "未登录" label, and both point counters set to "0.0".
                                ImageLoader.getInstance().displayImage("url", iv_mine_img);
                                tv_username.setText("未登录");
                                tv_mine_xiaofei.setText("0.0");
                                tv_mine_tongyong.setText("0.0");
                            }
                        });
                    }
                }
                // The response is closed on both the data and no-data paths once the body has been
                // read.
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                // The dialog is dismissed on failure and again in onFinish, so a failed profile
                // load does not leave the spinner on screen.
                ProgressDialog.disMiss();
            }

            @Override
            public void onFinish(String errorCode, String msg) {
                super.onFinish(errorCode, msg);
                ProgressDialog.disMiss();
            }
        });
    }

    /**
     * 请求城市数据
     */
    private void checkCityVersion(int versionCode) {
        // The stored version defaults to 0. For example, with 3 stored and 4 from the server the
        // file is downloaded; with equal versions, or a lower one from the server, nothing is
        // requested.
        int cityVersion = SPUtils.getNum(requireContext(), "cityVersion", 0);
        if (cityVersion < versionCode) {
            OkHttpUtils.doGet("https://static-bucket.example/bt_backup/site/response.json", new OkHttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG,String.valueOf(e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    // The raw body is read once and kept, so the cache stores the exact text the
                    // server sent rather than a re-serialised copy.
                    String string = response.body().string();
                    try {
                        CityBean cityBean = gson.fromJson(string, CityBean.class);
                        // Only a body that parses with status 0 replaces the cached city JSON and
                        // stores the new version; anything else leaves the previous cache and
                        // version in place, so the next call downloads again.
                        if (cityBean != null && cityBean.getStatus() == 0) {
                            SPUtils.saveString(requireContext(), "cache_city_json", string);
                            SPUtils.saveNum(requireContext(), "cityVersion", versionCode);
                        }
                    } catch (JsonSyntaxException e) {
                        // A body that is not valid CityBean JSON is only printed, which leaves the
                        // old cache and version in place.
                        e.printStackTrace();
                    }
                    response.close();
                }
            });
        }
    }

    //    选择图片
    public void sheet() {
        // Dims the screen to half alpha and anchors the choice sheet below the avatar; each button
        // restores full alpha and closes the sheet before doing anything else.
        final PopWindowUtil popu = new PopWindowUtil(getActivity());
        popu.setBackgroundAlpha(0.5f);
        popu.showSimplePopupWindows(R.layout.open_xiangji)
            .atBottom(iv_mine_img)
            .setClick(R.id.tv_xiangji, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popu.setBackgroundAlpha(1);
                    popu.closePopupWindow();
                    // The camera choice and the album choice below are both gated on
                    // CommonUtil.isCameraCanUse, and both show the same toast when it returns
                    // false.
                    if (CommonUtil.isCameraCanUse()) {
                        useCamera();
                    } else {
                        Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                    }

                }
            })
            .setClick(R.id.tv_xiangce, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popu.setBackgroundAlpha(1);
                    popu.closePopupWindow();
                    if (CommonUtil.isCameraCanUse()) {
                        uploadAvatarFromAlbumRequest();
                    } else {
                        Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                    }
                }
            })
            .setClick(R.id.tv_cacle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popu.setBackgroundAlpha(1);
                    popu.closePopupWindow();
                }
            });
    }

    /**
     * 初始化点击监听
     */
    private void initClickLister() {
        // Each view registered here is handled by its view id in onClick; a view that has no case
        // there falls through to the default branch and does nothing.
        iv_mine_setting.setOnClickListener(this);
        iv_mine_message.setOnClickListener(this);
        iv_mine_img.setOnClickListener(this);
        rel_mine_info.setOnClickListener(this);
        ll_renzheng.setOnClickListener(this);
        rel_mine_dingdan.setOnClickListener(this);
        rel_mine_fukuan.setOnClickListener(this);
        rel_mine_fahuo.setOnClickListener(this);
        rel_mine_shiyong.setOnClickListener(this);
        rel_mine_shouhou.setOnClickListener(this);
        rel_mine_qianbao.setOnClickListener(this);
        rel_mine_fensi.setOnClickListener(this);
        rel_mine_shangcheng.setOnClickListener(this);
        rel_hongbao.setOnClickListener(this);
        rel_mine_zhuangxiu.setOnClickListener(this);
        rel_mine_liping.setOnClickListener(this);
        rel_mine_huiyuan.setOnClickListener(this);
        rel_mine_qiqiu.setOnClickListener(this);
        rel_mine_baoxiang.setOnClickListener(this);
        rel_mine_zuji.setOnClickListener(this);
        rel_mine_iv_jifenduihuan.setOnClickListener(this);
        // The video row has no field, so it is looked up by id both here and in getInfo, which
        // shows or hides it.
        rootView.findViewById(R.id.rel_mine_iv_video).setOnClickListener(this);
        rel_mine_dizi.setOnClickListener(this);
        rel_mine_kefu.setOnClickListener(this);
        rel_mine_yijian.setOnClickListener(this);
        rel_mine_guanyu.setOnClickListener(this);
        rel_my_fans.setOnClickListener(this);
        iv_guanggao.setOnClickListener(this);
        rel_caigou_total.setOnClickListener(this);
        rel_mine_shoucang.setOnClickListener(this);
        rel_mine_dianpu.setOnClickListener(this);
        rel_mine_huigou.setOnClickListener(this);
        rel_qrcode.setOnClickListener(this);
        rel_p_point.setOnClickListener(this);
        line_mine_jifen.setOnClickListener(this);
        rel_t_point.setOnClickListener(this);

        img_qiandao.setOnClickListener(this);
        rel_agent.setOnClickListener(this);
        rel_agent_gif.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // One Intent is created per tap and filled with a target and extras only by the branches
        // that need them; the other branches start their own new Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_qiandao:
                // The logged-in test used throughout onClick: the token must be non-empty and must
                // not equal the "user_token" marker, otherwise LoginActivity opens instead.
                if (!token.isEmpty() && !token.equals("user_token")) {
                    showSignPop();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Three views share this branch; the real-name state goes out under the key
            // "trueName", together with the red-envelope values and is_level from the profile.
            case R.id.line_mine_jifen:
            case R.id.rel_p_point:
            case R.id.rel_t_point:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.putExtra("trueName", is_name_auth);
                    intent.putExtra("shopping_red_envelope", shopping_red_envelope);
                    intent.putExtra("release_red_envelope", release_red_envelope);
                    intent.putExtra("is_level", is_level);
                    intent.setClass(getActivity(), MyPointsActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_caigou_total: //尊享会员
                // Forwards is_super_merchant without a login check.
                intent.putExtra("is_super_merchant", is_super_merchant);
                intent.setClass(getActivity(), ZunXiangHuiYuanActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_mine_setting: //设置
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_mine_message:  //公告
                // Acts only when TextDataUtil.isFastClick returns true. This branch checks only
                // for the "user_token" marker, so an empty token still opens GongGaoActivity.
                if (TextDataUtil.isFastClick()) {
                    if (!token.equals("user_token")) {
                        startActivity(new Intent(getActivity(), GongGaoActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.iv_mine_img:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    sheet();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_baoxiang:
                startActivity(new Intent(getActivity(), BaoXiangActivity.class));
                break;
            case R.id.rel_mine_dianpu:

                if (!token.isEmpty() && !token.equals("user_token")) {
                    // Maps shop_status to a screen: 0 to SettledExamineActivity, 1 to
                    // MyShopActivity, 2 to SettledFailActivity with number 2, and 3 to
                    // RuZhuZiLiaoActivity; -1 or any other value opens nothing.
                    if (shop_status == 0) {
                        startActivity(new Intent(getActivity(), SettledExamineActivity.class));
                    } else if (shop_status == 1){
                        startActivity(new Intent(getActivity(), MyShopActivity.class));
                    } else if (shop_status == 2){
                        startActivity(new Intent(getActivity(), SettledFailActivity.class).putExtra("number", 2));
                    } else if (shop_status == 3){
                        startActivity(new Intent(getActivity(), RuZhuZiLiaoActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_dingdan: //个人中心订单
                // 进入订单列表，默认选为全部订单
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.setClass(getActivity(), QuanBuDingDanActivity.class);
                    // The order rows all open QuanBuDingDanActivity with a tab index and an
                    // order_type: this one sends 0 and "all", and each of the next four sends an
                    // index one higher than its order_type, for example index 3 with "2" for
                    // rel_mine_shiyong.
                    intent.putExtra("index", 0);
                    intent.putExtra("order_type", "all");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_fukuan: // 待付款
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.setClass(getActivity(), QuanBuDingDanActivity.class);
                    intent.putExtra("index", 1);
                    intent.putExtra("order_type", "0");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_fahuo: // 待发货
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.setClass(getActivity(), QuanBuDingDanActivity.class);
                    intent.putExtra("index", 2);
                    intent.putExtra("order_type", "1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_shiyong: // 待使用
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.setClass(getActivity(), QuanBuDingDanActivity.class);
                    intent.putExtra("index", 3);
                    intent.putExtra("order_type", "2");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_shouhou: // 售后
                if (!token.isEmpty() && !token.equals("user_token")) {
                    intent.setClass(getActivity(), QuanBuDingDanActivity.class);
                    intent.putExtra("index", 4);
                    intent.putExtra("order_type", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_qianbao:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), WoDeQianBaoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_fensi:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), WoDeFenSiActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_shangcheng:
                Log.e(TAG, is_zhuangxiu + "---" + shop_information_status);
                // Opens only when is_zhuangxiu is 1 and the stored "is_firstin" flag is true;
                // otherwise the tap does nothing, with no message.
                if (is_zhuangxiu == 1 && SPUtils.getBoolean(getActivity(), "is_firstin", false)) {
                    intent.putExtra("is_zhuangxiu", is_zhuangxiu + "");
                    intent.setClass(getActivity(), LiPingShangChengActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel_hongbao:
                // shop_information_status is mapped differently from shop_status above: 1 opens
                // HongBaoMaActivity, 0 RuZhuZiLiaoActivity, 2 SettledFailActivity with number 2,
                // and 3 SettledExamineActivity. This row has no login check, unlike
                // rel_mine_zhuangxiu below, which uses the same mapping.
                if (shop_information_status == 1) {
                    startActivity(new Intent(getActivity(), HongBaoMaActivity.class));
                } else if (shop_information_status == 0) {
                    startActivity(new Intent(getActivity(), RuZhuZiLiaoActivity.class));
                } else if (shop_information_status == 2) {
                    startActivity(new Intent(getActivity(), SettledFailActivity.class).putExtra("number", 2));
                } else if (shop_information_status == 3) {
                    startActivity(new Intent(getActivity(), SettledExamineActivity.class));
                }
                break;
            case R.id.rel_mine_zhuangxiu:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    if (shop_information_status == 1) {
                        startActivity(new Intent(getActivity(), ShopDecorationActivity.class));
                    } else if (shop_information_status == 0) {
                        startActivity(new Intent(getActivity(), RuZhuZiLiaoActivity.class));
                    } else if (shop_information_status == 2) {
                        startActivity(new Intent(getActivity(), SettledFailActivity.class).putExtra("number", 2));
                    } else if (shop_information_status == 3) {
                        startActivity(new Intent(getActivity(), SettledExamineActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rel_mine_guanyu:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rel_mine_kefu:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.rel_mine_yijian:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_liping:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), LiPingHuiActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_huiyuan:
                startActivity(new Intent(getActivity(), HuiYanKaActivity.class));
                break;
            case R.id.rel_mine_iv_jifenduihuan:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), CreditsExchangeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_iv_video:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    // The daily count is read from preferences with 0 as the fallback; only when
                    // it passes the limit check is the progress dialog shown before rewardVideo is
                    // called.
                    int videoLookOver = SPUtils.getNum(requireContext(), "video_count", 0);
                    if (videoLookOver < MAX_VIDEO_COUNT - 1) {
                        ProgressDialog.show(getActivity(), "");
                        rewardVideo();
                    } else {
                        ToastUtil.showLongToast("今日观看视频已达上限");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_dizi:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    // The "mine" type extra tells the address screen which entry point opened it.
                    startActivity(new Intent(getActivity(), ShouHuoDiZhiActivity.class).putExtra("type", "mine"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_renzheng:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), RealNameActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_qiqiu:
                startActivity(new Intent(getActivity(), ReQiQiuActivity.class));
                break;
            case R.id.rel_mine_zuji:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), WoDeZuJiActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_shoucang:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_mine_huigou:
                if (!token.isEmpty() && !token.equals("user_token")) {
                    //0 未认证 1 待审核 2已认证
                    if (is_name_auth == 0) {
                        real_name();
                    } else {
                        startActivity(new Intent(getActivity(), RepurchasePointsActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_qrcode:
                startActivity(new Intent(getActivity(), FenXiangMaActivity.class));
                break;
            case R.id.rel_my_fans:
                // Sends the cached profile values without a login check, so before the first
                // profile response the extras are null and 0.
                intent.setClass(getActivity(), MyFansHomeActivity.class);
                intent.putExtra("headimg", headimg);
                intent.putExtra("fansNumber", fansNumber);
                intent.putExtra("parentMobile", parentMobile);
                startActivity(intent);
                break;
            case R.id.rel_agent: //代理申请 点击
                if (!token.isEmpty() && !token.equals("user_token")) {
                    // getAgentCheck chooses the destination itself, either directly from
                    // shop_status or from a server check.
                    getAgentCheck();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rel_agent_gif: //新增代理 点击
                if (!token.isEmpty() && !token.equals("user_token")) {
                    startActivity(new Intent(getActivity(), AgentXinzengListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /***
     * 实名认证提示对话框
     */

    private void real_name() {
        // The dialog uses a custom layout; both buttons dismiss it, and only the confirm text goes
        // on to open RealNameActivity.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.real_name_dialog, null);
        final TextView tv_real_name = view.findViewById(R.id.tv_real_name);
        TextView tv_real_cancle = view.findViewById(R.id.tv_real_cancle);
        tv_real_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), RealNameActivity.class));
            }
        });
        dialog.setView(view);
        dialog.show();
        // The window size is set after show so that wrap-content replaces the dialog's default
        // width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO: //相机返回
                    // The camera result carries no image, so the crop starts from the fileUri that
                    // useCamera saved.
                    startPhotoZoom(fileUri);
                    break;
                case REQUEST_CODE_ALBUM:  //相册返回
                    Bundle extras = data.getExtras();
                    Uri picked = data.getData();
                    Log.e(TAG, data.getData() + "");
                    // A gallery result without a data URI stops the chain with a toast.
                    if (picked != null) {
                        startPhotoZoom(picked);
                    } else {
                        ToastUtil.showLongToast("没有得到相册图片");
                    }
                    break;
                case REQUEST_CODE_CROUP_PHOTO:  //相机截取照片成功，返回之后 更新头像
                    // The crop has written avatar.png in the PHOTO folder; compressAndUploadAvatar
                    // overwrites that file with the compressed JPEG and uploads it.
                    compressAndUploadAvatar(photoUrl.getPath());
                    break;
                default:
                    break;
            }
        }
    }

    private void rewardVideo() {
    }

    private void postVideoGift() {
        // Posts the Account/viewAward action with the stored token; the reply body is only logged
        // and is not parsed or used to change any count.
        Map<String, String> map = RequestUrl.test(RequestUrl.sign("Account", "viewAward", SPUtils.getString(getActivity(), "user_token", "user_token")));
        OkHttpUtils.doPost("https://api.community-app.example/api", map, new OkHttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try {
                    String string = response.body().string();
                    LogUtils.i("发放奖励成功", string);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }

            @Override
            public void onFinish(String errorCode, String msg) {
                super.onFinish(errorCode, msg);
            }
        });
    }

    /***
     * 签到
     */
    private void getSignPage() {
        // Fetches the products used by the sign-in popup; the reply only replaces signPageList and
        // touches no view.
        OkHttpUtils.doPost("https://api.community-app.example/api", RequestUrl.test(RequestUrl.sign("Home", "SignPage", SPUtils.getString(getActivity(), "user_token", "user_token"))), new OkHttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try {
                    String string = response.body().string();

                    Log.e(TAG + "122=", string);
                    // An empty body, or an error page containing "404 Not Found", returns early
                    // and leaves signPageList as it was.
                    if (TextUtils.isEmpty(string) || string.contains("404 Not Found")) {
                        return;
                    }
                    // A body that cannot be parsed is caught by the general catch below; a parsed
                    // reply whose data is null sets the list to null, so the popup then shows no
                    // product.
                    SignPageBean signPageBean = gson.fromJson(string, SignPageBean.class);
                    if (signPageBean != null) {
                        signPageList = signPageBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }

            @Override
            public void onFinish(String errorCode, String msg) {
                super.onFinish(errorCode, msg);
            }
        });
    }

    public void showSignPop() {
        final PopWindowUtil popu = new PopWindowUtil(getActivity());
        popu.setBackgroundAlpha(0.5f);
        // Full-screen popup with dimmed background; the sign button sends the request and keeps
        // the popup open until the reply arrives, while the close button restores alpha and closes
        // it.
        popu.showFullPopupWindows(R.layout.pop_qiandao)
            .atCenter(iv_mine_img)
            .setClick(R.id.tv_sign, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sign(popu);
                }
            })
            .setClick(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popu.setBackgroundAlpha(1);
                    popu.closePopupWindow();
                }
            });
        // Picks one product at random: with five items, nextInt(5) yields 0 to 4, which is stored
        // in currentSignPageIndex and whose picture fills iv_goods. A null or empty list leaves
        // the index as it was and shows no image.
        if (signPageList != null && !signPageList.isEmpty()) {
            Random random = new Random();
            int i = random.nextInt(signPageList.size());
            LogUtils.e("random", i, "size=" + signPageList.size());
            currentSignPageIndex = i;
            popu.setImage(R.id.iv_goods, signPageList.get(i).getProduct_pic());
        }
    }

    private void sign(final PopWindowUtil popView) {
        // Posts the Home/SignIn action with the stored token; the progress dialog shown next is
        // dismissed as soon as a response arrives.
        Map<String, String> map = RequestUrl.test(RequestUrl.sign("Home", "SignIn", SPUtils.getString(getActivity(), "user_token", "user_token")));
        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.community-app.example/api", map, new OkHttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    final SignBean signBean = gson.fromJson(response.body().string(), SignBean.class);
                    if (signBean != null) {
                        // Status 0 closes the popup and confirms the sign-in; any other status
                        // shows the server message and leaves the popup open. Both paths then open
                        // the detail page of the chosen product.
                        if (signBean.getStatus() == 0) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    popView.closePopupWindow();
                                    ToastUtil.showShortToast("签到成功");
                                    //跳转
                                    if (currentSignPageIndex != -1) {
                                        // The product is looked up in the current signPageList by
                                        // the index showSignPop stored, and its product_id is
                                        // passed to ShangPingXiangQingActivity.
                                        SignPageBean.DataBean page =
                                            signPageList.get(currentSignPageIndex);
                                        Intent toGoodsDetailPage = new Intent();
                                        toGoodsDetailPage.putExtra("product_id", page.getProduct_id());
                                        toGoodsDetailPage.setClass(requireActivity(),
                                            ShangPingXiangQingActivity.class);
                                        startActivity(toGoodsDetailPage);
                                    }


                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(signBean.getMsg());
                                    //跳转
                                    if (currentSignPageIndex != -1) {
                                        SignPageBean.DataBean page =
                                            signPageList.get(currentSignPageIndex);
                                        Intent toGoodsDetailPage = new Intent();
                                        toGoodsDetailPage.putExtra("product_id", page.getProduct_id());
                                        toGoodsDetailPage.setClass(requireActivity(),
                                            ShangPingXiangQingActivity.class);
                                        startActivity(toGoodsDetailPage);
                                    }


                                }
                            });
                        }

                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }

            @Override
            public void onFinish(String errorCode, String msg) {
                super.onFinish(errorCode, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics: onPageStart here is paired with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("HDDPFragMent"); //统计页面
        getUserToken();
        // Reloads the sign-in products and the profile each time the fragment returns to the
        // foreground, so changes made in other screens appear.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HDDPFragMent");
    }

    private void getAgentCheck() { //代理申请 请求接口
        // A shop_status of 3 opens AgentApplyActivity straight away, with no request and no
        // progress dialog.
        if (shop_status==3){
            startActivity(new Intent(getActivity(), AgentApplyActivity.class));
            return;
        }
        String identifier = SPUtils.getString(getActivity(), "identifier", UniqueIdentifierUtil.getIMEI(getActivity()));
        // Posts the Agent/EnterCheck action with the stored token; the dialog shown next is
        // dismissed on both failure and response.
        Map<String, String> map = RequestUrl.test(RequestUrl.enterCheck("Agent", "EnterCheck", SPUtils.getString(getActivity(), "user_token", "user_token")));
        JSONObject jsonObject = new JSONObject(map);

        ProgressDialog.show(getActivity(), "");
        OkHttpUtils.doPost("https://api.community-app.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                String string = response.body().string();
                AgentShangeBean agentBean = gson.fromJson(string, AgentShangeBean.class);
                if (agentBean != null) {
                    // Status 0 opens a screen chosen by audit status; any other status shows the
                    // server message.
                    if (agentBean.getStatus() == 0) {
                        final AgentShangeBean.AgentShangeBeanInner ret = agentBean.getData();
                        // Skips the UI work when the fragment is no longer attached to an
                        // activity.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ret != null) {
                                        // An audit status of 1 opens AgentManagerActivity with the
                                        // cached avatar path; any other value opens
                                        // AgentApplyResultActivity with the whole returned data
                                        // object as the "data" extra.
                                        if (ret.getAudit_status() == 1) {//审核通过
                                            Intent intent = new Intent(getActivity(), AgentManagerActivity.class);
                                            intent.putExtra("avatarUrl", headimg);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), AgentApplyResultActivity.class);
                                            intent.putExtra("data", ret);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }

                    } else {
                        ToastUtil.showShortToast(agentBean.getMsg() + "");
                    }
                }
                response.close();
            }
        });
    }
}
