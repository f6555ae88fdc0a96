/*
 * Robolectric tests of the screen that ships one shop order, opened for order 50002 after a member
 * logs in against a local API server. setUp holds each test until the screen's expressList field
 * is set, so the courier list has loaded before any tap. tearDown stops the server. The tests
 * cover three cases: picking a courier in a dialog and then shipping, refusing an empty tracking
 * number, and the courier row opening nothing when the list request fails.
 */
package com.welrabex.community.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.DeliverGoodsActivity;
import com.welrabex.community.ui.activity.MyShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliverGoodsTest {
    private ApiServer server;
    private DeliverGoodsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13900000101", "secret1");
        // The order id reaches the screen only through the order_id extra, and the third test
        // builds its second screen with the same extra.
        activity = Robolectric.buildActivity(DeliverGoodsActivity.class, new Intent().putExtra("order_id", "50002")).setup().get();
        Jobs.waitFor(() -> ReflectionHelpers.getField(activity, "expressList") != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shipsTheOrderByTheCourierPicked() {
        Jobs.click(activity, R.id.rl_logisticsCode);
        // The courier picker is taken as the newest dialog, and its decor view is the root that
        // Shops.clickText searches depth-first for an exact text.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shops.clickText(picker, "中通快递");
        // Confirming closes the picker and writes the chosen courier into tv_logisticsCode, which
        // the next line checks.
        Shops.clickText(picker, "确定");
        assertEquals("中通快递", ((TextView) activity.findViewById(R.id.tv_logisticsCode)).getText().toString());
        Jobs.type(activity, R.id.edit_deliveryNumber, "ZT1234567890");
        Jobs.click(activity, R.id.tv_withdrawal_save);
        assertEquals("发货成功！", Jobs.toast());
        // Shipping starts MyShopActivity, and the test builds that screen from the very same
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), next.getComponent().getClassName());
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class, next).setup().get();
        TextView toShip = shop.findViewById(R.id.tv_dai_fa_huo);
        // MyShopTest reads 2 orders to ship for this member on a fresh server, so a count of 1
        // shows the server took this order off that count.
        Jobs.waitFor(() -> "1".equals(toShip.getText().toString()));
    }

    @Test
    public void anEmptyTrackingNumberIsRefused() {
        // Nothing is typed before saving, so the latest toast must be the empty-number refusal.
        Jobs.click(activity, R.id.tv_withdrawal_save);
        assertEquals("快递单号不能为空，请输入快递单号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourierRowOpensNoPickerWithoutTheList() {
        // From here on, the express list call answers with error code 1, and the screen built
        // below must show that message as a toast.
        server.on("Shop", "expressList", p -> {
            throw new ApiServer.Reply(1, "系统繁忙");
        });
        // Toasts left over from setUp's screen are cleared, so only the new screen's toasts count.
        ShadowToast.reset();
        DeliverGoodsActivity unlisted = Robolectric.buildActivity(DeliverGoodsActivity.class, new Intent().putExtra("order_id", "50002")).setup().get();
        assertEquals("系统繁忙", Jobs.toast());
        // The newest dialog is recorded before the tap, and assertSame then proves the tap showed
        // no new one.
        Dialog shown = ShadowDialog.getLatestDialog();
        Jobs.click(unlisted, R.id.rl_logisticsCode);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
