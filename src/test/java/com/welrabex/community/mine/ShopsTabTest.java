/*
 * Robolectric tests of HDDBFragMent, the category list, each against its own server. The first
 * test opens MainActivity on its default tab and waits for two category rows. It then refreshes
 * and waits for the list to come back with two rows, and clicks the second row, which stores SID
 * "102" and starts ShopActivity. The second test hosts the fragment alone while a BrokenServer
 * answers 200 with a single space. It expects nothing to be thrown and the list to stay empty.
 */
package com.welrabex.community.mine;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.MainActivity;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.fragment.HDDBFragMent;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopsTabTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoriesLoadRefreshAndOpenTheirShop() {
        // No "tab" extra is given, so MainActivity opens on its default tab, which holds the
        // category list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        Jobs.waitFor(() -> rv.getChildCount() == 2);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Both conditions are checked, so the assertion runs only after the refresh has ended and
        // its rows are bound again.
        Jobs.waitFor(() -> !refresh.isRefreshing() && rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        // The shop id is saved under "SID" before ShopActivity is started.
        assertEquals("102", SPUtils.getString(activity, "SID", ""));
        assertEquals(ShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBlankAnswerLeavesTheCategoriesEmpty() throws Exception {
        // try-with-resources closes the BrokenServer even when an assertion fails.
        try (BrokenServer blank = new BrokenServer(200, " ")) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment at once, so its request is sent before the thrown
            // check below.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HDDBFragMent()).commitNow();
            assertNull(blank.thrown(1)); // and the callback's work on the main thread has run
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getChildCount());
        }
    }
}
