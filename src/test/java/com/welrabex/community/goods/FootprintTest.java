/*
 * Drives the footprint list screen under Robolectric against a local ApiServer, reading and
 * changing the logged-in user's footprint list in server.users directly. Each test arranges data
 * there, then checks what the screen shows and what its deletes leave behind. setUp starts a fresh
 * server and logs in; tearDown stops it. Rows are read through GoodsJobs.rows, which also lays the
 * list out so getChildAt finds row views. Confirm dialogs are reached through the latest
 * ShadowDialog.
 */
package com.welrabex.community.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.WoDeZuJiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.goods.GoodsJobs.rows;
import static com.welrabex.community.goods.GoodsJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest {
    /**
     * Used for the login and as the key into server.users, so footprints() reads this same user's
     * data.
     */
    private static final String MOBILE = "13900000006";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, MOBILE, "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the list stored on the server, which tests change in place before the screen loads.
     * It is null until a first footprint is stored, which the first wait allows for.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> footprints() {
        return (List<Map<String, Object>>) server.users.get(MOBILE).get("footprints");
    }

    @Test
    public void listsTheFootprintsByDayAndDeletesThem() {
        // Each visit to a goods page records a footprint, so the wait expects one entry after the
        // first goods and two after the second.
        for (String goods : new String[]{"2001", "1003"}) {
            ShangPingXiangQingActivity detail = GoodsJobs.start(ShangPingXiangQingActivity.class, "product_id", goods);
            Jobs.waitFor(() -> footprints() != null && footprints().size() == ("1003".equals(goods) ? 2 : 1));
            detail.finish();
        }
        // A third footprint with its own day value makes two day rows: the day of the two visits
        // and this added one.
        footprints().add(ApiServer.map("fid", "9", "product_id", "1002", "day", "2026-01-02"));
        WoDeZuJiActivity activity = GoodsJobs.start(WoDeZuJiActivity.class);
        RecyclerView days = activity.findViewById(R.id.recy_zuji);
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 2);
        List<String> rows = rows(days);
        // The first row's leading day text comes from the visits, so only the part after it is
        // compared: the delete text, then three texts for each goods.
        assertTrue(rows.get(0).endsWith("|清除|野生蜂蜜500g|杭州市|39.90|红富士苹果5斤|杭州市|9.90"));
        assertEquals("2026-01-02|清除|东北黑木耳|杭州市|29.90", rows.get(1));
        // findViewById takes the first delete icon in the first row. The final check that only
        // 2001 remains shows this icon belonged to 1003.
        days.getChildAt(0).findViewById(R.id.iv_zuji_delete).performClick();
        Jobs.waitFor(() -> footprints().size() == 2);
        tap(days.getChildAt(1), "清除");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("2001", footprints().get(0).get("product_id"));
        assertEquals(1, footprints().size());
    }

    @Test
    public void withoutFootprintsItShowsTheEmptyPage() {
        WoDeZuJiActivity activity = GoodsJobs.start(WoDeZuJiActivity.class);
        View empty = activity.findViewById(R.id.line_zuji_kong);
        Jobs.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        Jobs.click(activity, R.id.tv_add_zuji);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesADayAfterLoadingMore() {
        WoDeZuJiActivity activity = twelveDays();
        RecyclerView days = activity.findViewById(R.id.recy_zuji);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 12);
        // Called only for its layout, so that the fifth row's view exists for getChildAt(4).
        rows(days);
        // Rows run from day 12 downwards, so the fifth row is day 8.
        tap(days.getChildAt(4), "清除");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The server keeps 11 days but the list shows 10, so after the delete the screen is
        // expected to reload from its first page.
        Jobs.waitFor(() -> footprints().size() == 11 && days.getAdapter().getItemCount() == 10);
        List<String> shown = new ArrayList<>();
        // Keeps each row's text up to the first '|', which is its day. The expected ten therefore
        // lack day 8 and day 1, which sits on the unloaded second page.
        for (String row : rows(days)) {
            shown.add(row.substring(0, row.indexOf('|')));
        }
        assertEquals(Arrays.asList("2026-01-12", "2026-01-11", "2026-01-10", "2026-01-09", "2026-01-07",
                "2026-01-06", "2026-01-05", "2026-01-04", "2026-01-03", "2026-01-02"), shown);
    }

    @Test
    public void aGoodsDeleteThatFailsSaysSoAndAnUnreadableReplyDoesNotCrash() throws IOException {
        List<Map<String, Object>> oneDay = new ArrayList<>();
        for (String goods : new String[]{"1002", "1003", "1004"}) {
            oneDay.add(ApiServer.map("fid", "f" + goods, "product_id", goods, "day", "2026-01-02"));
        }
        server.users.get(MOBILE).put("footprints", oneDay);
        WoDeZuJiActivity activity = GoodsJobs.start(WoDeZuJiActivity.class);
        RecyclerView days = activity.findViewById(R.id.recy_zuji);
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 1);
        rows(days);
        // deleted meanwhile from another phone
        footprints().remove(0);
        // Clearing old toasts lets Jobs.toast read this click's reply. The row still shows a goods
        // the server no longer has, so the delete is answered with the message asserted.
        ShadowToast.reset();
        days.getChildAt(0).findViewById(R.id.iv_zuji_delete).performClick();
        assertEquals("足迹不存在", Jobs.toast());

        // A 200 reply with an empty body stands for an unreadable answer. rows(days) lays the row
        // out again before its delete icon is clicked.
        try (BrokenServer blank = new BrokenServer(200, "")) {
            rows(days);
            days.getChildAt(0).findViewById(R.id.iv_zuji_delete).performClick();
            assertNull(blank.thrown(1));
        }
        try (BrokenServer broken = BrokenServer.errorPage()) {
            rows(days);
            days.getChildAt(0).findViewById(R.id.iv_zuji_delete).performClick();
            assertNull(broken.thrown(1));
        }
    }

    @Test
    public void anErrorPageInPlaceOfALoadMoreGivesItsPageBack() throws IOException {
        WoDeZuJiActivity activity = twelveDays();
        RecyclerView days = activity.findViewById(R.id.recy_zuji);
        rows(days);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        try (BrokenServer broken = BrokenServer.errorPage()) {
            refresh.autoLoadmore();
            assertNull(broken.thrown(1));
            tap(days.getChildAt(0), "清除");
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertNull(broken.thrown(2));
        }
        // Back on the normal server, reaching 12 rows shows the failed load-more kept its page
        // number. Had it advanced, this request would ask past the two pages that twelve days
        // fill, and the list would stay at 10.
        refresh.autoLoadmore();
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 12);
    }

    /** twelve days of footprints, newest first, and the screen once it shows the first ten */
    private WoDeZuJiActivity twelveDays() {
        List<Map<String, Object>> twelveDays = new ArrayList<>();
        // Counting down from 12 stores the days newest first. %02d pads each day to two digits.
        for (int day = 12; day >= 1; day--) {
            twelveDays.add(ApiServer.map("fid", "f" + day, "product_id", "1002", "day", String.format("2026-01-%02d", day)));
        }
        server.users.get(MOBILE).put("footprints", twelveDays);
        WoDeZuJiActivity activity = GoodsJobs.start(WoDeZuJiActivity.class);
        RecyclerView days = activity.findViewById(R.id.recy_zuji);
        // The first page holds ten days, leaving two for a load-more.
        Jobs.waitFor(() -> days.getAdapter().getItemCount() == 10);
        return activity;
    }
}
