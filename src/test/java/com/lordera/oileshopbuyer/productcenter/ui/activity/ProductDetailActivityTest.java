/*
 * Tests the product detail screen against a fresh StubServer in each test: how the product is
 * shown, and where the buy button leads. open passes the product, warehouse W01 and a from value,
 * then waits until productBean is loaded. In the shown tests, from −1 goes straight to
 * CreateOrderActivity with request code 100, while from 0 first shows a company picker. Refusals
 * show only as toasts, with no activity started for a result.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import static unnamed.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    private ProductDetailActivity open(String productId, int from) throws InterruptedException {
        Intent intent = new Intent()
                .putExtra("ProductId", productId)
                .putExtra("WarehouseId", "W01")
                .putExtra("from", from);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // productBean is set once the detail answer is handled, so the texts can be read right
        // after open returns.
        waitFor(() -> activity.productBean != null);
        return activity;
    }

    private static String text(ProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProduct() throws Exception {
        ProductDetailActivity activity = open("P1001", 1);

        assertEquals("92#汽油（国VI）", text(activity, R.id.tv_name));
        assertEquals("¥ 7800.0", text(activity, R.id.tv_price));
        assertEquals("定金", text(activity, R.id.tv_price_text));
        assertEquals("¥ 7800.0", text(activity, R.id.tv_money));
        assertEquals("山东炼化能源有限公司", text(activity, R.id.tv_company));
        // The loading dialog shown during the request is no longer showing once the product is
        // loaded.
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void soldOutProductIsNotOrdered() throws Exception {
        // This test does not use open. With IsQuantity false, the button already reads the
        // sold-out text right after setup, with no wait for productBean.
        Intent intent = new Intent()
                .putExtra("ProductId", "P1001")
                .putExtra("WarehouseId", "W01")
                .putExtra("IsQuantity", false);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals("已售罄", text(activity, R.id.tv_pay));

        activity.findViewById(R.id.tv_pay).performClick();

        assertEquals("产品已售罄，请等待", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null);
    }

    @Test
    public void buyGoesOnToTheOrderAndClosesWhenTheChainReturns100() throws Exception {
        ProductDetailActivity activity = open("P1001", -1);

        activity.findViewById(R.id.tv_pay).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The start for result is awaited rather than read at once after the click.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(CreateOrderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        assertEquals("P1001", started.intent.getStringExtra("ProductId"));
        assertEquals("W01", started.intent.getStringExtra("WarehouseId"));
        // The default of true makes this prove the extra was set to false, not merely missing.
        assertFalse(started.intent.getBooleanExtra("IsOffline", true));
        // Returning result code 100 for request 100 makes the detail screen finish as well. This
        // closes the chain once CallBackResultActivity reports 100.
        shadow.receiveResult(started.intent, 100, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickedCompanyWithAnUnpaidOrderOpensTheOrders() throws Exception {
        ProductDetailActivity activity = open("P1001", 0);

        activity.findViewById(R.id.tv_pay).performClick();
        // The loading dialog can be the latest while requests run. The wait therefore skips it and
        // requires a showing dialog, which is the company picker.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() != activity.loadingDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.lv_company)).setItemChecked(1, true);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(activity::isFinishing);

        assertEquals("2", activity.companyId);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不可重复下单"));
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restrictedAndQualifiedProductsAreRefused() throws Exception {
        ProductDetailActivity restricted = open("P3001", -1);
        restricted.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("很抱歉，本产品为限定产品，如需购买，请与您的业务员进行联系，谢谢！", ShadowToast.getTextOfLatestToast());

        ProductDetailActivity qualified = open("P4001", -1);
        qualified.findViewById(R.id.tv_pay).performClick();
        // ShadowToast is not reset between the two products, so the first refusal is still the
        // latest toast. The wait checks the new toast's prefix rather than just a non-null toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("很抱歉，您需要"));
        assertEquals("很抱歉，您需要上传资质：成品油经营批准证书", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(qualified).peekNextStartedActivityForResult() == null);
    }
}
