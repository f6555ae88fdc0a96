/*
 * Starts the API server on a loopback port and launches the app's launcher activity, resolved from
 * the manifest. It waits for the shops list to show a picture and saves the screen. It then opens
 * the mine tab, waits for the logged-out text, saves the screen again and checks that text. The
 * screen size is set by the 360x640 dp qualifiers, and native graphics mode lets the views draw
 * real pixels into the bitmap.
 */
package com.welrabex.community;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertTrue;

/**
 * The start: the API stand-in on a free loopback port, then the manifest's launcher activity as
 * Android would start it; prints the screen's visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        ApiServer server = ApiServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is resolved through the package manager. If the manifest has no
        // launcher activity, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, and the intent is
        // passed as a real launch would pass it.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // the shops tab shows the shops' pictures; the mine tab, logged out, "未登录"
        RecyclerView shops = activity.findViewById(R.id.rv);
        // This wait assumes each row of the list is itself an ImageView. It ends once the first
        // one has a loaded drawable.
        Jobs.waitFor(() -> shops.getChildCount() > 0 && ((ImageView) shops.getChildAt(0)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        show(root, cls.getSimpleName() + " shops", "target/start.png");
        activity.findViewById(R.id.tab_mine).performClick();
        // The tab's content changes after the click, so the test waits for the text rather than
        // checking it at once.
        Jobs.waitFor(() -> Jobs.visibleTexts(root).contains("未登录"));
        List<String> texts = show(root, cls.getSimpleName() + " mine", "target/start-mine.png");
        server.stop();
        assertTrue(texts.contains("未登录"));
    }

    /** prints the visible texts and writes the screen as a PNG */
    private static List<String> show(View root, String name, String png) throws Exception {
        List<String> texts = Jobs.visibleTexts(root);
        System.out.println(name + ": " + texts);
        // The bitmap takes the size of the laid-out decor view, which comes from the qualifiers on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }
}
