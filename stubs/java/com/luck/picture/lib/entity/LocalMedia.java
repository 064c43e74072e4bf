package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x's {@code LocalMedia} (the library is not served here): one
 * picked picture, by the path of its file on this device.
 */
public class LocalMedia {

    /**
     * Holds only the path, which is fixed at construction. The library's LocalMedia also has
     * setters and further paths, such as the compressed one.
     */
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
