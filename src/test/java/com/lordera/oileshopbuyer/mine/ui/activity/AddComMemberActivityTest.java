/*
 * Robolectric tests that drive the company form screen through its three modes: add (page 0),
 * change (page 1) and read-only detail (page 2). A stub HTTP server supplies the screen's lists
 * and records, and it also receives submissions into its in-memory JSON state, so the assertions
 * read that state directly. Helpers open the screen and wait for its first lists, choose wheel
 * entries and answer the image-pick flow, while CompanyScreens supplies the waiting, row and
 * picker access. The screen's requests finish asynchronously, so every step that depends on an
 * answer waits for it before asserting.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.answerGalleryPick;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.date;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.pick;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.row;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.tag;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.text;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Supplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddComMemberActivityTest {

    /**
     * A fresh stub server for each test, started in setUp and stopped in tearDown, so a test sees
     * only the starting state plus its own changes.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
        // Camera and storage permissions are granted before any screen opens, so the image-picking
        // steps don't halt at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonArray companies() {
        // The live companies array in the server state; reading it again after a submit shows what
        // the screen sent.
        return server.state.getAsJsonArray("companies");
    }

    private AddComMemberActivity open(int page, String rowId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddComMemberActivity.class);
        // Page 0 sends no extras, so the screen opens in add mode; any other page also passes the
        // rowId of the company to load.
        if (page != 0) {
            intent.putExtra("page", page).putExtra("rowId", rowId);
        }
        AddComMemberActivity screen = Robolectric.buildActivity(AddComMemberActivity.class, intent).setup().get();
        // These three lists come from the server after setup; a test that clicked a province or
        // bank picker before they arrived would have nothing to choose, and waitFor fails if they
        // never come.
        waitFor(() -> screen.bankProvinceList != null && screen.provinceList != null && screen.bankNameList != null);
        return screen;
    }

    /** Opens the picker behind the view and takes the entry at index once its list has come. */
    private void choose(AddComMemberActivity screen, View view, Supplier<Object> list, int index) {
        // Lists that open does not wait for, such as cityList, may still be loading after the
        // earlier choice, so each click waits for its own list first.
        waitFor(() -> list.get() != null);
        view.performClick();
        // tag(view) gives the view's id name, which is the tag under which the screen adds this
        // picker fragment.
        pick(screen, tag(view), index);
    }

    private void picture(AddComMemberActivity screen, View view) throws Exception {
        // Opens the image dialog from the view and presses its select button, then answers the
        // gallery intent with a newly written PNG; the upload runs asynchronously, so callers wait
        // for the matching URL field.
        view.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_select).performClick();
        answerGalleryPick(screen);
    }

    @Test
    public void createsACompany() throws Exception {
        // In add mode every required field is filled, the region and bank cascades are chosen, and
        // two dates and two pictures are set; the submit must then close the screen with 101 and
        // append a company to the server state.
        AddComMemberActivity screen = open(0, null);
        assertEquals("新增企业", screen.titleView.getText().toString());
        assertEquals("提交", screen.submitView.getText().toString());
        screen.companyName.setText("新建能源有限公司");
        screen.simpleName.setText("新建能源");
        screen.address.setText("青岛市市南区香港中路1号");
        screen.legalPerson.setText("赵六");
        screen.phone.setText("13700000003");
        screen.bankAccount.setText("6222000011112222");
        screen.businessLicense.setText("91370202MA3C000002");
        screen.certificateNo.setText("91370202MA3C000002");
        // The indices are wheel positions: province 1 then city 1 leads to 青岛市, and area 0 gives
        // the AreaId 370202 that is checked after the submit.
        choose(screen, screen.provinceView, () -> screen.provinceList, 1);
        choose(screen, screen.cityView, () -> screen.cityList, 1);
        choose(screen, screen.areaView, () -> screen.areaList, 0);
        choose(screen, screen.bankProvinceView, () -> screen.bankProvinceList, 1);
        choose(screen, screen.bankCityView, () -> screen.bankCityList, 0);
        choose(screen, screen.bankNameView, () -> screen.bankNameList, 1);
        choose(screen, screen.bankBranchView, () -> screen.bankBranchList, 0);
        assertEquals("青岛市", screen.cityView.getText().toString());
        assertEquals("建设银行济南分行营业部", screen.bankBranchView.getText().toString());
        // Months count from 0, so 2031, 11, 31 is shown as 2031-12-31.
        date(screen, screen.businessLicenseTimeView, 2031, 11, 31);
        date(screen, screen.accountBankTimeView, 2032, 11, 31);
        assertEquals("2031-12-31", screen.businessLicenseTimeView.getText().toString());
        picture(screen, screen.businessLicenseImage);
        // Both upload URLs must be set before submitting, so that the record sent carries them;
        // BankPic is checked against bankPicUrl below.
        waitFor(() -> screen.businessLicensePicUrl != null);
        picture(screen, screen.bankPermitImage);
        waitFor(() -> screen.bankPicUrl != null);

        screen.submitView.performClick();
        waitFor(screen::isFinishing);
        // 101 is the result code the form returns after a successful save, and it matches the
        // request code the company list uses when it starts the form.
        assertEquals(101, shadowOf(screen).getResultCode());
        // The server appends new companies, so the created one is the last element.
        JsonObject created = companies().get(companies().size() - 1).getAsJsonObject();
        assertEquals("新建能源有限公司", created.get("Name").getAsString());
        assertEquals("370202", created.get("AreaId").getAsString());
        assertEquals("BR02", created.get("AccountBank").getAsString());
        assertEquals("2032-12-31", created.get("AccountBankTime").getAsString());
        assertEquals(screen.bankPicUrl, created.getAsJsonArray("BankPic").get(0).getAsJsonObject().get("Url").getAsString());
        assertEquals(2, created.getAsJsonArray("BindQualifications").size());

        // The company list screen is built afterwards to show that the new record appears as its
        // last row once the list has loaded.
        CompanyMemberActivity list = Robolectric.buildActivity(CompanyMemberActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == companies().size());
        assertEquals("新建能源有限公司", text(row(rows, companies().size() - 1), R.id.tv_row_title));
    }

    @Test
    public void changesACompanyWithAQualification() throws Exception {
        AddComMemberActivity screen = open(1, "1");
        // Area and bank branch names arrive after the main record, through the cascaded lookups,
        // so the test waits for both before checking the prefilled form.
        waitFor(() -> screen.bankBranchView.getText().length() > 0 && screen.areaView.getText().length() > 0);
        assertEquals("变更企业", screen.titleView.getText().toString());
        assertEquals("示例石化贸易有限公司", screen.companyName.getText().toString());
        assertEquals("济南市", screen.cityView.getText().toString());
        assertEquals("中国工商银行", screen.bankNameView.getText().toString());
        // The loading dialog is shown by hand. A focus-loss check on the unchanged name must hide
        // it again and keep the name, unlike aTakenNameIsCleared, where a new name that matches an
        // existing company is cleared.
        screen.showLoading();
        screen.companyName.getOnFocusChangeListener().onFocusChange(screen.companyName, false);
        waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals("示例石化贸易有限公司", screen.companyName.getText().toString());
        screen.certificateNo.setText("91370102MA3C0000X9");
        screen.fax.setText("0531-88889999");

        // Qualification row 1 gets an end date of month 5 counting from 0, which is stored as
        // 2029-06-01, plus a picture; waiting on its picture shows that the upload finished.
        date(screen, row(screen.contentRecycler, 1).findViewById(R.id.tv_end_time), 2029, 5, 1);
        picture(screen, row(screen.contentRecycler, 1).findViewById(R.id.iv_picture));
        waitFor(() -> screen.companyData.getBindQualifications().get(1).getPicture() != null);

        screen.submitView.performClick();
        waitFor(screen::isFinishing);
        assertEquals(101, shadowOf(screen).getResultCode());
        // The changed company stays at index 0, and the form's certificate number is sent as
        // DutyParagraph.
        JsonObject company = companies().get(0).getAsJsonObject();
        assertEquals("91370102MA3C0000X9", company.get("DutyParagraph").getAsString());
        assertEquals("0531-88889999", company.get("Fax").getAsString());
        JsonObject row = company.getAsJsonArray("BindQualifications").get(1).getAsJsonObject();
        assertEquals("2029-06-01", row.get("ExpirationTime").getAsString());
        assertEquals(screen.companyData.getBindQualifications().get(1).getPicture().getUrl(),
                row.getAsJsonObject("Picture").get("Url").getAsString());
    }

    @Test
    public void showsACompanyReadOnly() {
        // In detail mode company 2 is shown with disabled fields and a hidden submit button;
        // tapping the licence image opens ImageEnlargeActivity with a full URL built from the
        // server's address.
        AddComMemberActivity screen = open(2, "2");
        waitFor(() -> screen.bankBranchView.getText().length() > 0 && screen.areaView.getText().length() > 0);
        assertEquals("企业详情", screen.titleView.getText().toString());
        assertEquals("示例物流有限公司", screen.companyName.getText().toString());
        assertEquals("东城区", screen.areaView.getText().toString());
        assertEquals("工商银行北京东城支行", screen.bankBranchView.getText().toString());
        assertEquals("2031-06-30", screen.accountBankTimeView.getText().toString());
        assertEquals(View.GONE, screen.submitView.getVisibility());
        assertFalse(screen.companyName.isEnabled());
        screen.businessLicenseImage.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageEnlargeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url() + "files/img/P4.png", ((ArrayList<?>) started.getSerializableExtra("images")).get(0));
    }

    @Test
    public void aTakenNameIsCleared() {
        // Typing the name of an existing company and leaving the field shows a toast and clears
        // the field.
        AddComMemberActivity screen = open(0, null);
        screen.companyName.setText("示例石化贸易有限公司");
        screen.companyName.getOnFocusChangeListener().onFocusChange(screen.companyName, false);
        waitFor(() -> "企业名称已存在！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", screen.companyName.getText().toString());
    }

    @Test
    public void anEmptyFormIsNotSent() {
        // An empty add form stops at its first check with a toast, and the server's company count
        // is unchanged.
        AddComMemberActivity screen = open(0, null);
        int count = companies().size();
        screen.submitView.performClick();
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        assertEquals(count, companies().size());
    }
}
