package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's {@code PictureConfig} (the library is not served here): the
 * request code the screens pick pictures under, and the image choose mode.
 */
public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
