package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x's {@code PictureSelectionModel} (the library is not served
 * here): the settings of one pick, then {@link #forResult} hands on to the device's own gallery
 * (ACTION_GET_CONTENT for pictures) or camera (ACTION_IMAGE_CAPTURE into a file of the given
 * folder, shared through the app's FileProvider). The answer comes back to the activity's
 * onActivityResult under the request code, and {@link PictureSelector#obtainMultipleResult}
 * reads it.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private String suffix = ".jpg";
    private String outputCameraPath;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** The most pictures the gallery pick keeps; more than one lets the gallery pick several. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The file name suffix of the camera's picture, such as ".png". */
    public PictureSelectionModel imageFormat(String suffix) {
        this.suffix = suffix;
        return this;
    }

    /** The folder the camera's picture is written into. */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        File cameraFile = null;
        if (camera) {
            File dir = outputCameraPath != null ? new File(outputCameraPath) : activity.getCacheDir();
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + suffix);
            Uri output = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        PictureSelector.pending(activity.getApplicationContext(), cameraFile, maxSelectNum);
        activity.startActivityForResult(intent, requestCode);
    }
}
