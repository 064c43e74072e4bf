/*
 * Drives the registration screen end to end against the stub server inherited from HomeAreaTest.
 * One test registers a new account with an SMS code read from the server and then logs in with it;
 * the other checks the screen's refusals. Each test calls open first. It writes the privacy flag
 * before the activity is built and picks index 1 of the vocation spinner. toastAfter clears
 * ShadowToast before it clicks, so the toast it waits for is the one that click produced and not
 * one left over from an earlier step.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import static com.lordera.oileshopbuyer.mvp.ui.activity.LoginTest.pictureCode;
import static com.lordera.oileshopbuyer.mvp.ui.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import unnamed.HomeAreaTest;
import unnamed.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends HomeAreaTest {

    private RegisterActivity open() throws Exception {
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "SLStime", "sls_privacy", true);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        NiceSpinner spinner = register.findViewById(R.id.vocationSpinner);
        // NiceSpinner keeps its popup in the private field popupWindow, so reflection reads it.
        // The spinner is clicked first to open that popup, and only then is index 1 chosen in it.
        Field popup = NiceSpinner.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        spinner.performClick();
        ((ListPopupWindow) popup.get(spinner)).performItemClick(1);
        return register;
    }

    private String toastAfter(RegisterActivity register, int id) throws Exception {
        // Resetting first means the wait below cannot be satisfied by a toast from an earlier
        // step. waitFor then runs the looper until this click's toast appears.
        ShadowToast.reset();
        register.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anSmsCodeAfterThePhoneCheckRegistersAnAccountThatLogsIn() throws Exception {
        RegisterActivity register = open();
        type(register, R.id.et_uesrname, "buyer02");
        type(register, R.id.et_ver_code, pictureCode(register, R.id.tv_ver_code, server, "buyer02"));
        type(register, R.id.et_phone, "13900000009");
        register.findViewById(R.id.tv_code).performClick();
        // The SMS code is taken from the stub server's smsCodes map under the phone number. The
        // test therefore waits until the server has stored it before reading it.
        waitFor(() -> server.state.getAsJsonObject("smsCodes").has("13900000009"));
        TextView codeButton = register.findViewById(R.id.tv_code);
        // After the request, the button text turns into a countdown and the button is disabled.
        // The assertion checks both.
        waitFor(() -> codeButton.getText().toString().startsWith("倒计时"));
        assertFalse(codeButton.isEnabled());
        type(register, R.id.et_code, server.state.getAsJsonObject("smsCodes").get("13900000009").getAsString());
        type(register, R.id.et_passwordOne, "Buyer456");
        type(register, R.id.et_passwordTwo, "Buyer456");
        assertEquals("注册成功", toastAfter(register, R.id.tv_register));
        assertTrue(register.isFinishing());

        // LoginTest.open and LoginTest.logIn are reused to prove the stored account works. Logging
        // in as buyer02 must lead to HomeActivityActivity.
        LoginActivity login = LoginTest.open(true, 1);
        assertEquals(HomeActivityActivity.class.getName(),
                LoginTest.logIn(login, server, "buyer02", "Buyer456").getComponent().getClassName());
    }

    @Test
    public void theRulesRefuseARegisteredPhoneAndWeakOrUnequalPasswords() throws Exception {
        RegisterActivity register = open();
        type(register, R.id.et_uesrname, "buyer03");
        type(register, R.id.et_ver_code, "ABCD");
        // 13800000001 is the seeded customer's phone, the same number MineFragmentTest reads for
        // customer 0. Clicking tv_code therefore gives the already-registered toast instead of
        // sending a code.
        type(register, R.id.et_phone, "13800000001");
        assertEquals("手机号已注册", toastAfter(register, R.id.tv_code));
        // Each case types both passwords and expects its toast. "abc" is under six characters.
        // "abcdefg" is long enough but has no upper case letter and no digit. "Buyer456" and
        // "Buyer457" are each valid but differ.
        String[][] cases = {{"abc", "abc", "密码不能少于6位"}, {"abcdefg", "abcdefg", "密码必须6-20位且必须包含大小字母和数字"},
                {"Buyer456", "Buyer457", "密码不一致"}};
        for (String[] c : cases) {
            type(register, R.id.et_passwordOne, c[0]);
            type(register, R.id.et_passwordTwo, c[1]);
            assertEquals(c[2], toastAfter(register, R.id.tv_register));
        }
    }
}
