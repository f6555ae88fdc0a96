/*
 * Checks order confirmation in TiJiaoDingDanActivity, address choice and order submission against
 * a local ApiServer. memberWithAddress logs a member in and gives them one address, both on the
 * server and in local preferences. submit confirms the two goods in GOODS and returns the intent
 * for the payment screen; PayTest reuses both helpers. The tests read totals and per-shop rows
 * from the confirm screen, check toasts and next intents, and inspect the orders the server stored
 * for the member. One test walks from the goods list through the detail and spec dialog into
 * confirmation, then picks the second of two addresses.
 */
package com.welrabex.community.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.ShangPingLieBiaoActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShouHuoDiZhiActivity;
import com.welrabex.community.ui.activity.StreePayActivity;
import com.welrabex.community.ui.activity.TiJiaoDingDanActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.goods.GoodsJobs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Two goods from two shops: sku 10011 in quantity 2 and sku 20011 in quantity 1, both with
     * logistics_type 1 and a null goods_name.
     */
    static final String GOODS = "[{\"goods_id\":\"1001\",\"goods_name\":null,\"sku_id\":\"10011\",\"sku_num\":\"2\",\"logistics_type\":\"1\"},"
            + "{\"goods_id\":\"2001\",\"goods_name\":null,\"sku_id\":\"20011\",\"sku_num\":\"1\",\"logistics_type\":\"1\"}]";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** a member with a delivery address, chosen as ShouHuoDiZhiActivity keeps the choice */
    public static void memberWithAddress(ApiServer server, String mobile) {
        Jobs.login(server, mobile, "secret1");
        server.users.get(mobile).put("addresses", new ArrayList<>(Arrays.asList(ApiServer.map("ugp_id", 1,
                "ugp_user", "王五", "ugp_tel", "13700000000", "ugp_city", "浙江省-杭州市-西湖区", "ugp_place", "文三路1号", "ugp_default", 1))));
        // Key and value pairs in one flat array: each even index is a preference key and the next
        // index its value, so the loop steps by 2 and saves "ugp_id" with "1" first.
        String[] chosen = {"ugp_id", "1", "ugp_user", "王五", "ugp_tel", "13700000000", "ugp_city", "浙江省-杭州市-西湖区", "ugp_place", "文三路1号"};
        for (int i = 0; i < chosen.length; i += 2) {
            SPUtils.saveString(RuntimeEnvironment.getApplication(), chosen[i], chosen[i + 1]);
        }
    }

    /** confirms GOODS and submits the order: answers the payment screen's intent */
    public static Intent submit() {
        TiJiaoDingDanActivity activity = GoodsJobs.start(TiJiaoDingDanActivity.class, "goods_json", GOODS, "is_shop_car", "0");
        // The total stays empty until the confirm screen has its answer, so a non-empty total
        // shows the screen is ready for the submit click.
        Jobs.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_go_pay)).length() > 0);
        Jobs.click(activity, R.id.tv_go_pay2);
        // The order-created toast is checked before taking the next intent, so a failed submit
        // fails here rather than on a null intent.
        assertEquals("订单已生成！", Jobs.toast());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void confirmsTheOrderAndSubmitsIt() {
        memberWithAddress(server, "13900000003");
        TiJiaoDingDanActivity activity = GoodsJobs.start(TiJiaoDingDanActivity.class, "goods_json", GOODS, "is_shop_car", "0");
        TextView total = activity.findViewById(R.id.tv_go_pay);
        Jobs.waitFor(() -> total.length() > 0);
        // 67.7 is the sum of the two shop totals below: 19.90 × 2 + 10.0 freight = 49.8, and 9.90
        // × 1 + 8.0 freight = 17.9.
        assertEquals("67.7", total.getText().toString());
        assertEquals("王五  13700000000", ((TextView) activity.findViewById(R.id.tv_uname_phone)).getText().toString());
        List<String> shops = rows(activity.findViewById(R.id.recy_tijiao_dingdan));
        assertEquals("惠民生活馆|有机大米5kg|5kg 袋装|¥19.90元|x2|普通快递|10.0元|共2件|¥49.8元", shops.get(0));
        assertEquals("有维果蔬店|红富士苹果5斤|标准|¥9.90元|x1|普通快递|8.0元|共1件|¥17.9元", shops.get(1));
        Jobs.click(activity, R.id.tv_go_pay2);
        assertEquals("订单已生成！", Jobs.toast());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("payorder", pay.getStringExtra("pay_type"));
        List<?> orders = (List<?>) server.users.get("13900000003").get("orders");
        // Two orders are stored for the member, and the first one's main_order_sn must match the
        // order_sn handed to the payment screen.
        assertEquals(2, orders.size());
        assertEquals(pay.getStringExtra("order_sn"), ((Map<?, ?>) orders.get(0)).get("main_order_sn"));
    }

    @Test
    public void buysNowFromTheListAndDeliversToTheChosenOfTwoAddresses() {
        Jobs.login(server, "13900000005", "secret1");
        // Two addresses with the first as default; the test later picks the second, so the stored
        // order matches it only if the choice took effect.
        server.users.get("13900000005").put("addresses", new ArrayList<>(Arrays.asList(
                ApiServer.map("ugp_id", 1, "ugp_user", "王五", "ugp_tel", "13700000000", "ugp_city", "浙江省-杭州市-西湖区", "ugp_place", "文三路1号", "ugp_default", 1),
                ApiServer.map("ugp_id", 2, "ugp_user", "李四", "ugp_tel", "13600000000", "ugp_city", "广东省-深圳市-南山区", "ugp_place", "科技园2栋", "ugp_default", 0))));
        ShangPingLieBiaoActivity list = GoodsJobs.start(ShangPingLieBiaoActivity.class, "category_id", "11", "keywords", "");
        RecyclerView goods = list.findViewById(R.id.recy_shop_list);
        Jobs.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        rows(goods);
        goods.getChildAt(0).performClick();
        // Robolectric records started activities without launching them, so each next screen is
        // built from the intent the previous one recorded.
        ShangPingXiangQingActivity detail = Robolectric.buildActivity(ShangPingXiangQingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Jobs.waitFor(() -> ((TextView) detail.findViewById(R.id.ali_prduct_name)).length() > 0);
        Jobs.click(detail, R.id.tv_lijie_shop);
        Dialog spec = ShadowDialog.getLatestDialog();
        // Picks the weight, packing and logistics options by their labels in the spec dialog; the
        // next click uses the dialog's own buy-now button.
        for (String choice : new String[]{"5kg", "袋装", "普通物流"}) {
            GoodsJobs.tap(spec.getWindow().getDecorView(), choice);
        }
        spec.findViewById(R.id.tv_lijie_shop).performClick();
        ActivityController<TiJiaoDingDanActivity> confirm = Robolectric.buildActivity(TiJiaoDingDanActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        Jobs.waitFor(() -> ((TextView) confirm.get().findViewById(R.id.tv_go_pay)).length() > 0);

        Jobs.click(confirm.get(), R.id.rel_go_address);
        ShouHuoDiZhiActivity addresses = Robolectric.buildActivity(ShouHuoDiZhiActivity.class, shadowOf(confirm.get()).getNextStartedActivity()).setup().get();
        RecyclerView addressRows = addresses.findViewById(R.id.recy_dizhi);
        Jobs.waitFor(() -> addressRows.getAdapter().getItemCount() == 2);
        // The second row shows the receiver as 李** rather than 李四 and joins city and street with
        // no separator.
        assertEquals("李**|13600000000|广东省-深圳市-南山区科技园2栋", rows(addressRows).get(1));
        addressRows.getChildAt(1).performClick();
        assertTrue(addresses.isFinishing());
        // Cycling the confirm screen through pause and resume is what the test relies on for the
        // newly chosen address to appear.
        confirm.pause().resume();
        assertEquals("李四  13600000000", ((TextView) confirm.get().findViewById(R.id.tv_uname_phone)).getText().toString());
        Jobs.click(confirm.get(), R.id.tv_go_pay2);
        assertEquals("订单已生成！", Jobs.toast());
        Map<?, ?> order = (Map<?, ?>) ((List<?>) server.users.get("13900000005").get("orders")).get(0);
        // The stored order's address and first sku must come from the chosen second address and
        // from the 5kg and 袋装 options picked in the dialog.
        assertEquals("科技园2栋", ((Map<?, ?>) order.get("address")).get("ugp_place"));
        assertEquals("10011", ((Map<?, ?>) ((List<?>) order.get("goods")).get(0)).get("sku_id"));
    }

    @Test
    public void withoutAnAddressItAsksForOne() {
        // This member is given no addresses, so the submit click must stop at the address toast.
        Jobs.login(server, "13900000004", "secret1");
        TiJiaoDingDanActivity activity = GoodsJobs.start(TiJiaoDingDanActivity.class, "goods_json", GOODS, "is_shop_car", "0");
        Jobs.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_go_pay)).length() > 0);
        Jobs.click(activity, R.id.tv_go_pay2);
        assertEquals("请选择收货地址！", Jobs.toast());
        Jobs.click(activity, R.id.rel_go_address);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShouHuoDiZhiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tijiao", next.getStringExtra("type"));
    }

    @Test
    public void anErrorPageInPlaceOfItsAnswersDoesNotCrash() throws IOException {
        memberWithAddress(server, "13900000003");
        TiJiaoDingDanActivity activity = GoodsJobs.start(TiJiaoDingDanActivity.class, "goods_json", GOODS, "is_shop_car", "0");
        Jobs.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_go_pay)).length() > 0);
        // The confirm screen and its rows load from the working server before the error page takes
        // over, so only the submit meets it first.
        rows(activity.findViewById(R.id.recy_tijiao_dingdan));
        try (BrokenServer broken = BrokenServer.errorPage()) {
            Jobs.click(activity, R.id.tv_go_pay2);
            assertNull(broken.thrown(1));
            // A second confirm screen starts while the error page is still in place, covering the
            // screen's own load as well as the submit.
            GoodsJobs.start(TiJiaoDingDanActivity.class, "goods_json", GOODS, "is_shop_car", "0");
            assertNull(broken.thrown(2));
        }
    }
}
