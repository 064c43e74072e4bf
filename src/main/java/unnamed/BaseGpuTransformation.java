/*
 * Filters bitmaps for Glide by running a GPUImage filter on each one. Subclasses supply the filter
 * and an id. The id alone drives the disk cache key, equality and the hash code, so Glide treats
 * two transformations with the same id as the same even if their filters differ.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A Glide bitmap transformation that draws the bitmap through a GPUImage filter (OpenGL ES).
 * getId() names the transformation and its parameters: it is the cache key.
 */
public abstract class BaseGpuTransformation extends BitmapTransformation {

    private final Context context;
    private final GPUImageFilter filter;

    /** Glide 4 hands its bitmap pool to each transform, so the pool given here is not kept. */
    public BaseGpuTransformation(Context context, BitmapPool pool, GPUImageFilter filter) {
        // Keeps the application context, so an activity context passed in is not held.
        this.context = context.getApplicationContext();
        this.filter = filter;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A fresh GPUImage is made for each bitmap, so calls share only the filter object.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public abstract String getId();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key; getId must stay the same across runs, or cached results
        // are missed.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseGpuTransformation && getId().equals(((BaseGpuTransformation) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
