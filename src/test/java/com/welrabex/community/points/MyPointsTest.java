/*
 * Tests the points summary screen, opened with a real-name level, two red-envelope amounts and
 * is_level in its extras. Balances come from the server's record for the logged-in member, while
 * the envelope figures come from the extras. Each row is clicked to check which screen it starts
 * and with what extra. A member without real-name verification gets a dialog that leads to the
 * verification screen.
 */
package com.welrabex.community.points;

import android.content.Intent;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.IntegralDetailsActivity;
import com.welrabex.community.ui.activity.MyPointsActivity;
import com.welrabex.community.ui.activity.PurchasePointsActivity;
import com.welrabex.community.ui.activity.RealNameActivity;
import com.welrabex.community.ui.activity.RepurchasePointsActivity;
import com.welrabex.community.ui.activity.RepurchaseRecordsActivity;
import com.welrabex.community.ui.activity.ZhiXiaoFenRunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPointsTest extends PointsJobs {

    /** as the mine tab opens it */
    private MyPointsActivity open(int nameAuth) {
        // The tests pass 2 when they expect rows to open directly and 0 when they expect the
        // real-name dialog.
        return open(MyPointsActivity.class, new Intent().putExtra("trueName", nameAuth)
                .putExtra("shopping_red_envelope", "12.349").putExtra("release_red_envelope", "5")
                .putExtra("is_level", false));
    }

    /**
     * Clicks a row, waits for the intent it starts, asserts the target class, and returns the
     * intent so callers can check its extras.
     */
    private static Intent opened(MyPointsActivity activity, int id, Class<?> screen) {
        click(activity, id);
        Intent next = started(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheBalancesAndConversionFigures() {
        user.put("consumption_points", "2500.00");
        user.put("general_points", "80.5");
        MyPointsActivity activity = open(2);
        // The balances arrive from a request after the screen opens, so the test waits until the
        // first one is filled.
        Jobs.waitFor(() -> text(activity, R.id.tv_points_xf).length() > 0);
        assertEquals("2500.00", text(activity, R.id.tv_points_xf));
        // The server's "80.5" is shown with two decimals.
        assertEquals("80.50", text(activity, R.id.tv_points_ty));
        assertEquals("2.5", text(activity, R.id.tv_points_lv));
        assertEquals("（转换手续费10%)", text(activity, R.id.tv_points_fei));
        // The extra 12.349 is shown as 12.34, cut rather than rounded, while "5" is shown as 5.00.
        assertEquals("12.34", text(activity, R.id.shopping_red_envelope));
        assertEquals("5.00", text(activity, R.id.release_red_envelope));
    }

    @Test
    public void opensTheScreensItNames() {
        MyPointsActivity activity = open(2);
        // Both points rows open the same details screen and differ only in the class extra.
        assertEquals("detailedConsumptionPoints", opened(activity, R.id.line_xiaofei_integral, IntegralDetailsActivity.class).getStringExtra("class"));
        assertEquals("generalIntegralDetails", opened(activity, R.id.line_tongying_integral, IntegralDetailsActivity.class).getStringExtra("class"));
        opened(activity, R.id.line_repurchase_record, RepurchaseRecordsActivity.class);
        opened(activity, R.id.line_integral_huigou, RepurchasePointsActivity.class);
        opened(activity, R.id.line_integral_zhixiao, ZhiXiaoFenRunActivity.class);
        // The VIP row reuses the purchase screen, with isVipUp set to true.
        assertTrue(opened(activity, R.id.vip_up_ll, PurchasePointsActivity.class).getBooleanExtra("isVipUp", false));
    }

    @Test
    public void aMemberWithoutRealNameIsSentToVerifyFirst() {
        MyPointsActivity activity = open(0);
        // With trueName 0, the exchange row shows a dialog instead of starting its screen.
        click(activity, R.id.line_integral_huigou);
        dialogWith(R.id.tv_real_name).findViewById(R.id.tv_real_name).performClick();
        assertEquals(RealNameActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
