/*
 * Tests of the fans summary screen and the paged fans list for the logged-in user 13800000090.
 * Users added with that number as the third argument of addUser appear as its fans, and users
 * added under another number do not. The tall screen configuration lets a full page of rows be
 * laid out, so Jobs.visibleTexts can find every row on it.
 */
package com.welrabex.community.fans;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.FenXiangMaActivity;
import com.welrabex.community.ui.activity.MyFansActivity;
import com.welrabex.community.ui.activity.MyFansHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A screen 1500dp tall fits a full first page of rows, so the row for 13800000119 is visible
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class FansTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13800000090", "secret9");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheSummaryAndOpensTheListAndTheQrCard() {
        // The summary texts come only from these extras, so no server data is needed for this
        // test.
        Intent intent = new Intent().putExtra("headimg", "").putExtra("fansNumber", 25).putExtra("parentMobile", "13900000001");
        MyFansHomeActivity activity = Robolectric.buildActivity(MyFansHomeActivity.class, intent).setup().get();
        List<String> texts = Jobs.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("我的用户", "本机号：13800000090", "推荐人：13900000001", "25人")));
        click(activity, R.id.rel_my_fans);
        assertEquals(MyFansActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rel_qrcode);
        assertEquals(FenXiangMaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsMyFansTenAPage() {
        // "138000001" + i for i from 10 to 21 adds twelve fans, 13800000110 to 13800000121.
        for (int i = 10; i < 22; i++) {
            server.addUser("138000001" + i, "secret", "13800000090");
        }
        // This user belongs to another referrer and must not count; the total stays at 12.
        server.addUser("13800000200", "secret", "13900000001");
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        View list = activity.findViewById(R.id.recy_coll_list);
        // The first page holds ten rows, 110 to 119, so 120 must not be shown yet.
        Jobs.waitFor(() -> Jobs.visibleTexts(list).contains("13800000119"));
        assertTrue(Jobs.visibleTexts(activity.getWindow().getDecorView()).contains("统计(12)人"));
        assertTrue(!Jobs.visibleTexts(list).contains("13800000120"));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        // Loading more brings the second page with the last two fans, 120 and 121.
        Jobs.waitFor(() -> Jobs.visibleTexts(list).contains("13800000121"));
        assertEquals(View.GONE, activity.findViewById(R.id.line_busin_kong).getVisibility());
    }

    @Test
    public void noFansShowsTheEmptyView() {
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // With no fans the empty view becomes visible and the count reads 0.
        Jobs.waitFor(() -> activity.findViewById(R.id.line_busin_kong).getVisibility() == View.VISIBLE);
        assertTrue(Jobs.visibleTexts(activity.getWindow().getDecorView()).contains("统计(0)人"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        for (int i = 10; i < 22; i++) {
            server.addUser("138000001" + i, "secret", "13800000090");
        }
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        View list = activity.findViewById(R.id.recy_coll_list);
        Jobs.waitFor(() -> Jobs.visibleTexts(list).contains("13800000119"));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Jobs.failLoadMores is given the server, the screen and loadMore to drive the failing
        // attempts; after it, a plain autoLoadmore must still bring the second page.
        Jobs.failLoadMores(server, activity, () -> loadMore(refresh));
        refresh.autoLoadmore();
        Jobs.waitFor(() -> Jobs.visibleTexts(list).contains("13800000121"));
    }

    /** loads more and waits for the screen's progress dialog to come and go with the answer */
    private static void loadMore(SmartRefreshLayout refresh) {
        // The reset makes getLatestDialog return null until this load's dialog appears; without
        // it, an earlier dismissed dialog would end the wait at once.
        ShadowDialog.reset();
        refresh.autoLoadmore();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
