/*
 * Robolectric tests of shop 101's public page: its details, following it logged in and logged out,
 * category filtering, and the entries to service, categories and in-shop search. setUp starts a
 * local API server, stores 101 under the SID preference key before any screen is built, and zeroes
 * TextDataUtil's static lastClickTime. open() waits until name and phone show, then drains the
 * started-activity queue. text() reads one view, texts() reads the window's visible texts, and
 * next() pops the next started activity's class name. Only the first test logs in.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AssortmentGoodsActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.activity.ShopGoodsListActivity;
import com.welrabex.community.ui.activity.ShopHistoricalRecordsActivity;
import com.welrabex.community.ui.activity.ShopServiceActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The shop id comes from this preference, not from an intent extra, and the search test
        // expects this same 101 in the sid extra it passes on.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "SID", "101");
        // lastClickTime is static, so it is reset here, before the first tap of each test.
        ReflectionHelpers.setStaticField(TextDataUtil.class, "lastClickTime", 0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShopActivity open() {
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The test starts only after both the name and the phone are shown.
        Jobs.waitFor(() -> text(activity, R.id.iv_shop_name).length() > 0 && text(activity, R.id.tvShopPhone).length() > 0);
        // getNextStartedActivity removes what it returns, so the loop empties the queue before any
        // test taps.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the log-in's main screen
        }
        return activity;
    }

    private static String text(ShopActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ShopActivity activity) {
        return Jobs.visibleTexts(activity.getWindow().getDecorView());
    }

    private static String next(ShopActivity activity) {
        // Because the intent is popped, each call checks exactly one started activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheShopAndItsContactAndFollowsIt() {
        Jobs.login(server, "13800000071", "secret1");
        ShopActivity activity = open();
        // The six texts are joined with spaces: name, 12 followers, follow state, opening hours,
        // phone and address.
        assertEquals("惠民生活馆 12 关注 09:00-21:00营业 0571-88886666 杭州市西湖区文三路100号", String.join(" ",
                text(activity, R.id.iv_shop_name), text(activity, R.id.iv_shop_fen), text(activity, R.id.tv_shop_clent),
                text(activity, R.id.iv_24hour), text(activity, R.id.tvShopPhone), text(activity, R.id.tvShopAddress)));
        // A width above 0 shows the name view was actually laid out.
        assertTrue(activity.findViewById(R.id.iv_shop_name).getWidth() > 0);
        Jobs.waitASecond();
        Jobs.click(activity, R.id.line_shoucang);
        // Following must change the follow text to followed and raise the count from 12 to 13.
        Jobs.waitFor(() -> text(activity, R.id.tv_shop_clent).equals("已关注") && text(activity, R.id.iv_shop_fen).equals("13"));
    }

    @Test
    public void aCategoryFiltersTheGoodsAndAGoodsOpensItsDetail() {
        ShopActivity activity = open();
        RecyclerView categories = activity.findViewById(R.id.recyclerView);
        // The page must show the rice and hold 4 categories before the test taps anything.
        Jobs.waitFor(() -> texts(activity).contains("有机大米5kg") && categories.getAdapter().getItemCount() == 4);
        // The third category (position 2) must list the black fungus and no longer list the rice.
        Shops.clickRow(categories, 2);
        Jobs.waitFor(() -> texts(activity).contains("东北黑木耳") && !texts(activity).contains("有机大米5kg"));
        Shops.clickRow(activity.findViewById(R.id.shop_product_list), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShangPingXiangQingActivity.class.getName(), next.getComponent().getClassName());
        // The first product in the filtered list must open product 1002.
        assertEquals("1002", next.getStringExtra("product_id"));
    }

    @Test
    public void itsEntriesOpenServiceCategoriesAndTheSearchInTheShop() {
        ShopActivity activity = open();
        Jobs.click(activity, R.id.line_shop_tel);
        assertEquals(ShopServiceActivity.class.getName(), next(activity));
        Jobs.click(activity, R.id.all_classification);
        assertEquals(AssortmentGoodsActivity.class.getName(), next(activity));
        Jobs.click(activity, R.id.search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopHistoricalRecordsActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is built from the intent it received, so the sid set in setUp reaches
        // it.
        ShopHistoricalRecordsActivity records = Robolectric.buildActivity(ShopHistoricalRecordsActivity.class, search).setup().get();
        Jobs.type(records, R.id.iv_historical_search, "蜂蜜");
        Jobs.click(records, R.id.tv_search);
        Intent list = shadowOf(records).getNextStartedActivity();
        assertEquals(ShopGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The typed keyword and shop 101 must both reach the goods list through its sid and
        // keywords extras.
        assertEquals("101 蜂蜜", list.getStringExtra("sid") + " " + list.getStringExtra("keywords"));
    }

    @Test
    public void loggedOutFollowingOpensTheLogIn() {
        // No log-in happens in this test, so following must send the user to the log-in screen.
        ShopActivity activity = open();
        Jobs.waitASecond();
        Jobs.click(activity, R.id.line_shoucang);
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertFalse(text(activity, R.id.tv_shop_clent).equals("已关注"));
        // The follow text and the count must stay as loaded: not followed, and 12.
        assertTrue(text(activity, R.id.iv_shop_fen).equals("12"));
    }
}
