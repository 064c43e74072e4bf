/*
 * Robolectric tests that drive three account screens against a StubServer whose in-memory JSON
 * state they read directly. setUp stores the same token on the first stub customer and in
 * ApiConstants.token, and tearDown clears the static so later tests do not inherit it. Each test
 * types into the screen, clicks, waits for the screen to finish, then checks the latest toast and
 * the customer record the server changed. SMS codes are read back from the server's smsCodes
 * object.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static unnamed.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;
import unnamed.ApiConstants;
import unnamed.CryptoUtils;

/** The payment password, login password and phone screens, reached from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private StubServer server;
    private JsonObject customer;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
        // Gson returns the element held in the state, so later assertions see the changes the
        // server makes to this record.
        customer = server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
        customer.addProperty("Token", "test-token");
        ApiConstants.token = "test-token";
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConstants.token = null;
    }


    /**
     * Only setText is used, and no key events are simulated.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String smsCode(String phone) throws InterruptedException {
        JsonObject codes = server.state.getAsJsonObject("smsCodes");
        // The server records the code after the tap, possibly on another thread, so the test polls
        // until the key appears.
        waitFor(() -> codes.has(phone));
        return codes.get(phone).getAsString();
    }

    @Test
    public void paymentPasswordIsSavedOnceBothEntriesMatch() throws Exception {
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        type(activity, R.id.et_password, "123456");
        // The two entries differ only in their last two digits. The toast is asserted right after
        // the click with no wait, which shows the mismatch is caught on the screen itself.
        type(activity, R.id.et_password_again, "123465");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password_again, "123456");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The stored value is compared with a fixed 32-character hex string instead of the six
        // typed digits.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", customer.get("PaymentPassword").getAsString());
    }

    @Test
    public void loginPasswordIsChangedWithTheSmsCodeSentToTheAccountsPhone() throws Exception {
        // The code is requested for this phone extra, and the screen has no number typed in.
        Intent intent = new Intent().putExtra("phone", "13800000001");
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_code).performClick();
        type(activity, R.id.et_code, smsCode("13800000001"));
        type(activity, R.id.et_password, "NewPass1");
        type(activity, R.id.et_password_again, "NewPass2");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password_again, "NewPass1");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The check compares through CryptoUtils.encrypt, so it holds whatever form that method
        // produces.
        assertEquals(CryptoUtils.encrypt("NewPass1"), customer.get("Password").getAsString());
    }

    @Test
    public void phoneIsChangedWithTheSmsCodeSentToTheNewNumber() throws Exception {
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("userName", "buyer01");
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        // Ten digits, one short of the eleven in the valid number below, so the screen refuses it
        // and the server records no code for it.
        type(activity, R.id.et_phone, "1390000000");
        activity.findViewById(R.id.tv_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state.getAsJsonObject("smsCodes").has("1390000000"));

        type(activity, R.id.et_phone, "13900000002");
        activity.findViewById(R.id.tv_code).performClick();
        type(activity, R.id.et_code, smsCode("13900000002"));
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server changed the customer's Phone to the new number, the one the code was sent to.
        assertEquals("13900000002", customer.get("Phone").getAsString());
    }
}
