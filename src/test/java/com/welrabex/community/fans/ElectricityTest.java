/*
 * Tests of AddElectricityCardActivity in add mode (type 0) and edit mode (type 1 with an
 * electric_id), run against an in-process ApiServer. setUp logs in, puts the city JSON the picker
 * reads into SPUtils, and clears earlier toasts. accounts() returns the server's live list of the
 * user's electricity accounts, so tests can seed it and check saves through the same list.
 * clickText searches a view tree and clicks every text view that has the given text.
 */
package com.welrabex.community.fans;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AddElectricityCardActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ElectricityTest {
    /**
     * One province with two cities, each with one area; this gives the picker the 广州市 and 深圳市
     * entries the tests tap.
     */
    private static final String CITIES = "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"44\",\"name\":\"广东省\",\"cityList\":["
            + "{\"ids\":\"4401\",\"name\":\"广州市\",\"area\":[\"天河区\"],\"id\":[\"440106\"]},"
            + "{\"ids\":\"4403\",\"name\":\"深圳市\",\"area\":[\"南山区\"],\"id\":[\"440305\"]}]}]}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13800000091", "secret9");
        // Saved under cache_city_json before any screen is built, so the city picker has entries
        // when it opens.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "cache_city_json", CITIES);
        // Without the reset, a toast from another test could satisfy getTextOfLatestToast.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsAnAccountInThePickedCity() {
        AddElectricityCardActivity activity = open(0, null);
        assertTrue(Jobs.visibleTexts(activity.getWindow().getDecorView()).contains("新增缴费"));
        type(activity, R.id.payment_account, "张三");
        type(activity, R.id.payment_num, "1234567890123456");
        type(activity, R.id.phone, "13800000091");
        // The click is repeated inside the wait because a single click may not yet show a picker
        // that lists 深圳市.
        Jobs.waitFor(() -> {
            activity.findViewById(R.id.select_city).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() && Jobs.visibleTexts(picker.getWindow().getDecorView()).contains("深圳市");
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(picker, "深圳市");
        // The city tap only selects it; the confirm button is what writes the name back to the
        // screen.
        clickText(picker, "确定");
        Jobs.waitFor(() -> true); // lets the binder's debounce re-enable clicks
        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        click(activity, R.id.tv_btn);
        assertEquals("成功", Jobs.toast());
        assertTrue(activity.isFinishing());
        // The list started empty, so the saved account is its first and only entry.
        Map<String, Object> account = accounts().get(0);
        assertEquals("深圳市", account.get("city"));
        assertEquals("张三", account.get("username"));
    }

    @Test
    public void editsAnAccount() {
        // The seeded account 555 is marked as the default, which the edit screen shows as a
        // checked switch.
        accounts().add(ApiServer.map("electric_id", "555", "username", "张三", "card_num", "1234567890123456",
                "card_mobile", "13800000091", "city", "广州市", "is_default", "1"));
        AddElectricityCardActivity activity = open(1, "555");
        Jobs.waitFor(() -> "张三".equals(((TextView) activity.findViewById(R.id.payment_account)).getText().toString()));
        List<String> texts = Jobs.visibleTexts(activity.getWindow().getDecorView());
        // The visible texts are passed as the failure message so a failed check shows what the
        // screen actually displayed.
        assertTrue(texts.toString(), texts.containsAll(List.of("编辑缴费", "1234567890123456", "13800000091", "广州市")));
        assertTrue(((Switch) activity.findViewById(R.id.sw_default)).isChecked());
        type(activity, R.id.payment_account, "李四");
        click(activity, R.id.tv_btn);
        assertEquals("成功", Jobs.toast());
        assertTrue(activity.isFinishing());
        // Opening 555 again and seeing the new name shows the edit changed the stored account
        // instead of adding one.
        AddElectricityCardActivity again = open(1, "555");
        Jobs.waitFor(() -> "李四".equals(((TextView) again.findViewById(R.id.payment_account)).getText().toString()));
    }

    @Test
    public void checksTheFourFieldsAndTheNumber() {
        AddElectricityCardActivity activity = open(0, null);
        click(activity, R.id.tv_btn);
        assertEquals("请输入缴费户名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.payment_account, "张三");
        click(activity, R.id.tv_btn);
        // The checks run in the order name, number, phone, city; each empty field stops at its own
        // toast.
        assertEquals("请输入16位数字用户编号", ShadowToast.getTextOfLatestToast());
        // "12345" has 5 digits; it gets past the empty check here and is rejected only at 316,
        // once the other three fields are filled.
        type(activity, R.id.payment_num, "12345");
        click(activity, R.id.tv_btn);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.phone, "13800000091");
        click(activity, R.id.tv_btn);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // The city name is typed into its field directly instead of going through the picker.
        type(activity, R.id.city_name, "广州市");
        // The reset matters because the same number toast already appeared at 306; after it, the
        // assertion can only pass on a new toast.
        ShadowToast.reset();
        click(activity, R.id.tv_btn);
        assertEquals("请输入16位数字用户编号", Jobs.toast());
        // No save happened, so the server list is still empty.
        assertTrue(accounts().isEmpty());
    }

    @Test
    public void anErrorPageInsteadOfAnAnswerLeavesTheAppRunning() throws Exception {
        // BrokenServer is open only inside this block; both screens are built and submitted there.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            AddElectricityCardActivity edit = open(1, "555");
            // thrown(...) returning null means no exception was recorded; the argument matches the
            // requests made so far: one edit load here, then the two saves at 333.
            assertNull(broken.thrown(1));
            AddElectricityCardActivity add = open(0, null);
            for (AddElectricityCardActivity activity : List.of(edit, add)) {
                type(activity, R.id.payment_account, "张三");
                type(activity, R.id.payment_num, "1234567890123456");
                type(activity, R.id.phone, "13800000091");
                type(activity, R.id.city_name, "广州市");
                click(activity, R.id.tv_btn);
            }
            assertNull(broken.thrown(3));
            // Neither screen got a success answer, so both stay open.
            assertTrue(!edit.isFinishing() && !add.isFinishing());
        }
    }

    /**
     * type 0 opens add mode with a null id; type 1 with an id opens edit mode and loads that
     * account.
     */
    private AddElectricityCardActivity open(int type, String id) {
        Intent intent = new Intent().putExtra("type", type).putExtra("electric_id", id);
        return Robolectric.buildActivity(AddElectricityCardActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> accounts() {
        // computeIfAbsent stores the new empty list in the user map, so what the test adds and
        // what the server saves end up in the same list.
        return (List<Map<String, Object>>) server.users.get("13800000091").computeIfAbsent("electric_accounts", k -> new ArrayList<>());
    }

    /**
     * The search is depth-first and does not stop at the first match, so every view with exactly
     * this text is clicked.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
