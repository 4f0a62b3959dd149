// Stand-in for BigImageViewPager (cc.shinichi.library, not served by Maven Central): only the members this app calls.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;

/**
 * Full-screen pager over the images of one started {@link ImagePreview}, each loaded with Glide.
 * A custom preview layout may hold views with the ids viewPager, tv_indicator, imgCloseButton,
 * img_download and btn_show_origin; the views it lacks are added here.
 */
public class ImagePreviewActivity extends Activity {

    private int previewId;
    private ImagePreview preview;
    private final List<String> images = new ArrayList<>();
    private View rootView;
    private ViewPager viewPager;
    private TextView indicatorView;
    private int currentIndex;
    private GestureDetector flingDetector;
    private boolean closing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewId = getIntent().getIntExtra(ImagePreview.EXTRA_PREVIEW_ID, -1);
        preview = ImagePreview.getShown(previewId);
        if (preview == null) {
            finish();
            return;
        }
        images.addAll(preview.getImageList());
        currentIndex = savedInstanceState == null ? preview.getIndex()
            : savedInstanceState.getInt("currentIndex", preview.getIndex());

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View custom = null;
        if (preview.getPreviewLayoutResId() != 0) {
            custom = LayoutInflater.from(this).inflate(preview.getPreviewLayoutResId(), root, false);
            root.addView(custom);
        }
        viewPager = findNamed(custom, "viewPager", ViewPager.class);
        if (viewPager == null) {
            viewPager = findPager(custom);
        }
        if (viewPager == null) {
            viewPager = new HackyViewPager(this);
            root.addView(viewPager, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicatorView = findNamed(custom, "tv_indicator", TextView.class);
        if (indicatorView == null) {
            indicatorView = new TextView(this);
            indicatorView.setTextColor(Color.WHITE);
            indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            indicatorView.setPadding(dp(10), dp(4), dp(10), dp(4));
            root.addView(indicatorView, overlayParams(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ImageView closeView = findNamed(custom, "imgCloseButton", ImageView.class);
        if (closeView == null) {
            closeView = new ImageView(this);
            root.addView(closeView, overlayParams(Gravity.BOTTOM | Gravity.START, dp(40)));
        }
        ImageView downloadView = findNamed(custom, "img_download", ImageView.class);
        if (downloadView == null) {
            downloadView = new ImageView(this);
            root.addView(downloadView, overlayParams(Gravity.BOTTOM | Gravity.END, dp(40)));
        }
        // Each image has a single url, so there is never an original to switch to.
        View showOriginView = findNamed(custom, "btn_show_origin", View.class);
        if (showOriginView != null) {
            showOriginView.setVisibility(View.GONE);
        }

        indicatorView.setVisibility(preview.isShowIndicator() && images.size() > 1 ? View.VISIBLE : View.GONE);
        if (preview.getIndicatorShapeResId() != 0) {
            indicatorView.setBackgroundResource(preview.getIndicatorShapeResId());
        }
        closeView.setVisibility(preview.isShowCloseButton() ? View.VISIBLE : View.GONE);
        closeView.setImageResource(preview.getCloseIconResId() != 0
            ? preview.getCloseIconResId() : android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(v -> close());
        downloadView.setVisibility(preview.isShowDownButton() ? View.VISIBLE : View.GONE);
        downloadView.setImageResource(preview.getDownIconResId() != 0
            ? preview.getDownIconResId() : android.R.drawable.ic_menu_save);
        downloadView.setOnClickListener(v -> download(images.get(currentIndex)));

        rootView = root;
        setContentView(root);
        OnCustomLayoutCallback layoutCallback = preview.getOnCustomLayoutCallback();
        if (custom != null && layoutCallback != null) {
            layoutCallback.onLayout(custom);
        }

        flingDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return onVerticalFling(velocityX, velocityY);
            }
        });

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                OnBigImagePageChangeListener listener = preview.getBigImagePageChangeListener();
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndicator();
                OnBigImagePageChangeListener listener = preview.getBigImagePageChangeListener();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                OnBigImagePageChangeListener listener = preview.getBigImagePageChangeListener();
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        updateIndicator();
        viewPager.setCurrentItem(currentIndex, false);

        if (savedInstanceState == null) {
            rootView.setAlpha(0f);
            rootView.animate().alpha(1f).setDuration(preview.getZoomTransitionDuration()).start();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (flingDetector != null) {
            flingDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ImagePreview.release(previewId);
        }
    }

    /** Fades the preview out, then finishes. */
    private void close() {
        if (rootView == null) {
            finish();
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        rootView.animate().alpha(0f).setDuration(preview.getZoomTransitionDuration()).withEndAction(this::finish).start();
    }

    /** A fast vertical fling closes the preview when drag close is enabled for that direction. */
    private boolean onVerticalFling(float velocityX, float velocityY) {
        // In this stub only a fast vertical fling closes the preview, unlike the library, where
        // drag close moves the picture along with the finger while it is dragged.
        if (Math.abs(velocityY) < dp(1000) || Math.abs(velocityY) < 2 * Math.abs(velocityX)) {
            return false;
        }
        boolean down = velocityY > 0;
        if (down ? !preview.isEnableDragClose() : !preview.isEnableUpDragClose()) {
            return false;
        }
        // A long picture is scrolled to its edge first, unless drag close ignores scrolling.
        View page = viewPager.findViewWithTag(currentIndex);
        if (page instanceof ScrollView && !preview.isEnableDragCloseIgnoreScale()
            && page.canScrollVertically(down ? -1 : 1)) {
            return false;
        }
        close();
        return true;
    }

    private void updateIndicator() {
        indicatorView.setText((currentIndex + 1) + "/" + images.size());
    }

    /** The page for one url: the image fitted to the screen, or in FillWidth mode scaled to its width and scrollable. */
    private View createPage(String url, int position) {
        // Each page is a plain ImageView in this stub, so a picture cannot be pinch-zoomed, unlike
        // the library, whose preview pages support zooming.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (preview.isEnableClickClose()) {
            imageView.setOnClickListener(v -> close());
        }
        RequestListener<Drawable> errorListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                        @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (preview.isShowErrorToast()) {
                    Toast.makeText(getApplicationContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                           @NonNull DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        View page;
        if (preview.getLongPicDisplayMode() == ImagePreview.LongPicDisplayMode.FillWidth) {
            imageView.setAdjustViewBounds(true);
            FrameLayout holder = new FrameLayout(this);
            holder.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            ScrollView scrollView = new ScrollView(this);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            page = scrollView;
            // Decoded no wider than the screen and at full height, so a long picture stays sharp.
            Glide.with(this).load(url)
                .override(getResources().getDisplayMetrics().widthPixels, Target.SIZE_ORIGINAL)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .dontTransform()
                .listener(errorListener)
                .into(imageView);
        } else {
            page = imageView;
            Glide.with(this).load(url).listener(errorListener).into(imageView);
        }
        page.setTag(position);
        return page;
    }

    /** Saves the image into the app's pictures folder, in the preview's folder name, and tells where. */
    private void download(String url) {
        Context app = getApplicationContext();
        String folderName = preview.getFolderName();
        new Thread(() -> {
            String message;
            try {
                File source = Glide.with(app).asFile().load(url).submit().get();
                File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IllegalStateException("cannot create " + dir);
                }
                String name = Uri.parse(url).getLastPathSegment();
                if (TextUtils.isEmpty(name)) {
                    name = System.currentTimeMillis() + ".jpg";
                }
                File target = new File(dir, name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                message = "图片已保存到 " + target.getAbsolutePath();
            } catch (Exception e) {
                message = "图片保存失败";
            }
            String text = message;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** The view with the given id name inside a custom layout, when it is of the wanted type. */
    @Nullable
    private <T extends View> T findNamed(@Nullable View custom, String idName, Class<T> type) {
        if (custom == null) {
            return null;
        }
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        View view = id == 0 ? null : custom.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The first ViewPager in a view tree, for a custom layout whose pager has another id. */
    @Nullable
    private static ViewPager findPager(@Nullable View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private FrameLayout.LayoutParams overlayParams(int gravity, int size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        params.setMargins(dp(16), dp(24), dp(16), dp(24));
        return params;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(images.get(position), position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
