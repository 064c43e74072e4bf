/*
 * Drives the member list screen and its add, edit and detail form against a stub server that is
 * started fresh for each test. Every test therefore begins from the server's seeded "member"
 * object, and stopping the server in tearDown keeps its state from leaking into the next test.
 * openList and openForm build an activity and then block until its asynchronous load has landed,
 * which every test needs before it touches views. Tests chain the two screens by taking the intent
 * the list started and feeding it to openForm. They then check both the form's widgets and the
 * server state that the save wrote.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.pick;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.row;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.text;
import static com.lordera.oileshopbuyer.mine.ui.activity.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.TescoMemberBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TescoMemberActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject member() {
        // Reads the live server state rather than a copy, so each call shows whatever the last
        // save request wrote.
        return server.state.getAsJsonObject("member");
    }

    private TescoMemberActivity openList() {
        TescoMemberActivity list = Robolectric.buildActivity(TescoMemberActivity.class).setup().get();
        // The load counts as done when either one row arrives or, with no member, the add button
        // turns visible; waiting on only one of these would hang one of the two cases.
        waitFor(() -> list.adapter.getData().size() == 1 || list.addButton.getVisibility() == View.VISIBLE);
        return list;
    }

    private AddTescoMemberActivity openForm(Intent intent) {
        AddTescoMemberActivity form = Robolectric.buildActivity(AddTescoMemberActivity.class, intent).setup().get();
        // A new or edit form is ready once its province list has loaded; the detail page (page 2)
        // is accepted without it.
        waitFor(() -> form.provinceList != null || form.page == 2);
        return form;
    }

    @Test
    public void listsTheAccountWithItsProvince() {
        TescoMemberActivity list = openList();
        View row = row(list.recyclerView, 0);
        assertEquals("lh001", text(row, R.id.tv_account));
        assertEquals("山东省", text(row, R.id.tv_province));
        assertEquals(View.GONE, list.addButton.getVisibility());
        assertFalse(list.loadingDialog.isShowing());
    }

    @Test
    public void addsAnAccountWhenThereIsNone() {
        // Removing the seeded member before the screen is built makes the list load come back
        // empty, and that is what shows the add button.
        server.state.remove("member");
        TescoMemberActivity list = openList();
        assertEquals("新增", list.addButton.getText().toString());
        list.addButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // A form with no "page" extra is a new record, unlike the edit form (1) and the detail
        // form (2) below.
        assertFalse(started.intent.hasExtra("page"));

        AddTescoMemberActivity form = openForm(started.intent);
        form.accountView.setText("lh002");
        form.nameView.setText("李雷");
        form.phoneView.setText("13900000002");
        form.provinceView.performClick();
        // Picks index 1 from the province choice that the click opened; the assertions show that
        // this entry is displayed as the province name while the server stores "370000".
        pick(form, "tv_province", 1);
        assertEquals("山东省", form.provinceView.getText().toString());
        form.saveView.performClick();
        waitFor(form::isFinishing);
        assertEquals(101, shadowOf(form).getResultCode());
        assertEquals("lh002", member().get("Account").getAsString());
        assertEquals("370000", member().get("Province").getAsString());

        // The form's result is handed back to the list by hand, because Robolectric does not route
        // one activity's result to another; the list then reloads and shows the new account.
        shadowOf(list).receiveResult(started.intent, 101, null);
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("lh002", text(row(list.recyclerView, 0), R.id.tv_account));
        assertEquals(View.GONE, list.addButton.getVisibility());
    }

    @Test
    public void editsTheAccount() {
        TescoMemberActivity list = openList();
        row(list.recyclerView, 0).findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // getIntExtra falls back to 0 here, so a missing extra fails the test rather than passing
        // it.
        assertEquals(1, started.intent.getIntExtra("page", 0));
        assertEquals("lh001", ((TescoMemberBean.DataBean) started.intent.getSerializableExtra("dataBean")).getAccount());

        AddTescoMemberActivity form = openForm(started.intent);
        assertEquals("lh001", form.accountView.getText().toString());
        assertEquals("山东省", form.provinceView.getText().toString());
        form.nameView.setText("王五");
        // Only the name changes; the province assertion afterwards checks that the edit save
        // resends the loaded province instead of clearing it.
        form.saveView.performClick();
        waitFor(form::isFinishing);
        assertEquals(101, shadowOf(form).getResultCode());
        assertEquals("王五", member().get("Name").getAsString());
        assertEquals("370000", member().get("Province").getAsString());
    }

    @Test
    public void showsTheAccountReadOnly() {
        TescoMemberActivity list = openList();
        row(list.recyclerView, 0).findViewById(R.id.tv_detail).performClick();
        // Detail is opened with a plain start, not for a result, so it is read with
        // getNextStartedActivity.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("page", 0));

        AddTescoMemberActivity form = openForm(started);
        assertEquals("会员详情", form.tvTitle.getText().toString());
        assertEquals("lh001", form.accountView.getText().toString());
        assertFalse(form.accountView.isEnabled());
        assertEquals(View.GONE, form.saveView.getVisibility());
    }

    @Test
    public void aShortPhoneIsNotSaved() {
        // Opened directly with no extras, so it is a new-record form that never went through the
        // list.
        AddTescoMemberActivity form = openForm(new Intent(RuntimeEnvironment.getApplication(), AddTescoMemberActivity.class));
        form.accountView.setText("lh009");
        form.phoneView.setText("1390000");
        form.saveView.performClick();
        // Validation stops the save before any request: the toast is checked right after the click
        // with no wait, and the server still holds the seeded account.
        assertEquals("请填写11位手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("lh001", member().get("Account").getAsString());
    }
}
