package com.welrabex.community.points;

import android.content.Intent;
import android.view.View;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.PurchasePointsActivity;
import com.welrabex.community.ui.activity.StreePayActivity;
import com.welrabex.community.ui.activity.TransferRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PurchasePointsTest extends PointsJobs {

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
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent());
        type(activity, R.id.edit_pur_price, "100");
        Jobs.waitFor(() -> text(activity, R.id.tv_pur_text).startsWith("获得"));
        assertEquals("获得消费券100张（发放至商家用户账户），获得库存消费券1000张", text(activity, R.id.tv_pur_text));
        assertEquals("100.0", pays(activity, "100", "taxform").getStringExtra("money"));
    }

    @Test
    public void upgradesToVip() {
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent().putExtra("isVipUp", true));
        Jobs.waitFor(() -> text(activity, R.id.tv_pur_text).length() > 0);
        assertEquals("VIP升级", text(activity, R.id.title));
        assertEquals("缴纳VIP升级费用并支付成功后，即升级为VIP会员", text(activity, R.id.tv_pur_text));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_transfer_recharge).getVisibility());
        pays(activity, "365", "upgrade");
    }

    @Test
    public void refusesAnEmptyOrZeroAmountAndOffersTheTransfer() {
        PurchasePointsActivity activity = open(PurchasePointsActivity.class, new Intent());
        click(activity, R.id.tv_pur_save);
        assertEquals("请输入购买数量", toast());
        type(activity, R.id.edit_pur_price, "0");
        click(activity, R.id.tv_pur_save);
        assertEquals("请输入正确的金额", toast());
        click(activity, R.id.tv_transfer_recharge);
        assertEquals(TransferRechargeActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
