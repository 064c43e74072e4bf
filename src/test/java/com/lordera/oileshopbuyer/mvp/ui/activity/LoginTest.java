/*
 * Drives the login screen through shared static steps. The privacy and company preferences are
 * seeded before the screen is built, a picture code is requested and read back from the stub
 * server's captcha state, and the fields are filled in. Each login tap is then judged by the toast
 * it produces. logIn chains these steps and returns the intent for the next screen. The tests
 * check the token saved on success and the message given for each refusal.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiConstants;
import unnamed.HomeAreaTest;
import unnamed.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends HomeAreaTest {

    static LoginActivity open(boolean agreed, int company) {
        Context app = RuntimeEnvironment.getApplication();
        PrefsUtils.put(app, "SLStime", "sls_privacy", agreed);
        // A company value of 0 is what the refusal test uses to get the company prompt.
        PrefsUtils.put(app, "SLSregister", "sls_company", company);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks the screen for a picture code (the view with that id) and reads what the server issued. */
    static String pictureCode(Activity screen, int id, StubServer server, String user) throws Exception {
        JsonObject codes = server.state.getAsJsonObject("captchas");
        // Removing the old entry first means has(user) below turns true only for a newly issued
        // code, not for one left from an earlier request.
        codes.remove(user);
        screen.findViewById(id).performClick();
        // Also waits for the code image to be shown, so the screen has finished handling the
        // response before the code is typed.
        waitFor(() -> codes.has(user) && screen.findViewById(R.id.iv_ver_code).isShown());
        return codes.get(user).getAsString();
    }

    static String toastAfterLogin(LoginActivity login) throws Exception {
        // Reset so that the wait below cannot be satisfied by a toast left over from an earlier
        // step.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the screen; gives the screen it goes on to. */
    static Intent logIn(LoginActivity login, StubServer server, String user, String password) throws Exception {
        type(login, R.id.et_phone, user);
        String code = pictureCode(login, R.id.tv_ver_code, server, user);
        type(login, R.id.et_password, password);
        type(login, R.id.et_ver_code, code);
        // Only the success toast lets the flow go on; any refusal fails here with the toast text
        // shown.
        assertEquals("登录成功", toastAfterLogin(login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void theRightAccountLogsInToHome() throws Exception {
        Intent home = logIn(open(true, 1), server, "buyer01", "Buyer123");
        assertEquals(HomeActivityActivity.class.getName(), home.getComponent().getClassName());
        // The token the server stored for the first customer must match the one the app keeps both
        // in memory and in preferences.
        String token = server.state.getAsJsonArray("customers").get(0).getAsJsonObject().get("Token").getAsString();
        assertEquals(token, ApiConstants.token);
        assertEquals(token, PrefsUtils.get(RuntimeEnvironment.getApplication(), "SLSregister", "token", ""));
    }

    @Test
    public void theRefusedCasesSayWhy() throws Exception {
        assertEquals("请先同意隐私权限", toastAfterLogin(open(false, 1)));
        assertEquals("请选择所属的公司", toastAfterLogin(open(true, 0)));
        LoginActivity login = open(true, 1);
        assertEquals("账号不能为空", toastAfterLogin(login));
        type(login, R.id.et_phone, "buyer01");
        String code = pictureCode(login, R.id.tv_ver_code, server, "buyer01");
        type(login, R.id.et_password, "Wrong123");
        type(login, R.id.et_ver_code, code);
        // A valid code with a wrong password is refused with the account-or-password message.
        assertEquals("账号或密码错误", toastAfterLogin(login));
        // Waits until the server again holds a code for the user before the next attempt, which
        // types "0000" and expects the wrong-code message.
        waitFor(() -> server.state.getAsJsonObject("captchas").has("buyer01"));
        type(login, R.id.et_password, "Buyer123");
        type(login, R.id.et_ver_code, "0000");
        assertEquals("验证码错误", toastAfterLogin(login));
    }
}
