/*
 * Banner page holder: createView makes one ImageView per page, and UpdateUI loads the page's path
 * into it through Glide. UpdateUI needs createView to have run first, because it writes into the
 * stored view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One page of the product banner: the picture at the server's image address plus the path.
 */
public class ImageViewHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops pictures whose shape differs from it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String path) {
        Glide.with(context).load(ApiConstants.getImageBaseUrl() + path).into(imageView);
    }
}
