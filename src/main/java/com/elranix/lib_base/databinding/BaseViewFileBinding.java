/*
 * Inflates or binds a layout rooted at a LinearLayout and hands out four required children: two
 * ImageViews, a nested LinearLayout and a TextView. inflate always creates the view detached,
 * optionally adds it to the parent, and passes the real root to bind. bind checks the four ids in
 * order and throws with the name of the first one not found.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 文件模版布局 ViewBinding 类
 */
public final class BaseViewFileBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.iv_del. The snake_case ids are mapped to these camelCase fields by hand in
     * bind, so the two must be kept in step.
     */
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivFile;
    /**
     * A LinearLayout held separately from the root field. bind casts the view with this id, so
     * that element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvFileName;

    /**
     * BaseViewFileBinding 构造函数
     *
     * @param rootView 布局根
     * @param ivDel ivDel
     * @param ivFile ivFile
     * @param llContainer llContainer
     * @param tvFileName tvFileName
     */
    private BaseViewFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
                                @NonNull ImageView ivFile, @NonNull LinearLayout llContainer,
                                @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivFile = ivFile;
        this.llContainer = llContainer;
        this.tvFileName = tvFileName;
    }

    /**
     * 获取 LinearLayout 布局根
     *
     * @return LinearLayout 布局根
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 BaseViewFileBinding
     *
     * @param inflater inflate
     * @return BaseViewFileBinding
     */
    @NonNull
    public static BaseViewFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached binding; the caller attaches getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseViewFileBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseViewFileBinding
     */
    @NonNull
    public static BaseViewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent. addView then attaches it on request; a null parent with attachToParent true
        // fails at that call.
        View root = inflater.inflate(R.layout.base_view_file, parent, false);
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
     * @return BaseViewFileBinding
     */
    @NonNull
    public static BaseViewFileBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // id is updated before each lookup. That is what lets the single throw below name
        // whichever of iv_del, iv_file, ll_container or tv_file_name was missing first.
        missingId:
        {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_file;
            ImageView ivFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFile == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The root must be a
            // LinearLayout or the cast throws.
            return new BaseViewFileBinding((LinearLayout) rootView, ivDel, ivFile, llContainer, tvFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
