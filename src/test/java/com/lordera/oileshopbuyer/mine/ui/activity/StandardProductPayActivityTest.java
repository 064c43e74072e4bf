/*
 * Checks the payment screen that hands an order to a bank page. The screen opens on an order id
 * and the screen it came from, and what it does after an unpaid return depends on that origin.
 * payAtTheBank() taps pay, takes the view intent that starts, and returns from it cancelled.
 * Coming from the order list, the screen stays open with a toast; coming from the ordering flow,
 * it finishes and reports failure to the result screen.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordera.oileshopbuyer.productcenter.ui.activity.CallBackResultActivity;
import com.lordera.oileshopbuyer.productcenter.ui.activity.StandardProductPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandardProductPayActivityTest extends OrderTestBase {

    private StandardProductPayActivity open(String orderId, String from) throws InterruptedException {
        StandardProductPayActivity activity = Robolectric.buildActivity(StandardProductPayActivity.class,
                new Intent().putExtra("id", orderId).putExtra("from", from)).setup().get();
        // The order number appears only after the order has loaded from the stub server.
        waitFor(() -> orderId.equals(activity.tvOrderNo.getText().toString()));
        return activity;
    }

    /** Pays at the bank's page and comes back. */
    private static Intent payAtTheBank(StandardProductPayActivity activity) throws InterruptedException {
        activity.tvPay.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent bank = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // After this cancelled return with no data, the screen reports the order as still unpaid.
        shadowOf(activity).receiveResult(bank, Activity.RESULT_CANCELED, null);
        return bank;
    }

    @Test
    public void handsTheOrderToTheBankAndStaysUnpaid() throws Exception {
        StandardProductPayActivity activity = open("DD20261201", "orderList");
        assertEquals("234000.0元", activity.tvAmount.getText().toString());
        Intent bank = payAtTheBank(activity);
        // The bank page's URL ends with the pay path and the order id as its query.
        assertTrue(bank.getDataString().endsWith("bank/icbc/pay?orderId=DD20261201"));
        waitForToast("订单尚未支付");
        // Coming from the order list, the screen stays open and the order keeps status 0 on the
        // server.
        assertFalse(activity.isFinishing());
        assertEquals(0, order("DD20261201").get("OrderStatus").getAsInt());
    }

    @Test
    public void tellsTheOrderingScreensThePaymentFailed() throws Exception {
        StandardProductPayActivity activity = open("DD20261206", "ordering");
        payAtTheBank(activity);
        waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallBackResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isSuccess", true));
        // FLAG_ACTIVITY_FORWARD_RESULT passes the result screen's outcome back to whichever
        // activity started this one, which matters because this one finishes.
        assertTrue((result.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    @Test
    public void closesForAPaidOrderAndNamesAnUnknownOne() throws Exception {
        // An unknown id raises only a toast; the activity is not needed afterwards.
        Robolectric.buildActivity(StandardProductPayActivity.class,
                new Intent().putExtra("id", "DD0").putExtra("from", "orderList")).setup();
        waitForToast("订单不存在");
        StandardProductPayActivity activity = Robolectric.buildActivity(StandardProductPayActivity.class,
                new Intent().putExtra("id", "DD20261202").putExtra("from", "orderList")).setup().get();
        // An already paid order closes the screen at once with result code 102.
        waitFor(activity::isFinishing);
        assertEquals(102, shadowOf(activity).getResultCode());
    }
}
