/*
 * Tests for the settings screen and the flows it starts: the profile display, the change screens
 * it opens, a log-in from a logged-out state, binding and changing a bank card through the SMS
 * check, exchanging points with that card, setting Alipay, logging out, cancelling the account,
 * and the push and cache rows. Each click's started intent is read, and the next screen is built
 * from it by hand; where a screen returns a result, the result is handed back by hand too. Changes
 * made on the server show on settings after the screen is paused and resumed.
 */
package com.welrabex.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AddBankCarActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.PayCheckActivity;
import com.welrabex.community.ui.activity.RealNameActivity;
import com.welrabex.community.ui.activity.RepurchasePointsActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.SwitchAccountActivity;
import com.welrabex.community.ui.activity.UpdataBankCarActivity;
import com.welrabex.community.ui.activity.UpdataMobileActivity;
import com.welrabex.community.ui.activity.UpdataPayPwdActivity;
import com.welrabex.community.ui.activity.UpdataPwdActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountTest {

    /**
     * Returns the settings screen once its mobile row shows MOBILE, which marks that the profile
     * has arrived from the server.
     */
    private SettingActivity setting() {
        SettingActivity activity = start(SettingActivity.class);
        waitFor(() -> text(activity, R.id.tv_setting_mobile).equals(MOBILE));
        return activity;
    }

    /**
     * Reads a TextView's text; also used by the other account tests. It fails with a
     * ClassCastException if the id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfile() {
        SettingActivity activity = setting();
        // A fresh member has no pay password, real name, bank card or Alipay, so each row shows
        // its unset text and the cancel-account row is visible.
        assertEquals(user().get("user_id"), text(activity, R.id.tv_user_id));
        assertEquals("未设置", text(activity, R.id.tv_pay_setting));
        assertEquals("未实名,去认证", text(activity, R.id.tv_true_name_type));
        assertEquals("未绑定", text(activity, R.id.tv_user_info));
        assertEquals("设置", text(activity, R.id.tv_zfb_updata));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_logoff).getVisibility());
    }

    @Test
    public void opensTheChangeScreens() {
        SettingActivity activity = setting();
        click(activity, R.id.rel_sett_phonen);
        next(activity, UpdataMobileActivity.class);
        click(activity, R.id.rel_sett_lpwd);
        // The login-password and pay-password screens receive the mobile as the mobile extra.
        assertEquals(MOBILE, next(activity, UpdataPwdActivity.class).getStringExtra("mobile"));
        click(activity, R.id.rel_settpaypwd);
        assertEquals(MOBILE, next(activity, UpdataPayPwdActivity.class).getStringExtra("mobile"));
        click(activity, R.id.rel_true_name);
        next(activity, RealNameActivity.class);
        click(activity, R.id.btn_switch_account);
        next(activity, SwitchAccountActivity.class);
    }

    @Test
    public void aLogInFromTheSettingsCountsOnceTheyResume() {
        // With the token set to the literal user_token, the screen acts as logged out and the
        // phone row sends to LoginActivity. Logout writes this same value back.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "user_token", "user_token");
        ActivityController<SettingActivity> controller = open(SettingActivity.class, null);
        SettingActivity activity = controller.get();
        click(activity, R.id.rel_sett_phonen);
        next(activity, LoginActivity.class);
        Jobs.login(server, MOBILE, PASSWORD);
        // The new login counts only after the screen comes back to the front, so the pause, stop,
        // restart and resume cycle stands for returning from LoginActivity.
        controller.pause().stop().restart().resume();
        waitFor(() -> text(activity, R.id.tv_setting_mobile).equals(MOBILE));
        click(activity, R.id.rel_sett_phonen);
        next(activity, UpdataMobileActivity.class);
    }

    /** Setting's bank row, after the SMS check: the card screen it opens, with the code */
    private <T extends Activity> T bankCardScreen(SettingActivity activity, int row, String from, Class<T> screen) {
        click(activity, row);
        Intent check = next(activity, PayCheckActivity.class);
        assertEquals(from, check.getStringExtra("from"));
        PayCheckActivity pay = open(PayCheckActivity.class, check).get();
        assertEquals(MOBILE, text(pay, R.id.edit_phone));
        click(pay, R.id.btn_updata_save);
        seen("请输入验证码");
        String code = sms(pay, R.id.edit_regist_tuwen, R.id.tv_mobile_sms);
        type(pay, R.id.edit_mobile_code, code);
        click(pay, R.id.btn_updata_save);
        Intent card = next(pay, screen);
        assertEquals(code, card.getStringExtra("code"));
        T cardScreen = open(screen, card).get();
        waitFor(() -> text(cardScreen, R.id.tv_cardholder).equals("张三"));
        return cardScreen;
    }

    @Test
    public void bindsABankCardOnceRealNamedAndExchangesPointsWithIt() {
        // Without real-name status the bank row only toasts. Setting is_name_auth to 2 and a real
        // name on the server lets a newly opened settings screen go on.
        click(setting(), R.id.rel_user_info);
        seen("请先实名认证");
        user().put("is_name_auth", 2);
        user().put("real_name", "张三");
        ActivityController<SettingActivity> controller = open(SettingActivity.class, null);
        SettingActivity activity = controller.get();
        waitFor(() -> text(activity, R.id.tv_setting_mobile).equals(MOBILE));
        AddBankCarActivity add = bankCardScreen(activity, R.id.rel_user_info, "bank", AddBankCarActivity.class);
        type(add, R.id.edit_bankcar_number, "6222020200001234");
        type(add, R.id.edit_branch, "北京分行");
        click(add, R.id.tv_submit);
        seen("操作成功！");
        assertTrue(add.isFinishing());
        controller.pause().resume();
        // The card number ending in 1234 shows on the settings row as its last four digits after
        // the resume.
        waitFor(() -> text(activity, R.id.tv_idcar_number).equals("尾号1234"));

        // Starts with 200.00 points; exchanging 50 leaves 150.00 on the server. The pay password
        // is set both on the server and in the local is_set_paypwd flag before the exchange screen
        // opens.
        user().put("general_points", "200.00");
        user().put("pay_password", "123456");
        SPUtils.saveString(activity, "is_set_paypwd", "1");
        RepurchasePointsActivity exchange = start(RepurchasePointsActivity.class);
        // The exchange screen shows the card bound above by its bank name and last four digits.
        waitFor(() -> text(exchange, R.id.tv_choice_num).equals("中国工商银行(1234)"));
        type(exchange, R.id.edit_balance_money, "50");
        click(exchange, R.id.tv_withdrawal_save);
        // The pay dialog is found by its in_pay field. Setting that field's text to the pay
        // password is enough to reach the success toast, with no click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.in_pay) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.in_pay)).setText("123456");
        seen("兑换成功！");
        assertEquals("150.00", user().get("general_points"));
    }

    @Test
    public void changesTheBankCardAndRefusesAnEmptyNumber() {
        // Starts with a card already bound, putting the real name, card number, bank name and
        // branch on the server in one putAll.
        user().putAll(ApiServer.map("is_name_auth", 2, "real_name", "张三", "bank_id", "900001",
                "bankcard", "6222020200001234", "bankname", "中国工商银行", "bankplace", "北京分行"));
        ActivityController<SettingActivity> controller = open(SettingActivity.class, null);
        SettingActivity activity = controller.get();
        waitFor(() -> text(activity, R.id.tv_idcar_number).equals("尾号1234"));
        UpdataBankCarActivity update = bankCardScreen(activity, R.id.tv_user_updata, "bank_update", UpdataBankCarActivity.class);
        assertEquals("修改银行卡", text(update, R.id.title));
        assertEquals("北京分行", text(update, R.id.edit_branch));
        // An empty number is refused by toast, and the same screen then accepts a new number.
        type(update, R.id.edit_bankcar_number, "");
        click(update, R.id.tv_submit);
        seen("请输入银行卡号");
        type(update, R.id.edit_bankcar_number, "6228480000005678");
        click(update, R.id.tv_submit);
        seen("操作成功！");
        controller.pause().resume();
        waitFor(() -> text(activity, R.id.tv_idcar_number).equals("尾号5678"));
        // The bank name is never typed, yet after saving the new card the server record holds
        // 中国农业银行.
        assertEquals("中国农业银行", user().get("bankname"));
    }

    @Test
    public void setsAlipayWithTheSmsCode() {
        ActivityController<SettingActivity> controller = open(SettingActivity.class, null);
        SettingActivity activity = controller.get();
        click(activity, R.id.rel_zfb_info);
        Intent check = next(activity, PayCheckActivity.class);
        PayCheckActivity pay = open(PayCheckActivity.class, check).get();
        type(pay, R.id.edit_mobile_code, sms(pay, R.id.edit_regist_tuwen, R.id.tv_mobile_sms));
        click(pay, R.id.btn_updata_save);
        // PayCheckActivity ends with RESULT_OK instead of starting a screen. Robolectric does not
        // pass results between separately built activities, so the result is handed to settings by
        // hand.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // Settings answers the result with an Alipay dialog, which is waited for by its confirm
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_zfb_sure) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_zfb_account)).setText("zhang@example.com");
        ((TextView) dialog.findViewById(R.id.edit_zfb_name)).setText("张三");
        dialog.findViewById(R.id.tv_zfb_sure).performClick();
        // The dialog closes on success before the toast is checked.
        waitFor(() -> !dialog.isShowing());
        seen("成功");
        controller.pause().resume();
        waitFor(() -> text(activity, R.id.tv_zfb_updata).equals("修改"));
        // The account shows masked: the first three characters of the local part (zha), four
        // asterisks, then @example.com.
        assertEquals("zha****@example.com", text(activity, R.id.tv_setting_aliaccount));
    }

    @Test
    public void logsOutAndCancelsTheAccount() {
        SettingActivity activity = setting();
        // Two settings screens are opened so that cancellation can still be tried on one after
        // logging out from the other.
        SettingActivity other = setting();
        click(activity, R.id.btn_out_login);
        next(activity, LoginActivity.class);
        assertEquals("user_token", SPUtils.getString(activity, "user_token", null));
        // Cancellation from the second screen still shows its toast after logout and also ends at
        // LoginActivity.
        click(other, R.id.btn_logoff);
        seen("你的帐号注销已提交");
        next(other, LoginActivity.class);
    }

    @Test
    public void switchesPushAndClearsTheCache() {
        SettingActivity activity = setting();
        click(activity, R.id.sw_msg_push);
        // The push switch writes push_toggle as false to local storage immediately.
        assertFalse(SPUtils.getBoolean(activity, "push_toggle", true));
        click(activity, R.id.rel_sett_cache);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", ((TextView) tip.findViewById(R.id.tv_tip_body)).getText().toString());
        // Confirming the tip dialog clears the cache, and the size row then reads 0.0M.
        tip.findViewById(R.id.tv_tip_sure).performClick();
        seen("清除成功！");
        assertEquals("0.0M", text(activity, R.id.tv_delete_cache));
    }
}
