package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's {@code com.luck.picture.lib.PictureSelector} (the library is
 * not served here). The gallery and the camera are the device's own: {@link #create} starts a
 * pick that hands on to them (see {@link PictureSelectionModel}), and
 * {@link #obtainMultipleResult} turns their answer into LocalMedia with file paths. A picture the
 * gallery gives as a content URI is copied into the app's cache folder; the camera's picture is
 * the file it was asked to write.
 */
public final class PictureSelector {

    private static Context appContext;
    private static File cameraFile;
    private static int maxSelectNum;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * chooseMode is not read, so the pick is always for images. PictureSelector also has video and
     * audio modes.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true);
    }

    /** Remembers the pick under way, which the answer does not carry. */
    static void pending(Context context, File camera, int max) {
        appContext = context;
        cameraFile = camera;
        maxSelectNum = max;
    }

    /** The pictures of the answer to the last pick: those the gallery gave, or the camera's. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads the selection list that its own picker put into the result intent.
        // Here the list is rebuilt from the returned URIs and from the static state that the last
        // forResult stored.
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            if (cameraFile != null && cameraFile.length() > 0) {
                result.add(new LocalMedia(cameraFile.getPath()));
            }
            return result;
        }
        for (int i = 0; i < uris.size() && i < maxSelectNum; i++) {
            String path = toFilePath(uris.get(i), i);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static String toFilePath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(appContext.getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + index
                + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
