/*
 * Drives the goods list screens under Robolectric against a local ApiServer and checks what they
 * show and where they lead. Each test logs a member in, starts ShangPingLieBiaoActivity or
 * GoodsListFragment with category and keyword extras, and waits for the RecyclerView to fill. It
 * then compares rows, which GoodsJobs.rows renders as pipe-joined strings. The cases are price
 * sorting, opening a detail, paging and refresh, an empty keyword search, a fragment destroyed
 * before its answer and an error page in place of the list answer.
 */
package com.welrabex.community.goods;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.ShangPingLieBiaoActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.fragment.GoodsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.ApiServer;

import static com.welrabex.community.goods.GoodsJobs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The login's toast is cleared so later toast checks see only what the test itself raised.
        Jobs.login(server, "13900000001", "secret1");
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsACategorySortsByPriceAndOpensTheDetail() {
        ShangPingLieBiaoActivity activity = GoodsJobs.start(ShangPingLieBiaoActivity.class, "category_id", "11", "keywords", "");
        RecyclerView list = activity.findViewById(R.id.recy_shop_list);
        // Category 11 yields four goods; waiting on the adapter count keeps the row checks from
        // racing the network answer.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("有机大米5kg|¥19.90|¥29.90", rows(list).get(0));
        // Two clicks on the price header change the order and then restore it, which the test
        // shows by which name heads the list each time.
        Jobs.click(activity, R.id.rel_goods_jg);
        Jobs.waitFor(() -> rows(list).get(0).startsWith("土鸡蛋30枚"));
        Jobs.click(activity, R.id.rel_goods_jg);
        Jobs.waitFor(() -> rows(list).get(0).startsWith("有机大米5kg"));
        // Clicks the second visible row; its goods id, 1004, must reach the detail screen as the
        // product_id extra.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShangPingXiangQingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("product_id"));
    }

    @Test
    public void loadsTheNextPageAndRefreshes() {
        ShangPingLieBiaoActivity activity = GoodsJobs.start(ShangPingLieBiaoActivity.class, "category_id", "", "keywords", "");
        RecyclerView list = activity.findViewById(R.id.recy_shop_list);
        // With no category and no keyword the first page holds 10 goods, and one load-more adds 5,
        // giving 15.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Clearing toasts first means the end-of-list toast checked below must come from this
        // second load-more.
        ShadowToast.reset();
        refresh.autoLoadmore();
        assertEquals("已经到底了！！！", Jobs.toast());
        refresh.autoRefresh();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /** the shop's goods list (GoodsListFragment) left before its answer arrives */
    @Test
    public void leavingTheShopsGoodsListBeforeItsAnswerDoesNotCrash() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // The handler holds back the getProductList answer until the fragment's host is destroyed,
        // then answers an empty list.
        server.on("Shop", "getProductList", p -> {
            try {
                left.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            answered.countDown();
            return new ArrayList<>();
        });
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception from any thread is recorded in crash so the test can assert on it;
        // the previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GoodsListFragment.newInstance("101", "1")).commitNow();
            // The host goes through pause, stop and destroy before left is released, so the answer
            // can only come after the fragment is gone.
            host.pause().stop().destroy();
            left.countDown();
            // answered only proves the handler returned; the extra second gives the client time to
            // deliver that answer.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            Thread.sleep(1000); // the callback runs on OkHttp's thread
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void keywordsWithoutGoodsShowTheEmptyList() {
        // A keyword with no goods should set the title to the keyword, show the empty view and
        // raise the end-of-list toast.
        ShangPingLieBiaoActivity activity = GoodsJobs.start(ShangPingLieBiaoActivity.class, "category_id", "", "keywords", "没有的东西");
        assertEquals("已经到底了！！！", Jobs.toast());
        assertEquals("没有的东西", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_product_kong).getVisibility());
    }

    @Test
    public void anErrorPageInPlaceOfTheListDoesNotCrash() throws IOException {
        // The list request meets an error page here; try-with-resources closes BrokenServer once
        // the check is done.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            GoodsJobs.start(ShangPingLieBiaoActivity.class, "category_id", "11", "keywords", "");
            assertNull(broken.thrown(1));
        }
    }
}
