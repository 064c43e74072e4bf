/*
 * Static helpers shared by the company and contract screen tests, all working on the main looper
 * that Robolectric runs. waitFor turns a timeout or an interrupt into a test failure, while row
 * and layout force a measured layout so that RecyclerView rows exist. drag feeds a touch gesture.
 * pick and date find the TimePickerDialog fragment by the tag derived from the clicked view's id
 * name, set its wheel or date picker, and confirm. answerGalleryPick answers an image pick with a
 * real PNG, and fetch reads a URL.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import unnamed.Waits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.TimePickerDialog;

/** Waiting for the stub server's answers and reaching into lists and pickers, for the screen tests. */
final class CompanyScreens {

    /**
     * The private constructor keeps this a holder of static helpers only.
     */
    private CompanyScreens() {
    }

    /** Idles the main looper until the condition holds, for at most about five seconds. */
    static void waitFor(BooleanSupplier condition) {
        try {
            Waits.waitFor(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The condition is checked again after Waits.waitFor returns, so a condition that never
        // came true fails here with a clear message.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The row view at a position, after scrolling it into view and laying the screen out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Without a layout pass the scrolled-to holder may not exist yet, and
        // findViewHolderForAdapterPosition would return null.
        layout(list);
        // A position outside the adapter's items gives a null holder and so a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays out the window that holds the view on a 1080 x 1920 screen. */
    static void layout(View view) {
        // Measuring the root rather than the view itself lays out every view in the window at a
        // fixed size, so widths and heights are non-zero for drag and row lookups.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Drags a finger over the view by dy pixels (down when positive) and lifts it. */
    static void drag(View view, int dy) {
        layout(view);
        long now = SystemClock.uptimeMillis();
        // The gesture starts at the view's centre, which depends on the layout above for a
        // non-zero size.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move covers a quarter of dy and the second the rest; for dy -600 the finger
        // goes to y - 150 and then to y - 600.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + dy / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        // A negative dy drags up, which the contract test uses to load the next page, and a
        // positive dy pulls down to refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks the entry at index in the open picker with the tag and confirms. */
    static void pick(FragmentActivity activity, String tag, int index) {
        // The picker is a fragment whose transaction runs on the main looper, so idling first lets
        // findFragmentByTag find it.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((NumberPicker) picker.findViewById(R.id.wheel)).setValue(index);
        picker.findViewById(R.id.tv_confirm).performClick();
        // Idling again runs the work the confirm click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tag a screen gives the picker it opens from the view: the view's id name. */
    static String tag(View view) {
        // getResourceEntryName gives only the id's own name, without package or type.
        return view.getResources().getResourceEntryName(view.getId());
    }

    /** Opens the date picker behind the view and takes the date (month from 0). */
    static void date(FragmentActivity activity, View view, int year, int month, int day) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag(view))).getView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month, day);
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    /** Answers the gallery pick the activity started with a new PNG file; returns the file's bytes. */
    static byte[] answerGalleryPick(FragmentActivity activity) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The helper fails unless the latest started-for-result intent is a content pick, so it
        // never answers some other request.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A black 8 x 8 RGB image is enough to give a valid PNG that the screen can read and
        // upload.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The file has a fixed name in the activity's cache dir, so a second pick in the same test
        // overwrites the first.
        File file = new File(activity.getCacheDir(), "picked.png");
        Files.write(file.toPath(), png.toByteArray());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return png.toByteArray();
    }

    /** The server's answer to a GET of the URL: its bytes, or null for an error status. */
    static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 yields null without reading the body.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
