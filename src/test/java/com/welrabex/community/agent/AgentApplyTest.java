/*
 * Tests for applying as an agent: picking an area through AgentAddressListActivity, filling in
 * name and phone, agreeing and submitting, then reading the review state through the result
 * screen. post() also sends the app's own requests directly, built from RequestUrl and the stored
 * token. These requests either set up a state or fetch what the result screen is given. The
 * application lives on the server under the member record's agent key, which tests read and edit
 * through agent().
 */
package com.welrabex.community.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.AgentAddressBean;
import com.welrabex.community.model.AgentShangeBean;
import com.welrabex.community.ui.activity.AgentAddressListActivity;
import com.welrabex.community.ui.activity.AgentApplyActivity;
import com.welrabex.community.ui.activity.AgentApplyResultActivity;
import com.welrabex.community.ui.activity.WebViewActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentApplyTest {
    /**
     * Also used by AgentAddressListTest to log in the same member.
     */
    static final String MOBILE = "13800000081";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, MOBILE, "secret8");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appliesForAnAreaAndTheApplicationIsUnderReview() throws Exception {
        AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
        click(apply, R.id.ll1);
        Intent pick = shadowOf(apply).getNextStartedActivity();
        // The area row's intent is reused to build the list screen, so its result can be handed
        // back against that same intent.
        AgentAddressListActivity list = Robolectric.buildActivity(AgentAddressListActivity.class, pick).setup().get();
        type(list, R.id.etSearch, "海淀");
        ((EditText) list.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = list.findViewById(R.id.rv);
        Jobs.waitFor(() -> rv.getChildCount() == 1);
        // Tapping the single 海淀 row finishes the list with a result, and receiveResult passes that
        // result to the apply screen as if the list had returned.
        rv.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("北京市海淀区", ((TextView) apply.findViewById(R.id.tvAddress)).getText().toString());

        type(apply, R.id.etName, "王五");
        type(apply, R.id.etPhone, "13900000081");
        click(apply, R.id.cb_check);
        click(apply, R.id.submit);
        // The screen finishes only after the server answers, so the wait polls isFinishing.
        Jobs.waitFor(apply::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        AgentApplyResultActivity result = showResult();
        assertEquals("审核中", text(result, R.id.tvStatue));
        // While under review, the retry button is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.tvRetry).getVisibility());
    }

    @Test
    public void aRejectedApplicationIsEditedAndSentForReviewAgain() throws Exception {
        // An application for area 310101 is created directly on the server. Its audit_status is
        // then set to 2, which the result screen shows as not passed.
        post(RequestUrl.agentEnter("Agent", "AgentEnter", "310101", "上海市浦东新区", "王五", "13900000081", token()));
        agent().put("audit_status", 2);
        AgentApplyResultActivity result = showResult();
        assertEquals("审核未通过", text(result, R.id.tvStatue));
        click(result, R.id.tvRetry);

        // Retry starts the apply screen, which opens prefilled with the earlier area and phone.
        AgentApplyActivity edit = Robolectric.buildActivity(AgentApplyActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("上海市浦东新区", text(edit, R.id.tvAddress));
        assertEquals("13900000081", text(edit, R.id.etPhone));
        type(edit, R.id.etName, "王六");
        click(edit, R.id.submit);
        Jobs.waitFor(edit::isFinishing);
        // Resubmitting updates the same agent record: the new name is stored and audit_status goes
        // back to 0.
        assertEquals("王六", agent().get("agent_name"));
        assertEquals(0, agent().get("audit_status"));
    }

    @Test
    public void anApplicationWithoutAnAreaIsNotSent() {
        AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
        type(apply, R.id.etName, "王五");
        type(apply, R.id.etPhone, "13900000081");
        click(apply, R.id.submit);
        assertEquals("代理商地址不能为空", ShadowToast.getTextOfLatestToast());
        // Without an area only the toast appears, and the member record gains no agent entry.
        assertEquals(null, server.users.get(MOBILE).get("agent"));
    }

    @Test
    public void nameAndPhoneTypedBeforeThePickAreKept() {
        AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
        type(apply, R.id.etName, "王五");
        type(apply, R.id.etPhone, "13900000081");
        // Name and phone are typed before the pick, so the returned result must not clear them.
        pick(apply);
        assertEquals("北京市海淀区", text(apply, R.id.tvAddress));
        assertEquals("王五", text(apply, R.id.etName));
        assertEquals("13900000081", text(apply, R.id.etPhone));
    }

    @Test
    public void anApplicationWithoutTheAgreementIsNotSent() {
        AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
        pick(apply);
        type(apply, R.id.etName, "王五");
        type(apply, R.id.etPhone, "13900000081");
        click(apply, R.id.submit);
        assertEquals("请阅读并同意代理商协议", ShadowToast.getTextOfLatestToast());
        // The agreement box was never ticked, and the submit neither ticks it nor creates an agent
        // entry.
        assertFalse(((CheckBox) apply.findViewById(R.id.cb_check)).isChecked());
        assertEquals(null, server.users.get(MOBILE).get("agent"));
    }

    /** the area list answers 北京市海淀区 */
    private static void pick(AgentApplyActivity apply) {
        // Skips the list screen: the area is built as an AgentAddressBean.Item and returned under
        // the data extra with RESULT_OK.
        click(apply, R.id.ll1);
        Intent pick = shadowOf(apply).getNextStartedActivity();
        AgentAddressBean.Item area = new AgentAddressBean.Item();
        area.setArea_id(110102);
        area.setArea_name("北京市海淀区");
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", area));
    }

    @Test
    public void opensTheAgentAgreement() {
        AgentApplyActivity apply = Robolectric.buildActivity(AgentApplyActivity.class).setup().get();
        click(apply, R.id.tvXieyi2);
        // The agreement link opens WebViewActivity with the title in msg and a url ending in the
        // agreement page.
        Jobs.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent web = shadowOf(apply).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("代理商协议", web.getStringExtra("msg"));
        assertTrue(web.getStringExtra("url").endsWith("/about/enter_agreement.html"));
    }

    /** the result screen as the mine tab opens it with the answer of Agent/EnterCheck */
    private AgentApplyResultActivity showResult() throws Exception {
        // Fetches EnterCheck as the app would and passes its data part to the result screen as the
        // data extra. The screen therefore shows whatever state the server record holds at that
        // moment.
        AgentShangeBean check = new Gson().fromJson(post(RequestUrl.enterCheck("Agent", "EnterCheck", token())), AgentShangeBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentApplyResultActivity.class).putExtra("data", check.getData());
        return Robolectric.buildActivity(AgentApplyResultActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> agent() {
        // The agent entry is a map nested in the member record, and it is null while no
        // application has been sent.
        return (Map<String, Object>) server.users.get(MOBILE).get("agent");
    }

    static String token() {
        // Falls back to the literal user_token when nothing is stored, the same value SettingTest
        // finds after logout.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "user_token", "user_token");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** a request of the app's own form, sent to the stand-in */
    static String post(Map<String, String> params) throws Exception {
        // Each parameter becomes a form field. The request goes to the /api path of the server
        // whose address is in the api.server system property. The call blocks, and the body is
        // read as a string, which callers parse as JSON where needed.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(System.getProperty("api.server") + "/api").post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
