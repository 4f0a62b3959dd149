// Stand-in for BigImageViewPager (cc.shinichi.library, not served by Maven Central): only the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;

/**
 * Chained settings of one image preview. {@link #start()} opens {@link ImagePreviewActivity} with
 * these settings and makes a fresh instance the one {@link #getInstance()} returns.
 */
public class ImagePreview {

    /** How the original and thumbnail images are chosen; here each image has one url. */
    public enum LoadStrategy {
        Default
    }

    /** How pictures taller than the screen are shown. */
    public enum LongPicDisplayMode {
        /** Fitted inside the screen. */
        Default,
        /** Scaled to the screen width and scrolled vertically. */
        FillWidth
    }

    /** Intent extra naming the settings a started preview shows. */
    public static final String EXTRA_PREVIEW_ID = "cc.shinichi.library.PREVIEW_ID";

    /** Settings of the previews that are open, by id, until their activity finishes. */
    private static final SparseArray<ImagePreview> SHOWN = new SparseArray<>();
    private static int nextId = 1;
    private static ImagePreview instance = new ImagePreview();

    private WeakReference<Activity> contextRef;
    private final List<String> imageList = new ArrayList<>();
    private int index = 0;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private LongPicDisplayMode longPicDisplayMode = LongPicDisplayMode.Default;
    private String folderName = "";
    private int zoomTransitionDuration = 200;
    private boolean showErrorToast = false;
    private boolean enableClickClose = true;
    private boolean enableDragClose = false;
    private boolean enableUpDragClose = false;
    private boolean enableDragCloseIgnoreScale = false;
    private boolean showCloseButton = false;
    private int closeIconResId = 0;
    private boolean showDownButton = true;
    private int downIconResId = 0;
    private boolean showIndicator = true;
    private int indicatorShapeResId = 0;
    private OnBigImagePageChangeListener bigImagePageChangeListener;
    private int previewLayoutResId = 0;
    private OnCustomLayoutCallback onCustomLayoutCallback;

    private ImagePreview() {
    }

    /** The settings being chained for the next preview; start() hands them over and begins new ones. */
    public static ImagePreview getInstance() {
        return instance;
    }

    /** The settings of an open preview, or null when they are gone (e.g. the process was restarted). */
    public static ImagePreview getShown(int id) {
        return SHOWN.get(id);
    }

    /** Drops the settings of a preview whose activity has finished. */
    public static void release(int id) {
        SHOWN.remove(id);
    }

    public ImagePreview setContext(Activity context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** A single image. */
    public ImagePreview setImage(String image) {
        imageList.clear();
        imageList.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setLongPicDisplayMode(LongPicDisplayMode longPicDisplayMode) {
        this.longPicDisplayMode = longPicDisplayMode;
        return this;
    }

    /** Name of the folder a downloaded image is saved in. */
    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /** Duration in ms of the fade when the preview opens and closes. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    /** Whether a drag closes a long picture that is scrolled away from its top (or bottom). */
    public ImagePreview setEnableDragCloseIgnoreScale(boolean enableDragCloseIgnoreScale) {
        this.enableDragCloseIgnoreScale = enableDragCloseIgnoreScale;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    /** Whether the "current/total" text is shown at the top. */
    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setIndicatorShapeResId(int indicatorShapeResId) {
        this.indicatorShapeResId = indicatorShapeResId;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.bigImagePageChangeListener = listener;
        return this;
    }

    /**
     * Shows the preview in this layout instead of the built-in one. The layout must hold a
     * ViewPager for the images; the callback gets the layout's root view once it is inflated.
     */
    public ImagePreview setPreviewLayoutResId(@LayoutRes int previewLayoutResId, OnCustomLayoutCallback callback) {
        this.previewLayoutResId = previewLayoutResId;
        this.onCustomLayoutCallback = callback;
        return this;
    }

    /**
     * Opens the preview; does nothing without an activity or without images. Either way the next
     * getInstance() chain starts from the defaults.
     */
    public void start() {
        instance = new ImagePreview();
        Activity context = contextRef == null ? null : contextRef.get();
        if (context == null || context.isFinishing() || imageList.isEmpty()) {
            return;
        }
        if (index < 0 || index >= imageList.size()) {
            index = 0;
        }
        int id = nextId++;
        SHOWN.put(id, this);
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra(EXTRA_PREVIEW_ID, id));
        context.overridePendingTransition(0, 0);
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    public LoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public LongPicDisplayMode getLongPicDisplayMode() {
        return longPicDisplayMode;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getZoomTransitionDuration() {
        return zoomTransitionDuration;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public boolean isEnableUpDragClose() {
        return enableUpDragClose;
    }

    public boolean isEnableDragCloseIgnoreScale() {
        return enableDragCloseIgnoreScale;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public int getCloseIconResId() {
        return closeIconResId;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public int getDownIconResId() {
        return downIconResId;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public int getIndicatorShapeResId() {
        return indicatorShapeResId;
    }

    public OnBigImagePageChangeListener getBigImagePageChangeListener() {
        return bigImagePageChangeListener;
    }

    public int getPreviewLayoutResId() {
        return previewLayoutResId;
    }

    public OnCustomLayoutCallback getOnCustomLayoutCallback() {
        return onCustomLayoutCallback;
    }
}
