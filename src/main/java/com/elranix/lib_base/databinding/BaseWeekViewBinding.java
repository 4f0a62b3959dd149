/*
 * Inflates or binds a layout rooted at a ConstraintLayout and exposes seventeen required children.
 * These are seven TextViews named day1 to day7, four ImageViews, a RecyclerView, a
 * LinearLayoutCompat and four more TextViews. Every path to an instance goes through bind, which
 * resolves the ids in declaration order and calls the private constructor only when all seventeen
 * were found, so no field is ever null. bind throws with the resource name of the first missing
 * id, and a wrong widget class throws ClassCastException instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * WeekView 布局 ViewBinding 类
 */
public final class BaseWeekViewBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * day1 to day7 are seven separate fields, each bound to its own id. There is no array, so code
     * that treats them as a sequence must list them explicitly.
     */
    @NonNull
    public final TextView day1;
    @NonNull
    public final TextView day2;
    @NonNull
    public final TextView day3;
    @NonNull
    public final TextView day4;
    @NonNull
    public final TextView day5;
    @NonNull
    public final TextView day6;
    @NonNull
    public final TextView day7;
    /**
     * ImageView found by R.id.monthAdd. The binding attaches no listener to it or to the other
     * three ImageViews, so any behaviour is set by the code that holds the binding.
     */
    @NonNull
    public final ImageView monthAdd;
    @NonNull
    public final ImageView monthMinus;
    /**
     * RecyclerView returned as found; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;
    /**
     * Typed as the AppCompat LinearLayoutCompat rather than the framework LinearLayout. The
     * element with this id must match for the cast in bind to pass.
     */
    @NonNull
    public final LinearLayoutCompat topCenterView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final ImageView yearAdd;
    @NonNull
    public final ImageView yearMinus;

    /**
     * BaseWeekViewBinding 构造函数
     *
     * @param rootView 布局根
     * @param day1 day1
     * @param day2 day2
     * @param day3 day3
     * @param day4 day4
     * @param day5 day5
     * @param day6 day6
     * @param day7 day7
     * @param monthAdd monthAdd
     * @param monthMinus monthMinus
     * @param rv rv
     * @param topCenterView topCenterView
     * @param tvCancel tvCancel
     * @param tvMonth tvMonth
     * @param tvOk tvOk
     * @param tvYear tvYear
     * @param yearAdd yearAdd
     * @param yearMinus yearMinus
     */
    private BaseWeekViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day1,
                                @NonNull TextView day2, @NonNull TextView day3,
                                @NonNull TextView day4, @NonNull TextView day5,
                                @NonNull TextView day6, @NonNull TextView day7,
                                @NonNull ImageView monthAdd, @NonNull ImageView monthMinus,
                                @NonNull RecyclerView rv, @NonNull LinearLayoutCompat topCenterView,
                                @NonNull TextView tvCancel, @NonNull TextView tvMonth,
                                @NonNull TextView tvOk, @NonNull TextView tvYear,
                                @NonNull ImageView yearAdd, @NonNull ImageView yearMinus) {
        // Straight field copy in parameter order. The parameter list and the argument list of the
        // return in bind must stay aligned, because many neighbours share the type TextView or
        // ImageView and a swapped pair would still compile.
        this.rootView = rootView;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.monthAdd = monthAdd;
        this.monthMinus = monthMinus;
        this.rv = rv;
        this.topCenterView = topCenterView;
        this.tvCancel = tvCancel;
        this.tvMonth = tvMonth;
        this.tvOk = tvOk;
        this.tvYear = tvYear;
        this.yearAdd = yearAdd;
        this.yearMinus = yearMinus;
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
     * 创建 BaseWeekViewBinding
     *
     * @param inflater inflate
     * @return BaseWeekViewBinding
     */
    @NonNull
    public static BaseWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 BaseWeekViewBinding
     *
     * @param inflater inflate
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return BaseWeekViewBinding
     */
    @NonNull
    public static BaseWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own ConstraintLayout root,
        // which is what bind casts; attaching is left to addView.
        View root = inflater.inflate(R.layout.base_week_view, parent, false);
        // When this is true the parent must be non-null, since addView is called on it directly.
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
     * @return BaseWeekViewBinding
     */
    @NonNull
    public static BaseWeekViewBinding bind(@NonNull View rootView) {
        // 组件
        int id;
        // Seventeen lookups share one error path. id holds the id just searched, so a break jumps
        // past the return with id pointing at the first missing view.
        missingId:
        {
            // The day fields are checked first, so a layout missing both day3 and tvOk reports
            // day3.
            id = R.id.day1;
            TextView day1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }

            id = R.id.day2;
            TextView day2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) {
                break missingId;
            }

            id = R.id.day3;
            TextView day3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) {
                break missingId;
            }

            id = R.id.day4;
            TextView day4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) {
                break missingId;
            }

            id = R.id.day5;
            TextView day5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) {
                break missingId;
            }

            id = R.id.day6;
            TextView day6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) {
                break missingId;
            }

            id = R.id.day7;
            TextView day7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }

            id = R.id.monthAdd;
            ImageView monthAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monthAdd == null) {
                break missingId;
            }

            id = R.id.monthMinus;
            ImageView monthMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monthMinus == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.topCenterView;
            LinearLayoutCompat topCenterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (topCenterView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.yearAdd;
            ImageView yearAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (yearAdd == null) {
                break missingId;
            }

            id = R.id.yearMinus;
            ImageView yearMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (yearMinus == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Reaching here means every lookup
            // returned non-null, and the root cast requires a ConstraintLayout.
            return new BaseWeekViewBinding((ConstraintLayout) rootView, day1, day2, day3, day4, day5, day6, day7, monthAdd, monthMinus, rv, topCenterView, tvCancel, tvMonth, tvOk, tvYear, yearAdd, yearMinus);
        }
        // getResourceName turns the stored int id into its resource name, so the message names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
