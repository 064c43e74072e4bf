/*
 * Saves a bitmap as a full-quality JPEG and asks the media scanner to index the file, but only
 * when compression succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a JPEG file and tells the media store about it. */
public class BitmapSaver {

    public boolean save(Context context, Bitmap bitmap, File file) throws IOException {
        boolean written;
        // The stream is closed before the broadcast, so the scanner sees the finished file; an
        // IOException from opening or closing it goes to the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (written) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return written;
    }
}
