/*
 * A Glide image transformation that runs a GPUImage pixelation filter. Every constructor chains
 * down to the four-argument one, filling in Glide's shared bitmap pool and a pixel size of 10
 * where they are omitted. The filter is created for the superclass first, and the pixel size is
 * then pushed into it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

public class PixelationTransformation extends BaseGpuTransformation {

    private float pixel;

    public PixelationTransformation(Context context){
        this(context, Glide.get(context).getBitmapPool());
    }

    public PixelationTransformation(Context context, BitmapPool pool) {
        this(context, pool, 10);
    }

    public PixelationTransformation(Context context, float pixel){
        this(context, Glide.get(context).getBitmapPool(), pixel);
    }

    /**
     * The cast is valid because this constructor itself passes a GPUImagePixelationFilter to
     * super.
     */
    public PixelationTransformation(Context context, BitmapPool pool, float pixel) {
        super(context, pool, new GPUImagePixelationFilter());
        this.pixel = pixel;
        ((GPUImagePixelationFilter)getFilter()).setPixel(this.pixel);
    }

    @Override
    public String getId() {
        // The id includes the pixel size, so transformations of 10 and 20 report different ids.
        return "PixelationFilterTransformation(pixel=" + pixel + ")";
    }

}
