/*
 * Robolectric tests that drive MainActivity on its mine tab against an ApiServer started before
 * each test and stopped after it. The helpers log an account in with Jobs.login, merge extra
 * fields into that account's map on the server, build the activity and then wait until tv_username
 * shows the mobile, so every assertion runs after the member page has answered. The account's map
 * is kept in a field, so a test can change it after the page has loaded and expect later clicks to
 * act on the new values. Tests check texts, keys written through SPUtils, popups, dialogs and the
 * intents the activity started, read one by one through next().
 */
package com.welrabex.community.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.goods.OrderTest;
import com.welrabex.community.model.CityBean;
import com.welrabex.community.ui.activity.*;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (HDDPFragMent) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
    /**
     * Default account: it is logged in by openMine and is also the text tv_username must show
     * before a test goes on.
     */
    private static final String MOBILE = "13800001010";
    /** where HDDPFragMent downloads the city data */
    private static final String CITIES = "/bt_backup/site/response.json";
    private ApiServer server;
    /**
     * The server's own map for the logged-in account, not a copy made by this class. Tests change
     * it after the page has loaded, as the agent checks do, and expect later clicks to act on the
     * change.
     */
    private Map<String, Object> user;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // A new server is started for each test, so accounts, orders and files put by one test are
        // not seen by the next.
        server = ApiServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** logged in, the main screen on its mine tab, once the member page has loaded */
    private void openMine(Object... userFields) {
        openMineAs(MOBILE, userFields);
    }

    /**
     * The steps run in this order because the fields must be merged into the server's account
     * before the activity is built. That way the member page's first request already sees them.
     */
    private void openMineAs(String mobile, Object... userFields) {
        Jobs.login(server, mobile, "secret1");
        user = server.users.get(mobile);
        user.putAll(ApiServer.map(userFields));
        openMineTab();
        // tv_username shows the mobile only once the member page has answered. Waiting for it
        // keeps the assertions that follow from reading an empty page.
        Jobs.waitFor(() -> mobile.equals(text(R.id.tv_username)));
    }

    private void openMineTab() {
        // The "tab" extra of 1 opens the main screen on the mine tab. setup() runs create, start
        // and resume, so the page's requests are already sent when this returns.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 1)).setup();
        activity = controller.get();
        // Any screens started while the activity was set up are dropped here. After that, next()
        // only returns screens started by the test's own clicks.
        shadowOf(activity).clearNextStartedActivities();
    }

    private String text(int id) {
        // The id must name a TextView; any other view type fails the cast with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the screen started last, once there is one */
    private Intent next() {
        // peekNextStartedActivity leaves the intent queued, while getNextStartedActivity removes
        // it. Each call therefore returns one started screen, in the order they were started.
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        // Reads the newest popup from the application's shadow, so it finds whichever popup the
        // last click showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void memberPageShowsPointsAndCountsAndCachesTheCities() {
        // This gives the account an address and then submits an order from two shops. The result
        // is two unpaid orders, which is why tv_dfukuan must read "2".
        OrderTest.memberWithAddress(server, MOBILE);
        OrderTest.submit(); // unpaid: an order for each of its two shops
        // The values are given as alternating key and value, and are merged into the account
        // before the page loads.
        openMine("general_points", "12.50", "consumption_points", "3.00");
        assertEquals("12.50", text(R.id.tv_mine_tongyong));
        assertEquals("3.00", text(R.id.tv_mine_xiaofei));
        assertEquals("2", text(R.id.tv_dfukuan));
        assertEquals("未实名,去认证 〉", text(R.id.tv_renzheng));
        // The city JSON is written after an asynchronous download, so the test waits for the key
        // before it parses it.
        Jobs.waitFor(() -> !SPUtils.getString(activity, "cache_city_json", "").isEmpty());
        // The cached body must parse as a CityBean with status 0, the status the page accepted.
        assertEquals(0, ApiServer.gson.fromJson(SPUtils.getString(activity, "cache_city_json", ""), CityBean.class).getStatus());
        assertEquals(1, SPUtils.getNum(activity, "cityVersion", 0));
    }

    /**
     * The first city answer has status 1 and is not cached, so cityVersion stays 0. When the
     * activity resumes after a pause, it is expected to download again and cache the real body.
     */
    @Test
    public void aRefusedCityDownloadIsTriedAgain() {
        // The seeded city body is read before the path is overwritten, so it can be put back later
        // for the second attempt.
        byte[] cities = ApiServer.seed("response.json").toString().getBytes(StandardCharsets.UTF_8);
        server.putFile(CITIES, "{\"status\":1,\"msg\":\"暂无数据\"}".getBytes(StandardCharsets.UTF_8));
        openMine();
        assertEquals(0, SPUtils.getNum(activity, "cityVersion", 0));
        server.putFile(CITIES, cities);
        // Pausing and resuming the activity is what makes the page ask for the cities again. The
        // test waits separately for the cached body and for cityVersion to become 1.
        controller.pause().resume();
        Jobs.waitFor(() -> !SPUtils.getString(activity, "cache_city_json", "").isEmpty());
        Jobs.waitFor(() -> SPUtils.getNum(activity, "cityVersion", 0) == 1);
    }

    @Test
    public void anErrorPageForTheCitiesDoesNotCrash() throws Exception {
        // The default handler collects any uncaught exception from any thread, including the one
        // that reads the download's answer.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is put back in the finally block, so later tests in the same JVM
        // keep their normal crash handling.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            // The path returns an HTML page instead of JSON, so the page must fail to parse it
            // without throwing out of the callback.
            server.putFile(CITIES, "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            openMine();
            Thread.sleep(1000); // the download's answer is read on OkHttp's thread
            assertNull(crash.get());
            // Nothing may be cached from the HTML answer; the empty default shows the key was
            // never written.
            assertEquals("", SPUtils.getString(activity, "cache_city_json", ""));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void signInOnceADayThenItsGoods() {
        openMine();
        // The sign-in icon opens a popup; tv_sign inside it sends the sign-in.
        Jobs.click(activity, R.id.img_qiandao);
        PopupWindow pop = popup();
        pop.getContentView().findViewById(R.id.tv_sign).performClick();
        assertEquals("签到成功", Jobs.toast());
        // The popup must be dismissed after a successful sign-in.
        assertTrue(!pop.isShowing());
        Intent goods = next();
        assertEquals(ShangPingXiangQingActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen opened after a sign-in must carry a product_id that appears in the
        // seeded goods.json.
        assertTrue(ApiServer.seed("goods.json").toString().contains("\"product_id\":\"" + goods.getStringExtra("product_id") + "\""));

        // A second sign-in on the same day must get the other toast text from the server.
        Jobs.click(activity, R.id.img_qiandao);
        popup().getContentView().findViewById(R.id.tv_sign).performClick();
        assertEquals("今日已签到", Jobs.toast());
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        openMine();
        Jobs.click(activity, R.id.iv_mine_img);
        // tv_xiangji in the avatar popup starts the camera for a result.
        popup().getContentView().findViewById(R.id.tv_xiangji).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The intent is taken off the queue, so the next call returns the crop request started
        // after the camera result.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The empty result intent is enough because the camera writes to the EXTRA_OUTPUT uri
        // given in the request.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop is asked to read the very uri the camera was told to write.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // the crop app writes its picture to the output it was given
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload ends with the server path saved under "avatar". It must start with "/upload/"
        // and match the account's headimg on the server.
        Jobs.waitFor(() -> SPUtils.getString(activity, "avatar", "").startsWith("/upload/"));
        assertEquals("上传成功！", Jobs.toast());
        assertEquals(SPUtils.getString(activity, "avatar", ""), user.get("headimg"));
    }

    @Test
    public void avatarFromTheAlbumGoesToTheCrop() {
        openMine();
        Jobs.click(activity, R.id.iv_mine_img);
        // tv_xiangce starts the album picker.
        popup().getContentView().findViewById(R.id.tv_xiangce).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked content uri comes back as the result's data and must become the crop
        // request's data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, shadow.getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void myShopAndTheAgentEntryFollowTheShopState() {
        // The default account has no shop and no agent record, so the agent entry opens the
        // application screen.
        openMine(); // no shop, no entry on file
        Jobs.click(activity, R.id.rel_agent);
        assertEquals(AgentApplyActivity.class.getName(), next().getComponent().getClassName());

        // A second openMineAs logs in another account and builds a new activity. From here on the
        // activity and user fields refer to that account.
        openMineAs("13900000101"); // a shop's owner
        Jobs.click(activity, R.id.rel_mine_dianpu);
        assertEquals(MyShopActivity.class.getName(), next().getComponent().getClassName());
        Jobs.click(activity, R.id.rel_agent);
        // A shop owner with no agent record gets a toast instead of a screen.
        assertEquals("您还未申请成为代理商", Jobs.toast());
        // audit_status 0 opens the result screen. The same map is then changed to 1 in place,
        // which opens the manager screen without logging in again.
        Map<String, Object> agent = ApiServer.map("agent_id", "1", "area_id", 330106, "area_name", "西湖区", "audit_status", 0);
        user.put("agent", agent);
        Jobs.click(activity, R.id.rel_agent);
        assertEquals(AgentApplyResultActivity.class.getName(), next().getComponent().getClassName());
        agent.put("audit_status", 1);
        Jobs.click(activity, R.id.rel_agent);
        assertEquals(AgentManagerActivity.class.getName(), next().getComponent().getClassName());

        // A third account whose shop entry was refused gets SettledFailActivity from the shop
        // entry.
        openMineAs("13900000201"); // the shop entry was refused
        Jobs.click(activity, R.id.rel_mine_dianpu);
        assertEquals(SettledFailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void everyEntryOpensItsScreenWithItsExtras() {
        openMine();
        // Gives the page a second so the first entry's click is handled.
        Jobs.waitASecond(); // for the first entry
        // Each row holds a view id, the screen it must start, and an extra's key with its expected
        // value as text, or null when no extra is checked.
        Object[][] entries = {
                {R.id.iv_mine_message, GongGaoActivity.class, null, null},
                {R.id.line_mine_jifen, MyPointsActivity.class, "trueName", "0"},
                {R.id.rel_caigou_total, ZunXiangHuiYuanActivity.class, null, null},
                {R.id.iv_mine_setting, SettingActivity.class, null, null},
                {R.id.rel_mine_baoxiang, BaoXiangActivity.class, null, null},
                {R.id.rel_mine_dianpu, RuZhuZiLiaoActivity.class, null, null},
                {R.id.rel_mine_dingdan, QuanBuDingDanActivity.class, "order_type", "all"},
                {R.id.rel_mine_fukuan, QuanBuDingDanActivity.class, "index", "1"},
                {R.id.rel_mine_fahuo, QuanBuDingDanActivity.class, "index", "2"},
                {R.id.rel_mine_shiyong, QuanBuDingDanActivity.class, "order_type", "2"},
                {R.id.rel_mine_shouhou, QuanBuDingDanActivity.class, "order_type", "3"},
                {R.id.rel_mine_qianbao, WoDeQianBaoActivity.class, null, null},
                {R.id.rel_mine_fensi, WoDeFenSiActivity.class, null, null},
                {R.id.rel_hongbao, RuZhuZiLiaoActivity.class, null, null},
                {R.id.rel_mine_zhuangxiu, RuZhuZiLiaoActivity.class, null, null},
                {R.id.rel_mine_guanyu, AboutActivity.class, null, null},
                {R.id.rel_mine_kefu, HelpActivity.class, null, null},
                {R.id.rel_mine_yijian, FeedbackActivity.class, null, null},
                {R.id.rel_mine_liping, LiPingHuiActivity.class, null, null},
                {R.id.rel_mine_huiyuan, HuiYanKaActivity.class, null, null},
                {R.id.rel_mine_iv_jifenduihuan, CreditsExchangeActivity.class, null, null},
                {R.id.rel_mine_dizi, ShouHuoDiZhiActivity.class, "type", "mine"},
                {R.id.ll_renzheng, RealNameActivity.class, null, null},
                {R.id.rel_mine_qiqiu, ReQiQiuActivity.class, null, null},
                {R.id.rel_mine_zuji, WoDeZuJiActivity.class, null, null},
                {R.id.rel_mine_shoucang, CollectionActivity.class, null, null},
                {R.id.rel_qrcode, FenXiangMaActivity.class, null, null},
                {R.id.rel_my_fans, MyFansHomeActivity.class, "fansNumber", "0"},
                {R.id.rel_agent_gif, AgentXinzengListActivity.class, null, null},
        };
        for (Object[] entry : entries) {
            Jobs.click(activity, (Integer) entry[0]);
            Intent intent = next();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry[2] != null) {
                // String.valueOf makes int and String extras compare alike, so an extra of 0
                // matches "0".
                assertEquals(entry[3], String.valueOf(intent.getExtras().get((String) entry[2])));
            }
        }
        // not yet named as a real person: a dialog offers the real-name check first
        Jobs.click(activity, R.id.rel_mine_huigou);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_real_name).performClick();
        assertEquals(RealNameActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheKeysAreClearedAndEntriesOpenTheLogIn() {
        // The token is stored before the activity is built, so the page starts with a token the
        // server rejects.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "user_token", "expired");
        openMineTab();
        // The page shows the logged-out text once the rejected token has been handled.
        Jobs.waitFor(() -> "未登录".equals(text(R.id.tv_username)));
        // After the rejected token is handled, user_token must hold the literal string
        // "user_token".
        assertEquals("user_token", SPUtils.getString(activity, "user_token", ""));
        // The activity resumes once more before the entries are clicked.
        controller.pause().resume();
        int[] ids = {R.id.img_qiandao, R.id.line_mine_jifen, R.id.iv_mine_setting, R.id.iv_mine_img,
                R.id.rel_mine_dianpu, R.id.rel_mine_dingdan, R.id.rel_mine_qianbao, R.id.rel_mine_dizi,
                R.id.rel_mine_zuji, R.id.rel_mine_huigou, R.id.rel_agent, R.id.rel_agent_gif};
        // Every listed entry must send a logged-out user to LoginActivity instead of its own
        // screen.
        for (int id : ids) {
            Jobs.click(activity, id);
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
    }
}
