/*
 * Robolectric tests of shop 101's goods-management screen: its unaudited and audited tabs, the
 * search box and the add button. shows() gathers the visible texts of the whole window. Each check
 * waits until one product appears and another does not, because the lists fill only after the
 * server replies.
 */
package com.welrabex.community.shop;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AddGoodsActivity;
import com.welrabex.community.ui.activity.GoodsManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {
    private ApiServer server;
    private GoodsManageActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13900000101", "secret1");
        activity = Robolectric.buildActivity(GoodsManageActivity.class, new Intent().putExtra("shop_id", "101")).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean shows(String text) {
        // contains works on the whole text of each view, so a product name must match in full, not
        // as a part of a longer text.
        return Jobs.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void tabsListTheUnauditedAndTheAuditedGoodsAndTheSearchFiltersThem() {
        // The screen opens on the unaudited tab, where the tea is listed and the rice is not.
        Jobs.waitFor(() -> shows("高山绿茶") && !shows("有机大米5kg"));
        Jobs.click(activity, R.id.audited_tab);
        Jobs.waitFor(() -> shows("有机大米5kg") && !shows("高山绿茶"));
        EditText query = activity.findViewById(R.id.et_query);
        query.setText("蜂蜜");
        // Firing IME_ACTION_SEARCH acts as the keyboard's search key. The search runs while the
        // audited tab is selected, so the rice drops out and the honey shows.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitFor(() -> shows("野生蜂蜜500g") && !shows("有机大米5kg"));
    }

    @Test
    public void addGoodsOpensItsScreen() {
        Jobs.click(activity, R.id.btn_add_goods);
        // The add button must start AddGoodsActivity.
        assertEquals(AddGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
