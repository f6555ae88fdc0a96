package com.welrabex.community.goods;

import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.XinZengDiZhiActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.goods.GoodsJobs.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressTest.ServedInputMethod.class)
public class AddressTest {
    /** the input method serving the screen's fields, as on a device (Robolectric's answers inactive) */
    @Implements(InputMethodManager.class)
    public static class ServedInputMethod extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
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

    private static XinZengDiZhiActivity open(String id, String city, String place, String mobile, String name) {
        return GoodsJobs.start(XinZengDiZhiActivity.class, "address_id", id, "city", city, "place", place,
                "mobile", mobile, "user_name", name, "default", id.isEmpty() ? "" : "0");
    }

    private Map<?, ?> address() {
        return (Map<?, ?>) ((List<?>) server.users.get(MOBILE).get("addresses")).get(0);
    }

    @Test
    public void addsAnAddressPickedFromTheCitiesAndEditsIt() throws IOException {
        // the city data as the mine tab caches it from the stand-in
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "cache_city_json",
                new String(ApiServer.class.getResourceAsStream("response.json").readAllBytes(), StandardCharsets.UTF_8));
        XinZengDiZhiActivity activity = open("", "", "", "", "");
        type(activity, R.id.edit_shouhuo_name, "王五");
        type(activity, R.id.edit_shouhuo_phone, "13700000000");
        type(activity, R.id.edit_shouhuo_xx, "科技园1栋");
        Jobs.click(activity, R.id.rel_xinzeng_shen);
        for (String name : new String[]{"广东省", "深圳市", "南山区", "确定"}) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        }
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.tv_shouhuo_shen)).getText().toString());
        Jobs.click(activity, R.id.swith_delf);
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("添加成功！", Jobs.toast());
        assertEquals("广东省-深圳市-南山区", address().get("ugp_city"));
        assertEquals(1, address().get("ugp_default"));

        XinZengDiZhiActivity edit = open("1", "广东省-深圳市-南山区", "科技园1栋", "13700000000", "王五");
        type(edit, R.id.edit_shouhuo_xx, "科技园2栋");
        Jobs.click(edit, R.id.tv_xinzeng_save);
        assertEquals("修改成功！", Jobs.toast());
        assertEquals("科技园2栋", address().get("ugp_place"));
    }

    @Test
    public void checksTheFields() {
        XinZengDiZhiActivity activity = open("", "", "", "", "");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("请输入收货人姓名", Jobs.toast());
        type(activity, R.id.edit_shouhuo_name, "王五");
        type(activity, R.id.edit_shouhuo_phone, "12345");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("请填写正确的手机号", Jobs.toast());
        type(activity, R.id.edit_shouhuo_phone, "13700000000");
        Jobs.click(activity, R.id.tv_xinzeng_save);
        assertEquals("请选择地址所在省市区", Jobs.toast());
    }
}
