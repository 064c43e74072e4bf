/*
 * Checks the payment result screen, which is built from the isSuccess extra alone. On success it
 * shows the paid text, and its button opens OrderActivity. On failure it shows the retry advice,
 * and its button only goes back. Both paths set result code 100 and finish.
 * ProductDetailActivityTest feeds that same code back to close the product screen as well.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallBackResultActivityTest {

    private static CallBackResultActivity open(boolean success) {
        // isSuccess is the only extra, and no stub server is started in this class.
        Intent intent = new Intent().putExtra("isSuccess", success);
        return Robolectric.buildActivity(CallBackResultActivity.class, intent).setup().get();
    }

    @Test
    public void paidResultLeadsToTheOrders() {
        CallBackResultActivity activity = open(true);
        assertEquals("支付成功", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        activity.findViewById(R.id.tv_goto_order).performClick();

        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Result code 100 is set before finishing. It is the value the buy chain's screens return
        // to one another.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedResultSaysSoAndGoesBack() {
        CallBackResultActivity activity = open(false);
        assertEquals("支付失败", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("网络拥挤请稍后重试，或联系销售经理", ((TextView) activity.findViewById(R.id.tv_result_detail)).getText().toString());

        activity.findViewById(R.id.tv_call_home).performClick();

        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
