/*
 * Tests of the address list ShouHuoDiZhiActivity and the add/edit screen XinZengDiZhiActivity
 * against an in-process ApiServer. The shadow of InputMethodManager is active for every test in
 * the class. The region picker reads cache_city_json, which tests fill from the response.json
 * resource or from inline JSON. Edit screens are built through GoodsJobs.start with string extras,
 * where an empty address_id means add mode. address() reads the first stored address and is called
 * only after a save.
 */
package com.welrabex.community.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.ShouHuoDiZhiActivity;
import com.welrabex.community.ui.activity.XinZengDiZhiActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.goods.GoodsJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the shadow for every test in this class, so each screen sees an active input method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressTest.ServedInputMethod.class)
public class AddressTest {
    /** the input method serving the screen's fields, as on a device (Robolectric's answers inactive) */
    @Implements(InputMethodManager.class)
    public static class ServedInputMethod extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Always true, whatever field or view is asked about.
            return true;
        }
    }

    private static final String MOBILE = "13900000007";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, MOBILE, "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<?, ?> address() {
        // Throws if no address has been saved yet, because it reads element 0 of the user's
        // address list.
        return (Map<?, ?>) ((List<?>) server.users.get(MOBILE).get("addresses")).get(0);
    }

    @Test
    public void addsEditsAndDeletesAnAddressFromTheList() throws IOException {
        // the city data as the mine tab caches it from the stand-in
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "cache_city_json",
                new String(ApiServer.class.getResourceAsStream("response.json").readAllBytes(), StandardCharsets.UTF_8));
        // The controller is kept so that pause/resume can run later, which makes the list screen
        // load again.
        ActivityController<ShouHuoDiZhiActivity> controller = Robolectric.buildActivity(ShouHuoDiZhiActivity.class,
                new Intent().putExtra("type", "mine")).setup();
        ShouHuoDiZhiActivity list = controller.get();
        // The empty view only becomes visible after the first load answers with no addresses.
        Jobs.waitFor(() -> list.findViewById(R.id.tv_dizhi_kong).getVisibility() == View.VISIBLE);
        Jobs.click(list, R.id.tv_dizhi_add);
        XinZengDiZhiActivity activity = Robolectric.buildActivity(XinZengDiZhiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(activity, R.id.edit_shouhuo_name, "王五");
        type(activity, R.id.edit_shouhuo_phone, "13700000000");
        type(activity, R.id.edit_shouhuo_xx, "科技园1栋");
        Jobs.click(activity, R.id.rel_xinzeng_shen);
        for (String name : new String[]{"广东省", "深圳市", "南山区", "确定"}) {
            // The latest dialog is looked up again for each name, so every tap goes to the picker
            // that is showing at that moment.
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        }
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.tv_shouhuo_shen)).getText().toString());
        // Turning the switch on makes this the default address, which is stored as ugp_default 1.
        Jobs.click(activity, R.id.swith_delf);
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("添加成功！", Jobs.toast());
        assertEquals(1, address().get("ugp_default"));
        // The list refreshes only on resume, so the new address appears only after pause/resume.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recy_dizhi);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A row reads masked name, phone, then the region text joined to the street; 王五 is shown
        // as 王**.
        assertEquals("王**|13700000000|广东省-深圳市-南山区科技园1栋", GoodsJobs.rows(rows).get(0));

        rows.getChildAt(0).findViewById(R.id.tv_address_edit).performClick();
        XinZengDiZhiActivity edit = Robolectric.buildActivity(XinZengDiZhiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(edit, R.id.edit_shouhuo_xx, "科技园2栋");
        Jobs.click(edit, R.id.tv_xinzeng_save);
        assertEquals("修改成功！", Jobs.toast());
        // Editing the street keeps the default flag at 1.
        assertEquals(1, address().get("ugp_default"));
        controller.pause().resume();
        Jobs.waitFor(() -> GoodsJobs.rows(rows).get(0).endsWith("南山区科技园2栋"));

        // The reset lets the delete toast be told apart from the edit toast.
        ShadowToast.reset();
        rows.getChildAt(0).findViewById(R.id.tv_address_delete).performClick();
        assertEquals("删除成功！", Jobs.toast());
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_dizhi_kong).getVisibility());
        // Deleting removes the address from the server, not only from the adapter.
        assertTrue(((List<?>) server.users.get(MOBILE).get("addresses")).isEmpty());
    }

    @Test
    public void checksTheFields() {
        // Every extra is empty, including address_id, which opens the screen in add mode.
        XinZengDiZhiActivity activity = GoodsJobs.start(XinZengDiZhiActivity.class, "address_id", "", "city", "", "place", "",
                "mobile", "", "user_name", "", "default", "");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("请输入收货人姓名", Jobs.toast());
        type(activity, R.id.edit_shouhuo_name, "王五");
        type(activity, R.id.edit_shouhuo_phone, "12345");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        // The phone must look like a mobile number; "12345" is rejected here before the region is
        // checked.
        assertEquals("请填写正确的手机号", Jobs.toast());
        type(activity, R.id.edit_shouhuo_phone, "13700000000");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("请选择地址所在省市区", Jobs.toast());
    }

    @Test
    public void addsAnAddressInACityWithoutAreas() {
        // A city whose area and id lists are empty, so the picker can be confirmed right after the
        // city.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "cache_city_json", "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"440000\","
                + "\"name\":\"广东省\",\"cityList\":[{\"ids\":\"441900\",\"name\":\"东莞市\",\"area\":[],\"id\":[]}]}]}");
        XinZengDiZhiActivity activity = GoodsJobs.start(XinZengDiZhiActivity.class, "address_id", "", "city", "", "place", "",
                "mobile", "", "user_name", "", "default", "");
        type(activity, R.id.edit_shouhuo_name, "王五");
        type(activity, R.id.edit_shouhuo_phone, "13700000000");
        type(activity, R.id.edit_shouhuo_xx, "东城大道1号");
        Jobs.click(activity, R.id.rel_xinzeng_shen);
        for (String name : new String[]{"广东省", "东莞市", "确定"}) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        }
        // With no area the region text ends in a trailing dash, and it is stored on the server as
        // shown.
        assertEquals("广东省-东莞市-", ((TextView) activity.findViewById(R.id.tv_shouhuo_shen)).getText().toString());
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("添加成功！", Jobs.toast());
        assertEquals("广东省-东莞市-", address().get("ugp_city"));
    }

    @Test
    public void anErrorPageInPlaceOfTheSaveAnswerDoesNotCrash() throws IOException {
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "cache_city_json",
                new String(ApiServer.class.getResourceAsStream("response.json").readAllBytes(), StandardCharsets.UTF_8));
        XinZengDiZhiActivity added = GoodsJobs.start(XinZengDiZhiActivity.class, "address_id", "", "city", "", "place", "",
                "mobile", "", "user_name", "", "default", "");
        type(added, R.id.edit_shouhuo_name, "王五");
        type(added, R.id.edit_shouhuo_phone, "13700000000");
        type(added, R.id.edit_shouhuo_xx, "科技园1栋");
        Jobs.click(added, R.id.rel_xinzeng_shen);
        for (String name : new String[]{"广东省", "深圳市", "南山区", "确定"}) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        }
        // Address 1 with prefilled values opens edit mode; both screens are built before the
        // broken server opens, so only the two saves get the error page.
        XinZengDiZhiActivity edited = GoodsJobs.start(XinZengDiZhiActivity.class, "address_id", "1", "city", "广东省-深圳市-南山区",
                "place", "科技园1栋", "mobile", "13700000000", "user_name", "王五", "default", "0");
        try (BrokenServer broken = BrokenServer.errorPage()) {
            Jobs.click(added, R.id.tv_xinzeng_save);
            // No exception was recorded for the add save, and at 827 for the edit save either.
            assertNull(broken.thrown(1));
            Jobs.click(edited, R.id.tv_xinzeng_save);
            assertNull(broken.thrown(2));
        }
    }
}
