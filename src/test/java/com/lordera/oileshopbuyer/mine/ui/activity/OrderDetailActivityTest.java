/*
 * Opens the order detail screen on an order id and a page, 0 for the plain detail and 1 for the
 * breach appeal, then checks what it shows and how an appeal is validated and stored on the stub
 * server. open() waits until the order number text equals the id, which happens only after the
 * order has loaded. The appeal test walks the form in the order its checks run: description, then
 * picture, then reason. It ends by reading the appeal back from the server state.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends OrderTestBase {

    private OrderDetailActivity open(String orderId, int page) throws InterruptedException {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", orderId).putExtra("page", page)).setup().get();
        waitFor(() -> orderId.equals(activity.tvOrderNo.getText().toString()));
        return activity;
    }

    @Test
    public void showsTheOrder() throws Exception {
        OrderDetailActivity activity = open("DD20261205", 0);
        // For this order the page shows its type, price and payment labels and an amount of
        // 34500.0 with a currency suffix. It hides the bottom bar that the appeal page uses.
        assertEquals("订单详情", activity.tvTitle.getText().toString());
        assertEquals("合同余额不足", activity.tvOrderType.getText().toString());
        assertEquals("定金锁价", activity.tvLockPrice.getText().toString());
        assertEquals("定金券单价：", activity.tvPriceText.getText().toString());
        assertEquals("平台余额支付", activity.tvPayType.getText().toString());
        assertEquals("34500.0元", activity.tvGoodMoney.getText().toString());
        assertEquals(View.GONE, activity.llBottom.getVisibility());
    }

    @Test
    public void appealsWithAReasonAndAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front so that the picture chooser starts
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderDetailActivity activity = open("DD20261204", 1);
        assertEquals("违约申诉", activity.tvTitle.getText().toString());
        assertTrue(activity.llBottom.isShown());

        activity.tvAppeal.performClick();
        // Submissions are refused in turn: first for the missing description, then, once it is
        // typed, for the missing picture.
        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());
        activity.etDescribe.setText("车辆途中故障，未能按时提货");
        activity.tvAppeal.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        activity.ivUpload.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's select button starts a picker for a result. The test answers it with the
        // file URI of a small temporary .png file.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_select).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("appeal", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // pictureUrl is filled asynchronously after the pick, and the same value is later stored
        // as the appeal's picture Url.
        waitFor(() -> activity.pictureUrl != null);

        activity.reasonSpinner.performClick();
        ListView reasons = shadowOf(app).getLatestListPopupWindow().getListView();
        // Choosing the third reason, at index 2, sets the spinner text and is sent as ReasonType
        // 2.
        reasons.performItemClick(null, 2, 2);
        assertEquals("车辆未到场", activity.reasonSpinner.getText().toString());
        activity.tvAppeal.performClick();
        waitForToast("申诉已提交");
        // On success the screen sets result code 103. The server stores the appeal with the
        // uploaded URL and sets IsNotCommit to false.
        assertEquals(103, shadowOf(activity).getResultCode());
        JsonObject appeal = order("DD20261204").getAsJsonObject("Appeal");
        assertEquals(2, appeal.get("ReasonType").getAsInt());
        assertEquals(activity.pictureUrl, appeal.getAsJsonArray("Picture1Lst").get(0).getAsJsonObject().get("Url").getAsString());
        assertTrue(!order("DD20261204").get("IsNotCommit").getAsBoolean());
    }
}
