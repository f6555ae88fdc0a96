/*
 * Robolectric tests that drive the agent screens against an in-process ApiServer. setUp adds user
 * 13800000082 under AgentApplyTest.MOBILE, logs in as AgentApplyTest.MOBILE and posts an agent
 * application, so each test starts with an application that has not been approved. Tests that need
 * an approved agent call approve() before building an activity, because the screens load their
 * data during setup. Navigation is checked through the next started intent, and start() builds the
 * screen from that intent so a test can walk through several screens in a row.
 */
package com.welrabex.community.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.ui.activity.AddBankCarActivity;
import com.welrabex.community.ui.activity.AgentBalanceActivity;
import com.welrabex.community.ui.activity.AgentDetailListActivity;
import com.welrabex.community.ui.activity.AgentListActivity;
import com.welrabex.community.ui.activity.AgentManagementActivity;
import com.welrabex.community.ui.activity.AgentManagerActivity;
import com.welrabex.community.ui.activity.AgentRetrievePayPwdActivity;
import com.welrabex.community.ui.activity.AgentSettingActivity;
import com.welrabex.community.ui.activity.AgentUpdataLoginPwdActivity;
import com.welrabex.community.ui.activity.AgentUpdataMobileActivity;
import com.welrabex.community.ui.activity.DirectKaiTongActivity;
import com.welrabex.community.ui.activity.FenXiangMaActivity;
import com.welrabex.community.ui.activity.KaiTongDaiLiActivity;
import com.welrabex.community.ui.activity.MyFansHomeActivity;
import com.welrabex.community.ui.activity.PayCheckActivity;
import com.welrabex.community.ui.activity.SaoMaKaiTongActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.agent.AgentApplyTest.post;
import static com.welrabex.community.agent.AgentApplyTest.text;
import static com.welrabex.community.agent.AgentApplyTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentManagerTest {
    /**
     * A new server is started for every test and stopped in tearDown, so user data never carries
     * over between tests.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        server.addUser("13800000082", "secret8", AgentApplyTest.MOBILE);
        Jobs.login(server, AgentApplyTest.MOBILE, "secret8");
        // The applicant's name 王五 and phone 13900000081 posted here are what the settings screen
        // later shows, and the phone is also the account the agent page shows once approved.
        post(RequestUrl.agentEnter("Agent", "AgentEnter", "440301", "深圳市南山区", "王五", "13900000081", token()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets audit_status to 1 on the applicant's agent record directly in the server's user map;
     * the cast is unchecked because the map stores plain Object values, and it must run before the
     * activity is built or the screen loads the unapproved state.
     */
    @SuppressWarnings("unchecked")
    private void approve() {
        ((Map<String, Object>) server.users.get(AgentApplyTest.MOBILE).get("agent")).put("audit_status", 1);
    }

    @Test
    public void showsTheAgentsPageAndItsEntries() {
        approve();
        // Two orders on the fan account: 30.00 with status 1 and 12.50 with status 0; the test
        // expects achievement 30.00, the status 1 order alone, and total 42.50, which is 30.00 +
        // 12.50.
        server.users.get("13800000082").put("orders", Arrays.asList(ApiServer.map("money", "30.00", "status", 1),
                ApiServer.map("money", "12.50", "status", 0)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentManagerActivity.class).putExtra("avatarUrl", "");
        AgentManagerActivity page = Robolectric.buildActivity(AgentManagerActivity.class, intent).setup().get();
        // The page fills in asynchronously, so the test waits for a non-empty account before
        // checking any value.
        Jobs.waitFor(() -> !text(page, R.id.tvAccount).isEmpty());
        assertEquals("13900000081", text(page, R.id.tvAccount));
        // "1" is the one user, 13800000082, added under the applicant in setUp.
        assertEquals("1", text(page, R.id.tvMyUser));
        assertEquals("30.00", text(page, R.id.tvAchievement));
        assertEquals("42.50", text(page, R.id.tvTotal));
        click(page, R.id.ll1);
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(MyFansHomeActivity.class.getName(), fans.getComponent().getClassName());
        // The fans screen receives the same count of 1 as an int extra, with 0 used only when the
        // extra is missing.
        assertEquals(1, fans.getIntExtra("fansNumber", 0));
        assertOpens(page, R.id.ll2, FenXiangMaActivity.class);
        assertOpens(page, R.id.ll3, AgentDetailListActivity.class);
    }

    @Test
    public void anApplicantUnderReviewHasNoAgentPage() {
        // Without approve() the screen loads but shows no agent data; a total of "0" is the sign
        // that loading has finished.
        AgentManagerActivity page = Robolectric.buildActivity(AgentManagerActivity.class).setup().get();
        Jobs.waitFor(() -> text(page, R.id.tvTotal).equals("0"));
        assertEquals("", text(page, R.id.tvAccount));
    }

    @Test
    public void withoutTheAgentPageTheFansEntryOpensNothing() {
        AgentManagerActivity page = Robolectric.buildActivity(AgentManagerActivity.class).setup().get();
        Jobs.waitFor(() -> text(page, R.id.tvTotal).equals("0"));
        // Without the loaded agent page, the fans entry starts no activity, so the next started
        // intent is null.
        click(page, R.id.ll1);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void confirmingTheExitClosesTheAgentCentre() {
        AgentManagementActivity centre = Robolectric.buildActivity(AgentManagementActivity.class).setup().get();
        click(centre, R.id.tv_agnet_close);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the exit dialog both dismisses it and finishes the centre.
        dialog.findViewById(R.id.tv_facepay_save).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void theAgentCentreOpensItsScreens() {
        AgentManagementActivity centre = Robolectric.buildActivity(AgentManagementActivity.class).setup().get();
        // The panel is the first child of the menu container; it is taken before the clicks so its
        // visibility can be followed through them.
        View menuPanel = ((android.view.ViewGroup) centre.findViewById(R.id.menu)).getChildAt(0);
        click(centre, R.id.iv_agent_dl_img);
        assertEquals(View.VISIBLE, menuPanel.getVisibility());
        click(centre, R.id.tv_agnet_close);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出代理系统？", ((TextView) dialog.findViewById(R.id.tv_facepay_title)).getText().toString());
        // Cancel only dismisses the dialog, so the centre stays open for the clicks that follow.
        dialog.findViewById(R.id.tv_facepay_cancle).performClick();
        assertFalse(dialog.isShowing());
        click(centre, R.id.line_agent_top);
        // A click on the top bar hides the panel that the logo click showed.
        assertEquals(View.GONE, menuPanel.getVisibility());
        click(centre, R.id.rel_agent_cw);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.line_agent_content).getVisibility());
        assertOpens(centre, R.id.line_zhanghu_yue, AgentBalanceActivity.class);
        assertOpens(centre, R.id.line_agent_list, AgentListActivity.class);
        // start() chains the flow: the open-agent screen, then its QR screen, whose title-bar
        // action saves the picture and shows a toast.
        KaiTongDaiLiActivity open = (KaiTongDaiLiActivity) start(centre, R.id.line_kaitong_dl, KaiTongDaiLiActivity.class);
        Activity qr = start(open, R.id.tv_saoma_kt, SaoMaKaiTongActivity.class);
        click(qr, R.id.tv_title_right);
        assertEquals("图片保存图库成功", ShadowToast.getTextOfLatestToast());
        // The open-agent screen is still usable after the QR screen was started from it, so it can
        // open the direct-open screen too.
        assertOpens(open, R.id.tv_direct_kt, DirectKaiTongActivity.class);
    }

    @Test
    public void theAgentSettingsShowTheApplicationAndCheckTheForms() {
        AgentSettingActivity setting = Robolectric.buildActivity(AgentSettingActivity.class).setup().get();
        Jobs.waitFor(() -> text(setting, R.id.tv_info_name).equals("王五"));
        assertEquals("13900000081", text(setting, R.id.tv_info_tel));
        Activity mobile = start(setting, R.id.tv_info_umobile, AgentUpdataMobileActivity.class);
        // With every field empty, the login password is the first field the mobile screen checks.
        click(mobile, R.id.edit_umobile_save);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        Activity retrieve = start(setting, R.id.tv_retrieve_pwd, AgentRetrievePayPwdActivity.class);
        // A code alone is not enough; the new pay password is the next required field.
        Jobs.type(retrieve, R.id.edit_retrieve_code, "123456");
        click(retrieve, R.id.edit_retrieve_save);
        assertEquals("请输入新的支付密码", ShadowToast.getTextOfLatestToast());
        Activity pwd = start(setting, R.id.tv_updata_pwd, AgentUpdataLoginPwdActivity.class);
        Jobs.type(pwd, R.id.edit_upwd_pwd, "secret8");
        Jobs.type(pwd, R.id.edit_new_pwd, "secret9");
        // The two new passwords differ (secret9 vs secret0), so the mismatch check fires before
        // any request is sent.
        Jobs.type(pwd, R.id.edit_new_zpwd, "secret0");
        click(pwd, R.id.edit_upwd_save);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgentSettingsBindABankCardAfterTheSmsCheck() {
        approve();
        AgentSettingActivity setting = Robolectric.buildActivity(AgentSettingActivity.class).setup().get();
        // The bank-card entry goes through PayCheckActivity, which is told by the "from" extra
        // that the check is for a bank card.
        PayCheckActivity pay = (PayCheckActivity) start(setting, R.id.line_add_bankcar, PayCheckActivity.class);
        assertEquals("bank", pay.getIntent().getStringExtra("from"));
        // Jobs.sms is given the server, the phone, the screen, its captcha field and its SMS
        // button, and returns the code that is typed into the code field.
        Jobs.type(pay, R.id.edit_mobile_code, Jobs.sms(server, AgentApplyTest.MOBILE, pay, R.id.edit_regist_tuwen, R.id.tv_mobile_sms));
        click(pay, R.id.btn_updata_save);
        // The check is answered asynchronously; peek leaves the intent queued so the next line can
        // still take it.
        Jobs.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(AddBankCarActivity.class.getName(), next.getComponent().getClassName());
        // The card screen is built from the intent that was actually started, so it keeps whatever
        // extras the check screen passed on.
        Activity card = Robolectric.buildActivity(AddBankCarActivity.class, next).setup().get();
        Jobs.type(card, R.id.edit_bankcar_number, "6217000099998888");
        Jobs.type(card, R.id.edit_branch, "杭州分行");
        click(card, R.id.tv_submit);
        assertEquals("操作成功！", Jobs.toast());
        // The card number and branch are saved on the applicant's own user record on the server.
        assertEquals("6217000099998888", server.users.get(AgentApplyTest.MOBILE).get("bankcard"));
        assertEquals("杭州分行", server.users.get(AgentApplyTest.MOBILE).get("bankplace"));
    }

    /**
     * Each call takes the next started intent off the queue, so successive calls on the same
     * activity each see only the screen their own click opened.
     */
    private static void assertOpens(Activity from, int id, Class<?> screen) {
        click(from, id);
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** clicks the entry and starts the screen it opens */
    private static <T extends Activity> Activity start(Activity from, int id, Class<T> screen) {
        click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs the lifecycle up to resume, so the returned screen has its views ready;
        // callers cast the result to the class they passed in.
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
