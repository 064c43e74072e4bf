/*
 * Checks the settings screen's version check with its download, and checks logging out. open()
 * starts SetUpActivity with a phone and a user name. The update test expects the server to offer a
 * newer version than the one shown and drives the download through the update dialog. The logout
 * test seeds a saved token, then checks that it is cleared and that the login screen starts.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import unnamed.FileUtil;
import unnamed.HomeAreaTest;
import unnamed.PrefsUtils;
import unnamed.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest extends HomeAreaTest {

    private SetUpActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUpActivity.class)
                .putExtra("phone", "13800000001").putExtra("userName", "buyer01");
        return Robolectric.buildActivity(SetUpActivity.class, intent).setup().get();
    }

    @Test
    public void theVersionCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        SetUpActivity setUp = open();
        // The screen shows version 1.2, and the dialog later offers 1.3, so an update is expected.
        assertEquals("1.2", setUp.versionText.getText().toString());
        File apk = FileUtil.getApkFile("1.3");
        // Removing any earlier download first means the existence check below reflects only this
        // run.
        apk.delete();
        setUp.findViewById(R.id.rl_getversion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("升级到新版本V1.3", ((TextView) update.findViewById(R.id.frame_update_title)).getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10)); // past the double-click guard of any earlier click
        update.findViewById(R.id.frame_update_button).performClick();
        TextView button = update.findViewById(R.id.frame_update_button);
        // The button switches to its install label when the download ends.
        waitFor(() -> "安装".equals(button.getText().toString()));
        assertEquals("安装", button.getText().toString());
        // The server's file is not signed as the app is: it is thrown away, not installed.
        assertFalse(apk.exists());
        // No installer activity is started either.
        assertNull(shadowOf(setUp).getNextStartedActivity());
    }

    @Test
    public void loggingOutForgetsTheTokenAndOpensLogin() throws Exception {
        // The token is stored first so that its clearing can be seen.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "SLSregister", "token", "saved-token");
        SetUpActivity setUp = open();
        setUp.findViewById(R.id.tv_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.frame_confirm_ok).performClick();
        assertFalse(confirm.isShowing());
        // The default "?" differs from the expected empty string, so this passes only if an empty
        // token is left behind.
        assertEquals("", PrefsUtils.get(setUp, "SLSregister", "token", "?"));
        // The login screen is started through the application, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
