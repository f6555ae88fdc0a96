/*
 * Tests exchanging general points for a payout to a bank card. open gives the member 200 points, a
 * real name, a pay password and a bound card, then opens the screen and waits for the hint that
 * carries the exchangeable amount. exchange types a number, presses save and enters a password in
 * the dialog. The tests check the hint and card label, the balance after a right and a wrong
 * password, a card change that passes through an SMS check and a card dialog, and an error page in
 * place of JSON leaving the balance unchanged.
 */
package com.welrabex.community.points;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.PayCheckActivity;
import com.welrabex.community.ui.activity.RepurchasePointsActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepurchasePointsTest extends PointsJobs {

    /** a verified member with 200 points, a bound card and a pay password, on the exchange screen */
    private RepurchasePointsActivity open() {
        // These values are written to the server record before the screen opens, so the screen's
        // first load already sees them.
        user.put("general_points", "200.00");
        user.put("real_name", "张三");
        user.put("pay_password", "123456");
        user.put("bank_id", "900001");
        user.put("bankcard", "6222020200001234");
        user.put("bankname", "中国工商银行");
        user.put("bankplace", "北京分行");
        RepurchasePointsActivity activity = open(RepurchasePointsActivity.class, new Intent());
        SPUtils.saveString(activity, "is_set_paypwd", "1");
        // The hint is filled only once the points have loaded, so the wait marks the first answer.
        Jobs.waitFor(() -> hint(activity).length() > 0);
        return activity;
    }

    private static String hint(Activity activity) {
        // Reads the hint rather than the text, because the screen puts the exchangeable amount
        // there.
        return String.valueOf(((EditText) activity.findViewById(R.id.edit_balance_money)).getHint());
    }

    private static void exchange(Activity activity, String number, String payPassword) {
        type(activity, R.id.edit_balance_money, number);
        click(activity, R.id.tv_withdrawal_save);
        Dialog pay = dialogWith(R.id.in_pay);
        // The dialog repeats the typed number with a unit suffix added.
        assertEquals(number + "个", text(pay, R.id.tv_pay_money));
        ((TextView) pay.findViewById(R.id.in_pay)).setText(payPassword);
    }

    @Test
    public void showsThePointsAndTheCard() {
        RepurchasePointsActivity activity = open();
        assertEquals("可兑换数量：200", hint(activity));
        // The card label is the bank name followed by the last four digits of the card number.
        assertEquals("中国工商银行(1234)", text(activity, R.id.tv_choice_num));
        assertEquals("兑换收取10%手续费，审核通过后打款至所绑定的银行卡", text(activity, R.id.tv_withdrawl_charge));
    }

    @Test
    public void exchangesPointsConfirmedWithTheEncryptedPayPassword() {
        RepurchasePointsActivity activity = open();
        exchange(activity, "50", "123456");
        assertEquals("兑换成功！", toast());
        assertTrue(activity.isFinishing());
        RepurchasePointsActivity again = open(RepurchasePointsActivity.class, new Intent());
        // A fresh screen must read 150, which is 200 less the 50 exchanged, back from the server.
        Jobs.waitFor(() -> hint(again).equals("可兑换数量：150"));
    }

    @Test
    public void refusesAnEmptyNumberAndAWrongPayPassword() {
        RepurchasePointsActivity activity = open();
        click(activity, R.id.tv_withdrawal_save);
        assertEquals("请输入兑换数量", toast());
        exchange(activity, "50", "654321");
        // A wrong password only shows a toast, and the server keeps 200.00.
        assertEquals("支付密码错误", toast());
        assertEquals("200.00", user.get("general_points"));
    }

    @Test
    public void changesTheBankCardAfterTheSmsCheck() {
        // Called only to set up the server record; the screen built on the next line, with no
        // intent, is the one driven.
        open();
        ActivityController<RepurchasePointsActivity> screen = Robolectric.buildActivity(RepurchasePointsActivity.class).setup();
        RepurchasePointsActivity activity = screen.get();
        Jobs.waitFor(() -> text(activity, R.id.tv_choice_num).endsWith("(1234)"));
        click(activity, R.id.rel_choice_bank_car);
        Intent check = started(activity);
        assertEquals(PayCheckActivity.class.getName(), check.getComponent().getClassName());
        // The check screen is told it was opened for a bank edit.
        assertEquals("bank_edit", check.getStringExtra("from"));
        // Registers on the server the same code that the result below carries back.
        server.smsCodes.put(MOBILE, "246810");
        // Delivers the SMS check's answer as if PayCheckActivity had returned it, which opens the
        // card dialog.
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("code", "246810"));
        Dialog card = dialogWith(R.id.tv_submit);
        assertEquals("张三", text(card, R.id.tv_cardholder));
        ((TextView) card.findViewById(R.id.edit_bankcar_number)).setText("6228480000005678");
        ((TextView) card.findViewById(R.id.edit_branch)).setText("上海分行");
        card.findViewById(R.id.tv_submit).performClick();
        assertEquals("操作成功！", toast());
        // The wait below relies on this pause and resume to show the new card.
        screen.pause().resume();
        // No bank name is typed in the dialog, yet the label changes to a different bank with the
        // new last four digits.
        Jobs.waitFor(() -> text(activity, R.id.tv_choice_num).equals("中国农业银行(5678)"));
    }

    @Test
    public void anErrorPageInsteadOfAnAnswerLeavesTheAppRunning() throws Exception {
        RepurchasePointsActivity activity = open();
        // Inside the block requests get an error page; both the exchange and a fresh screen load
        // must leave thrown null and 200.00 on the server.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            exchange(activity, "50", "123456");
            assertNull(broken.thrown(1));
            open(RepurchasePointsActivity.class, new Intent());
            assertNull(broken.thrown(2));
        }
        assertEquals("200.00", user.get("general_points"));
    }
}
