/*
 * Checks the transfer screen, which lists receiving bank accounts loaded from the stub server and,
 * when started with a "status" extra, shows a hint dialog that names a company. The static
 * ApiConstants.companyId selects which company's text and accounts appear, so each test sets it
 * before opening the screen. tearDown resets it to null because it outlives the activity. open
 * builds the screen synchronously, and the tests then wait for the asynchronous list load or for
 * the spinner to close.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static unnamed.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubserver.StubServer;
import unnamed.ApiConstants;
import unnamed.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        // The null check covers the unreachable-server test, which stops the server itself and
        // clears the field.
        if (server != null) server.stop();
        ApiConstants.companyId = null;
    }


    private TransferActivity open(Integer status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class);
        // A null status leaves the extra out; the first and last tests use this to get the list
        // with no hint dialog.
        if (status != null) intent.putExtra("status", status);
        return Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSuppliersAccountsFromTheServer() throws Exception {
        ApiConstants.companyId = "2";
        TransferActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits for both the adapter count and the laid-out children, because getChildAt below
        // reads views that exist only after the RecyclerView has laid them out.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        assertEquals("转账", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ConfirmDialog));
        View row = list.getChildAt(1);
        assertEquals("示例企业一", ((TextView) row.findViewById(R.id.tv_transfer_name)).getText().toString());
        assertEquals("中国建设银行示例市高新区支行", ((TextView) row.findViewById(R.id.tv_transfer_bank)).getText().toString());
        assertEquals("4100 1520 0100 5000 8888", ((TextView) row.findViewById(R.id.tv_transfer_account)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStatusOpensTheHintNamingTheLoggedInCompany() throws Exception {
        // Each row holds a companyId, a status and an expected fragment of the message. For
        // example, companyId "1" with status 1 gives the bank-card wording with the first
        // company's name, and a null companyId still opens the dialog with "null" in the text.
        String[][] cases = {
                {"1", "1", "请使用具体银行卡转款至我公司(测试环境-示例企业一)以下账户"},
                {"2", "2", "请使用具体企业的对公账户转款至我公司(示例企业一)账户"},
                {"3", "2", "转款至我公司(示例企业二)账户"},
                {"4", "1", "转款至我公司(示例企业三)以下账户"},
                {null, "2", "转款至我公司(null)账户"},
        };
        for (String[] c : cases) {
            ApiConstants.companyId = c[0];
            open(Integer.valueOf(c[1]));
            // Dialogs from earlier rounds of the loop stay in the shown-dialogs list, so reduce
            // keeps the last ConfirmDialog, which is the one this round opened.
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof ConfirmDialog).reduce((a, b) -> b).get();
            assertTrue(dialog.isShowing());
            // The expected fragment is passed as the failure message so that a failing row names
            // itself.
            assertTrue(c[2], dialog.messageView.getText().toString().contains(c[2]));
            assertEquals(View.VISIBLE, dialog.titleView.getVisibility());
            assertEquals(View.GONE, dialog.confirmButton.getVisibility());
            assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        }
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyAndClosesTheSpinner() throws Exception {
        // Stopping the server before the screen starts makes the list request fail; the test then
        // checks that the failure path still hides the loading dialog and leaves the list empty.
        server.stop();
        server = null;
        ApiConstants.companyId = "2";
        TransferActivity activity = open(null);
        waitFor(() -> !activity.loadingDialog.isShowing());

        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
