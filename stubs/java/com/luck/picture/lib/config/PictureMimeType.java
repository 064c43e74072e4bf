package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's {@code PictureMimeType} (the library is not served here):
 * the choose mode for pictures.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
