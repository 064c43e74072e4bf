/*
 * Robolectric tests for an order's bill list and its modify screen, run against the stub server
 * that OrderTestBase provides. The list opens with an order id and a ButtonType2 flag: with 6 its
 * rows offer a modify button, with 0 they don't. A modification is checked on the form, sent and
 * stored in the server's bills, and the list reloads once it receives result 103.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillsActivityTest extends OrderTestBase {

    @Test
    public void listsTheBillsAndModifiesOne() throws Exception {
        // ButtonType2 6 is a value under which rows show their modify button; the next test passes
        // 0 and the button is hidden.
        BillsListActivity bills = Robolectric.buildActivity(BillsListActivity.class, new Intent()
                .putExtra("orderId", "DD20261203").putExtra("ButtonType2", 6)).setup().get();
        waitFor(() -> bills.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = bills.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12吨", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        row.findViewById(R.id.tv_modify).performClick();
        Intent modifyIntent = shadowOf(bills).getNextStartedActivity();
        assertEquals(ModifyBillActivity.class.getName(), modifyIntent.getComponent().getClassName());

        ModifyBillActivity modify = Robolectric.buildActivity(ModifyBillActivity.class, modifyIntent).setup().get();
        assertEquals("鲁E12345", modify.etCarNumber.getText().toString());
        modify.etLadingAmount.setText("15");
        modify.etCarNumber.setText("ABC");
        modify.submitButton.performClick();
        // The plate ABC is rejected on the form with a toast, before any request is made.
        assertEquals("车牌号填写错误，请修改", ShadowToast.getTextOfLatestToast());

        modify.etCarNumber.setText("鲁E67890");
        // The trailing space in the ID card is not kept: the server record holds the number
        // without it, as asserted below.
        modify.etDriverIdCard.setText("370502198502023456 ");
        modify.submitButton.performClick();
        waitForToast("修改成功");
        assertEquals(103, shadowOf(modify).getResultCode());
        assertEquals("15", record("bills", "Id", "B1").get("LadingAmount").getAsString());
        assertEquals("370502198502023456", record("bills", "Id", "B1").get("DriverIDCard").getAsString());

        // Handing result 103 back to the list makes it reload, so row 0 changes from 12吨 to 15吨.
        shadowOf(bills).receiveResult(modifyIntent, 103, null);
        waitFor(() -> "15吨".equals(((TextView) bills.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_amount)).getText().toString()));
    }

    @Test
    public void showsNoModifyButtonOnceBillsAreClosed() throws Exception {
        BillsListActivity bills = Robolectric.buildActivity(BillsListActivity.class, new Intent()
                .putExtra("orderId", "DD20261203").putExtra("ButtonType2", 0)).setup().get();
        waitFor(() -> bills.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertFalse(bills.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify).isShown());

        // Order DD20261201 has no bills, so the list shows its empty text and has no items.
        BillsListActivity none = Robolectric.buildActivity(BillsListActivity.class, new Intent()
                .putExtra("orderId", "DD20261201")).setup().get();
        waitFor(() -> none.emptyText.isShown());
        assertTrue(none.adapter.getItemCount() == 0);
    }

}
