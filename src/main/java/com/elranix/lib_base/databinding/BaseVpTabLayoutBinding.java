/*
 * Wraps a layout whose root is a ConstraintLayout holding two FrameLayouts, a TabLayout and a
 * ViewPager2, and exposes them as typed fields. Instances come only from inflate or bind. bind
 * resolves the four ids in the order flBottom, flTop, tab, viewPager2 and throws on the first one
 * absent. The binding only finds and holds these views; it does not connect the tab strip to the
 * pager.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.elranix.lib_base.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * VpTab 布局 ViewBinding 类
 */
public final class BaseVpTabLayoutBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout flTop;
    /**
     * Material TabLayout. bind casts to it, so the view with id tab must be that class or a
     * subclass.
     */
    @NonNull
    public final TabLayout tab;
    /**
     * AndroidX ViewPager2 found by R.id.viewPager2. A different pager class under this id fails
     * the cast in bind.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * BaseVpTabLayoutBinding 构造
     *
     * @param rootView 布局根
     * @param flBottom flBottom
     * @param flTop flTop
     * @param tab tab
     * @param viewPager2 viewPager2
     */
    private BaseVpTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBottom,
                                   @NonNull FrameLayout flTop, @NonNull TabLayout tab,
                                   @NonNull ViewPager2 viewPager2)  {
        // Plain assignment; bind guarantees every argument is non-null before calling this private
        // constructor.
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.flTop = flTop;
        this.tab = tab;
        this.viewPager2 = viewPager2;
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
     * 创建 BaseVpTabLayoutBinding
     *
     * @param inflater inflate
     * @return BaseVpTabLayoutBinding
     */
    @NonNull
    public static BaseVpTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseVpTabLayoutBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseVpTabLayoutBinding
     */
    @NonNull
    public static BaseVpTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 布局根
        View root = inflater.inflate(R.layout.base_vp_tab_layout, parent, false);
        // parent is annotated Nullable, but this branch dereferences it, so attachToParent true
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // 返回信息
        return bind(root);
    }

    /**
     * BaseVpTabLayoutBinding 绑定视图
     *
     * @param rootView 布局根
     * @return BaseVpTabLayoutBinding
     */
    @NonNull
    public static BaseVpTabLayoutBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // A break leaves id set to the lookup that failed, so after the block id names the missing
        // view. The block otherwise exits only through the return inside it.
        missingId: {
            id = R.id.flBottom;
            FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.flTop;
            FrameLayout flTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout. Any other root class throws
            // ClassCastException even when all four children are present.
            return new BaseVpTabLayoutBinding((ConstraintLayout) rootView, flBottom, flTop, tab, viewPager2);
        }
        // For example, if the layout lacks the pager, id equals R.id.viewPager2 here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
