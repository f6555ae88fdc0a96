/*
 * Robolectric tests of the member's share-card screen: its QR code, saving the card image, the
 * storage-permission request and the two-entry share popup. NATIVE graphics mode makes Robolectric
 * draw real bitmap pixels, and QrCodes.read needs those pixels to decode the code. setUp logs a
 * member in against a local API server and builds the screen. tearDown stops the server.
 */
package com.welrabex.community.shop;

import android.Manifest;
import android.os.Environment;
import android.widget.PopupWindow;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.FenXiangMaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FenXiangMaTest {
    private ApiServer server;
    private FenXiangMaActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Jobs.login(server, "13800000041", "secret1");
        activity = Robolectric.buildActivity(FenXiangMaActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheRegisterLinkOfTheMemberAndSavesTheCard() throws Exception {
        // The decoded text must be the registration page address, with the logged-in mobile as its
        // p parameter.
        assertEquals("http://api.promo.example/weachat/register/page?p=13800000041", QrCodes.read(activity.findViewById(R.id.iv_qrcode)));
        // Both storage permissions are granted before the tap, so saving takes the save path, not
        // the request path that the second test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.click(activity, R.id.btn_save_pic);
        assertEquals("正在保存图片，请稍等！", ShadowToast.getTextOfLatestToast());
        // The first toast only says saving has started, so the test goes on once the success toast
        // is the latest one.
        Jobs.waitFor(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The image lands as DCIM/Camera/AuthCode.png under Robolectric's external storage, and a
        // length above 0 shows bytes were written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/AuthCode.png").length() > 0);
        // The card container must be exactly as wide as the activity's content root.
        assertEquals(activity.findViewById(android.R.id.content).getWidth(), activity.findViewById(R.id.rl_content).getWidth());
    }

    @Test
    public void withoutTheStoragePermissionItAsksForIt() {
        Jobs.click(activity, R.id.btn_save_pic);
        // No permission was granted here, so the tap requests permissions, and
        // READ_EXTERNAL_STORAGE must come first in the request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by hand: request code 1, an empty permission array and one
        // result of -1, which is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, new String[0], new int[]{-1});
        assertEquals("请先开启读写权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheCardToWeChatFromItsPopup() {
        Jobs.click(activity, R.id.tv_title_right);
        // The popup is found through the application shadow's latest popup window, not through the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Only the two share entries may be visible in the popup, in this order.
        assertEquals("[微信好友, 朋友圈]", Jobs.visibleTexts(popup.getContentView()).toString());
        popup.getContentView().findViewById(R.id.line_weixin_friend).performClick();
        // Tapping a share row must dismiss the popup.
        assertFalse(popup.isShowing());
    }
}
