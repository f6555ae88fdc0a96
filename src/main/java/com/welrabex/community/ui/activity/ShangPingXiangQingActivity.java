/*
 * Shows one product's detail page. On create it reads the product id from the launching intent and
 * posts a footprint record. It then requests the detail and, on the UI thread, fills the banner,
 * prices, shop block, first review, service badges and an HTML description in the WebView. The
 * parsed response is kept in shangPingBean, which the spec dialog, sharing and buy-now paths read,
 * so several of them return early until it arrives. Add-to-cart, buy-now and the spec rows open
 * MyCustomDialog with this activity as callback; its addCar and shopIng calls either post a cart
 * request or start order submission, judging login by comparing the stored token with the literal
 * "user_token".
 */
package com.welrabex.community.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.config.Config;
import com.welrabex.community.model.ShangPingBean;
import com.welrabex.community.model.TagBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.adapter.ProdcutShuXinAdapter;
import com.welrabex.community.ui.adapter.ShangPingBannerAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.StringUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.dialog.MyCustomDialog;
import com.welrabex.community.ui.widget.dialog.PopWindowUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements InitClickHelp so the spec dialog it builds can call back into addCar and shopIng.
 */
public class ShangPingXiangQingActivity extends BaseActivity implements MyCustomDialog.InitClickHelp {


    /**
     * Read from the "demo" preference in getMXH_URL.
     */
    private String MXH_URL;
    private MyCustomDialog customDialog;
    /**
     * Created and registered with the WeChat app id in onCreate, before any share can run.
     * WXshareImage sends its requests through it.
     */
    private IWXAPI api;

