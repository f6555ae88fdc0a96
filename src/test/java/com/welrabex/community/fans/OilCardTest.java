/*
 * Tests of the oil-card recharge page, the add/edit card screen and the recharge records list for
 * user 13800000092, run against an in-process ApiServer. Cards and records are seeded by writing
 * lists straight into the server's user map before a screen is built, and saves are checked by
 * reopening the page. Navigation is checked on the next started intent, and loadMore waits for one
 * load's progress dialog to open and close.
 */
package com.welrabex.community.fans;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.OilCardAddActivity;
import com.welrabex.community.ui.activity.OilCardRechargeActivity;
import com.welrabex.community.ui.activity.RechargeListActivity;
import com.welrabex.community.ui.activity.StreePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OilCardTest {
    /**
     * Used both as the login and as the card's holder phone, which the edit screen shows back.
     */
    private static final String MOBILE = "13800000092";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, MOBILE, "secret9");
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsACardFromTheRechargePage() {
        OilCardRechargeActivity page = openPage();
        // With no card saved, the page shows the no-card entry once loading has finished.
        Jobs.waitFor(() -> page.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE);
        click(page, R.id.ll_no_card);
        Intent add = shadowOf(page).getNextStartedActivity();
        OilCardAddActivity activity = Robolectric.buildActivity(OilCardAddActivity.class, add).setup().get();
        assertTrue(Jobs.visibleTexts(activity.getWindow().getDecorView()).contains("添加加油卡"));
        // ll_zgsy selects the type that the page later shows as 中国石油; ll_zgsh gives 中国石化.
        click(activity, R.id.ll_zgsy);
        type(activity, R.id.et_card_num, "1000113200001234");
        type(activity, R.id.et_card_num_2, "1000113200001234");
        type(activity, R.id.et_phone, MOBILE);
        click(activity, R.id.tv_btn);
        assertEquals("成功", Jobs.toast());
        assertTrue(activity.isFinishing());
        // Reopening the page is what shows the saved card, since the data loads at setup.
        OilCardRechargeActivity again = openPage();
        Jobs.waitFor(() -> Jobs.visibleTexts(again.findViewById(R.id.ll_card)).containsAll(List.of("中国石油", "1000113200001234")));
    }

    @Test
    public void editsTheCard() {
        addCard();
        OilCardRechargeActivity page = openPage();
        Jobs.waitFor(() -> page.findViewById(R.id.ll_card).getVisibility() == View.VISIBLE);
        click(page, R.id.ll_edit);
        // The edit entry opens the same add screen, which loads the card and fills its fields.
        OilCardAddActivity activity = Robolectric.buildActivity(OilCardAddActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Jobs.waitFor(() -> "1000113200001234".equals(text(activity, R.id.et_card_num)));
        assertEquals(MOBILE, text(activity, R.id.et_phone));
        assertTrue(Jobs.visibleTexts(activity.getWindow().getDecorView()).contains("编辑"));
        // Changing the type and number together shows that both parts of the card are saved by the
        // edit.
        click(activity, R.id.ll_zgsh);
        type(activity, R.id.et_card_num, "1000113200005678");
        type(activity, R.id.et_card_num_2, "1000113200005678");
        click(activity, R.id.tv_btn);
        assertEquals("成功", Jobs.toast());
        OilCardRechargeActivity again = openPage();
        Jobs.waitFor(() -> Jobs.visibleTexts(again.findViewById(R.id.ll_card)).containsAll(List.of("中国石化", "1000113200005678")));
    }

    @Test
    public void checksTheTypeTheNumbersAndThePhone() {
        OilCardAddActivity activity = Robolectric.buildActivity(OilCardAddActivity.class).setup().get();
        click(activity, R.id.tv_btn);
        // The checks run in the order type, number, repeated number, match, phone; each stops at
        // its own toast.
        assertEquals("请选择油卡类型", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ll_zgsh);
        click(activity, R.id.tv_btn);
        assertEquals("请输入油卡卡号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_card_num, "1000113200001234");
        click(activity, R.id.tv_btn);
        assertEquals("请再次输入油卡卡号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_card_num_2, "1000113200001235");
        click(activity, R.id.tv_btn);
        // Numbers that differ only in the last digit (…1234 vs …1235) are still rejected.
        assertEquals("两次卡号请保持一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_card_num_2, "1000113200001234");
        click(activity, R.id.tv_btn);
        assertEquals("请输入持卡人手机号", ShadowToast.getTextOfLatestToast());
        // No check passed, so the screen stays open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void rechargesThenPaysAndListsTheRecord() {
        addCard();
        OilCardRechargeActivity page = openPage();
        RecyclerView amounts = page.findViewById(R.id.rv_list);
        // The wait covers the amount options arriving from the server; a price text appears under
        // an amount.
        Jobs.waitFor(() -> Jobs.visibleTexts(amounts).containsAll(List.of("100元", "售价98.00元", "1000元")));
        click(page, R.id.tv_btn);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second option; the expected payment is 196.00, which the record later
        // lists as a 200 recharge.
        amounts.getChildAt(1).performClick();
        click(page, R.id.tv_btn);
        Jobs.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(StreePayActivity.class.getName(), pay.getComponent().getClassName());
        // The value "PhoneBillRechargeActivity" is what the pay screen receives in its "activiti"
        // extra, as it stands.
        assertEquals("PhoneBillRechargeActivity", pay.getStringExtra("activiti"));
        assertEquals("196.00", pay.getStringExtra("money"));
        assertEquals("recharge", pay.getStringExtra("pay_type"));
        // Status "2" lists the records waiting for payment, where the order just created appears.
        Activity records = Robolectric.buildActivity(RechargeListActivity.class, new Intent().putExtra("status", "2")).setup().get();
        Jobs.waitFor(() -> Jobs.visibleTexts(records.findViewById(R.id.rv_list)).containsAll(
                List.of("1000113200001234", "充值200元，支付196.00元", "待支付")));
        assertTrue(Jobs.visibleTexts(records.getWindow().getDecorView()).contains("加油卡充值记录"));
        // The order number is created by the server; the test checks only its OC prefix.
        assertTrue(pay.getStringExtra("order_sn").startsWith("OC"));
    }

    @Test
    public void hidesTheNoticeShowsTheHelpAndOpensTheRecords() {
        OilCardRechargeActivity page = openPage();
        click(page, R.id.iv_hide);
        // iv_hide hides the whole notice block.
        assertEquals(View.GONE, page.findViewById(R.id.ll_note).getVisibility());
        click(page, R.id.ll_shuoming);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(Jobs.visibleTexts(help.getWindow().getDecorView()).containsAll(
                List.of("油卡充值说明", page.getString(R.string.shuoming_2))));
        click(page, R.id.tv_record);
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeListActivity.class.getName(), records.getComponent().getClassName());
        // The records entry opens the list with status "2".
        assertEquals("2", records.getStringExtra("status"));
    }

    @Test
    public void aFailedLoadMoreOfTheRecordsIsAskedForAgain() throws Exception {
        List<Map<String, Object>> records = new ArrayList<>();
        // 22 records with create_time seconds 10 to 31; the first page shows 20 and loading more
        // adds the last 2.
        for (int i = 0; i < 22; i++) {
            records.add(ApiServer.map("order_sn", "OC" + i, "status", "2", "card_num", "1000113200001234", "price", "98.00",
                    "recharge_num", "100", "pay_status", "待支付", "create_time", "2024-05-01 10:00:" + (10 + i)));
        }
        server.users.get(MOBILE).put("recharges", records);
        Activity activity = Robolectric.buildActivity(RechargeListActivity.class, new Intent().putExtra("status", "2")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The adapter count is checked instead of visible texts because 20 rows need not all be
        // laid out.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_list);
        Jobs.failLoadMores(server, activity, () -> loadMore(refresh));
        refresh.autoLoadmore();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    private OilCardRechargeActivity openPage() {
        // An empty category and the keyword are the extras this page is opened with in every test.
        Intent intent = new Intent().putExtra("category_id", "").putExtra("keywords", "油卡充值");
        return Robolectric.buildActivity(OilCardRechargeActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private void addCard() {
        List<Map<String, Object>> cards = new ArrayList<>();
        cards.add(ApiServer.map("card_id", 777, "type", 1, "card_num", "1000113200001234", "card_mobile", MOBILE));
        server.users.get(MOBILE).put("oil_cards", cards);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** loads more and waits for the screen's progress dialog to come and go with the answer */
    private static void loadMore(SmartRefreshLayout refresh) {
        // The reset makes the wait see only this load's dialog and not one left over from an
        // earlier load.
        ShadowDialog.reset();
        refresh.autoLoadmore();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
