/*
 * Robolectric tests that open single activities against an ApiServer started before each test and
 * stopped after it. Static helpers build and set up a screen, take the next started intent and
 * check its class, read the first product name once a list has rows, log in an account, and look
 * for a text among everything the window shows. Each test clicks or types into views and checks
 * toasts, started screens and their extras, finishing state, shown text or a saved file.
 */
package com.welrabex.community.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.toast;
import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that had only their binder: their handlers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen's first requests are already sent
        // when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** the screen the activity started, checked by class; answers its intent */
    static Intent started(Activity activity, Class<?> screen) {
        // The intent is taken off the queue, so two calls check two different starts. If nothing
        // was started, next is null and the call throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** the goods names a list shows, once it shows some */
    static String first(Activity activity, int list) {
        RecyclerView goods = activity.findViewById(list);
        // Both counts are checked, so a laid-out child is bound to data before its name is read.
        waitFor(() -> goods.getChildCount() > 0 && goods.getAdapter().getItemCount() > 0);
        // Only the first row's tv_product_name is read; rows without that view fail here.
        return ((TextView) goods.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString();
    }

    static void logIn(ApiServer server, String mobile) {
        Jobs.login(server, mobile, "secret1");
    }

    static boolean shows(Activity activity, String text) {
        // Searches the decor view, so texts in the title bar and content both count.
        return Jobs.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void contactUsOpensTheOnlineService() {
        ContactUsActivity activity = open(ContactUsActivity.class, null);
        click(activity, R.id.tv_us_service);
        String url = started(activity, WebViewActivity.class).getStringExtra("url");
        // The url is checked only by its prefix and by ending in groupid=0; the url is also the
        // failure message.
        assertTrue(url, url.startsWith("http://support.mall.example/index/index/home?") && url.endsWith("groupid=0"));
    }

    @Test
    public void payErrorGoesBackToTheMainScreen() {
        PayErrorActivity activity = open(PayErrorActivity.class, null);
        click(activity, R.id.tv_error_mian);
        // -1 is the default for a missing extra, so 0 proves the "tab" extra was set.
        assertEquals(0, started(activity, MainActivity.class).getIntExtra("tab", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGiftShopNameShowsOnTheShopQrCard() {
        logIn(server, "13900000101");
        UpdateGiftShopNameActivity name = open(UpdateGiftShopNameActivity.class, null);
        // Saving with the field empty must show the validation toast.
        click(name, R.id.btn_username_save);
        assertEquals("请输入礼品店名称", toast());
        type(name, R.id.edit_user_name, "惠民礼品店");
        click(name, R.id.btn_username_save);
        assertEquals("修改成功", toast());
        assertTrue(name.isFinishing());

        // The card is opened after the gift shop name was saved, and must show it next to the
        // shop's name, mobile and address.
        ShopErCodeActivity card = open(ShopErCodeActivity.class, null);
        waitFor(() -> shows(card, "惠民生活馆"));
        assertTrue(shows(card, "惠民礼品店") && shows(card, "13900000101") && shows(card, "杭州市西湖区文三路100号"));
        click(card, R.id.tv_title_right);
        assertEquals("保存成功", toast());
        // Saving the card must write a non-empty shop_ercode.png under the app's external pictures
        // folder.
        assertTrue(new File(card.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shop_ercode.png").length() > 0);
    }

    @Test
    public void unicomCardsOpenTheirGoods() {
        LiantongXuanHaoActivity activity = open(LiantongXuanHaoActivity.class, null);
        click(activity, R.id.rl_tx);
        assertEquals("腾讯王卡", started(activity, ShangPingLieBiaoActivity.class).getStringExtra("keywords"));
    }

    @Test
    public void aGoodsZoneSortsByPriceBothWays() {
        MoveActivity activity = open(MoveActivity.class, null);
        assertEquals("有机大米5kg", first(activity, R.id.recy_shop_list));
        // The first click on the price header sorts one way and the second reverses it. The lists
        // reload asynchronously, so each result is waited for.
        click(activity, R.id.rel_goods_jg);
        waitFor(() -> first(activity, R.id.recy_shop_list).equals("冰糖雪梨膏"));
        click(activity, R.id.rel_goods_jg);
        waitFor(() -> first(activity, R.id.recy_shop_list).equals("红富士苹果5斤"));
        ((RecyclerView) activity.findViewById(R.id.recy_shop_list)).getChildAt(0).performClick();
        // The top row after the second sort opens goods 2001.
        assertEquals("2001", started(activity, ShangPingXiangQingActivity.class).getStringExtra("product_id"));
    }

    @Test
    public void theNewZoneListsTheNewestFirstThenSorts() {
        NewZuanQuActivity activity = open(NewZuanQuActivity.class, null);
        assertEquals("红枣夹核桃", first(activity, R.id.recy_new_product));
        // Clicking the sales header reorders the newest-first list.
        click(activity, R.id.rel_new_xiaoliang);
        waitFor(() -> first(activity, R.id.recy_new_product).equals("冰糖雪梨膏"));
    }

    @Test
    public void theGiftMallSearchesAndShowsItsGuide() {
        LiPingShangChengActivity activity = open(LiPingShangChengActivity.class, null);
        type(activity, R.id.edit_top_search, "蜂蜜");
        click(activity, R.id.tv_top_search);
        RecyclerView goods = activity.findViewById(R.id.recy_lipin);
        // The search is expected to return exactly one goods.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        click(activity, R.id.tv_title_right);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("教程", started(activity, WebViewActivity.class).getStringExtra("msg"));
    }

    @Test
    public void theWalletShowsOrHidesTheBalance() {
        logIn(server, "13800000011");
        // The points are set on the server after login and before the wallet opens, so its first
        // request returns them.
        server.users.get("13800000011").put("consumption_points", "88.00");
        WoDeQianBaoActivity activity = open(WoDeQianBaoActivity.class, null);
        waitFor(() -> shows(activity, "88.00"));
        click(activity, R.id.iv_qianbao_show);
        // After the toggle the balance must be masked and no longer shown anywhere.
        assertTrue(shows(activity, "****") && !shows(activity, "88.00"));
        click(activity, R.id.tv_title_right);
        started(activity, BalanceSheetActivity.class);
    }

    @Test
    public void anOfflineTransferNeedsItsBank() {
        XianXiaZhuanZhangActivity activity = open(XianXiaZhuanZhangActivity.class, null);
        click(activity, R.id.tv_trans_save);
        // Saving with no bank entered stops at the validation toast.
        assertEquals("请输入付款银行", toast());
    }

    @Test
    public void aRenewalGoesOnToPayment() {
        XuFeiActivity activity = open(XuFeiActivity.class, new Intent().putExtra("order_sn", "S1").putExtra("money", "30"));
        assertTrue(shows(activity, "¥30"));
        click(activity, R.id.tv_go_pay);
        Intent pay = started(activity, StreePayActivity.class);
        // The "activiti" extra names the screen that started the payment, and order_sn is passed
        // through unchanged.
        assertEquals("XuFeiActivity", pay.getStringExtra("activiti"));
        assertEquals("S1", pay.getStringExtra("order_sn"));
    }
}
