/*
 * Shows a set of images full screen in a swipeable pager, starting at a given page with an
 * "n/total" counter. The images, start page and download option come from the intent; each element
 * is a String or File loaded with Glide. Each loaded drawable is stored in drawableCache under its
 * page index. Saving, from the download button or a long press, reads the bitmap from that cache.
 * Tapping an image closes the screen.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.ui.view.ViewPagerFixed;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapSaver;
import unnamed.FileUtil;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ViewAspect;

/**
 * 查看大图
 */
public class ImageEnlargeActivity extends BaseActivity {
    public ViewPagerFixed viewPager;

    public TextView numberText;

    public ImageView downloadButton;

    /**
     * Replaced in loadImages by the "images" extra. Elements that are neither String nor File get
     * an empty page.
     */
    public ArrayList<?> images = new ArrayList<>();

    /**
     * The selected page, kept current by the page listener and read by the download button.
     */
    public int position;

    public boolean toDownload = false;

    /**
     * Filled as Glide delivers each page's image. Entries are overwritten on reload and are not
     * removed when a page is destroyed.
     */
    public Map<Integer, Drawable> drawableCache = new HashMap<>();

    @Override
    public void setupComponent() {
    }

    @Override
    public void initView() {
        super.initView();
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager = findViewById(R.id.viewpager1);
        numberText = findViewById(R.id.number);
        downloadButton = findViewById(R.id.iv_download);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        loadImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_imge_enlarge;
    }

    @Override
    public void setStatusBar() {

    }

    /**
     * 加载图片
     */
    public void loadImages(){
        images = (ArrayList) getIntent().getSerializableExtra("images");
        // The counter is 1-based. For example, "pos" 2 with five images shows "3/5".
        position = getIntent().getIntExtra("pos", -1);
        toDownload = getIntent().getBooleanExtra("isToDownload", false);
        if (toDownload) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        numberText.setText((position + 1) + "/" + images.size());
        // The adapter is set first, so the page to select exists.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // Keeps the field in step with the page, so a download saves the visible image.
                position = page;
                numberText.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                // Saves the image cached for the selected page. A page whose load has not finished
                // has no cache entry, and saving it reports a failure.
                saveImage(drawableToBitmap(drawableCache.get(position)));
            }
        });
    }


    /**
     * Null until the page's image has loaded, and for an image that is not a bitmap.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Shows the failure toast for a null bitmap, a save that returns false, or any thrown
     * exception. On success the toast shows the file's path.
     */
    private void saveImage(Bitmap bitmap) {
        try {
            BitmapSaver bitmapSaver = new BitmapSaver();
            File file = FileUtil.getSaveFile();
            if (bitmap != null && bitmapSaver.save(this, bitmap, file)) {
                ToastUtils.show("图片已保存至" + file.getPath());
            } else {
                ToastUtils.show("保存图片失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存图片失败，请稍后重试");
        }


    }


    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Reports zero pages while there is no image list.
            if (images != null) {
                return images.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The parameter position shadows the field, so the callbacks below use this page's own
            // index rather than the selected page.
            PhotoView photoView = new PhotoView(ImageEnlargeActivity.this);
            if (images.get(position) instanceof String) {
                Glide.with(ImageEnlargeActivity.this)
                        .load(images.get(position))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Caches the drawable for saving, then displays it.
                                drawableCache.put(position, resource);
                                photoView.setImageDrawable(resource);
                            }
                        });
            } else if (images.get(position) instanceof File) {
                Glide.with(ImageEnlargeActivity.this)
                        .load(images.get(position))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                drawableCache.put(position, resource);
                                photoView.setImageDrawable(resource);
                            }
                        });
            }

            // The same view is added and returned, which is what isViewFromObject compares.
            container.addView(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    ViewAspect.onViewClicked(this, v);
                    finish();
                }
            });

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Saves only when downloading was enabled. Returning false leaves the long
                    // press unconsumed.
                    if (toDownload) {
                        saveImage(drawableToBitmap(drawableCache.get(position)));
                    }
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the page's cached drawable stays in drawableCache.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };
}
