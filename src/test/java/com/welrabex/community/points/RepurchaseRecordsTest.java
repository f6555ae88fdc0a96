/*
 * Covers the list of exchange records and its detail screen. exchanged seeds twelve records on the
 * member's server map, with records 12, 8 and 4 in status 3 and the other nine in status 0. shows
 * waits for a row count and checks that the empty view appears only at zero. Separate tests cover
 * paging and the four tabs, opening one record's detail, an unknown id, a failed load-more being
 * retried, and an error page returned in place of the detail.
 */
package com.welrabex.community.points;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.BuyBackDetailsActivity;
import com.welrabex.community.ui.activity.RepurchaseRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RepurchaseRecordsTest extends PointsJobs {

    /** twelve exchanges, newest first; the back office has paid every fourth */
    private void exchanged() {
        List<Map<String, Object>> records = new ArrayList<>();
        // Counting down from 12 keeps the list newest first; record i has money i followed by 0,
        // fee i, and should_arrive 9 times i, so record 11 reads 110, 11 and 99.
        for (int i = 12; i > 0; i--) {
            records.add(ApiServer.map("iid", "r" + i, "withdraw_sn", "HG" + i, "status", i % 4 == 0 ? 3 : 0,
                    "type", "红包兑换", "money", i + "0", "service_charge", i + "", "should_arrive", i * 9 + "",
                    "cardholder", "张三", "banknum", "6222020200001234", "bankname", "中国工商银行",
                    "bankplace", "北京分行", "createtime", "2024-05-" + (10 + i) + " 10:00:00"));
        }
        user.put("repurchases", records);
    }

    private static void shows(RepurchaseRecordsActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recy_integral_list);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // The empty view shows only when zero rows are expected and is gone otherwise.
        assertEquals(rows == 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.line_busin_kong).getVisibility());
    }

    @Test
    public void listsTheRecordsByPageAndTab() {
        exchanged();
        RepurchaseRecordsActivity activity = open(RepurchaseRecordsActivity.class, new Intent());
        // The first page holds ten of the twelve records, and load-more adds the last two.
        shows(activity, 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        shows(activity, 12);
        click(activity, R.id.tv_integral_yi);
        // These are the three records in status 3.
        shows(activity, 3);
        click(activity, R.id.tv_integral_wu);
        // This tab matches none of the seeded records.
        shows(activity, 0);
        click(activity, R.id.tv_integral_dai);
        // These are the nine records in status 0.
        shows(activity, 9);
        click(activity, R.id.tv_integral_det);
        // The first tab reloads from the first page, so it shows ten rows again.
        shows(activity, 10);
    }

    @Test
    public void aTappedRecordShowsItsDetail() {
        exchanged();
        RepurchaseRecordsActivity list = open(RepurchaseRecordsActivity.class, new Intent());
        shows(list, 10);
        click(list, R.id.tv_integral_dai);
        shows(list, 9);
        ((RecyclerView) list.findViewById(R.id.recy_integral_list)).getChildAt(0).performClick();
        // Builds the detail screen from the intent the list started, so it gets the list's extras.
        BuyBackDetailsActivity activity = open(BuyBackDetailsActivity.class, started(list));
        Jobs.waitFor(() -> text(activity, R.id.tv_buy_sn).length() > 0);
        // Record 11's status and figures appear after their labels, in layout order.
        assertEquals("[兑换详情, 状态, 待审核, 类型, 红包兑换, 兑换数量, 110, 手续费, 11, 实际到账, 99, 持卡人, 张三, "
                + "银行卡号, 6222020200001234, 开户银行, 中国工商银行, 开户支行, 北京分行, 兑换单号, HG11, 申请时间, 2024-05-21 10:00:00]",
                Jobs.visibleTexts(activity.findViewById(android.R.id.content)).toString());
    }

    @Test
    public void anUnknownRecordShowsTheServersMessage() {
        // For an id the server does not know, the screen shows the server's message as a toast.
        open(BuyBackDetailsActivity.class, new Intent().putExtra("id", "nope"));
        assertEquals("兑换记录不存在", toast());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        exchanged();
        RepurchaseRecordsActivity activity = open(RepurchaseRecordsActivity.class, new Intent());
        shows(activity, 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The load-more run inside failLoadMores is waited on until it stops loading, so the retry
        // below starts after a finished attempt.
        Jobs.failLoadMores(server, activity, () -> {
            refresh.autoLoadmore();
            Jobs.waitFor(() -> !refresh.isLoading());
        });
        refresh.autoLoadmore();
        // The retry still fetches the last two records, twelve rows in all.
        shows(activity, 12);
    }

    @Test
    public void anErrorPageInsteadOfTheDetailLeavesTheAppRunning() throws Exception {
        try (BrokenServer broken = BrokenServer.errorPage()) {
            BuyBackDetailsActivity activity = open(BuyBackDetailsActivity.class, new Intent().putExtra("id", "r1"));
            assertNull(broken.thrown(1));
            // When the detail request gets an error page, the order-number view stays empty.
            assertEquals("", text(activity, R.id.tv_buy_sn));
        }
    }
}
