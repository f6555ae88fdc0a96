/*
 * Robolectric tests of the screen shown when a shop-entry application failed review, built with 2
 * in its number extra. open() logs in, clears earlier toasts so only this screen's toasts count,
 * and then builds the screen. The tests cover showing the reason and reopening the entry form, a
 * review reply that carries no data, and a member who never applied. setUp starts a local API
 * server and tearDown stops it.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.model.ExamineBean;
import com.welrabex.community.ui.activity.RuZhuZiLiaoActivity;
import com.welrabex.community.ui.activity.SettledFailActivity;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettledFailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SettledFailActivity open(String mobile) {
        Jobs.login(server, mobile, "secret1");
        ShadowToast.reset();
        return Robolectric.buildActivity(SettledFailActivity.class, new Intent().putExtra("number", 2)).setup().get();
    }

    @Test
    public void showsTheFailedReviewAndOpensTheEntryDataToApplyAgain() {
        SettledFailActivity activity = open("13900000201");
        TextView reason = activity.findViewById(R.id.tv_settfail_info);
        // The reason view is filled only after the server replies, so the test waits for it to
        // become non-empty.
        Jobs.waitFor(() -> reason.getText().length() > 0);
        // The shown reason is a fixed prefix followed by the server's review remark.
        assertEquals("原因：营业执照照片不清晰", reason.getText().toString());
        assertEquals("很遗憾！入驻失败", ((TextView) activity.findViewById(R.id.tv_ruzhu_title)).getText().toString());
        // There is a pause between loading and tapping.
        Jobs.waitASecond();
        Jobs.click(activity, R.id.tv_fail_info);
        // peek leaves the intent queued, so the getNextStartedActivity call below can still read
        // it.
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RuZhuZiLiaoActivity.class.getName(), next.getComponent().getClassName());
        // The whole review reply travels as the serializable CompanySettl extra, and its remark is
        // the reason shown above without the prefix.
        assertEquals("营业执照照片不清晰", ((ExamineBean) next.getSerializableExtra("CompanySettl")).getData().getShop_audit_remark());
        // Opening the entry form also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedReviewWithoutItsDataStillShowsTheFailure() {
        // The review call now answers with no data, yet the failure title must still be shown.
        server.on("Shop", "EnterCheck", p -> null);
        SettledFailActivity activity = open("13900000201");
        TextView title = activity.findViewById(R.id.tv_ruzhu_title);
        Jobs.waitFor(() -> title.getText().length() > 0);
        assertEquals("很遗憾！入驻失败", title.getText().toString());
    }

    @Test
    public void aMemberWithoutAnEntryIsTold() {
        open("13800000031");
        // A member with no application must get this toast.
        assertEquals("您还没有提交入驻申请", Jobs.toast());
    }
}
