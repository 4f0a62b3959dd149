/*
 * Binds a layout whose root is a RelativeLayout and exposes twelve required children as typed
 * public final fields: image views, text views, two LinearLayouts, two RelativeLayouts, a SeekBar
 * and an ENDownloadView. Both inflate overloads end in bind. bind resolves the children one by one
 * in declaration order and calls the private constructor only after all twelve are found. A
 * missing child aborts the whole bind with a NullPointerException naming that id, so no partly
 * filled instance is ever built.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

/**
 * VideoLayoutStandard 布局 ViewBinding 类
 */
public final class BaseVideoLayoutStandardBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every child field below, this is set once from bind's lookup and is never null. Its
     * view class is fixed by the cast in bind, so changing the widget type in the layout means
     * changing this field and that cast together.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView current;
    @NonNull
    public final ImageView fullscreen;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutTop;
    /**
     * Typed as the library class ENDownloadView. The element with this id must be that class or a
     * subclass; otherwise bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ENDownloadView loading;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final ImageView start;
    @NonNull
    public final RelativeLayout surfaceContainer;
    @NonNull
    public final RelativeLayout thumb;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView total;

    /**
     * BaseVideoLayoutStandardBinding 构造函数
     *
     * @param rootView 布局根
     * @param back back
     * @param current current
     * @param fullscreen fullscreen
     * @param layoutBottom layoutBottom
     * @param layoutTop layoutTop
     * @param loading loading
     * @param progress progress
     * @param start start
     * @param surfaceContainer surfaceContainer
     * @param thumb thumb
     * @param title title
     * @param total total
     */
    private BaseVideoLayoutStandardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                           @NonNull TextView current, @NonNull ImageView fullscreen,
                                           @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
                                           @NonNull ENDownloadView loading,
                                           @NonNull SeekBar progress, @NonNull ImageView start,
                                           @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
                                           @NonNull TextView title, @NonNull TextView total) {
        // Plain field copy with no null checks here, because bind stops before construction
        // whenever a lookup returns null.
        this.rootView = rootView;
        this.back = back;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.progress = progress;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
    }

    /**
     * 获取 RelativeLayout 布局根
     *
     * @return RelativeLayout 布局根
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 BaseVideoLayoutStandardBinding
     *
     * @param inflater inflate
     * @return BaseVideoLayoutStandardBinding
     */
    @NonNull
    public static BaseVideoLayoutStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_ attributes from XML are not turned
        // into layout params and the result is detached.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseVideoLayoutStandardBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseVideoLayoutStandardBinding
     */
    @NonNull
    public static BaseVideoLayoutStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view equal
        // to the layout's own root, which bind casts. Inflating with true would return the parent
        // instead.
        View root = inflater.inflate(R.layout.base_video_layout_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // 返回信息
        return bind(root);
    }

    /**
     * 绑定
     *
     * @param rootView 布局根
     * @return BaseVideoLayoutStandardBinding
     */
    @NonNull
    public static BaseVideoLayoutStandardBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // One labeled block replaces twelve separate throws. Each failed lookup breaks out with id
        // still set to the id being searched, and the code after the block reports it; reaching
        // the return means all twelve were found.
        missingId:
        {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            // Resource ids here are snake_case while the fields are camelCase, for example
            // layout_bottom feeds layoutBottom. Renaming an id in the layout removes the R
            // constant used here, so this line must change with it.
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout. A root of any other class throws
            // ClassCastException here even though all children were found.
            return new BaseVideoLayoutStandardBinding((RelativeLayout) rootView, back, current, fullscreen, layoutBottom, layoutTop, loading, progress, start, surfaceContainer, thumb, title, total);
        }
        // Resolves the failing id to its full resource name for the message. For example, if the
        // SeekBar is absent, the text ends with the name of R.id.progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
