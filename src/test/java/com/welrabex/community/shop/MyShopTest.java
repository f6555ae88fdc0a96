/*
 * Robolectric tests of the member's own-shop dashboard: shop 101's status and figures, the screen
 * each entry opens, and a member who has no shop. open() logs in, builds the screen, waits for the
 * loading dialog to close and drains the started-activity queue, so each test sees only the
 * intents its own taps start. open and text are static and package-visible, so other tests in the
 * package can call them. tearDown stops the server.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.CashWithdrawalActivity;
import com.welrabex.community.ui.activity.GiftPointsActivity;
import com.welrabex.community.ui.activity.GoodsManageActivity;
import com.welrabex.community.ui.activity.InventoryIntegralActivity;
import com.welrabex.community.ui.activity.MerchantOrdersActivity;
import com.welrabex.community.ui.activity.MyShopActivity;
import com.welrabex.community.ui.activity.MyShopOrderActivity;
import com.welrabex.community.ui.activity.PaymentDetailsActivity;
import com.welrabex.community.ui.activity.PurchasePointsActivity;
import com.welrabex.community.ui.activity.ShopDecorationActivity;
import com.welrabex.community.ui.activity.ShopSettingActivity;
import com.welrabex.community.ui.activity.ShouKuanMaActivity;
import com.welrabex.community.ui.activity.ShouKuanMaBiLiActivity;
import com.welrabex.community.ui.activity.WebViewActivity;
import com.welrabex.community.ui.activity.WithdrawalsRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyShopTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MyShopActivity open(ApiServer server, String mobile) {
        Jobs.login(server, mobile, "secret1");
        MyShopActivity activity = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // The screen must have shown a dialog while loading. If it had not, getLatestDialog would
        // return null and this check would throw.
        Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity removes the intent it returns, so the empty loop pops intents
        // until none is left, including the main screen started by the log-in.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the log-in's main screen
        }
        return activity;
    }

    @Test
    public void showsMyShopsFiguresAndOrders() {
        MyShopActivity activity = open(server, "13900000101");
        Jobs.waitFor(() -> text(activity, R.id.tv_shop_name).equals("惠民生活馆"));
        // The nine views are read in this order: status, 13 goods, 5 orders, 2 to ship, 1 to
        // receive, 1 after-sale, 0 and 7 in the two shop-number fields, and a 10% code ratio.
        assertEquals(Arrays.asList("营业中", "13", "5", "2", "1", "1", "0", "7", "10%"), Arrays.asList(text(activity, R.id.tv_shop_status),
                text(activity, R.id.tv_goods_count), text(activity, R.id.tv_order_count), text(activity, R.id.tv_dai_fa_huo),
                text(activity, R.id.tv_wait_receive), text(activity, R.id.tv_sale_service), text(activity, R.id.tv_shop_knum),
                text(activity, R.id.tv_shop_pnum), text(activity, R.id.tv_code_ratio)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.root_shop_point).getVisibility());
    }

    @Test
    public void itsEntriesOpenTheirScreens() {
        MyShopActivity activity = open(server, "13900000101");
        Jobs.waitFor(() -> text(activity, R.id.tv_shop_name).length() > 0);
        // Each pair holds a view id and the activity class its tap must start.
        List<Object[]> entries = Arrays.asList(new Object[][]{{R.id.title_right, ShopSettingActivity.class},
                {R.id.tv_go_shop, ShopDecorationActivity.class}, {R.id.rel_tixian_det, WithdrawalsRecordActivity.class},
                {R.id.rel_payment_det, PaymentDetailsActivity.class}, {R.id.rel_cash_withdrawal, CashWithdrawalActivity.class},
                {R.id.rel_integral_det, InventoryIntegralActivity.class}, {R.id.line_shop_zs, GiftPointsActivity.class},
                {R.id.line_shop_point, PurchasePointsActivity.class}, {R.id.ll_me_skm, ShouKuanMaActivity.class},
                {R.id.ll_me_skmblsz, ShouKuanMaBiLiActivity.class}, {R.id.goods_manage_layout, GoodsManageActivity.class},
                {R.id.goods_order_layout, MyShopOrderActivity.class}, {R.id.wait_receive_layout, MerchantOrdersActivity.class},
                {R.id.ll_bind_wx, WebViewActivity.class}});
        for (Object[] entry : entries) {
            Jobs.click(activity, (Integer) entry[0]);
            // Each intent is popped as it is checked, so the next entry's check sees only its own
            // tap.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Only these two entries must also pass the shop id, 101, in the shop_id extra.
            if (entry[1] == GoodsManageActivity.class || entry[1] == MerchantOrdersActivity.class) {
                assertEquals("101", next.getStringExtra("shop_id"));
            }
        }
    }

    @Test
    public void aMemberWithoutAShopSeesNoFiguresAndNoEntriesThatNeedThem() {
        MyShopActivity activity = open(server, "13800000061");
        // A member with no shop gets an empty shop name, not a loaded one.
        assertEquals("", text(activity, R.id.tv_shop_name));
        Jobs.click(activity, R.id.goods_manage_layout);
        // open() already drained the queue, so null means the goods entry started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static String text(MyShopActivity activity, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
