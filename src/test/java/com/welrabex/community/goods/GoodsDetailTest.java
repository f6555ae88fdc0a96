/*
 * Exercises the goods detail screen under Robolectric against a fresh local ApiServer per test. It
 * covers what the screen shows, the footprint it records, the spec dialog's checks before adding
 * to the cart or buying, and the screens its entries start. It also covers missing goods, missing
 * pictures, typed amounts and error pages. Most tests open goods 1001 through open(), which can
 * log in first and waits for the loaded name. Tests needing other server data fetch a real detail
 * with detail(), change it, and install it with answer(). Started screens are read back in order
 * from Robolectric's started-activity queue.
 */
package com.welrabex.community.goods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.rollviewpager.RollPagerView;
import com.sun.net.httpserver.HttpServer;
import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.GouWuCheActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.MainActivity;
import com.welrabex.community.ui.activity.PingJiaListActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.activity.TiJiaoDingDanActivity;
import com.welrabex.community.ui.activity.WebViewActivity;
import com.welrabex.community.ui.activity.ZunXiangHuiYuanActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.ApiServer;

import static com.welrabex.community.goods.GoodsJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private static final String MOBILE = "13900000002";
    private ApiServer server;
    /**
     * Set by open() or directly by a test. text(), specDialog(), settle() and next() all act on
     * whichever screen was started last.
     */
    private ShangPingXiangQingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logging in has to come before the screen starts, so the detail loads for the logged-in user.
     * The wait on 1001's name keeps later assertions from running before the detail has arrived.
     */
    private void open(boolean loggedIn) {
        if (loggedIn) {
            Jobs.login(server, MOBILE, "secret1");
        }
        activity = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1001");
        Jobs.waitFor(() -> text(R.id.ali_prduct_name).equals("有机大米5kg"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest dialog, which is the spec dialog this click opened as long as no other
     * dialog appears after it.
     */
    private Dialog specDialog(int button) {
        Jobs.click(activity, button);
        return ShadowDialog.getLatestDialog();
    }

    /** lets the scroll animation run: time passes and the screen is drawn */
    private void settle() {
        // Forty steps of 25 ms advance the main looper by one second. Drawing the decor view at
        // each step matters because ScrollView advances a smooth scroll in computeScroll, which
        // runs during drawing. Idling alone would leave the scroll position where it was.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            root.draw(canvas);
        }
    }

    /** the stand-in's detail of a goods, to be changed and then answered for every goods by answer() */
    private JsonObject detail(String goods) throws IOException {
        // Sends the server the same form fields the screen sends for a detail and keeps only the
        // data object. A test thus starts from the real answer and changes just the field it
        // needs.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/api").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("module=Goods&action=goodsDetails&product_id=" + goods).getBytes(StandardCharsets.UTF_8));
        try (Reader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private void answer(JsonObject detail) {
        // The handler ignores its parameters, so every later goodsDetails request gets this one
        // object whatever product_id it names. That is why tests change 1001's detail and then
        // call open(), whose wait expects 1001's name.
        server.on("Goods", "goodsDetails", p -> detail);
    }

    private String next() {
        // getNextStartedActivity removes the oldest started intent from Robolectric's queue, so
        // successive calls see successive screens.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheGoodsRecordsAFootprintAndScrollsByItsTabs() {
        open(true);
        assertEquals("¥19.90", text(R.id.tv_product_price));
        assertEquals("月销30", text(R.id.tv_yihsou));
        assertEquals("惠民生活馆", text(R.id.tv_shop_name));
        assertEquals("米粒饱满，煮饭很香。", text(R.id.tv_custom_content));
        assertEquals(2, ((RollPagerView) activity.findViewById(R.id.roll_pagerView)).getViewPager().getAdapter().getCount());
        // Visiting the goods as the logged-in user records it as that user's footprint on the
        // server.
        List<?> footprints = (List<?>) server.users.get(MOBILE).get("footprints");
        assertEquals("1001", ((Map<?, ?>) footprints.get(0)).get("product_id"));
        ScrollView scroll = activity.findViewById(R.id.scro_shangping);
        // The second tab scrolls the page down and the title scrolls it back to the top. settle()
        // lets each smooth scroll finish before its position is read.
        Jobs.click(activity, R.id.tv_title2);
        settle();
        assertTrue(scroll.getScrollY() > 0);
        Jobs.click(activity, R.id.title);
        settle();
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void addsTheChosenSpecToTheCart() {
        open(true);
        Dialog dialog = specDialog(R.id.tv_add_car);
        // Three taps pick two spec values and a delivery option. tap() also clears earlier toasts,
        // so Jobs.toast sees only the add-to-cart reply.
        tap(dialog.getWindow().getDecorView(), "10kg");
        tap(dialog.getWindow().getDecorView(), "袋装");
        tap(dialog.getWindow().getDecorView(), "普通物流");
        dialog.findViewById(R.id.tv_add_car).performClick();
        assertEquals("添加购物车成功！", Jobs.toast());
        // After adding, the detail screen shows the chosen spec values joined by a space, and the
        // chosen delivery with its fee.
        assertEquals("10kg 袋装", text(R.id.tv_product_sku));
        assertEquals("普通物流  配送费：8.00元", text(R.id.tv_freight_attr));
        // The server's cart line names the sku of that spec pair, with the default amount of one.
        Map<?, ?> line = (Map<?, ?>) ((List<?>) server.users.get(MOBILE).get("cart")).get(0);
        assertEquals("10013", line.get("sku_id"));
        assertEquals(1, line.get("num"));
    }

    @Test
    public void buysNowWithTheChosenAmount() {
        open(true);
        Dialog dialog = specDialog(R.id.tv_lijie_shop);
        tap(dialog.getWindow().getDecorView(), "5kg");
        tap(dialog.getWindow().getDecorView(), "礼盒装");
        tap(dialog.getWindow().getDecorView(), "物流到付");
        // The amount starts at 1, so two plus clicks make 3, which reaches the order screen as
        // sku_num.
        dialog.findViewById(R.id.iv_sku_jia).performClick();
        dialog.findViewById(R.id.iv_sku_jia).performClick();
        dialog.findViewById(R.id.tv_lijie_shop).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TiJiaoDingDanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("goods_json").contains("\"sku_id\":\"10012\""));
        assertTrue(next.getStringExtra("goods_json").contains("\"sku_num\":\"3\""));
        // A buy started from this dialog passes is_shop_car as "0".
        assertEquals("0", next.getStringExtra("is_shop_car"));
    }

    @Test
    public void asksForTheSpecAndTheDeliveryAndChecksTheStock() {
        open(true);
        Dialog dialog = specDialog(R.id.tv_add_car);
        // The checks run in a fixed order: the spec is asked for first, then the delivery. The
        // stock check only runs with both chosen, and the 10kg with 礼盒装 pair fails it.
        dialog.findViewById(R.id.tv_add_car).performClick();
        assertEquals("请选择商品规格", Jobs.toast());
        tap(dialog.getWindow().getDecorView(), "10kg");
        tap(dialog.getWindow().getDecorView(), "礼盒装");
        dialog.findViewById(R.id.tv_add_car).performClick();
        assertEquals("请选择配送方式", Jobs.toast());
        tap(dialog.getWindow().getDecorView(), "普通物流");
        dialog.findViewById(R.id.tv_add_car).performClick();
        assertEquals("库存不足！", Jobs.toast());
    }

    @Test
    public void itsEntriesOpenTheirScreens() {
        open(true);
        Jobs.click(activity, R.id.llShare);
        // Picking a share option ends in the asserted toast rather than in a crash.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友");
        assertEquals("失败错误码：2008 错误信息：没有安装应用", Jobs.toast());
        Jobs.click(activity, R.id.tv_xiangqing_share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView(), "朋友圈");
        // Picking an option closes the popup it came from.
        assertFalse(popup.isShowing());
        Jobs.click(activity, R.id.line_freight_guize);
        assertTrue(Jobs.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("运费规则"));
        Jobs.click(activity, R.id.llContact);
        // The contact entry starts an intent whose data is a tel: URI with the shop's number.
        assertEquals("tel:13900000101", shadowOf(activity).getNextStartedActivity().getDataString());
        Jobs.click(activity, R.id.line_click_kefu);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "售前客服");
        Intent kefu = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), kefu.getComponent().getClassName());
        // The chosen service group is carried in the web screen's URL.
        assertTrue(kefu.getStringExtra("url").contains("groupid=3"));
        Jobs.click(activity, R.id.iv_is_super);
        assertEquals(ZunXiangHuiYuanActivity.class.getName(), next());
        Jobs.click(activity, R.id.ll_pingjia);
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(PingJiaListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("1001", reviews.getStringExtra("goodsId"));
        Jobs.click(activity, R.id.iv_shopcar_img);
        assertEquals(GouWuCheActivity.class.getName(), next());
        Jobs.click(activity, R.id.line_click_home);
        assertEquals(MainActivity.class.getName(), next());
        Jobs.click(activity, R.id.tv_go_shop);
        assertEquals(ShopActivity.class.getName(), next());
        // Opening the shop also stores the shop id under SID in SPUtils.
        assertEquals("101", SPUtils.getString(activity, "SID", null));
    }

    @Test
    public void loggedOutTheCartAndBuyingOpenTheLogIn() {
        // Logged out, both the cart entry and a fully chosen buy lead to the login screen, and no
        // toast appears on the way.
        open(false);
        Jobs.click(activity, R.id.iv_shopcar_img);
        assertEquals(LoginActivity.class.getName(), next());
        Dialog dialog = specDialog(R.id.tv_lijie_shop);
        tap(dialog.getWindow().getDecorView(), "5kg");
        tap(dialog.getWindow().getDecorView(), "袋装");
        tap(dialog.getWindow().getDecorView(), "普通物流");
        dialog.findViewById(R.id.tv_lijie_shop).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(ShadowToast.getLatestToast() == null);
    }

    @Test
    public void showsOnlyTheServicesTheGoodsOffers() throws IOException {
        // Goods 1002 offers one of the two services, so the service bar shows with only its left
        // part.
        activity = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1002");
        Jobs.waitFor(() -> text(R.id.ali_prduct_name).equals("东北黑木耳"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_server).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_server_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.line_server_right).getVisibility());
        JsonObject neither = detail("1001");
        // With both service flags set to 0, the whole service bar is hidden.
        neither.addProperty("is_time_deliver", 0);
        neither.addProperty("is_seven", 0);
        answer(neither);
        open(false);
        assertEquals(View.GONE, activity.findViewById(R.id.rel_server).getVisibility());
    }

    @Test
    public void sharesAGoodsWithoutPicturesAndNothingBeforeTheDetail() throws IOException {
        // Goods 1013 is answered as not existing. With no detail to share, the share click must
        // open no popup.
        activity = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1013");
        assertEquals("商品不存在", Jobs.toast());
        Jobs.click(activity, R.id.llShare);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        JsonObject withoutPictures = detail("1001");
        // An empty group_picture array removes every picture. Sharing must still reach the same
        // result as with pictures.
        withoutPictures.add("group_picture", new JsonArray());
        answer(withoutPictures);
        open(false);
        Jobs.click(activity, R.id.llShare);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友");
        assertEquals("失败错误码：2008 错误信息：没有安装应用", Jobs.toast());
    }

    @Test
    public void sharingToMomentsLoadsTheThumbnailOffTheScreensThread() throws IOException, InterruptedException {
        activity = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1002");
        Jobs.waitFor(() -> text(R.id.ali_prduct_name).equals("东北黑木耳"));
        // the pictures now come slowly: each is held until the tap has returned, 5 seconds at most
        CountDownLatch tapped = new CountDownLatch(1);
        // fetched opens once a picture request has been answered. heldUp records that a request
        // waited the full 5 seconds, which happens only if the tap could not return before the
        // fetch finished, meaning the fetch ran on the tapping thread.
        CountDownLatch fetched = new CountDownLatch(1);
        AtomicBoolean heldUp = new AtomicBoolean();
        // Port 0 lets the system choose a free port, read back through getAddress for the URL
        // below.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", exchange -> {
            try {
                if (!tapped.await(5, TimeUnit.SECONDS)) {
                    heldUp.set(true);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Answers 404 with no body (-1), so the test measures only when the request is made
            // and how long it is held.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            fetched.countDown();
        });
        pictures.start();
        // Points the app's api.server property at this server so the thumbnail is requested here.
        // The finally block restores the ApiServer URL for the rest of the run.
        System.setProperty("api.server", "http://127.0.0.1:" + pictures.getAddress().getPort());
        try {
            Jobs.click(activity, R.id.tv_xiangqing_share);
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "朋友圈");
            // Released only after tap() has returned. A fetch on the screen's thread would still
            // be blocked inside the tap at this point.
            tapped.countDown();
            // The 10-second wait leaves room for the handler's own 5-second hold.
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
        } finally {
            pictures.stop(0);
            System.setProperty("api.server", server.url());
        }
        assertFalse(heldUp.get());
    }

    @Test
    public void aSpecWithoutItsOwnSkuIsNotBought() throws IOException {
        JsonObject detail = detail("1001");
        // Removing the fourth attr_name entry of sku_list leaves one spec pair without its own
        // sku.
        detail.getAsJsonObject("sku_list").getAsJsonArray("attr_name").remove(3);
        answer(detail);
        open(true);
        Dialog dialog = specDialog(R.id.tv_lijie_shop);
        tap(dialog.getWindow().getDecorView(), "10kg");
        tap(dialog.getWindow().getDecorView(), "袋装");
        tap(dialog.getWindow().getDecorView(), "普通物流");
        // This tap replaces 袋装 with 礼盒装, leaving 10kg with 礼盒装 as the chosen pair, which the test
        // expects to have lost its entry. The screen must then ask for the spec again and start
        // nothing.
        tap(dialog.getWindow().getDecorView(), "礼盒装");
        dialog.findViewById(R.id.tv_lijie_shop).performClick();
        assertEquals("请选择商品规格", Jobs.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTypedAmountAboveTheStockIsNotBought() {
        open(true);
        Dialog dialog = specDialog(R.id.tv_lijie_shop);
        tap(dialog.getWindow().getDecorView(), "5kg");
        tap(dialog.getWindow().getDecorView(), "袋装");
        tap(dialog.getWindow().getDecorView(), "普通物流");
        // 21 is above this spec's stock, and 99999999999 exceeds the largest int. Both a plain and
        // an overflowing typed amount must give the stock message instead of starting an order.
        for (String amount : new String[]{"21", "99999999999"}) {
            ((EditText) dialog.findViewById(R.id.tv_sku_text)).setText(amount);
            // Reset for each amount, so the second assertion cannot pass on the first amount's
            // toast.
            ShadowToast.reset();
            dialog.findViewById(R.id.tv_lijie_shop).performClick();
            assertEquals("库存不足", Jobs.toast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensTheShopOnlyOnceTheDetailIsShown() {
        // With no detail loaded there is no shop to open, so the shop button must start nothing.
        activity = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1013");
        assertEquals("商品不存在", Jobs.toast());
        Jobs.click(activity, R.id.tv_go_shop);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anErrorPageInPlaceOfItsAnswersDoesNotCrash() throws IOException {
        open(true);
        Dialog dialog = specDialog(R.id.tv_add_car);
        tap(dialog.getWindow().getDecorView(), "10kg");
        tap(dialog.getWindow().getDecorView(), "袋装");
        tap(dialog.getWindow().getDecorView(), "普通物流");
        // Inside the block, both the add-to-cart request and a freshly started detail screen meet
        // the error page. Each thrown check expects null.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            dialog.findViewById(R.id.tv_add_car).performClick();
            assertNull(broken.thrown(1));
            GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", "1001");
            assertNull(broken.thrown(3));
        }
    }
}