    /**
     * Static, so it outlives this activity. MyWebChromeClient stores the page's file chooser
     * callback here.
     */
    public static ValueCallback mFilePathCallback;
    /**
     * Registered in getMXH_URL and unregistered in onDestroy. The two calls must stay paired,
     * since unregisterReceiver throws for a receiver that is not registered.
     */
    private MsgReceiver msgReceiver;
    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * them. The binder also nulls them all in unbind.
     */
    ImageView ivBack;
    TextView title;
    TextView tv_title2;
    RelativeLayout rel_shangping_buttom;
    TextView tv_xiangqing_share;
    ImageView iv_share;
    ScrollView scro_shangping;
    TextView tv_product_det;
    RollPagerView roll_pagerView;
    TextView ali_prduct_name;
    TextView tv_product_price;
    TextView tv_product_discount;
    TextView tv_yihsou;
    TextView tv_fahuo_address;
    LinearLayout line_server_left;
    LinearLayout line_server_right;
    RelativeLayout rel_server;
    TextView tv_entend_attr;
    TextView tv_product_sku;
    WebView wv_shangping_det;
    TextView tv_add_car;
    TextView tv_lijie_shop;
    TextView tv_fahuo_local;
    RelativeLayout rel_guige;
    RelativeLayout rel_shuxin;
    TextView tv_freight_attr;
    TextView tv_rece_address;
    ImageView iv_back_img;
    TextView tv_banan_page;
    ImageView iv_shopcar_img;
    RelativeLayout rel_freight;
    RelativeLayout rel_white_title;
    ImageView pBack;
    TextView pTitle;
    RelativeLayout rel_is_super;
    LinearLayout line_click_home;
    LinearLayout line_click_kefu;
    ImageView iv_shop_image;
    TextView tv_shop_name;
    TextView tv_shop_camp;
    TextView tv_go_shop;
    TextView tv_product_full;
    TextView tv_user_integral;
    CircleImageView iv_custom_img;
    TextView tv_custom_name;
    TextView tv_custom_content;
    private Intent intent;
    private String TAG = "ShangPingXiangQing";
    /**
     * Holds absolute banner image URLs. The banner adapter was given this same list, and both
     * share paths use its first entry as the thumbnail.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * The product id from the launching intent's "product_id" extra. It goes with the footprint,
     * detail, cart and order requests and into the share and review links.
     */
    private String p_id;
    /**
     * Null until the detail response parses. It is written on the network callback thread and read
     * on the UI thread by the dialogs, sharing and order paths.
     */
    private ShangPingBean shangPingBean;
    private ShangPingBannerAdapter pingBannerAdapter;
    private ProdcutShuXinAdapter prodcutShuXinAdapter;
    private TagBean tagBean;
    MyCustomDialog dialogView;
    private String p_images;
    /**
     * is_may_car and iscar are set together by the click handlers before initDialog. Add to cart
     * sets 1 and 2, buy now sets 2 and 2, and the spec and freight rows set 1 and 3.
     */
    private int is_may_car = 0;
    private int iscar = 0;
    private String visiter_id = "";
    private String visiter_name = "";
    /**
     * The stored login token; the literal "user_token" counts as not logged in.
     */
    private String token;
    private String avatar = "";
    private String product = "";
    private int product_type;//0：普通商品，1：兑换商品
    private Fragment fragment;
    private String productName;
    private String center;

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * The order of the three calls matters. getMXH_URL loads the token and registers the receiver,
     * and initView reads p_id and starts the footprint request. initData needs p_id, so it has to
     * come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentStatus(false);
        setStatusBarColor(Color.parseColor("#ffffff"));
        api = WXAPIFactory.createWXAPI(this, Config.WXAPP_ID, false);
        api.registerApp(Config.WXAPP_ID);
        getMXH_URL();
        initView();
        initData();

    }

    /**
     * Besides loading the "demo" value and the token from preferences, it registers msgReceiver
     * for the single action in its filter.
     */
    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
        token = SPUtils.getString(this, "user_token", "user_token");

        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrabex.business.procuct");
        registerReceiver(msgReceiver, intentFilter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shang_ping_xiang_qing;
    }

    /**
     * Sets the tab captions, loads the visitor id, name and avatar used in the support chat links,
     * and reads p_id. The launching intent must carry extras with "product_id", because
     * getExtras() is dereferenced directly.
     */
    private void initView() {
        title.setText("商品");
        tv_title2.setText("详情");
        pTitle.setText("商品详情");
        visiter_id = SPUtils.getString(this, "visiter_id", "visiter_id");
        visiter_name = SPUtils.getString(this, "visiter_name", "visiter_name");
        avatar = SPUtils.getString(this, "avatar", "avatar");
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        p_id = bundle.getString("product_id");
        // The footprint request starts here, before initData. It shows the progress dialog, which
        // the callbacks of both requests dismiss.
        add_zuji(p_id);

        // The adapter gets urlList while it is still empty. initData fills the list and then calls
        // seclet to refresh the banner.
        pingBannerAdapter = new ShangPingBannerAdapter(this, urlList);
        roll_pagerView.setAdapter(pingBannerAdapter);
        //设置指示器的颜色
        roll_pagerView.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.red), getResources().getColor(R.color.result_minor_text)));

    }


    /**
     * Posts the goods-detail request for p_id and renders the result. The callbacks run off the UI
     * thread, which is why every view change goes through runOnUiThread. A status other than 0
     * shows the server's message as a toast, and unparsable JSON is only printed, leaving the page
     * unfilled.
     */
    private void initData() {
        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        SPUtils.getString(this, "user_token", "user_token");

        OkHttpUtils.doPost("https://api.mall.example/api", RequestUrl.test(RequestUrl.shangping_det("Goods", "goodsDetails", p_id)), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so the progress dialog closes whether or not the body
                // is valid.
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                String body = response.body().string();
                Log.e(TAG + "122=", body);
                try {
                    shangPingBean = gson.fromJson(body, ShangPingBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                // Cleared before the status check, so a repeated response replaces the banner list
                // instead of appending to it.
                urlList.clear();
                if (shangPingBean != null) {
                    if (shangPingBean.getStatus() == 0) {
                        // Rendering needs both data and its picture list. Without a picture list
                        // the whole page stays unfilled, not just the banner.
                        if (shangPingBean.getData() != null && shangPingBean.getData().getGroup_picture() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (shangPingBean.getData().getGroup_picture().size() > 0) {
                                        for (int i = 0; i < shangPingBean.getData().getGroup_picture().size(); i++) {
                                            // Relative picture paths get the API host prepended.
                                            // Any entry containing "http" is kept as it is.
                                            if (!shangPingBean.getData().getGroup_picture().get(i).contains("http")) {
                                                urlList.add("http://api.mall.example" + shangPingBean.getData().getGroup_picture().get(i));
                                            } else {
                                                urlList.add(shangPingBean.getData().getGroup_picture().get(i));
                                            }

                                        }
                                        // The adapter is refreshed only when at least one picture
                                        // came back; the share methods take their thumbnail from
                                        // urlList.get(0) when there is one.
                                        pingBannerAdapter.seclet(urlList);
                                    }
                                    // Type 1 marks exchange goods. For them the integral note and
                                    // cart button are hidden, the buy button gets its exchange
                                    // label and background, and the price carries a voucher suffix
                                    // instead of the currency sign.
                                    boolean is_exchange = shangPingBean.getData().getType() == 1 ? true : false;
                                    tv_user_integral.setVisibility(is_exchange ? View.GONE : View.VISIBLE);
                                    tv_add_car.setVisibility(is_exchange ? View.GONE : View.VISIBLE);
                                    tv_lijie_shop.setBackgroundResource(is_exchange ? R.drawable.bg_join_buy : R.drawable.bg_join_cart_right);
                                    tv_lijie_shop.setText(is_exchange ? "立即兑换" : "立即购买");
                                    ali_prduct_name.setText(shangPingBean.getData().getName());
                                    tv_product_price.setText(is_exchange ? shangPingBean.getData().getPrice() + " 兑换券" : "¥" + shangPingBean.getData().getPrice());
                                    tv_product_discount.setText("红包支付" + shangPingBean.getData().getDiscount() + "折");
                                    tv_product_full.setText(shangPingBean.getData().getFull() + "");
                                    // setFlags replaces the paint's flags with strike-through
                                    // alone, so the full price is drawn crossed out.
                                    tv_product_full.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tv_yihsou.setText("月销" + shangPingBean.getData().getSales());
                                    tv_user_integral.setText("赠送" + shangPingBean.getData().getUser_integral() + "消费券");
                                    // The contact row opens the dialer prefilled with the shop's
                                    // phone through ACTION_DIAL instead of calling directly, so no
                                    // call permission is involved.
                                    findViewById(R.id.llContact).setOnClickListener(v -> {
                                        String phone = shangPingBean.getData().getShop_phone();
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + phone));
                                        startActivity(intent);

                                    });
                                    ImageLoader.getInstance().displayImage("http://api.mall.example" + shangPingBean.getData().getShop_logo(), iv_shop_image);
                                    tv_shop_name.setText(shangPingBean.getData().getShop_name());
                                    tv_shop_camp.setText(shangPingBean.getData().getShop_main_camp());
                                    // reviewList must be non-null. Each of its fields is applied
                                    // only when non-empty, so an empty review leaves the layout's
                                    // default avatar, name and text.
                                    ShangPingBean.DataBean.ReviewList reviewList = shangPingBean.getData().getReviewList();
                                    if (!TextUtils.isEmpty(reviewList.getHeadUrl())) {
                                        ImageLoader.getInstance().displayImage("http://api.mall.example" + reviewList.getHeadUrl(), iv_custom_img);
                                    }
                                    if (!TextUtils.isEmpty(reviewList.getUserName())) {
                                        tv_custom_name.setText(reviewList.getUserName());
                                    }
                                    if (!TextUtils.isEmpty(reviewList.getContent())) {
                                        tv_custom_content.setText(reviewList.getContent());
                                    }

                                    // is_time_deliver drives the left badge and is_seven the right
                                    // one. Both 1 shows the row with both badges; 1 and 0 shows
                                    // only the left; 0 and 1 only the right. Any other pair, such
                                    // as 0 and 0, or 1 and 2, hides the whole row.
                                    if (shangPingBean.getData().getIs_time_deliver() != 1 || shangPingBean.getData().getIs_seven() != 1) {
                                        if (shangPingBean.getData().getIs_time_deliver() == 1 && shangPingBean.getData().getIs_seven() == 0) {
                                            rel_server.setVisibility(View.VISIBLE);
                                            line_server_left.setVisibility(View.VISIBLE);
                                            line_server_right.setVisibility(View.GONE);
                                        } else if (shangPingBean.getData().getIs_time_deliver() == 0 && shangPingBean.getData().getIs_seven() == 1) {
                                            rel_server.setVisibility(View.VISIBLE);
                                            line_server_left.setVisibility(View.GONE);
                                            line_server_right.setVisibility(View.VISIBLE);
                                        } else {
                                            rel_server.setVisibility(View.GONE);
                                        }


                                    } else {
                                        rel_server.setVisibility(View.VISIBLE);
                                        line_server_left.setVisibility(View.VISIBLE);
                                        line_server_right.setVisibility(View.VISIBLE);
                                    }
                                    // Besides being hidden above, the cart button is also greyed
                                    // and disabled for type 1, and re-enabled in white for other
                                    // types.
                                    product_type = shangPingBean.getData().getType();
                                    if (shangPingBean.getData().getType() == 1) {
                                        tv_add_car.setTextColor(getResources().getColor(R.color.deful_line));
                                        tv_add_car.setEnabled(false);
                                    } else {
                                        tv_add_car.setTextColor(getResources().getColor(R.color.white));
                                        tv_add_car.setEnabled(true);

                                    }


                                    StringBuilder desc = new StringBuilder();
                                    String descStr = shangPingBean.getData().getDesc();
                                    List<String> list = new ArrayList<>();
                                    List<String> imagelist = new ArrayList<>();

                                    // descStr must be non-null. It is cut at every closing
                                    // paragraph tag, each piece gets the tag back, and the pieces
                                    // are joined again. For "<p>a</p><p>b</p>", split yields
                                    // "<p>a" and "<p>b" because trailing empty strings are
                                    // dropped, so the same text comes back. A tail after the last
                                    // tag, as in "<p>a</p>x", returns as "<p>a</p>x</p>".
                                    String descs[] = descStr.split("</p>");
                                    for (int i = 0; i < descs.length; i++) {
                                        list.add(descs[i] + "</p>");
                                        Log.e(TAG, list.size() + "");
                                    }

                                    for (int i = 0; i < list.size(); i++) {
                                        imagelist.add(list.get(i));
                                    }
                                    for (String ll : imagelist) {
                                        desc.append(ll);
                                    }


                                    Log.e(TAG, imagelist.size() + "--" + list.size());
                                    // The joined description is wrapped in a minimal html
                                    // document. It passes through StringUtil.getNewContent before
                                    // loadData renders it as UTF-8 HTML.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("<html>");
                                    stringBuilder.append("<head>");
                                    stringBuilder.append("<title>");
                                    stringBuilder.append(" 欢迎您 ");
                                    stringBuilder.append("</title>");
                                    stringBuilder.append("</head>");
                                    stringBuilder.append("<body>");
                                    stringBuilder.append(desc);
                                    stringBuilder.append("</body>");
                                    stringBuilder.append("</html>");
                                    wv_shangping_det.loadData(StringUtil.getNewContent(stringBuilder.toString()), "text/html", "UTF-8");
                                    Log.e(TAG, stringBuilder.toString());
                                }
                            });
                        }
                    } else {
                        // Non-zero status: only the server's msg is shown, and nothing else on the
                        // page changes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(shangPingBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Records that the user viewed this product. Both status branches post empty runnables, so
     * apart from dismissing the progress dialog the result has no effect on screen. The token is
     * re-read from preferences first.
     */
    private void add_zuji(String p_id) {
        SPUtils.getString(ShangPingXiangQingActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        token = SPUtils.getString(ShangPingXiangQingActivity.this, "user_token", "user_token");
        Map<String, String> add_zuji = RequestUrl.add_zuji("Mymine", "CreateFootprint", token, p_id);
        ProgressDialog.show(ShangPingXiangQingActivity.this, "");
        OkHttpUtils.doPost("https://api.mall.example/api", RequestUrl.test(add_zuji), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                String data = response.body().string();
                TypeBean typeBean;
                try {
                    typeBean = gson.fromJson(data, TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (typeBean != null) {
                    if (typeBean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }

                response.close();
            }
        });
    }


    /**
     * Resets both tab captions to black. shangping and pingjia call it first and then color their
     * own caption red, so only one tab is highlighted at a time.
     */
    private void backGround() {
        title.setTextColor(getResources().getColor(R.color.black));
        tv_title2.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * The popup dims the background to 0.5, so every option restores it to 1 before closing.
     * WeChat friend sharing goes through UMeng; Moments goes through WXshareImage directly, on a
     * thread of its own. Like the spec dialog, it does nothing until the detail has been parsed.
     */
    private void share() {
        if (shangPingBean == null || shangPingBean.getData() == null) {
            return;
        }
        PopWindowUtil popu = new PopWindowUtil(ShangPingXiangQingActivity.this);
        popu.setBackgroundAlpha(0.5f);
        popu.showSimplePopupWindows(R.layout.share_dialog).atBottom(tv_xiangqing_share)
                .setClick(R.id.line_qq_friend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popu.setBackgroundAlpha(1f);
                        popu.closePopupWindow();
                        qqfriend_share(0);
                    }
                })
                .setClick(R.id.line_qq_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popu.setBackgroundAlpha(1f);
                        popu.closePopupWindow();
                        qqfriend_share(1);
                    }
                })
                .setClick(R.id.line_weixin_friend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popu.setBackgroundAlpha(1f);
                        popu.closePopupWindow();
                        wx();
                    }
                })
                .setClick(R.id.line_weixin_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popu.setBackgroundAlpha(1f);
                        popu.closePopupWindow();
                        new Thread(() -> WXshareImage("WXSceneTimeline")).start();
                    }
                });

    }

    /**
     * Requires the detail to be loaded, since the description comes from it. Runs off the UI
     * thread, because the first banner image is loaded synchronously for the thumbnail. The
     * thumbnail is scaled to 200x200, and the default share image is used when there is no banner
     * image or it cannot be loaded.
     */
    private void WXshareImage(String type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://api.mall.example/share/page?id=" + p_id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "健康惠民有维";
        msg.description = shangPingBean.getData().getName();
        // Only the first banner URL is tried. With no banners, or when loading returns null, the
        // bundled default image is used instead.
        Bitmap thumb = urlList.isEmpty() ? null : getBitmap(urlList.get(0));
        if (thumb != null) {
            // setThumbImage has already turned the scaled copy into the message's thumbnail bytes,
            // so recycling the bitmap right after does not affect the request.
            Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 200, 200, true);
            msg.setThumbImage(bitmap);
            bitmap.recycle();
        } else {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_def_img);
            msg.setThumbImage(thumb);
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Only the two named scenes set req.scene. The share popup passes "WXSceneTimeline".
        switch (type) {
            case "WXSceneSession":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;

            case "WXSceneTimeline":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        // sendReq hands the finished request to the WeChat app through the api registered in
        // onCreate.
        api.sendReq(req);
    }

    /**
     * The url argument is replaced by urlList's first entry, so the list must hold at least one
     * URL, which WXshareImage checks. Universal Image Loader loads the image synchronously and
     * blocks the caller, so this must not run on the UI thread. It returns null when the image
     * cannot be loaded.
     */
    public Bitmap getBitmap(String url) {
        url = urlList.get(0);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Memory and disk caching let a later share of the same goods take the image from the
        // cache instead of downloading it again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build(); // 构建完成

        return imageLoader.loadImageSync(url, options);

    }

    /**
     * Builds the transaction id for a WeChat request: the type tag followed by the current time in
     * milliseconds, or the time alone for a null type. Requests made in different milliseconds
     * therefore get different ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //加入购物车
    private void add_shop_car(String goods_id, String sku_id, String numer, String is_super, int logistics) {
        SPUtils.getString(ShangPingXiangQingActivity.this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        token = SPUtils.getString(ShangPingXiangQingActivity.this, "user_token", "user_token");
        // The token is read again just before the request, so the call uses the login as it stands
        // now.
        Map<String, String> params = RequestUrl.join_shopping_car("SupplierOrder", "joinShoppingCar", token, goods_id, sku_id, numer, is_super, String.valueOf(logistics));
        ProgressDialog.show(ShangPingXiangQingActivity.this, "");
        OkHttpUtils.doPost("https://api.mall.example/api", RequestUrl.test(params), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                String data = response.body().string();
                final TypeBean shop_car;
                try {
                    shop_car = gson.fromJson(data, TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (shop_car != null) {
                    if (shop_car.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("添加购物车成功！");
                                dialogView.dismiss();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(shop_car.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Builds a new bottom-aligned dialog on every call, with prodcutShuXinAdapter in a vertical
     * RecyclerView. Only the width is changed to full screen; the height stays as the dialog style
     * and layout give it.
     */
    private void shuxinDialog() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.shuxin_dialog, null);
        RecyclerView recy_shuxin = view.findViewById(R.id.recy_shuxin);
        recy_shuxin.setLayoutManager(new LinearLayoutManager(this));
        recy_shuxin.setAdapter(prodcutShuXinAdapter);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        dialog.show();
    }

    /**
     * Same bottom-sheet setup as shuxinDialog, with a fixed freight-rules layout and no data
     * bound.
     */
    private void freightGuizeDialog() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.freight_guize_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        dialog.show();

    }

    /**
     * Builds and shows the spec dialog from the loaded detail. It passes images, price, total
     * stock as text, freight, the five_within and five_without values, the SKU list and logistics
     * type, plus the exchange flag and this activity as callback. Before the detail arrives it
     * does nothing. Each call replaces dialogView, so add_shop_car and shopIng dismiss the latest
     * dialog.
     */
    private void initDialog() {
        final List<String> tag = new ArrayList<>();
        final List<String> tag_ad = new ArrayList<>();
        final List<String> tag_dx = new ArrayList<>();
        final List<String> tag_fl = new ArrayList<>();
        boolean is_exchange = false;
        if (shangPingBean != null && shangPingBean.getData() != null) {
            //加载自定义的布局文件
            View inflate = LayoutInflater.from(this).inflate(R.layout.shop_tab_dialog, null);
            is_exchange = shangPingBean.getData().getType() == 1 ? true : false;
            dialogView = new MyCustomDialog(this, inflate, true, true, shangPingBean.getData().getImages(),
                    shangPingBean.getData().getPrice(), String.valueOf(shangPingBean.getData().getAll_stock()), shangPingBean.getData().getFreight(),
                    shangPingBean.getData().getFive_within(), shangPingBean.getData().getFive_without(),
                    shangPingBean.getData().getSku_list(), shangPingBean.getData().getLogistics_type(), is_exchange, this);
            dialogView.show();
        }
    }

    /**
     * The three entries open the same chat page and differ only in groupid: 3, 4 and 0. The
     * visitor name and avatar path are encoded into the URL's query.
     */
    private void kefuDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.kefu_dialog, null);
        TextView kefu_shouqian = view.findViewById(R.id.kefu_shouqian);
        TextView kefu_shouhou = view.findViewById(R.id.kefu_shouhou);
        TextView kefu_tongyong = view.findViewById(R.id.kefu_tongyong);
        kefu_shouqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                Log.e("aa1=", "http://support.chat.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name="
                        + visiter_name + "&avatar=http://api.mall.example" + avatar + "&business_id=4&groupid=3&product=" + product);
                WebSetUtils.startMXSWebActivity(ShangPingXiangQingActivity.this, "http://support.chat.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name="
                        + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=3&product=" + product);
            }
        });
        kefu_shouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                WebSetUtils.startMXSWebActivity(ShangPingXiangQingActivity.this, "http://support.chat.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name="
                        + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=4&product=" + product);

            }
        });
        kefu_tongyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                WebSetUtils.startMXSWebActivity(ShangPingXiangQingActivity.this, "http://support.chat.example/index/index/home?visiter_id=" + visiter_id + "&visiter_name="
                        + Uri.encode(visiter_name) + "&avatar=http://api.mall.example" + Uri.encode(avatar, "/") + "&business_id=4&groupid=0&product=" + product);

            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        // The size is set after show(), so it overrides the layout the dialog applies when it is
        // shown.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The shop id reaches ShopActivity through the "SID" preference rather than an intent extra.
     * Like the spec dialog, it does nothing until the detail has been parsed.
     */
    public void go_shop() {
        if (shangPingBean == null || shangPingBean.getData() == null) {
            return;
        }
        SPUtils.saveString(this, "SID", shangPingBean.getData().getShop_id());
        startActivity(new Intent(this, ShopActivity.class));
    }

    /**
     * back and pBack each just finish the screen; the binder wires them to the two back icons.
     */
    public void back() {
        finish();
    }

    /**
     * Highlights the first tab and scrolls to the top. The scroll is posted so it runs after
     * pending layout; the measured location is only logged.
     */
    public void shangping() {
        backGround();
        title.setTextColor(getResources().getColor(R.color.main_red));
        scro_shangping.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tv_product_det.getLocationInWindow(location);
                Log.e(TAG, location[0] + "-------" + location[1]);
                scro_shangping.smoothScrollTo(0, 0);
            }
        });

    }

    /**
     * Opens the spec dialog; the user's choice comes back through addCar or shopIng.
     */
    public void add_car() {
        is_may_car = 1;
        iscar = 2;
        initDialog();

    }

    /**
     * Buy now goes through the same dialog as add to cart; only the flags differ.
     */
    public void lijie_shop() {
        is_may_car = 2;
        iscar = 2;
        initDialog();
    }

    public void is_super() {
        Intent intent = new Intent();
        intent.putExtra("is_super_merchant", "0");
        intent.setClass(this, ZunXiangHuiYuanActivity.class);
        startActivity(intent);
    }

    /**
     * Spec dialog callback for add to cart. A token that equals the sentinel or is empty sends the
     * user to login. Otherwise the SKU text is updated before the stock check, so it changes even
     * when the add is refused. For example, stock 5 with num 3 passes, while stock 2 with num 3,
     * or stock 0, shows the out-of-stock toast.
     */
    @Override
    public void addCar(String sku_id, int num, int logistics, String attrName, int stock) {
        //加入购物车
        if (token.equals("user_token") || token.isEmpty() || token.equals("") || token == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            tv_product_sku.setText(attrName);
            // The SKU's stock must cover the quantity. logistics 1 shows ordinary
            // delivery with the freight fee, 2 shows cash on delivery, and any other value shows both.
            if (stock > 0 && stock >= num) {
                if (logistics == 1) {
                    tv_freight_attr.setText(shangPingBean.getData().getFreight() + "元");
                    tv_freight_attr.setText("普通物流  配送费：" + shangPingBean.getData().getFreight() + "元");
                } else if (logistics == 2) {
                    tv_freight_attr.setText("物流到付");
                } else {
                    tv_freight_attr.setText("普通快递+物流到付");
                }
                // is_super goes to the cart request as "1" on this path.
                add_shop_car(p_id, sku_id, String.valueOf(num), "1", logistics);

            } else {
                ToastUtil.showLongToast("库存不足！");
            }
        }
    }

    /**
     * Spec dialog callback for buy now, with the same login check as addCar. Stock 5 with num 0
     * passes the stock check but hits the wrong-quantity toast. A negative num hits the other
     * quantity toast, and num 6 against stock 5 shows the stock toast. Only a positive num within
     * stock opens order submission.
     */
    @Override
    public void shopIng(String sku_id, int num, int logistics, String attrName, int stock) {
        //立即购买
        if (token.equals("user_token") || token.isEmpty() || token.equals("") || token == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            tv_product_sku.setText(attrName);
            if (stock > 0 && stock >= num) {
                if (num > 0) {

                    // Builds a one-element JSON array with every value as a string; for example
                    // num 2 and logistics 1 become "2" and "1". The order screen receives it as
                    // goods_json.
                    JSONArray jsonArray = new JSONArray();
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_id", p_id);
                    map.put("goods_name", productName);
                    map.put("sku_id", sku_id);
                    map.put("sku_num", num + "");
                    map.put("logistics_type", logistics + "");
                    JSONObject jsonObject = new JSONObject(map);
                    jsonArray.put(jsonObject);

                    Log.e(TAG, jsonArray.toString());
                    Intent intent = new Intent(this, TiJiaoDingDanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("shangping_num", num);
                    bundle.putString("goods_json", String.valueOf(jsonArray));
                    bundle.putString("is_shop_car", "0");
                    // is_type forwards the goods type from the detail, so shangPingBean must be
                    // loaded by now.
                    bundle.putInt("is_type", shangPingBean.getData().getType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The spec dialog is dismissed only after the order screen has been started.
                    dialogView.dismiss();

                } else if (num == 0) {
                    ToastUtil.showLongToast("请选择正确的购买数量");
                } else {
                    ToastUtil.showLongToast("请选择商品数量");
                }
            } else {
                ToastUtil.showLongToast("库存不足");
            }
        }
    }


    /**
     * Highlights the second tab and scrolls by the y position tv_product_det reports in the
     * window. The position is measured inside the posted runnable, after pending layout.
     */
    public void pingjia() {
        backGround();
        tv_title2.setTextColor(getResources().getColor(R.color.main_red));

        scro_shangping.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tv_product_det.getLocationInWindow(location);
                Log.e(TAG, location[0] + "-------" + location[1]);
                scro_shangping.smoothScrollTo(0, location[1]);
            }
        });

    }

    /**
     * Both share entry points open the same popup through share().
     */
    public void opne_share_dialog() {
        share();
    }

    public void showShareDialog() {
        share();
    }


    /**
     * open_dialog and freight_dialog have the same body: they reset the SKU text color and open
     * the spec dialog with the 1 and 3 flags.
     */
    public void open_dialog() {
        tv_product_sku.setTextColor(Color.BLACK);
        is_may_car = 1;
        iscar = 3;
        initDialog();
    }

    public void open_shuxin_dialog() {
    }


    /**
     * Opens the cart only for a logged-in user; the sentinel or an empty token leads to login.
     */
    public void shopcar_img() {

        if (token.equals("user_token") || token.isEmpty() || token.equals("") || token == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, GouWuCheActivity.class));
        }

    }


    public void freight_guize() {

        freightGuizeDialog();

    }

    public void freight_dialog() {

        tv_product_sku.setTextColor(Color.BLACK);
        is_may_car = 1;
        iscar = 3;
        initDialog();

    }


    public void go_home() {

        startActivity(new Intent(this, MainActivity.class));

    }


    /**
     * Unlike the other login checks, only the sentinel value counts as logged out here, so an
     * empty token still opens the chat options.
     */
    public void go_kefu() {

        if (!token.equals("user_token")) {
            kefuDialog();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    public void pBack() {
        ShangPingXiangQingActivity.this.finish();
    }

    /**
     * onResume and onPause forward to UMeng analytics; the two calls have to stay paired for its
     * session tracking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Unregisters the receiver that getMXH_URL registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }

    /**
     * Needs a "data" extra on every broadcast, because getExtras() is read before any check. It
     * finishes the screen only when the running package is "com.welrabex.business" and data equals
     * "close".
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e(TAG, intent.getExtras().getString("data"));
            String packageName = context.getPackageName();
            if(packageName.equals("com.welrabex.business")&& intent.getExtras().getString("data").equals("close")) {
                finish();
            }

        }
    }

    /**
     * Keeps link navigation inside wv_shangping_det. shouldOverrideUrlLoading loads the URL there
     * and returns true, so the WebView does not handle the link itself. JavaScript is switched on
     * when a page starts and again when it finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e("web==", url);
            if (Build.VERSION.SDK_INT >= 21) {
                wv_shangping_det.loadUrl(url);

            } else {
                wv_shangping_det.loadUrl(url);

            }
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("web==", url);
            // Points the field at the WebView that reported the finished page.
            wv_shangping_det = view;
            wv_shangping_det.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("web==", url);
            wv_shangping_det.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            ShangPingXiangQingActivity.mFilePathCallback = filePathCallback;
            // Returning true tells the WebView the app owns the request. The WebView then waits
            // until the stored callback is answered.
            return true;
        }

        // Hidden WebChromeClient callbacks
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            ShangPingXiangQingActivity.mFilePathCallback = uploadMsg;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            ShangPingXiangQingActivity.mFilePathCallback = uploadMsg;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.e("tag", "--------调用openFileChooser");
            ShangPingXiangQingActivity.mFilePathCallback = uploadMsg;
        }

    }

    class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void appEnter() {

        }

        @JavascriptInterface
        public void appEnterCenter() {

        }

        @JavascriptInterface
        public void backApp() {
            ShangPingXiangQingActivity.this.finish();

        }

        @JavascriptInterface
        public void invokeAppMethod() {


        }

        private void xgregist(String str) {

        }

    }

    /**
     * Shares the product page to WeChat friends through the UMeng ShareAction. Like WXshareImage,
     * it needs the detail loaded; a goods without pictures goes without a thumbnail.
     */
    private void wx() {
        UMWeb web = new UMWeb("http://api.mall.example/share/page?id=" + p_id );
        web.setTitle("健康惠民有维");//标题
        if (!urlList.isEmpty()) {
            web.setThumb(new UMImage(this, urlList.get(0)));  //缩略图
        }
        web.setDescription(shangPingBean.getData().getName());//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Reports share outcomes with long toasts; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShangPingXiangQingActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShangPingXiangQingActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShangPingXiangQingActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Opens the review list for p_id under the goodsId extra.
     */
    public void shangPingPingJia() {
        Intent intent = new Intent();
        intent.putExtra("goodsId", p_id);
        intent.setClass(this, PingJiaListActivity.class);
        startActivity(intent);
    }

    private void qqfriend_share(int type) {
    }

    public void show_dialog() {
    }
}
