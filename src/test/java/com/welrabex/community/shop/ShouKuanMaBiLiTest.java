/*
 * Robolectric tests of the screen that sets the shop's code ratio, which the server limits to a
 * range. setUp logs a member in against a local API server, builds the screen and waits for the
 * tip showing the 5%–30% range, so every test starts with that range loaded. The tests cover a
 * valid save, empty and out-of-range input, and saving when the range request failed. tearDown
 * stops the server.
 */
package com.welrabex.community.shop;

import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.MyShopActivity;
import com.welrabex.community.ui.activity.ShouKuanMaBiLiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShouKuanMaBiLiTest {
    private ApiServer server;
    private ShouKuanMaBiLiActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13900000101", "secret1");
        activity = Robolectric.buildActivity(ShouKuanMaBiLiActivity.class).setup().get();
        TextView tips = activity.findViewById(R.id.tv_tips);
        Jobs.waitFor(() -> tips.getText().length() > 0);
        assertEquals("红包码比例限制范围5%～30%", tips.getText().toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesTheRatio() {
        // 20 lies inside the 5–30 range, so the save must succeed and close the screen.
        Jobs.type(activity, R.id.et_shoukuan_number, "20");
        Jobs.click(activity, R.id.tv_save);
        assertEquals("红包码比例设置成功", Jobs.toast());
        assertTrue(activity.isFinishing());
        TextView ratio = Robolectric.buildActivity(MyShopActivity.class).setup().get().findViewById(R.id.tv_code_ratio);
        // MyShopTest reads 10% for this member on a fresh server, so 20% shows this save reached
        // the server.
        Jobs.waitFor(() -> "20%".equals(ratio.getText().toString()));
    }

    @Test
    public void refusesAnEmptyOrOutOfRangeRatio() {
        // With nothing typed, the first message asks for a ratio. 31 is above the 30 limit and
        // gets the second message.
        Jobs.click(activity, R.id.tv_save);
        assertEquals("请输入红包码比例", ShadowToast.getTextOfLatestToast());
        Jobs.type(activity, R.id.et_shoukuan_number, "31");
        Jobs.click(activity, R.id.tv_save);
        assertEquals("请输入正确的红包码比例", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWithoutTheRangeSendsNothing() {
        // From here on, the range request answers with error code 1, so the screen built below
        // must show that error and never get a range.
        server.on("Shop", "getGeneralPoints", p -> {
            throw new ApiServer.Reply(1, "系统繁忙");
        });
        ShadowToast.reset();
        ShouKuanMaBiLiActivity unranged = Robolectric.buildActivity(ShouKuanMaBiLiActivity.class).setup().get();
        assertEquals("系统繁忙", Jobs.toast());
        Jobs.type(unranged, R.id.et_shoukuan_number, "20");
        Jobs.click(unranged, R.id.tv_save);
        // Without a range, even 20, which the first test saves, must be refused with the
        // out-of-range message.
        assertEquals("请输入正确的红包码比例", ShadowToast.getTextOfLatestToast());
    }
}
