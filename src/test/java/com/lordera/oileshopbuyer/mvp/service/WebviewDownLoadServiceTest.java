/*
 * Checks that the download service, started with a "url" extra, fetches the apk from the stub
 * server into the file that FileUtil.getApkFile names, then clears the "VVDownling" preference and
 * starts the package installer. The test deletes any earlier file first, so a non-empty file
 * proves that this run wrote it. It waits on the preference because the download finishes
 * asynchronously.
 */
package com.lordera.oileshopbuyer.mvp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.FileUtil;
import unnamed.HomeAreaTest;
import unnamed.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class WebviewDownLoadServiceTest extends HomeAreaTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theServiceDownloadsTheLinkedApkAndOpensTheInstaller() throws Exception {
        File apk = FileUtil.getApkFile("buyer-2.0.apk");
        apk.delete();
        Intent intent = new Intent(context, WebviewDownLoadService.class).putExtra("url", server.url() + "files/buyer-2.0.apk");
        // create followed by startCommand(0, 1) runs onStartCommand with no flags and start id 1,
        // as the system would.
        Robolectric.buildService(WebviewDownLoadService.class, intent).create().startCommand(0, 1);
        waitFor(() -> !(boolean) PrefsUtils.get(context, "SLSregister", "VVDownling", true));
        assertFalse((boolean) PrefsUtils.get(context, "SLSregister", "VVDownling", true));
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
