/*
 * Robolectric tests of ShouKuanActivity paying a scanned shop in the payer's general points. setUp
 * starts an ApiServer holding the shop owner's account and logs in the payer, who gets 100.00
 * points, pay password 123456 and the local is_set_paypwd flag "1". Each test calls open, which
 * starts the screen with the code in the "result" extra and waits for the pay button's label, and
 * then payWith. Outcomes are read from toasts, the next started activity and the server's user
 * records.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.PaySuccessActivity;
import com.welrabex.community.ui.activity.ShouKuanActivity;
import com.welrabex.community.ui.activity.UpdataPayPwdActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShouKuanTest {
    /** the payee QR code of shop 101 (owner 13900000101, 9折), as ShouKuanMaActivity makes it */
    private static final String CODE = "【type=2&sp=惠民生活馆&p=13900000101&lgo=/uploads/shop/101.png&dist=9】";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        server.addUser("13900000101", "secret1", null);
        Jobs.login(server, "13800000051", "secret1");
        server.users.get("13800000051").put("general_points", "100.00");
        server.users.get("13800000051").put("pay_password", "123456");
        // "1" marks the pay password as set on the device side;
        // anEmptyAmountOrNoPayPasswordStopsThePayment overwrites it with "2".
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "is_set_paypwd", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the screen of the scanned code, once the payer's points are in: typing shows the discounted price */
    private ShouKuanActivity open(String amount, String button) {
        return open(CODE, "惠民生活馆", amount, button);
    }

    private ShouKuanActivity open(String code, String name, String amount, String button) {
        ShouKuanActivity activity = Robolectric.buildActivity(ShouKuanActivity.class, new Intent().putExtra("result", code)).setup().get();
        assertEquals(name, ((TextView) activity.findViewById(R.id.tv_shoukuan_name)).getText().toString());
        TextView pay = activity.findViewById(R.id.tv_shoukuan_pay);
        // The amount is typed inside the waitFor condition, so a matching label also proves that
        // the payer's balance has loaded.
        Jobs.waitFor(() -> {
            Jobs.type(activity, R.id.et_shoukuan_number, amount);
            return button.equals(pay.getText().toString());
        });
        return activity;
    }

    private void payWith(ShouKuanActivity activity, String password) {
        // No confirm button is tapped: filling the dialog's in_pay field is all these tests do
        // before they read the outcome.
        Jobs.click(activity, R.id.tv_shoukuan_pay);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.in_pay)).setText(password);
    }

    @Test
    public void paysTheShopInGeneralPointsAtItsDiscount() {
        ShouKuanActivity activity = open("50", "红包9折支付45.0 (100)");
        payWith(activity, "123456");
        assertEquals("支付成功！", Jobs.toast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("45.0", next.getStringExtra("number"));
        assertTrue(activity.isFinishing());
        // The balance now shows 55, which is 100 minus the 45.0 paid.
        open("10", "红包9折支付9.0 (55)");
        // The owner named by p receives the discounted 45, not the 50 typed.
        assertEquals("45.00", server.users.get("13900000101").get("general_points"));
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        payWith(open("50", "红包9折支付45.0 (100)"), "654321");
        assertEquals("支付密码错误", Jobs.toast());
        // The balance is still 100, so the refused payment took nothing.
        open("10", "红包9折支付9.0 (100)");
    }

    @Test
    public void aShopNameHoldingTheCodesSeparatorStillPaysThatShop() {
        // An & inside sp must not move the payee: the 45.00 still reaches the account in p.
        payWith(open(CODE.replace("惠民生活馆", "惠民&生活馆"), "惠民&生活馆", "50", "红包9折支付45.0 (100)"), "123456");
        assertEquals("支付成功！", Jobs.toast());
        assertEquals("45.00", server.users.get("13900000101").get("general_points"));
    }

    @Test
    public void aDecimalPointTypedFirstIsNoAmountYet() {
        // A lone "." leaves the plain label with no price, and tapping pay asks for an amount as
        // if nothing were typed.
        Jobs.click(open(".", "红包支付"), R.id.tv_shoukuan_pay);
        assertEquals("请输入支付积分数量！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAmountOrNoPayPasswordStopsThePayment() {
        // The empty amount is checked before the pay password; only once 50 is typed does the tap
        // lead to UpdataPayPwdActivity.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "is_set_paypwd", "2");
        ShouKuanActivity activity = open("", "红包支付");
        Jobs.click(activity, R.id.tv_shoukuan_pay);
        assertEquals("请输入支付积分数量！", ShadowToast.getTextOfLatestToast());
        Jobs.type(activity, R.id.et_shoukuan_number, "50");
        Jobs.click(activity, R.id.tv_shoukuan_pay);
        assertEquals("亲，您还没有设置支付密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdataPayPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
