/*
 * Tests the launch screen's routing. On a first start it shows the agreement dialog: agreeing
 * stores the privacy and first-download flags and goes on to login, while declining just finishes.
 * With privacy already agreed, a saved token leads to home and an empty one leads to login. next
 * waits for the started intent because the routing happens after setup returns.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiConstants;
import unnamed.HomeAreaTest;
import unnamed.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends HomeAreaTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static Intent next(LauncherActivity launcher) throws Exception {
        // Peeks first so that the wait does not consume the intent, then takes it once it is
        // there.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void theFirstStartAsksForPrivacyAndAgreeingGoesOnToLogin() throws Exception {
        LauncherActivity launcher = launch();
        assertTrue(launcher.agreementDialog.isShowing());
        assertEquals("用户协议与隐私政策", launcher.agreementDialog.titleText.getText().toString());
        launcher.agreementDialog.agreeButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue((boolean) PrefsUtils.get(app, "SLStime", "sls_privacy", false));
        // The first-download flag is read with true as its default, so reading false proves that
        // agreeing wrote it.
        assertFalse((boolean) PrefsUtils.get(app, "SLSregister", "isFristDownLoad", true));
    }

    @Test
    public void decliningThePrivacyLeaves() {
        LauncherActivity launcher = launch();
        launcher.agreementDialog.declineButton.performClick();
        assertTrue(launcher.isFinishing());
        // Declining starts nothing; getNextStartedActivity returns null when no activity was
        // started.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aSavedTokenGoesToHomeAndNoneToLogin() throws Exception {
        PrefsUtils.put(app, "SLStime", "sls_privacy", true);
        PrefsUtils.put(app, "SLSregister", "isFristDownLoad", false);
        PrefsUtils.put(app, "SLSregister", "token", "saved-token");
        PrefsUtils.put(app, "SLSregister", "sls_company_state", "2");
        // Cleared first so the assertion below shows that the launcher copied the saved company
        // state into companyId.
        ApiConstants.companyId = null;
        LauncherActivity launcher = launch();
        assertEquals(HomeActivityActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertEquals("saved-token", ApiConstants.token);
        assertEquals("2", ApiConstants.companyId);

        // The preferences carry over into the second launch, where an empty token leads to login
        // instead of home.
        PrefsUtils.put(app, "SLSregister", "token", "");
        assertEquals(LoginActivity.class.getName(), next(launch()).getComponent().getClassName());
    }
}
