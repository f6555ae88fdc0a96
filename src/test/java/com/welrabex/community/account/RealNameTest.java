/*
 * Tests for real-name verification and for the message center. A valid name and ID number finish
 * the screen, and the settings screen then shows the member as verified with that name. An empty
 * name or a short number is refused by toast. The message center opens customer service in a web
 * view and opens the announcements.
 */
package com.welrabex.community.account;

import android.content.Intent;

import com.welrabex.community.R;
import com.welrabex.community.ui.activity.GongGaoActivity;
import com.welrabex.community.ui.activity.MessageCenterActivity;
import com.welrabex.community.ui.activity.RealNameActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends AccountTest {

    /**
     * Types both fields and submits, then returns the screen so a test can check whether it
     * finished.
     */
    private RealNameActivity realName(String name, String number) {
        RealNameActivity activity = start(RealNameActivity.class);
        type(activity, R.id.edit_true_name, name);
        type(activity, R.id.edit_true_number, number);
        click(activity, R.id.tv_real_save);
        return activity;
    }

    @Test
    public void verifiesTheRealName() {
        RealNameActivity activity = realName("张三", "11010119900307123X");
        seen("认证成功！");
        assertTrue(activity.isFinishing());
        SettingActivity setting = start(SettingActivity.class);
        // Uses waitFor because the settings screen fills these rows from the server after it
        // opens.
        waitFor(() -> SettingTest.text(setting, R.id.tv_true_name_type).equals("已认证"));
        assertEquals("张三", SettingTest.text(setting, R.id.tv_true_name));
    }

    @Test
    public void refusesAnEmptyNameOrAWrongNumber() {
        realName("", "11010119900307123X");
        seen("请输入身份证姓名");
        // A ten-character number is refused; the accepted one above has eighteen.
        realName("张三", "1101011990");
        seen("身份证号码格式错误");
    }

    @Test
    public void opensCustomerServiceAndAnnouncements() {
        MessageCenterActivity activity = start(MessageCenterActivity.class);
        assertEquals("消息中心", SettingTest.text(activity, R.id.title));
        click(activity, R.id.rel_click_kefu);
        // The customer-service row opens a dialog, and clicking its kefu_shouhou item starts
        // WebViewActivity with a url ending in the business and group ids checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.kefu_shouhou).performClick();
        Intent web = next(activity, WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("&business_id=4&groupid=4"));
        click(activity, R.id.rel_click_kb);
        next(activity, GongGaoActivity.class);
    }
}
