/*
 * Inflates a layout whose root is a LinearLayoutCompat and exposes two of its children, an
 * ImageView and a TextView, as typed final fields. Both inflate overloads end in bind. bind looks
 * up each required child by id and only then calls the private constructor, so every instance
 * holds non-null views. bind also accepts a view inflated elsewhere, provided its root is a
 * LinearLayoutCompat containing both ids.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * TopItem 布局 ViewBinding 类
 */
public final class BaseUserSelectPopupViewTopItemBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final LinearLayoutCompat rootView;
    
    // 箭头图标
    @NonNull
    public final ImageView ivArrow;
    
    // 文本
    @NonNull
    public final TextView tvName;

    /**
     * BaseUserSelectPopupViewTopItemBinding 构造函数
     *
     * @param rootView 布局根
     * @param ivArrow 箭头
     * @param tvName 文本
     */
    private BaseUserSelectPopupViewTopItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivArrow,
                                                  @NonNull TextView tvName) {
        // Plain assignment. The constructor is private, so bind is the only path here, and it
        // comes only after both lookups succeeded.
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
    }

    /**
     * 获取 LinearLayoutCompat 布局根
     *
     * @return LinearLayoutCompat 布局根
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 创建 BaseUserSelectPopupViewTopItemBinding
     *
     * @param inflater inflate
     * @return BaseUserSelectPopupViewTopItemBinding
     */
    @NonNull
    public static BaseUserSelectPopupViewTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and the caller must add it
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseUserSelectPopupViewTopItemBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseUserSelectPopupViewTopItemBinding
     */
    @NonNull
    public static BaseUserSelectPopupViewTopItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false so the return value is the layout's own root, which bind needs;
        // addView below does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.base_user_select_popup_view_top_item, parent, false);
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
     * @return BaseUserSelectPopupViewTopItemBinding
     */
    @NonNull
    public static BaseUserSelectPopupViewTopItemBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // id is written before each lookup, so a break leaves it holding the first missing child.
        // If both ivArrow and tvName are absent, the error names ivArrow only.
        missingId:
        {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view whose class is not
            // LinearLayoutCompat.
            return new BaseUserSelectPopupViewTopItemBinding((LinearLayoutCompat) rootView, ivArrow, tvName);
        }
        // Turns the numeric id into its resource name, so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
