/*
 * Opens the voucher-code screen from intent extras alone, checks that its visible texts come
 * straight from those extras with the count shown as x3, then checks that the back button finishes
 * the screen.
 */
package com.welrabex.community.points;

import android.content.Intent;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.MaZhuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MaZhuanTest extends PointsJobs {

    @Test
    public void showsTheVoucherCodeFromItsExtras() {
        MaZhuanActivity activity = open(MaZhuanActivity.class, new Intent().putExtra("order_title", "洗车券")
                .putExtra("order_sku", "标准洗车").putExtra("pickup_code", "886612")
                .putExtra("goods_img", "/uploads/car.png").putExtra("count", 3));
        // goods_img adds no text, so the list holds only the fixed labels and the four text
        // extras, in the order the layout shows them.
        assertEquals("[劵码, 洗车券, 标准洗车, x3, 提货码, 886612]",
                Jobs.visibleTexts(activity.findViewById(android.R.id.content)).toString());
        click(activity, R.id.ivBack);
        assertTrue(activity.isFinishing());
    }
}
