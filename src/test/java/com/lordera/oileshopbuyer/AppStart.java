/*
 * Runs the app's start under Robolectric. It starts the stub server and builds LauncherActivity,
 * then up to three times lets the main looper run scheduled work and builds whichever activity the
 * current screen started. It then paints the last screen's decor view, with any dialog it shows
 * centred on top, into a PNG. Finally it prints the screen's class, the dialog's class and first
 * text, and stops the server.
 */
package com.lordera.oileshopbuyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordera.oileshopbuyer.mvp.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The app's start (README): starts the stub server, runs LauncherActivity, follows the screens it
 * opens by itself, then draws the window shown (with its dialog) to target/start.png and prints
 * which screen and dialog that is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForTest();
        System.out.println("Stub server: " + server.url());
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At most three hops, so up to four screens are built, and the loop stops early once a
        // screen has started nothing.
        for (int hop = 0; hop < 3; hop++) {
            // Each pass runs 40 rounds of 50 ms of looper time plus 10 ms of real sleep, which is
            // 2 s of scheduled work and at least 0.4 s of wall time for other threads to post
            // results.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // getNextStartedActivity takes the intent out of the shadow's queue, so the next hop
            // sees only starts made after it.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent is passed on so the next screen receives its extras, and setup drives
            // that screen through to visible.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is kept only if it is showing and has either no owner activity or the
        // final screen as its owner.
        if (dialog != null && (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != screen)) {
            dialog = null;
        }
        View window = screen.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height if the window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialog != null) {
            View dialogWindow = dialog.getWindow().getDecorView();
            // This centres the dialog: a 1080×1920 window and a 900×600 dialog give an offset of
            // (90, 660).
            canvas.translate((bitmap.getWidth() - dialogWindow.getWidth()) / 2f, (bitmap.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Dialog: " + (dialog == null ? "none" : dialog.getClass().getSimpleName() + " " + firstText(dialog.getWindow().getDecorView())));
        System.out.println("Window drawn to " + png.getAbsolutePath());
        server.stop();
    }

    /** The first non-empty text in the view tree: a dialog's title. */
    private static String firstText(View view) {
        // Searches depth-first with children in order, and returns the empty string when no
        // TextView has text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }
}
