/*
 * Exercises the points purchase screen in both of its modes. With no extras it turns a typed
 * amount into voucher counts and pays through StreePayActivity with pay_type taxform. With isVipUp
 * it shows the upgrade text, hides the transfer-recharge entry and pays with upgrade. pays is the
 * shared step: type the price, press save, and check the intent sent to the payment screen. The
 * fee test follows that intent into the payment screen and checks the server balances after the
 * pay password is entered.
 */
package com.welrabex.community.points;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.PurchasePointsActivity;
import com.welrabex.community.ui.activity.StreePayActivity;
import com.welrabex.community.ui.activity.TransferRechargeActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PurchasePointsTest extends PointsJobs {

    /**
     * Asserts the target, the expected pay_type and that an order_sn is present, then returns the
     * intent so callers can start the payment screen with it.
     */
    private static Intent pays(PurchasePointsActivity activity, String price, String payType) {
        type(activity, R.id.edit_pur_price, price);
        click(activity, R.id.tv_pur_save);
        Intent pay = started(activity);
        assertEquals(StreePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payType, pay.getStringExtra("pay_type"));
        assertNotNull(pay.getStringExtra("order_sn"));
        return pay;
    }

    @Test
    public void countsTheVouchersAndPaysTheServiceFee() {
        user.put("general_points", "150.00");
        user.put("pay_password", "123456");
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent());
        // Marks a pay password as set, so the payment screen asks for it in the dialog below.
        SPUtils.saveString(activity, "is_set_paypwd", "1");
        type(activity, R.id.edit_pur_price, "100");
        // The summary is rewritten from the typed amount after a delay, so the wait keys on the
        // start of its text.
        Jobs.waitFor(() -> text(activity, R.id.tv_pur_text).startsWith("获得"));
        // Typing 100 gives 100 vouchers to the shop user and ten times as many, 1000, stock
        // vouchers.
        assertEquals("获得消费券100张（发放至商家用户账户），获得库存消费券1000张", text(activity, R.id.tv_pur_text));
        Intent order = pays(activity, "100", "taxform");
        // The money extra carries the typed amount as a decimal string, "100.0".
        assertEquals("100.0", order.getStringExtra("money"));
        // Starts the payment screen from the returned intent itself, so it sees the same order_sn
        // and money.
        StreePayActivity pay = Robolectric.buildActivity(StreePayActivity.class, order).setup().get();
        RecyclerView ways = pay.findViewById(R.id.recy_pay);
        // All three pay ways must be loaded before pay is pressed.
        Jobs.waitFor(() -> ways.getAdapter().getItemCount() == 3);
        click(pay, R.id.tv_stree_gopay);
        ((TextView) dialogWith(R.id.in_pay).findViewById(R.id.in_pay)).setText("123456");
        assertEquals("支付成功！", toast());
        // 150.00 general points less the 100 paid leaves 50.00, and the two voucher balances grow
        // to 100.00 and 1000.00.
        assertEquals("50.00", user.get("general_points"));
        assertEquals("100.00", user.get("consumption_points"));
        assertEquals("1000.00", user.get("inventory_points"));
    }

    @Test
    public void upgradesToVip() {
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent().putExtra("isVipUp", true));
        Jobs.waitFor(() -> text(activity, R.id.tv_pur_text).length() > 0);
        assertEquals("VIP升级", text(activity, R.id.title));
        assertEquals("缴纳VIP升级费用并支付成功后，即升级为VIP会员", text(activity, R.id.tv_pur_text));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_transfer_recharge).getVisibility());
        // 365 typed into the same field goes through as an upgrade payment.
        pays(activity, "365", "upgrade");
    }

    @Test
    public void refusesAnEmptyOrZeroAmountAndOffersTheTransfer() {
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent());
        click(activity, R.id.tv_pur_save);
        // An empty field and a zero get different toasts; because started below returns the
        // transfer screen, neither of them queued a payment screen.
        assertEquals("请输入购买数量", toast());
        type(activity, R.id.edit_pur_price, "0");
        click(activity, R.id.tv_pur_save);
        assertEquals("请输入正确的金额", toast());
        click(activity, R.id.tv_transfer_recharge);
        assertEquals(TransferRechargeActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
