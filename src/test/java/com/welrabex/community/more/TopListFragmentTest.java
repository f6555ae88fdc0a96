/*
 * Checks the home category grid fragment under Robolectric, with a fresh ApiServer started before
 * each test and stopped after it. show builds six categories, hosts the fragment in a bare
 * FragmentActivity and waits until all six tiles are laid out. tap clicks one tile and returns the
 * intent that click started. The logged-out test checks which tiles open their screen, which send
 * the user to log in, and which extras they carry. The logged-in test saves a shop state and shows
 * the agent tile answering by the server's agent record. show must run before tap, because tap
 * reads the grid and activity fields that show sets.
 */
package com.welrabex.community.more;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.model.CategoryBean;
import com.welrabex.community.ui.activity.*;
import com.welrabex.community.ui.fragment.TopListFragment;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.ApiServer;

import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home category grid: five columns of the categories given, each tile opening what its code names. */
@RunWith(RobolectricTestRunner.class)
public class TopListFragmentTest {
    /**
     * Started in setUp, so each test gets its own server and its own users.
     */
    private ApiServer server;
    private FragmentActivity activity;
    /**
     * Set only by show; tap and the assertions read it, so it is null until show has run.
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void show(String token) {
        // Six tiles against five columns make the grid wrap onto a second row; each sort_id picks
        // one of the tile behaviours the assertions check.
        ArrayList<CategoryBean> tiles = AdaptersTest.list(CategoryBean.class, "[{sort_id:'1',sort_name:'联通选号'},"
                + "{sort_id:'2',sort_name:'代理'},{sort_id:'4',sort_name:'生活缴费'},{sort_id:'23',sort_name:'旅游'},"
                + "{sort_id:'27',sort_name:'商家'},{sort_id:'99',sort_name:'水果'}]");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TopListFragment.newInstance(tiles, token, "0")).commitNow();
        grid = activity.findViewById(R.id.shouye_top_recy);
        // Tiles are bound after layout, and waiting for all six children keeps getChildAt from
        // returning null in tap.
        waitFor(() -> grid.getChildCount() == 6);
    }

    private Intent tap(int tile) {
        grid.getChildAt(tile).performClick();
        // peek waits without consuming the intent; the get below removes it, so the next tap sees
        // only its own start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutTilesOpenTheirScreensOrTheLogIn() {
        // The same string the logged-in test passes to SPUtils.getString as its default, so this
        // is the value the fragment gets when no token was saved.
        show("user_token");
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("联通选号", "代理", "生活缴费", "旅游", "商家", "水果"), Jobs.visibleTexts(grid));
        // The first tile opens its screen with no log-in, while the next two send the user to the
        // log-in screen instead.
        assertEquals(LiantongXuanHaoActivity.class.getName(), screen(tap(0)));
        assertEquals(LoginActivity.class.getName(), screen(tap(1)));
        assertEquals(LoginActivity.class.getName(), screen(tap(2)));
        // This tile starts a VIEW intent carrying a web address rather than an in-app screen.
        Intent web = tap(3);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://m.ly.com/guoneiyou/?refid=YOUR_REFID", web.getDataString());
        Intent shops = tap(4);
        assertEquals(ShopListActivity.class.getName(), screen(shops));
        // The shop list receives the tile's sort_id, 27, as category_id.
        assertEquals("27", shops.getStringExtra("category_id"));
        Intent goods = tap(5);
        // The tile with id 99 opens the goods list with its own name as the search keywords.
        assertEquals(ShangPingLieBiaoActivity.class.getName(), screen(goods));
        assertEquals("水果", goods.getStringExtra("keywords"));
    }

    @Test
    public void theAgentTileChecksTheApplication() {
        // Logs in through the shared helper so that a real token is saved, then saves shop_statue
        // 1 before the grid is built.
        MoreScreensTest.logIn(server, "13800000021");
        SPUtils.saveNum(RuntimeEnvironment.getApplication(), "shop_statue", 1);
        show(SPUtils.getString(RuntimeEnvironment.getApplication(), "user_token", "user_token"));
        // Clears the toasts raised while logging in, so Jobs.toast reads only the one from this
        // click.
        ShadowToast.reset();
        // With no agent record on the server, the agent tile starts no screen and only shows a
        // toast.
        grid.getChildAt(1).performClick();
        assertEquals("您还未申请成为代理商", Jobs.toast());
        // Adding an agent record with audit_status 0 makes the same tile open the
        // application-result screen.
        server.users.get("13800000021").put("agent", ApiServer.map("agent_id", "1", "area_id", 1, "area_name", "西湖区",
                "agent_name", "张三", "agent_mobile", "13800000021", "audit_status", 0));
        assertEquals(AgentApplyResultActivity.class.getName(), screen(tap(1)));
        // Once logged in, the third tile opens its own screen instead of the log-in.
        assertEquals(LifeCardActivity.class.getName(), screen(tap(2)));
    }
}
