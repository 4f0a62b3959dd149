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
 * WeekItem 布局 ViewBinding 类
 */
public final class BaseWeekItemBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDay;

    /**
     * BaseWeekItemBinding 构造函数
     *
     * @param rootView 布局根
     * @param tvDay tvDay
     */
    private BaseWeekItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.tvDay = tvDay;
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
     * 创建 BaseWeekItemBinding
     *
     * @param inflater inflate
     * @return BaseWeekItemBinding
     */
    @NonNull
    public static BaseWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseWeekItemBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseWeekItemBinding
     */
    @NonNull
    public static BaseWeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false, so the binding wraps this item's root. Parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.base_week_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        // 返回信息
        return bind(root);
    }

    /**
     * 绑定
     *
     * @param rootView 布局根
     * @return BaseWeekItemBinding
     */
    @NonNull
    public static BaseWeekItemBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // With a single required child, id can only name tvDay when the lookup fails.
        missingId:
        {
            id = R.id.tvDay;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BaseWeekItemBinding((ConstraintLayout) rootView, tvDay);
        }
        // The failure is an unchecked NullPointerException carrying the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
