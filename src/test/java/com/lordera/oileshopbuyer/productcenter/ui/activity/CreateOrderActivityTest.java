/*
 * Tests the order form against a fresh StubServer in each test. It covers online orders that go on
 * to payment, offline orders paid from a company balance, the discount preview, and the checks
 * made before anything is sent. open waits until the activity has filled orderDetail, so the
 * assertions read a finished form. pick clicks a field, chooses a row in the latest
 * ListPopupWindow, and idles the looper so the form updates before the next check. Effects on the
 * server side, such as orders and balances, are read back from server.state.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import unnamed.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {

    /**
     * Replaced in every startServer and stopped after each test, so orders and balance changes do
     * not carry over from one test to the next.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTest();
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled GPS provider and a last known fix are all set before any activity
        // is built. The online order test expects the stored order's longitude to be 118.67 from
        // this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.43);
        here.setLongitude(118.67);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, moving its clock on, until the condition holds (at most 100 rounds). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Delegates with a 100 ms step, where HomeAreaTest.waitFor uses 50 ms.
        Waits.waitFor(condition, Duration.ofMillis(100));
    }

    private CreateOrderActivity open(String productId, String warehouseId, boolean offline) throws InterruptedException {
        Intent intent = new Intent()
                .putExtra("ProductId", productId)
                .putExtra("WarehouseId", warehouseId)
                .putExtra("ProductName", "产品")
                .putExtra("IsOffline", offline)
                .putExtra("CompanyId", "1");
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        // Once orderDetail is set, company, unit, discount and price are already on screen, so the
        // tests read them with no further wait.
        waitFor(() -> activity.orderDetail != null);
        return activity;
    }

    private static String text(CreateOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pick(CreateOrderActivity activity, int id, int position) {
        activity.findViewById(id).performClick();
        // The field is clicked first, so the latest popup is the one it opened. Idling afterwards
        // lets the selection update price and total before the caller asserts.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recently appended order, which is the one the activity just created. If the
     * orders array is empty, last stays null and getAsJsonObject throws NullPointerException.
     */
    private JsonObject lastOrder() {
        JsonElement last = null;
        for (JsonElement order : server.state.getAsJsonArray("orders")) {
            last = order;
        }
        return last.getAsJsonObject();
    }

    @Test
    public void onlinePreviewTakesTheBestDiscountAndTheTotalFollowsThePick() throws Exception {
        CreateOrderActivity activity = open("P1001", "W01", false);

        assertEquals("示例石化贸易有限公司", text(activity, R.id.tv_select_company));
        assertEquals("吨", text(activity, R.id.tv_unit));
        // The largest discount is preselected. The base price is 7800 (see the failed-discount
        // test), so 7800 − 80 = 7720 per unit, and 2 units give 15440.
        assertEquals("百吨团购-减80.0元", text(activity, R.id.tv_discount));
        assertEquals("¥ 7720.0", text(activity, R.id.tv_price));
        ((EditText) activity.findViewById(R.id.et_num)).setText("2");
        assertEquals("¥ 15440.0", text(activity, R.id.tv_money));

        // Choosing index 0 switches to the 50 discount: 7800 − 50 = 7750, and 2 × 7750 = 15500.
        // Both the unit price and the total follow the pick.
        pick(activity, R.id.tv_discount, 0);
        assertEquals("新客户优惠-减50.0元", text(activity, R.id.tv_discount));
        assertEquals("¥ 7750.0", text(activity, R.id.tv_price));
        assertEquals("¥ 15500.0", text(activity, R.id.tv_money));
    }

    @Test
    public void aFailedDiscountAnswerLeavesTheBasePrice() throws Exception {
        // The override is registered before open, so the activity's first discount request fails.
        // The company still loads, and the price stays at the base 7800.
        server.on("api/Product/GetProductPreferenceForCreateOrder", request -> StubServer.fail("优惠查询失败"));
        CreateOrderActivity activity = open("P1001", "W01", false);
        assertEquals("示例石化贸易有限公司", text(activity, R.id.tv_select_company));
        assertEquals("暂无优惠", text(activity, R.id.tv_discount));
        assertEquals("¥ 7800.0", text(activity, R.id.tv_price));
    }

    @Test
    public void onlineOrderIsCreatedAndHandedToPayment() throws Exception {
        CreateOrderActivity activity = open("P1001", "W01", false);
        ((EditText) activity.findViewById(R.id.et_num)).setText("2");
        pick(activity, R.id.tv_select_manager, 1);
        assertEquals("李经理", text(activity, R.id.tv_select_manager));

        activity.findViewById(R.id.tv_pay).performClick();
        // The activity finishes after handing over to payment, so isFinishing marks that the order
        // request has been answered.
        waitFor(activity::isFinishing);

        JsonObject order = lastOrder();
        assertEquals("1", order.get("CompanyId").getAsString());
        assertEquals("P1001", order.get("ProductId").getAsString());
        assertEquals(2, order.get("Quantity").getAsInt());
        // The stored order keeps the 80 discount, and its amount is 2 × 7720 = 15440. OrderStatus
        // is 0 here, against 1 after the offline balance payment below.
        assertEquals(80, order.get("PreferentialPrice").getAsInt());
        assertEquals(15440, order.get("Amount").getAsInt());
        assertEquals("U02", order.get("User").getAsString());
        assertEquals(118.67, order.get("longitude").getAsDouble(), 1e-9);
        assertEquals(0, order.get("OrderStatus").getAsInt());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StandardProductPayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(order.get("OrderId").getAsString(), started.getStringExtra("id"));
        assertEquals("ordering", started.getStringExtra("from"));
        // With FLAG_ACTIVITY_FORWARD_RESULT, whatever result the payment screen sets goes to the
        // activity that started this one for a result.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    @Test
    public void offlineOrderIsPaidFromTheBalance() throws Exception {
        CreateOrderActivity activity = open("P2001", "W02", true);
        assertEquals("¥ 6900.0", text(activity, R.id.tv_deposit));
        ((EditText) activity.findViewById(R.id.et_num)).setText("3");
        pick(activity, R.id.tv_select_manager, 0);
        // Index 1 of the pay type list is the balance payment, which leads to the password dialog.
        pick(activity, R.id.tv_pay_type, 1);

        activity.findViewById(R.id.tv_pay).performClick();
        // The loading dialog is shown first. Waiting for a different latest dialog therefore lands
        // on the password dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != activity.loadingDialog);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pay_password)).setText("654321");
        password.findViewById(R.id.tv_password_confirm).performClick();
        waitFor(activity::isFinishing);

        JsonObject order = lastOrder();
        assertEquals("P2001", order.get("ProductId").getAsString());
        assertEquals(1, order.get("OrderStatus").getAsInt());
        // Company 1's balance is 10000, as the insufficient-funds toast in the next test shows. It
        // ends at 9400 after this payment, a drop of 600.
        assertEquals(9400, server.state.getAsJsonObject("balances").get("1").getAsInt());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallBackResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSuccess", false));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void mistakesAreCaughtBeforeSending() throws Exception {
        CreateOrderActivity activity = open("P2001", "W02", true);
        EditText num = activity.findViewById(R.id.et_num);
        // The order count is kept so the end of the test can prove that no rejected attempt
        // reached the server.
        int orders = server.state.getAsJsonArray("orders").size();

        activity.findViewById(R.id.tv_pay).performClick();
        // The empty quantity is refused by a toast at once, with no wait, before any request.
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());

        // The quantity is checked as the text changes. More than three decimals shows a toast, and
        // the text is cut to 1.234. This is truncation: rounding would give 1.235.
        num.setText("1.23456");
        assertEquals("最多保留小数点后三位", ShadowToast.getTextOfLatestToast());
        assertEquals("1.234", num.getText().toString());

        pick(activity, R.id.tv_select_manager, 0);
        pick(activity, R.id.tv_pay_type, 1);
        // A lone dot counts as no quantity and gives the same toast as an empty field.
        num.setText(".");
        activity.findViewById(R.id.tv_pay).performClick();
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        // 60 units cost more than the 10000 balance quoted in the toast. No activity starts, and
        // the server's order count is unchanged.
        num.setText("60");
        activity.findViewById(R.id.tv_pay).performClick();
        assertEquals("余额不足，请充值！10000.0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(orders, server.state.getAsJsonArray("orders").size());
    }
}
