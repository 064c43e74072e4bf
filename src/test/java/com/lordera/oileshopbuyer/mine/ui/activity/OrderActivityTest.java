/*
 * Exercises the order screen's five tabbed lists against a stub server: paging, paying, changing
 * the payment type and the client, cancelling, rejecting, opening the bill, detail and appeal
 * screens, and whether every visible row button fits on a narrow screen. Each test first seeds or
 * edits the server's JSON state through OrderTestBase. It then opens OrderActivity on a tab with
 * open(), which waits until every tab's first page has arrived, and finds rows by order id with
 * row() or button(). Each action is followed by a wait on a toast, a dialog or a listed status,
 * and its effect is checked in the server state that the requests change.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.OrderListDataBean;
import com.lordera.oileshopbuyer.productcenter.ui.activity.StandardProductPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CancelDialog;
import unnamed.ConfirmDialog;
import unnamed.OrderListFragment;
import unnamed.SelectCompanyDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends OrderTestBase {

    /**
     * The extra key stutas is read as written; its value picks the tab that the pager starts on.
     */
    private OrderActivity open(int tab) throws InterruptedException {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("stutas", tab)).setup().get();
        // The tests treat a pageIndex above 1 as a fragment having received its first page, so all
        // five lists are filled before anything reads them. The finished-lading adapter is also
        // checked for null because the paging test reads it straight away.
        waitFor(() -> activity.ladingFinishFragment.adapter != null && activity.ladingFinishFragment.pageIndex > 1
                && activity.allOrderFragment.pageIndex > 1 && activity.waitPayFragment.pageIndex > 1
                && activity.ladingFragment.pageIndex > 1 && activity.violateFragment.pageIndex > 1);
        return activity;
    }

    /** The status the list shows for the order, or null when it does not list it. */
    private static Integer statusOf(OrderListFragment list, String orderId) {
        // Searches only the rows loaded so far, so an order that sits on an unfetched page also
        // gives null.
        for (OrderListDataBean.DataBean row : list.adapter.getData()) {
            if (row.getOrderId().equals(orderId)) {
                return row.getOrderStatus();
            }
        }
        return null;
    }

    /**
     * Counts the server's orders with status 0, -4 or -7, which are the statuses the
     * waiting-for-payment tab is expected to list.
     */
    private int waitingForPayment() {
        int count = 0;
        for (com.google.gson.JsonElement e : server.state.getAsJsonArray("orders")) {
            int status = e.getAsJsonObject().get("OrderStatus").getAsInt();
            count += status == 0 || status == -4 || status == -7 ? 1 : 0;
        }
        return count;
    }

    /** The row of the order, laid out. */
    private static View row(OrderListFragment list, String orderId) throws InterruptedException {
        // The order must be in the adapter; otherwise the search runs past the end and get throws.
        int position = 0;
        while (!list.adapter.getData().get(position).getOrderId().equals(orderId)) {
            position++;
        }
        // The scroll must come first because the RecyclerView binds holders only for laid-out
        // positions, and findViewHolderForAdapterPosition returns null for rows that are off
        // screen.
        list.recyclerView.scrollToPosition(position);
        // Copied into an effectively final local so that the lambda can capture it.
        int at = position;
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(at) != null);
        return list.recyclerView.findViewHolderForAdapterPosition(at).itemView;
    }

    private static TextView button(OrderListFragment list, String orderId, int id) throws InterruptedException {
        return row(list, orderId).findViewById(id);
    }

    /**
     * Feeds the layout a drag that starts at y 400, moves 10 pixels, then moves 290 more to y 100,
     * and lifts at 100. The result is a 300-pixel upward pull, with all events sharing one
     * timestamp.
     */
    private static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float[] ys = {400, 390, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void opensTheChosenTabAndLoadsMorePages() throws Exception {
        // Adds 21 copies of an order from the finished-lading tab, i running from 10 to 30, each
        // with its own id and creation time. Together with the original, that tab then has 22
        // orders.
        for (int i = 10; i < 31; i++) {
            JsonObject extra = order("DD20261204").deepCopy();
            extra.addProperty("OrderId", "DD202611" + i);
            extra.addProperty("CreateTime", "2026-11-" + i + " 08:00:00");
            server.state.getAsJsonArray("orders").add(extra);
        }
        OrderActivity activity = open(4);
        assertEquals(4, activity.viewPager.getCurrentItem());
        // The first page holds 20 of the 22 orders.
        assertEquals(20, activity.ladingFinishFragment.adapter.getData().size());
        assertEquals(waitingForPayment(), activity.waitPayFragment.adapter.getData().size());
        assertEquals("DD20261204", activity.ladingFinishFragment.adapter.getData().get(0).getOrderId());
        // Checks both directions: the tab click moves the pager, and moving the pager updates the
        // static currentTab.
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(4);
        assertEquals(4, OrderActivity.currentTab);

        // Scrolling to the last of the 20 rows leaves the list at its bottom before the pull-up.
        activity.ladingFinishFragment.recyclerView.scrollToPosition(19);
        waitFor(() -> !activity.ladingFinishFragment.recyclerView.canScrollVertically(1));
        pullUp(activity.ladingFinishFragment.refreshLayout);
        // The remaining 2 orders arrive as the next page, so the rows reach 22 and pageIndex moves
        // on to 3.
        waitFor(() -> activity.ladingFinishFragment.adapter.getData().size() == 22);
        assertEquals(3, activity.ladingFinishFragment.pageIndex);
    }

    @Test
    public void paysFromTheBalanceOrOpensOnlinePayment() throws Exception {
        // This copy differs from its source only in its id and in IsLongAreement being false,
        // which the last step of the test needs.
        JsonObject notLong = order("DD20261206").deepCopy();
        notLong.addProperty("OrderId", "DD20261207");
        notLong.addProperty("IsLongAreement", false);
        server.state.getAsJsonArray("orders").add(notLong);
        OrderActivity activity = open(1);
        OrderListFragment waitPay = activity.waitPayFragment;
        // Pays from the balance without leaving the screen. The server marks the order paid
        // (status 1) and lowers C2's balance to 15500, and the order then drops out of the waiting
        // list.
        button(waitPay, "DD20261205", R.id.tv_text1).performClick();
        waitForToast("支付成功");
        assertEquals(1, order("DD20261205").get("OrderStatus").getAsInt());
        assertEquals(15500, server.state.getAsJsonObject("balances").get("C2").getAsInt());
        waitFor(() -> statusOf(waitPay, "DD20261205") == null);

        // These two orders open the online payment screen instead. It is started for a result and
        // given the order id and "orderList" as its origin.
        for (String orderId : new String[]{"DD20261201", "DD20261206"}) {
            button(waitPay, orderId, R.id.tv_text1).performClick();
            // getNextStartedActivityForResult consumes the entry, so each pass checks only its own
            // click.
            ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(StandardProductPayActivity.class.getName(), pay.intent.getComponent().getClassName());
            assertEquals(orderId, pay.intent.getStringExtra("id"));
            assertEquals("orderList", pay.intent.getStringExtra("from"));
        }
        // The copy that has IsLongAreement false gets a toast and no payment screen.
        button(waitPay, "DD20261207", R.id.tv_text1).performClick();
        assertEquals("请去PC端进行支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesThePaymentTypeAndTheClient() throws Exception {
        OrderActivity activity = open(2);
        button(activity.ladingFragment, "DD20261202", R.id.tv_text1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second entry of the payment-type list; the server then holds
        // PaymentTypeForOnline 1.
        options.performItemClick(null, 1, 1);
        waitForToast("修改成功");
        assertEquals(1, order("DD20261202").get("PaymentTypeForOnline").getAsInt());

        TextView change = button(activity.waitPayFragment, "DD20261201", R.id.tv_text2);
        assertEquals("修改客户", change.getText().toString());
        change.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectCompanyDialog);
        SelectCompanyDialog dialog = (SelectCompanyDialog) ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.lv_company)).setItemChecked(1, true);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000002");
        // The company at index 1 is checked and a phone is typed before confirming. The server
        // then records client K2 with ClientState 1, and the dialog closes.
        dialog.findViewById(R.id.tv_confirm).performClick();
        // get returns a JsonElement whose toString is its JSON form, so the id is compared with
        // its quotes.
        waitFor(() -> "\"K2\"".equals(order("DD20261201").get("ClientId").toString()));
        waitForToast("修改成功");
        assertEquals(1, order("DD20261201").get("ClientState").getAsInt());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelsAnOrderAfterTheCountOrAnEntrustment() throws Exception {
        OrderActivity activity = open(2);
        button(activity.ladingFragment, "DD20261202", R.id.tv_text5).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The confirmation quotes the cancellations already used, one of at most three; after this
        // cancel the server's count is two.
        assertEquals("您已取消1次，最多取消3次，确认取消订单吗", confirm.messageView.getText().toString());
        confirm.confirmButton.performClick();
        assertFalse(confirm.isShowing());
        waitForToast("取消成功");
        // The server marks the cancelled order -10 and raises CancelledCount from 1 to 2.
        assertEquals(-10, order("DD20261202").get("OrderStatus").getAsInt());
        assertEquals(2, server.state.getAsJsonObject("cancelCounts").get("CancelledCount").getAsInt());
        waitFor(() -> statusOf(activity.ladingFragment, "DD20261202") == null);

        TextView entrustment = button(activity.ladingFragment, "DD20261203", R.id.tv_text5);
        assertEquals("取消委托", entrustment.getText().toString());
        entrustment.performClick();
        // Waits for a different dialog instance, because the earlier confirm dialog stays the
        // latest one until the new dialog shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        ConfirmDialog entrustmentConfirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认取消委托吗？", entrustmentConfirm.messageView.getText().toString());
        entrustmentConfirm.confirmButton.performClick();
        assertFalse(entrustmentConfirm.isShowing());
        waitForToast("取消委托成功");
        // Cancelling the entrustment resets the order's ClientState to 0.
        assertEquals(0, order("DD20261203").get("ClientState").getAsInt());
    }

    @Test
    public void rejectsWithAReasonAndRefusesAnEmptyOne() throws Exception {
        OrderActivity activity = open(2);
        // The empty reason comes first. The dialog closes in both passes, but only the second pass
        // reaches the server, so the first stored apply holds the real reason.
        for (String reason : new String[]{"", "车辆故障，改日提货"}) {
            button(activity.ladingFragment, "DD20261202", R.id.tv_text6).performClick();
            // The cast relies on the click showing the dialog at once, with no wait.
            CancelDialog dialog = (CancelDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertFalse(dialog.isShowing());
            waitForToast(reason.isEmpty() ? "请填写原因" : "提交成功");
        }
        assertEquals("车辆故障，改日提货", order("DD20261202").getAsJsonArray("Applies").get(0)
                .getAsJsonObject().get("Reason").getAsString());
    }

    @Test
    public void opensBillsAppealAndDetailAndRefreshesAfterABill() throws Exception {
        OrderActivity activity = open(2);
        button(activity.ladingFragment, "DD20261202", R.id.tv_text2).performClick();
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CreateBillActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals("DD20261202", create.intent.getStringExtra("orderId"));
        order("DD20261202").addProperty("OrderStatus", 2);
        // Result code 102 from the bill screen makes the list reload. The order's status was set
        // to 2 in the server state just before, so the reloaded row shows the matching state
        // label.
        shadowOf(activity).receiveResult(create.intent, 102, null);
        waitFor(() -> statusOf(activity.ladingFragment, "DD20261202") == 2);
        assertEquals("提货中", button(activity.ladingFragment, "DD20261202", R.id.tv_state).getText().toString());

        button(activity.ladingFragment, "DD20261202", R.id.tv_text3).performClick();
        Intent bills = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillsListActivity.class.getName(), bills.getComponent().getClassName());
        // The bills list is opened with ButtonType2 set to 6.
        assertEquals(6, bills.getIntExtra("ButtonType2", 0));

        row(activity.ladingFragment, "DD20261203").findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // A row tap opens the detail on page 0, while the breach tab's appeal button opens the
        // same detail activity on page 1.
        assertEquals("DD20261203", detail.getStringExtra("id"));
        assertEquals(0, detail.getIntExtra("page", 0));

        assertTrue(button(activity.violateFragment, "DD20261204", R.id.tv_text4).isShown());
        button(activity.violateFragment, "DD20261204", R.id.tv_text4).performClick();
        Intent appeal = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(1, appeal.getIntExtra("page", 0));
    }

    /**
     * Runs on a 400dp-wide screen with native graphics so that layouts are really measured. Each
     * visible action button must have a width, and once it is asked onto the screen its visible
     * rectangle must lie inside its row at full width, so no button is clipped or pushed out. The
     * row picture must then receive a drawable.
     */
    @Test
    @Config(qualifiers = "w400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyShownButtonCanBeReachedAndTheDefaultPictureShows() throws Exception {
        OrderListFragment all = open(0).allOrderFragment;
        for (OrderListDataBean.DataBean order : all.adapter.getData()) {
            View row = row(all, order.getOrderId());
            for (int id : new int[]{R.id.tv_text6, R.id.tv_text5, R.id.tv_text4, R.id.tv_text3, R.id.tv_text2, R.id.tv_text1}) {
                View button = row.findViewById(id);
                if (button.getVisibility() == View.VISIBLE) {
                    assertTrue(order.getOrderId(), button.getWidth() > 0);
                    // With immediate set to true, any scrolling parent moves at once, so the
                    // visibility check below sees the scrolled position.
                    button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
                    Rect shown = new Rect();
                    Rect inRow = new Rect();
                    assertTrue(button.getGlobalVisibleRect(shown) && row.getGlobalVisibleRect(inRow));
                    assertTrue(order.getOrderId(), inRow.contains(shown) && shown.width() == button.getWidth());
                }
            }
        }
        ImageView picture = row(all, "DD20261201").findViewById(R.id.iv_head);
        waitFor(() -> picture.getDrawable() != null);
    }
}
