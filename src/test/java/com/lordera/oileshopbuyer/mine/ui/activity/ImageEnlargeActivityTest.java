/*
 * Robolectric tests for the full-screen image viewer, opened the way the company screens open it:
 * with a list of image URLs, a start position and a flag that shows the save button. Images are
 * fetched from the stub server, and the viewer keeps loaded drawables in drawableCache keyed by
 * page; the tests wait on that cache before checking pages or saving. Saving writes a file into
 * the directory of FileUtil.getSaveFile() and reports its path in a toast. When the image never
 * loaded it writes nothing and shows a failure toast.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static unnamed.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lordera.oileshopbuyer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;
import unnamed.ApiConstants;
import unnamed.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class ImageEnlargeActivityTest {

    /**
     * A fresh stub server for each test, started in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** Opens the viewer as the company screens do: image URLs, a start page, the save switch. */
    private ImageEnlargeActivity open(int pos, boolean toDownload, String... paths) {
        ArrayList<String> images = new ArrayList<>();
        // Each path is appended to ApiConstants.getImageBaseUrl(), since the viewer receives full
        // URLs.
        for (String path : paths) images.add(ApiConstants.getImageBaseUrl() + path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEnlargeActivity.class)
                .putExtra("images", images).putExtra("pos", pos).putExtra("isToDownload", toDownload);
        return Robolectric.buildActivity(ImageEnlargeActivity.class, intent).setup().get();
    }

    private static File[] savedFiles() {
        // These are the files in the save directory; listFiles returns null for a missing
        // directory, which counts as no files.
        File[] files = FileUtil.getSaveFile().getParentFile().listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void showsTheImagesAndPagesThroughThem() throws Exception {
        ImageEnlargeActivity activity = open(1, false, "files/img/V1.png", "files/img/V2.png", "files/img/V3.png");
        TextView number = activity.findViewById(R.id.number);

        // Position 1 of three images shows as 2/3, because the counter is one-based.
        assertEquals("2/3", number.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_download).getVisibility());
        waitFor(() -> activity.drawableCache.containsKey(1));
        assertNotNull(activity.drawableCache.get(1));

        activity.viewPager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
        // At the last page only that page and its one neighbour stay attached, so the pager holds
        // 2 children.
        assertEquals(2, activity.viewPager.getChildCount());
        activity.viewPager.setCurrentItem(0);
        assertEquals("1/3", number.getText().toString());

        waitFor(() -> activity.drawableCache.containsKey(0));
        PhotoView page = (PhotoView) activity.viewPager.getChildAt(0);
        assertNotNull(page.getDrawable());
        page.performClick();
        // Tapping the picture closes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheShownImageToAFile() throws Exception {
        ImageEnlargeActivity activity = open(0, true, "files/img/V2.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_download).getVisibility());
        waitFor(() -> activity.drawableCache.containsKey(0));
        // The count is taken before the click, so files left in the same directory by earlier runs
        // don't affect the check.
        int before = savedFiles().length;

        activity.findViewById(R.id.iv_download).performClick();

        File[] files = savedFiles();
        assertEquals(before + 1, files.length);
        // The saved file is taken to be the one with the greatest name in the directory.
        File saved = Arrays.stream(files).max((a, b) -> a.getName().compareTo(b.getName())).get();
        assertTrue(saved.length() > 0);
        assertEquals("图片已保存至" + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingBeforeTheImageLoadedWritesNothing() throws Exception {
        // gone.png is not served, and the click comes straight after opening, so the cache has no
        // image for page 0 when saving is attempted.
        ImageEnlargeActivity activity = open(0, true, "files/img/gone.png");
        int before = savedFiles().length;

        activity.findViewById(R.id.iv_download).performClick();

        assertEquals(before, savedFiles().length);
        assertEquals("保存图片失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
