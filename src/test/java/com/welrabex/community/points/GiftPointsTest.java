/*
 * Drives the voucher gift screen against the ApiServer shared through PointsJobs. giveTo gives the
 * logged-in member 100 stock vouchers and a pay password, registers the receiving friend, fills in
 * phone and amount, and presses save. The pay-password dialog that opens then confirms the gift,
 * and the tests read the server's user maps to see whether stock moved. Further checks cover a
 * wrong password, an empty phone, an amount above stock, and an error page returned in place of
 * JSON.
 */
package com.welrabex.community.points;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.GiftPointsActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GiftPointsTest extends PointsJobs {
    /**
     * Registered by giveTo on every call, so a test that types a different phone still has this
     * account on the server.
     */
    static final String FRIEND = "13900000002";

    /** a shop member with 100 vouchers in stock and a pay password, on the gift screen as my shop opens it */
    private GiftPointsActivity giveTo(String mobile, String num) {
        server.addUser(FRIEND, "secret2", null);
        user.put("inventory_points", "100.00");
        user.put("pay_password", "123456");
        GiftPointsActivity activity = open(GiftPointsActivity.class, new Intent().putExtra("gifNum", "100.00"));
        // Marks the pay password as set before save is pressed, which is what lets the pay dialog
        // checked by the tests appear.
        SPUtils.saveString(activity, "is_set_paypwd", "1");
        type(activity, R.id.edit_gift_tel, mobile);
        type(activity, R.id.edit_gift_num, num);
        click(activity, R.id.tv_gift_save);
        return activity;
    }

    @Test
    public void givesVouchersConfirmedWithThePayPassword() {
        GiftPointsActivity activity = giveTo(FRIEND, "30");
        Dialog pay = dialogWith(R.id.in_pay);
        assertEquals("100", text(pay, R.id.tv_pay_money));
        ((TextView) pay.findViewById(R.id.in_pay)).setText("123456");
        // Typing six digits into the field submits the password on its own; no button is pressed.
        assertEquals("赠送成功！", toast());
        assertTrue(activity.isFinishing());
        // 100.00 in stock minus the 30 given leaves 70.00, and the friend's consumption points
        // read 30.00.
        assertEquals("70.00", user.get("inventory_points"));
        assertEquals("30.00", server.users.get(FRIEND).get("consumption_points"));
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        giveTo(FRIEND, "30");
        ((TextView) dialogWith(R.id.in_pay).findViewById(R.id.in_pay)).setText("654321");
        // A wrong password opens a second dialog with the error as its title, and the sender's
        // stock stays at 100.00.
        assertEquals("支付密码输入错误", text(dialogWith(R.id.tv_no_title), R.id.tv_no_title));
        assertEquals("100.00", user.get("inventory_points"));
    }

    @Test
    public void checksThePhoneAndTheStock() {
        // An empty phone is refused before any dialog opens; the same screen is then reused with
        // 500, which is more than the 100 in stock.
        GiftPointsActivity activity = giveTo("", "30");
        assertEquals("请输入赠送人手机号", toast());
        type(activity, R.id.edit_gift_tel, FRIEND);
        type(activity, R.id.edit_gift_num, "500");
        click(activity, R.id.tv_gift_save);
        assertEquals("库存消费券不足", toast());
    }

    @Test
    public void anErrorPageInsteadOfAnAnswerLeavesTheAppRunning() throws Exception {
        GiftPointsActivity activity = giveTo(FRIEND, "30");
        Dialog pay = dialogWith(R.id.in_pay);
        // Inside this block requests get an error page instead of JSON; both the password entry
        // and a second save must leave thrown null and the stock at 100.00.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            ((TextView) pay.findViewById(R.id.in_pay)).setText("123456");
            assertNull(broken.thrown(1));
            click(activity, R.id.tv_gift_save);
            assertNull(broken.thrown(2));
        }
        assertEquals("100.00", user.get("inventory_points"));
    }
}
