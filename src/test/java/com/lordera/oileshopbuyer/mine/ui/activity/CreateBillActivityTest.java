/*
 * Robolectric tests for the bill creation screen of order DD20261203, using the stub server and
 * the record and waitForToast helpers from OrderTestBase. The screen shows preset bars from the
 * order above a list of bill rows. Tapping a bar adds a row, and typing into a row updates the
 * estimated total and the quantity left on the order. Submitting checks every row on the screen
 * before sending, and a successful create finishes with result 102 and adds records to the
 * server's bills.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateBillActivityTest extends OrderTestBase {

    private CreateBillActivity open() throws InterruptedException {
        CreateBillActivity activity = Robolectric.buildActivity(CreateBillActivity.class,
                new Intent().putExtra("orderId", "DD20261203")).setup().get();
        // The presets and the remaining 18.0吨 arrive from the server separately, so both are
        // waited for before any tap.
        waitFor(() -> activity.barAdapter.getItemCount() == 2 && "18.0吨".equals(activity.currentQuantityText.getText().toString()));
        return activity;
    }

    private static void type(CreateBillActivity activity, int row, int field, String text) throws InterruptedException {
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(row) != null);
        ((EditText) activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(field)).setText(text);
    }

    private static void tapBar(CreateBillActivity activity, int position) throws InterruptedException {
        waitFor(() -> activity.barRecyclerView.findViewHolderForAdapterPosition(position) != null);
        activity.barRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void createsBillsFromPresetsAndTypedRows() throws Exception {
        CreateBillActivity activity = open();
        assertEquals("12.0吨", activity.estimateQuantityText.getText().toString());
        // Tapping preset 0 twice adds two rows filled from it, which is why row 0 carries the
        // plate 鲁E12345 without any typing.
        tapBar(activity, 0);
        tapBar(activity, 0);
        type(activity, 0, R.id.et_quantity, "5");
        // A lone "." counts as zero: the 12.0 already estimated plus the 5 in row 0 gives 17.0吨.
        type(activity, 1, R.id.et_quantity, ".");
        assertEquals("17.0吨", activity.estimateQuantityText.getText().toString());
        type(activity, 1, R.id.et_quantity, "3");
        type(activity, 1, R.id.et_car_no, "鲁E54321");
        // Typing 3 in row 1 gives 12 + 5 + 3 = 20.0 estimated, and the remaining 18.0 minus 5 + 3
        // leaves 10.0.
        assertEquals("20.0吨", activity.estimateQuantityText.getText().toString());
        assertEquals("10.0吨", activity.currentQuantityText.getText().toString());
        assertEquals("鲁E12345", activity.billAdapter.getItems().get(0).getCarNo());

        activity.addButton.performClick();
        waitForToast("创建成功");
        assertEquals(102, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        JsonObject bill = record("bills", "CarNumber", "鲁E54321");
        assertEquals("3", bill.get("LadingAmount").getAsString());
        assertEquals("370502198001011234", bill.get("DriverIDCard").getAsString());
        // The server held one bill beforehand, as the other test's count shows, and both new rows
        // are stored, making 3.
        assertEquals(3, server.state.getAsJsonArray("bills").size());
    }

    @Test
    public void checksTheRowsBeforeSending() throws Exception {
        CreateBillActivity activity = open();
        // With no rows the submit stops at the first check; addBarIcon then adds an empty row,
        // which fails the completeness check and makes the adapter show its errors.
        activity.addButton.performClick();
        assertEquals("至少添加一个提货单信息", ShadowToast.getTextOfLatestToast());

        activity.addBarIcon.performClick();
        activity.addButton.performClick();
        assertEquals("有未填写的提货单信息，请填写完整在提交", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.billAdapter.isErrorShown());

        type(activity, 0, R.id.et_quantity, "2");
        type(activity, 0, R.id.et_car_no, "ABC");
        type(activity, 0, R.id.et_id_card, "370502198001011234");
        activity.addButton.performClick();
        // The plate check names the row by its one-based number, so row 0 is reported as 第1条.
        assertEquals("第1条提货单信息的车牌号填写错误，请修改后提交", ShadowToast.getTextOfLatestToast());

        type(activity, 0, R.id.et_car_no, "鲁E54321");
        // 30 exceeds the 18.0 left on the order. It passes the row checks, so the test waits for
        // the toast, and the bills count staying at 1 shows that nothing was stored.
        type(activity, 0, R.id.et_quantity, "30");
        activity.addButton.performClick();
        waitForToast("提货量超出订单剩余量");
        assertEquals(1, server.state.getAsJsonArray("bills").size());
    }
}
