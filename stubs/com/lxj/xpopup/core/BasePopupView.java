// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup is a full-screen overlay view added to the activity's decor view: it draws the dim
 * background, holds one content container (placed by the subclass) and closes on an outside
 * touch or the back key when so configured. It is a lifecycle owner of its own: created with its
 * content, started and resumed while shown, stopped when dismissed, destroyed when dismissed with
 * isDestroyOnDismiss.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public FullScreenDialog dialog;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private final Rect contentRect = new Rect();
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        // This stub never shows the dialog; the popup goes straight into the decor view, where
        // XPopup would host it in this dialog unless view mode is set.
        dialog = new FullScreenDialog(this);
        setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout inflated into the content container; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container the subclass places; the implementation layout goes inside it. */
    protected abstract FrameLayout getContentContainer();

    /** Sizes and places the container inside this overlay. */
    protected abstract void placeContainer(FrameLayout container);

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Inflates the implementation layout into the content container. */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId > 0) {
            FrameLayout container = getContentContainer();
            View content = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(content);
        }
    }

    protected void initPopupContent() {
        if (getContentContainer().getChildCount() == 0) addInnerContent();
    }

    /** Runs on every show; the first run builds the content and calls onCreate(). */
    protected void init() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        placeContainer(getContentContainer());
        boolean shadow = popupInfo.hasShadowBg == null || popupInfo.hasShadowBg;
        setWillNotDraw(!shadow);
    }

    protected void onCreate() {
    }

    /** Applies the dark or light colours, as popupInfo.isDarkTheme says. */
    protected void applyTheme() {
        if (popupInfo != null && popupInfo.isDarkTheme) applyDarkTheme();
        else applyLightTheme();
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
        onShow();
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
        onDismiss();
    }

    public FrameLayout getPopupContentView() {
        return getContentContainer();
    }

    public View getPopupImplView() {
        FrameLayout container = getContentContainer();
        return container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null && popupInfo != null && popupInfo.atView != null) {
            activity = findActivity(popupInfo.atView.getContext());
        }
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        init();
        beforeShow();
        if (popupInfo.isRequestFocus) requestFocus();
        requestApplyInsets();
        // ON_RESUME and doAfterShow come one frame later with no enter animation, unlike XPopup,
        // which calls doAfterShow once its show animation ends.
        post(new Runnable() {
            @Override
            public void run() {
                if (showing) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    doAfterShow();
                }
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        beforeDismiss();
        // The overlay is removed at once with no exit animation, where XPopup removes it only
        // after its dismiss animation has run.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        doAfterDismiss();
        lifecycleRegistry.handleLifecycleEvent(popupInfo != null && popupInfo.isDestroyOnDismiss
                ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_STOP);
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) after.run();
    }

    public void dismissWith(Runnable after) {
        afterDismiss = after;
        dismiss();
    }

    public void delayDismiss(long delay) {
        delayDismissWith(delay, null);
    }

    public void delayDismissWith(long delay, final Runnable after) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWith(after);
            }
        }, delay);
    }

    /** Closes the soft keyboard first when it is up, then dismisses. */
    public void smartDismiss() {
        dismiss();
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    protected boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed()
                    && (popupInfo.isDismissOnBackPressed == null || popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (showing && popupInfo.isTouchThrough && !isInContent(event)) {
            // The touch goes on to the views below; it still closes the popup when so configured.
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing && !isInContent(event)
                && (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        FrameLayout container = getContentContainer();
        container.getHitRect(contentRect);
        contentRect.offset((int) container.getTranslationX(), (int) container.getTranslationY());
        return contentRect.contains((int) event.getX(), (int) event.getY());
    }

    /** Top edge of the dimmed area, in this view's coordinates. */
    protected int getShadowTop() {
        return 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only a flat colour is drawn here, with no fade-in, and hasBlurBg is never read, while
        // XPopup animates the dim colour and can blur the screen behind instead.
        if (popupInfo != null && (popupInfo.hasShadowBg == null || popupInfo.hasShadowBg)) {
            int color = popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : 0x7F000000;
            canvas.save();
            canvas.clipRect(0, getShadowTop(), getWidth(), getHeight());
            canvas.drawColor(color);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        boolean statusBar = popupInfo == null || popupInfo.hasStatusBar;
        boolean navigationBar = popupInfo == null || popupInfo.hasNavigationBar;
        setPadding(insets.getSystemWindowInsetLeft(), statusBar ? insets.getSystemWindowInsetTop() : 0,
                insets.getSystemWindowInsetRight(), navigationBar ? insets.getSystemWindowInsetBottom() : 0);
        return insets;
    }

    private void hideSoftInput() {
        View focused = findFocus();
        if (focused == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content container: caps its size by the popup's width/height settings. */
    protected class ContentFrame extends FrameLayout {
        public ContentFrame(Context context) {
            super(context);
            setClickable(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int fixed, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (fixed > 0) return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(fixed, max) : fixed, MeasureSpec.EXACTLY);
            if (max <= 0) return spec;
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
