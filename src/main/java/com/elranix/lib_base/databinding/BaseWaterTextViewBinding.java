/*
 * Binds a layout rooted at a ConstraintLayout that holds a divider view and five TextViews. The
 * root is stored twice: as rootView for getRoot and as the public waterTextRootView. bind finds
 * the six children in order, stops at the first missing id with a NullPointerException, and only
 * then builds the instance through the private constructor. Both inflate overloads inflate
 * detached, optionally add the root to the parent, and delegate to bind.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 水印布局 ViewBinding 类
 */
public final class BaseWaterTextViewBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class may carry this id; bind applies no cast to it.
     */
    @NonNull
    public final View timeDivider;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvRelUser;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final TextView tvTime;
    /**
     * Not a separate child but the same object as rootView. bind passes the cast root for both, so
     * this field exposes the root publicly under a second name.
     */
    @NonNull
    public final ConstraintLayout waterTextRootView;

    /**
     * BaseWaterTextViewBinding 构造函数
     *
     * @param rootView 布局根
     * @param timeDivider timeDivider
     * @param tvDate tvDate
     * @param tvLoc tvLoc
     * @param tvRelUser tvRelUser
     * @param tvTask tvTask
     * @param tvTime tvTime
     * @param waterTextRootView waterTextRootView
     */
    private BaseWaterTextViewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull View timeDivider,
                                     @NonNull TextView tvDate, @NonNull TextView tvLoc,
                                     @NonNull TextView tvRelUser, @NonNull TextView tvTask,
                                     @NonNull TextView tvTime,
                                     @NonNull ConstraintLayout waterTextRootView) {
        // rootView and waterTextRootView receive the same reference from bind, so changes made
        // through either one affect a single view.
        this.rootView = rootView;
        this.timeDivider = timeDivider;
        this.tvDate = tvDate;
        this.tvLoc = tvLoc;
        this.tvRelUser = tvRelUser;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
        this.waterTextRootView = waterTextRootView;
    }

    /**
     * 获取 ConstraintLayout 布局根
     *
     * @return ConstraintLayout 布局根
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 BaseWaterTextViewBinding
     *
     * @param inflater inflate
     * @return BaseWaterTextViewBinding
     */
    @NonNull
    public static BaseWaterTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseWaterTextViewBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseWaterTextViewBinding
     */
    @NonNull
    public static BaseWaterTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout's own root, which bind requires.
        // Attaching happens through addView when attachToParent is true, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.base_water_text_view, parent, false);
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
     * @return BaseWaterTextViewBinding
     */
    @NonNull
    public static BaseWaterTextViewBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // Each id is written before its lookup, so after a break it names the first missing one of
        // timeDivider, tvDate, tvLoc, tvRelUser, tvTask and tvTime.
        missingId:
        {
            id = R.id.timeDivider;
            // No cast here, unlike the TextView lookups, because the field type is View.
            View timeDivider = ViewBindings.findChildViewById(rootView, id);
            if (timeDivider == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLoc;
            TextView tvLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvRelUser;
            TextView tvRelUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRelUser == null) {
                break missingId;
            }

            id = R.id.tvTask;
            TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // 根布局本身即水印容器
            ConstraintLayout waterTextRootView = (ConstraintLayout) rootView;

            // The root was already cast for waterTextRootView just above, so a root that is not a
            // ConstraintLayout has thrown ClassCastException before this point. Here the same
            // reference fills both root fields.
            return new BaseWaterTextViewBinding((ConstraintLayout) rootView, timeDivider, tvDate, tvLoc, tvRelUser, tvTask, tvTime, waterTextRootView);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
