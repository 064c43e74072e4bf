/*
 * Exercises the single-company qualification screen. It covers listing the company's
 * qualifications, attaching a picture through the photo source dialog and the gallery, setting an
 * end date, submitting a row, enlarging and deleting a picture, and refusing permissions. open
 * starts the screen for company id "1" and waits until its member info has loaded, which every
 * test needs before it reads rows. Upload, submit and delete all go through the stub server. The
 * tests therefore compare the screen's model, the bytes served back at the picture URL and the row
 * the server stored.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.answerGalleryPick;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.date;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.fetch;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.row;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.text;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;
import unnamed.PhotoSelectDialog;
import unnamed.PermissionRequester;

@RunWith(RobolectricTestRunner.class)
public class UploadQualiActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the first company's BindQualifications entry straight from server state, so it shows
     * what a submit actually stored.
     */
    private JsonObject serverRow(int index) {
        return server.state.getAsJsonArray("companies").get(0).getAsJsonObject()
                .getAsJsonArray("BindQualifications").get(index).getAsJsonObject();
    }

    private UploadQualiActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadQualiActivity.class)
                .putExtra("id", "1").putExtra("company", "示例石化贸易有限公司");
        UploadQualiActivity screen = Robolectric.buildActivity(UploadQualiActivity.class, intent).setup().get();
        waitFor(() -> screen.memberInfo != null);
        return screen;
    }

    @Test
    public void listsTheCompanysQualifications() {
        UploadQualiActivity screen = open();
        assertEquals("单个上传公司资质", screen.tvTitle.getText().toString());
        assertEquals("公司名称：示例石化贸易有限公司", screen.companyNameView.getText().toString());
        assertEquals(2, screen.qualiAdapter.getItemCount());
        assertEquals("危险化学品经营许可证", text(row(screen.contentList, 0), R.id.tv_name));
        assertEquals("2027-06-30", text(row(screen.contentList, 0), R.id.tv_end_time));
    }

    @Test
    public void uploadsAPictureDatesAndSubmitsARow() throws Exception {
        // Both permissions are granted up front so that the picture tap goes straight to the photo
        // source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadQualiActivity screen = open();
        row(screen.contentList, 1).findViewById(R.id.iv_picture).performClick();
        PhotoSelectDialog source = (PhotoSelectDialog) ShadowDialog.getLatestDialog();
        // The select button takes the gallery path; answerGalleryPick then answers the pick the
        // screen started and returns the bytes it supplied, so they can be matched against what
        // the server serves.
        source.findViewById(R.id.id_btn_select).performClick();
        byte[] picked = answerGalleryPick(screen);
        // Row 1 starts without a picture, so its picture turning non-null marks the upload as
        // finished.
        waitFor(() -> screen.memberInfo.getData().getBindQualifications().get(1).getPicture() != null);
        String url = screen.memberInfo.getData().getBindQualifications().get(1).getPicture().getUrl();
        assertArrayEquals(picked, fetch(server.url() + url));

        // The month is zero-based as in the platform date picker, so 2028, 0, 15 is shown as
        // "2028-01-15".
        date(screen, row(screen.contentList, 1).findViewById(R.id.tv_end_time), 2028, 0, 15);
        assertEquals("2028-01-15", text(row(screen.contentList, 1), R.id.tv_end_time));

        row(screen.contentList, 1).findViewById(R.id.tv_submit).performClick();
        // Submit is asynchronous, so the success toast is awaited before server state is read.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2028-01-15", serverRow(1).get("ExpirationTime").getAsString());
        assertEquals(url, serverRow(1).getAsJsonObject("Picture").get("Url").getAsString());
        assertEquals("1", serverRow(1).get("State").getAsString());
    }

    @Test
    public void opensAPictureLarge() {
        UploadQualiActivity screen = open();
        row(screen.contentList, 0).findViewById(R.id.iv_picture).performClick();
        // Row 0 already has a picture, so tapping it opens the enlarged view instead of the source
        // dialog.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageEnlargeActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<?> images = (ArrayList<?>) started.getSerializableExtra("images");
        // The image passed is the server base joined with the stored relative path, and position 0
        // is the only image.
        assertEquals(server.url() + "files/img/P3.png", images.get(0));
        assertEquals(0, started.getIntExtra("pos", -1));
    }

    @Test
    public void deletesAPicture() throws Exception {
        UploadQualiActivity screen = open();
        row(screen.contentList, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> screen.memberInfo.getData().getBindQualifications().get(0).getPicture() == null);
        // fetch gives null once the file is gone, which shows the delete removed the server's file
        // and not just the row's picture.
        assertNull(fetch(server.url() + "files/img/P3.png"));
    }

    @Test
    public void aRefusedPermissionOpensNoPicker() {
        UploadQualiActivity screen = open();
        row(screen.contentList, 1).findViewById(R.id.iv_picture).performClick();
        // Permissions are not granted in this test, so the tap asks for them; the denial is then
        // delivered by hand with the requester's request code.
        screen.onRequestPermissionsResult(PermissionRequester.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请授权访问照片权限哦！", ShadowToast.getTextOfLatestToast());
        // The latest dialog not being a PhotoSelectDialog shows that the denial path stops before
        // offering a photo source.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PhotoSelectDialog));
    }
}
