/*
 * Two static launchers build a PictureSelector chain on the given activity and start it for a
 * result. Neither keeps state nor reads the outcome.
 */
package unnamed;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Starts a picture pick from the camera or the gallery. The answer comes back to the activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST (188), read with
 * PictureSelector.obtainMultipleResult. The screens' compression settings are taken but not
 * applied: they upload the picture as picked.
 */
public class PhotoPicker {

    /**
     * Captures one image, written in the given format suffix under cameraPath.
     */
    public static void openCamera(Activity activity, List<LocalMedia> selected, String suffix, String cameraPath,
                                  boolean compress, String compressPath) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(suffix)
                .setOutputCameraPath(cameraPath)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Limits the gallery to images and to at most maxSelectNum picks; the chosen pictures come
     * back as a list.
     */
    public static void openGallery(Activity activity, List<LocalMedia> selected, boolean showCamera, int maxSelectNum,
                                   boolean compress, String compressPath, List<LocalMedia> preview) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
