/*
 * Robolectric tests of the long-term contract list and the order screen it leads to, against a
 * fresh stub server for each test. The list loads 20 contracts per page and keeps pageIndex as the
 * next page to request: 2 after the first page, 3 after the second, and 2 again after a refresh
 * reloads page 1. Tapping a contract offers its products on a CompanyListDialog wheel. Confirming
 * starts CreLongConOrderActivity for result 100 with the contract, product and warehouse ids, and
 * placing an order there is checked against the server's orders and the product's remaining
 * quantity.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.drag;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.row;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.text;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.CompanyListDialog;

@RunWith(RobolectricTestRunner.class)
public class LongContractActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LongContractActivity openList() {
        LongContractActivity list = Robolectric.buildActivity(LongContractActivity.class).setup().get();
        // The first page arrives asynchronously, so the tests wait until at least one contract is
        // in the adapter.
        waitFor(() -> !list.adapter.getData().isEmpty());
        return list;
    }

    /** Adds contracts until there are 25 of them: two pages of 20. */
    private void seedTwoPages() {
        JsonArray contracts = server.state.getAsJsonArray("contracts");
        // Counting on from the current size keeps ids unique: with the three seeded contracts,
        // copies LC4 to LC25 are added.
        for (int i = contracts.size() + 1; i <= 25; i++) {
            // Each copy clones the first contract, products included, and changes only Id and
            // Code; for example i = 25 gives LC25 and CX-2026-125.
            JsonObject contract = contracts.get(0).getAsJsonObject().deepCopy();
            contract.addProperty("Id", "LC" + i);
            contract.addProperty("Code", "CX-2026-" + (100 + i));
            contracts.add(contract);
        }
    }

    @Test
    public void pagesThroughTheContracts() {
        seedTwoPages();
        LongContractActivity list = openList();
        assertEquals(20, list.adapter.getData().size());
        assertEquals("CX-2026-001", text(row(list.recyclerView, 0), R.id.tv_code));

        // Scrolling row 19 into view puts the list at its end, so the upward drag below asks for
        // the next page.
        row(list.recyclerView, 19);
        drag(list.refreshLayout, -600);
        waitFor(() -> list.adapter.getData().size() == 25);
        assertEquals("CX-2026-125", text(row(list.recyclerView, 24), R.id.tv_code));
        // After two pages have loaded, the next page to request is 3.
        assertEquals(3, list.pageIndex);
    }

    @Test
    public void refreshingReloadsTheFirstPage() {
        LongContractActivity list = openList();
        // Removing one of the three seeded contracts means a reload shows 2 rows, which proves the
        // refresh fetched page 1 again instead of keeping the old rows.
        server.state.getAsJsonArray("contracts").remove(2);
        drag(list.refreshLayout, 600);
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals(2, list.pageIndex);
    }

    @Test
    public void aContractsProductIsOrderedUnderIt() {
        LongContractActivity list = openList();
        row(list.recyclerView, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompanyListDialog);
        Dialog products = ShadowDialog.getLatestDialog();
        NumberPicker wheel = products.findViewById(R.id.wheel);
        // Wheel entry 1 is the first contract's second product, PR2, which has 200 remaining.
        assertEquals("92号汽油", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        products.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // 100 is the request code, and the order screen finishes with the same value as its result
        // code.
        assertEquals(100, started.requestCode);
        assertEquals("LC1", started.intent.getStringExtra("id"));
        assertEquals("PR2", started.intent.getStringExtra("ProductId"));
        assertEquals("W1", started.intent.getStringExtra("WarehouseId"));
        assertFalse(started.intent.getBooleanExtra("IsOffline", true));

        CreLongConOrderActivity order = Robolectric.buildActivity(CreLongConOrderActivity.class, started.intent).setup().get();
        waitFor(() -> order.productView.getText().length() > 0);
        assertEquals("92号汽油", order.productView.getText().toString());
        assertEquals("200.000", order.remainingView.getText().toString());
        order.quantityView.setText("30");
        order.submitView.performClick();
        waitFor(order::isFinishing);
        assertEquals(100, shadowOf(order).getResultCode());
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        JsonObject placed = server.state.getAsJsonArray("orders").get(server.state.getAsJsonArray("orders").size() - 1).getAsJsonObject();
        assertEquals("PR2", placed.get("ProductId").getAsString());
        assertEquals(30.0, placed.get("Quantity").getAsDouble(), 0);
        // Ordering 30 of the 200 leaves 170 on the contract's product record in the server state.
        assertEquals(170.0, server.state.getAsJsonArray("contracts").get(0).getAsJsonObject()
                .getAsJsonArray("Products").get(1).getAsJsonObject().get("Remaining").getAsDouble(), 0);

        shadowOf(list).receiveResult(started.intent, 100, null);
        // pageIndex is 1 right after the result arrives, which shows the list starting over from
        // the first page.
        assertEquals(1, list.pageIndex);
    }

    @Test
    public void aContractWithoutProductsSaysSo() {
        LongContractActivity list = openList();
        // Row 2 is a contract without products, so a toast appears and no product dialog opens.
        row(list.recyclerView, 2).performClick();
        waitFor(() -> "暂无产品".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CompanyListDialog);
    }

    @Test
    public void anOrderWithoutQuantityIsNotPlaced() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreLongConOrderActivity.class)
                .putExtra("id", "LC2").putExtra("ProductId", "PR1").putExtra("WarehouseId", "W2").putExtra("IsOffline", true);
        CreLongConOrderActivity order = Robolectric.buildActivity(CreLongConOrderActivity.class, intent).setup().get();
        waitFor(() -> order.productView.getText().length() > 0);
        // The orders array may be absent until the first order is placed, so a missing array
        // counts as zero.
        int orders = server.state.has("orders") ? server.state.getAsJsonArray("orders").size() : 0;
        order.submitView.performClick();
        // An empty quantity is rejected on the screen with a toast; the screen stays open and no
        // order is stored.
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals(orders, server.state.has("orders") ? server.state.getAsJsonArray("orders").size() : 0);
    }
}
