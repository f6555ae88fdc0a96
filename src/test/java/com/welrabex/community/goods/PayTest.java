/*
 * Pays the order that OrderTest.submit creates, through StreePayActivity against a local
 * ApiServer. Setup gives the member an address, 100.00 consumption points and the pay password
 * 123456, submits the order and opens the payment screen from the returned intent. Each test picks
 * a way to pay, then checks toasts, the next screen and the order status and balance the server
 * stores.
 */
package com.welrabex.community.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.StreePayActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.goods.GoodsJobs.rows;
import static com.welrabex.community.goods.GoodsJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String MOBILE = "13900000005";
    private ApiServer server;
    private StreePayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        OrderTest.memberWithAddress(server, MOBILE);
        Map<String, Object> user = server.users.get(MOBILE);
        user.put("consumption_points", "100.00");
        user.put("pay_password", "123456");
        // Marks the pay password as set in local preferences, matching the pay_password the server
        // now holds.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "is_set_paypwd", "1");
        Intent pay = OrderTest.submit();
        activity = Robolectric.buildActivity(StreePayActivity.class, pay).setup().get();
        RecyclerView ways = activity.findViewById(R.id.recy_pay);
        // The screen is used only after its three pay rows are listed and a further half second
        // has passed.
        Jobs.waitFor(() -> ways.getAdapter().getItemCount() == 3);
        long end = System.currentTimeMillis() + 500;
        Jobs.waitFor(() -> System.currentTimeMillis() > end);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Status of the member's first stored order; the tests read 0 while unpaid and 1 once paid.
     */
    private Object status() {
        return ((Map<?, ?>) ((List<?>) server.users.get(MOBILE).get("orders")).get(0)).get("status");
    }

    /**
     * Pays with the default way, which the dialog label shows to be the red packet balance, and
     * types the password; no further click follows, so entering the text alone must send the
     * payment.
     */
    private void password(String password) {
        Jobs.click(activity, R.id.tv_stree_gopay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("红包支付:", ((TextView) dialog.findViewById(R.id.tv_pay_local)).getText().toString());
        ((EditText) dialog.findViewById(R.id.in_pay)).setText(password);
    }

    @Test
    public void paysWithTheRedPacketBalanceAndThePayPassword() {
        assertEquals("订单支付", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("67.70", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals(Arrays.asList("红包支付", "微信支付", "支付宝支付"), rows(activity.findViewById(R.id.recy_pay)));
        password("123456");
        assertEquals("支付成功！", Jobs.toast());
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, status());
        // 100.00 points minus the 67.70 order leaves 32.30.
        assertEquals("32.30", server.users.get(MOBILE).get("consumption_points"));
    }

    @Test
    public void aWrongPayPasswordLeavesTheOrderUnpaid() {
        password("654321");
        assertEquals("支付密码错误", Jobs.toast());
        assertEquals(0, status());
    }

    @Test
    public void alipayAnswersUnpaid() {
        // Tapping the row selects it, and the pay button's text follows the selection.
        tap(activity.findViewById(R.id.recy_pay), "支付宝支付");
        assertEquals("支付宝支付", ((TextView) activity.findViewById(R.id.tv_stree_gopay)).getText().toString());
        Jobs.click(activity, R.id.tv_stree_gopay);
        // The failure toast may come after the click returns, so the test polls for it.
        Jobs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, status());
    }

    @Test
    public void weChatPayIsHandedToWeChatWhoseAnswerIsShown() {
        tap(activity.findViewById(R.id.recy_pay), "微信支付");
        Jobs.click(activity, R.id.tv_stree_gopay);
        // Handing the payment off closes the pay screen while the order stays unpaid.
        Jobs.waitFor(activity::isFinishing);
        assertEquals(0, status());
        // The result screen is built directly and fed a cancelled PayResp as the answer it would
        // receive.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        answer.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        result.onResp(answer);
        assertEquals("支付已取消", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
    }
}
