/*
 * Robolectric tests of the shop owner's payee code screen: the shop name, the text its QR code
 * encodes, saving the code image, and a member who has no shop. NATIVE graphics mode gives real
 * pixels for QrCodes.read to decode. open() logs in against a local API server, clears earlier
 * toasts and builds the screen. tearDown stops the server.
 */
package com.welrabex.community.shop;

import android.Manifest;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.ShouKuanMaActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShouKuanMaTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShouKuanMaActivity open(String mobile) {
        Jobs.login(server, mobile, "secret1");
        ShadowToast.reset();
        return Robolectric.buildActivity(ShouKuanMaActivity.class).setup().get();
    }

    @Test
    public void showsMyShopsPayeeCodeAndSavesIt() throws Exception {
        ShouKuanMaActivity activity = open("13900000101");
        TextView name = activity.findViewById(R.id.tv_shopname);
        // The shop name is filled after the server replies, so the test waits for it.
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals("惠民生活馆", name.getText().toString());
        // The code must carry type=2, the shop name, the owner's mobile, the logo path and dist=9
        // as key=value pairs joined by &, inside 【】.
        assertEquals("【type=2&sp=惠民生活馆&p=13900000101&lgo=/uploads/shop/101.png&dist=9】",
                QrCodes.read(activity.findViewById(R.id.iv_qrcode)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/AuthCode.png");
        // The DCIM/Camera folder is created first, so the save does not depend on the screen
        // creating it.
        saved.getParentFile().mkdirs();
        // Both storage permissions are already granted, so the tap saves right away.
        Jobs.click(activity, R.id.btn_save_pic);
        assertEquals("正在保存图片，请稍等！", ShadowToast.getTextOfLatestToast());
        Jobs.waitFor(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // A length above 0 shows the image file was written.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aMemberWithoutAShopIsTold() {
        open("13800000032");
        // A member with no shop must get this toast.
        assertEquals("您还没有开通店铺", Jobs.toast());
    }
}
