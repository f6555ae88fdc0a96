/*
 * Tests for the agent area list. A search fired through the edit box's IME action loads areas from
 * the ApiServer in pages, shown in a RecyclerView inside a SmartRefreshLayout. An unknown area
 * swaps the list for an empty text. Each test logs in first and builds the screen fresh.
 */
package com.welrabex.community.agent;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AgentAddressListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.support.v7.widget.RecyclerView;

import standin.ApiServer;

import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AgentAddressListTest {
    private ApiServer server;
    private AgentAddressListActivity list;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Uses the same member as AgentApplyTest.
        Jobs.login(server, AgentApplyTest.MOBILE, "secret8");
        list = Robolectric.buildActivity(AgentAddressListActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesAllAreasPageByPage() {
        // An empty search lists areas ten to a page. Two load-mores give 20 and then 25, so the
        // third page brings only 5, and a refresh goes back to the first 10.
        search("");
        RecyclerView rv = list.findViewById(R.id.rv);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        refresh.autoLoadmore();
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 25);
        refresh.autoRefresh();
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aSearchShowsEachOfItsAreasAsARow() {
        search("北京");
        RecyclerView rv = list.findViewById(R.id.rv);
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // The adapter count could be right before layout, so the child count checks that 5 rows
        // were actually laid out.
        Jobs.waitFor(() -> rv.getChildCount() == 5);
    }

    @Test
    public void anUnknownAreaShowsTheEmptyText() {
        search("火星");
        Jobs.waitFor(() -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        // The refresh layout is gone rather than just empty.
        assertEquals(View.GONE, list.findViewById(R.id.refreshLayout).getVisibility());
    }

    private void search(String text) {
        // Typing alone does not search; the IME search action sent to the field starts it.
        type(list, R.id.etSearch, text);
        ((EditText) list.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
