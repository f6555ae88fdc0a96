/*
 * Robolectric tests of a shop's goods list, opened by sid, keyword and category extras, with
 * paging, a category title, row taps and an unknown shop. setUp logs in against a local API server
 * and clears toasts. open() builds a fresh screen, and rows() reads how many items the adapter
 * holds. tearDown stops the server.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.HistoricalRecordsActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShopGoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopGoodsListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13800000081", "secret1");
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShopGoodsListActivity open(String sid, String keywords, String category) {
        // Empty keyword and category strings open shop 101's full list. A category id goes along
        // with its name, which the screen uses as its title.
        return Robolectric.buildActivity(ShopGoodsListActivity.class, new Intent().putExtra("sid", sid)
                .putExtra("keywords", keywords).putExtra("category_id", category)).setup().get();
    }

    private static int rows(ShopGoodsListActivity activity) {
        // This counts adapter items, not rows laid out on screen.
        return ((RecyclerView) activity.findViewById(R.id.recy_shop_list)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheShopsGoodsTenAPage() {
        ShopGoodsListActivity activity = open("101", "", "");
        // Shop 101 has 12 goods. Page one brings 10, loading more adds 2 for 12, and a third load
        // finds none and shows the end-of-list toast.
        Jobs.waitFor(() -> rows(activity) == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        Jobs.waitFor(() -> rows(activity) == 12);
        refresh.autoLoadmore();
        assertEquals("已经到底了！！！", Jobs.toast());
        // A refresh reloads from page one, so the count drops back to 10.
        refresh.autoRefresh();
        Jobs.waitFor(() -> rows(activity) == 10);
    }

    @Test
    public void aCategoryShowsItsGoodsUnderItsNameAndTheyOpen() {
        ShopGoodsListActivity activity = open("101", "南北干货", "12");
        // Category 12 holds 4 goods, and the name passed in keywords becomes the title.
        Jobs.waitFor(() -> rows(activity) == 4);
        assertEquals("南北干货", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        Shops.clickRow(activity.findViewById(R.id.recy_shop_list), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShangPingXiangQingActivity.class.getName(), next.getComponent().getClassName());
        // The first row of this category must open product 1002.
        assertEquals("1002", next.getStringExtra("product_id"));
        // Tapping the title must open the history and search screen.
        Jobs.click(activity, R.id.title);
        assertEquals(HistoricalRecordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownShopIsTold() {
        open("999", "", "");
        // Shop id 999 is not on the server, so opening it must show the no-shop toast.
        assertEquals("店铺不存在", Jobs.toast());
    }
}
