/*
 * Gives typed access to the views of the work_dlg_em_process layout, whose root must be a
 * LinearLayout. Its 21 child fields cover group views (three ConstraintLayouts and three
 * LinearLayouts) as well as the views placed inside the layout, all looked up the same way. The
 * inflate overloads build the layout and pass its root to bind, which finds each child by ID in
 * constructor order and either builds the instance or throws for the first ID it cannot find.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkDlgEmProcessBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind obtains it by casting the view it is given to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Group views and the views inside them are bound independently, because each lookup searches
     * the whole tree below the root rather than just its direct children.
     */
    @NonNull
    public final ConstraintLayout clCc;

    @NonNull
    public final ConstraintLayout clFile;

    @NonNull
    public final ConstraintLayout clImg;

    /**
     * The only editable field in this binding; its text is neither read nor set here, so any input
     * handling belongs to callers.
     */
    @NonNull
    public final EditText etReuseValue;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llReuse;

    @NonNull
    public final LinearLayout llTitleContainer;

    /**
     * Both RecyclerViews are bound bare: this class sets no adapter or layout manager for rvUpFile
     * or rvUpImg.
     */
    @NonNull
    public final RecyclerView rvUpFile;

    @NonNull
    public final RecyclerView rvUpImg;

    @NonNull
    public final TextView tvBackHint;

    @NonNull
    public final TextView tvBackValue;

    @NonNull
    public final TextView tvCcHint;

    @NonNull
    public final TextView tvCcValue;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvFileBtn;

    @NonNull
    public final TextView tvFileHint;

    @NonNull
    public final TextView tvImgHint;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRejectHint;

    @NonNull
    public final TextView tvReuseHint;

    @NonNull
    public final TextView tvRight;

    /**
     * Private, reached only from bind after all 21 references have passed their null checks; it
     * just stores them.
     */
    private WorkDlgEmProcessBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCc,
            @NonNull ConstraintLayout clFile,
            @NonNull ConstraintLayout clImg,
            @NonNull EditText etReuseValue,
            @NonNull LinearLayout llBack,
            @NonNull LinearLayout llReuse,
            @NonNull LinearLayout llTitleContainer,
            @NonNull RecyclerView rvUpFile,
            @NonNull RecyclerView rvUpImg,
            @NonNull TextView tvBackHint,
            @NonNull TextView tvBackValue,
            @NonNull TextView tvCcHint,
            @NonNull TextView tvCcValue,
            @NonNull TextView tvCenter,
            @NonNull TextView tvFileBtn,
            @NonNull TextView tvFileHint,
            @NonNull TextView tvImgHint,
            @NonNull TextView tvLeft,
            @NonNull TextView tvRejectHint,
            @NonNull TextView tvReuseHint,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.clCc = clCc;
        this.clFile = clFile;
        this.clImg = clImg;
        this.etReuseValue = etReuseValue;
        this.llBack = llBack;
        this.llReuse = llReuse;
        this.llTitleContainer = llTitleContainer;
        this.rvUpFile = rvUpFile;
        this.rvUpImg = rvUpImg;
        this.tvBackHint = tvBackHint;
        this.tvBackValue = tvBackValue;
        this.tvCcHint = tvCcHint;
        this.tvCcValue = tvCcValue;
        this.tvCenter = tvCenter;
        this.tvFileBtn = tvFileBtn;
        this.tvFileHint = tvFileHint;
        this.tvImgHint = tvImgHint;
        this.tvLeft = tvLeft;
        this.tvRejectHint = tvRejectHint;
        this.tvReuseHint = tvReuseHint;
        this.tvRight = tvRight;
    }

    /**
     * Typed as LinearLayout, so callers get the concrete root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the root therefore gets no layout params from
     * its XML, and whoever adds it decides its size.
     */
    @NonNull
    public static WorkDlgEmProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDlgEmProcessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so layout params of the parent's type can be built, while
        // attachToRoot stays false so the inflater returns this layout's root instead of the
        // parent.
        View root = inflater.inflate(R.layout.work_dlg_em_process, parent, false);
        // A true flag with a null parent makes this addView call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree with a LinearLayout root and the 21 IDs below it; the lookups fail
     * fast, so no partly filled binding is ever returned.
     */
    @NonNull
    public static WorkDlgEmProcessBinding bind(@NonNull View rootView) {
            // Declared before the labeled block so its last value, the ID that broke out, is still
            // readable after the block.
            int id;
            missingId:
        {
            // Order matters only for the error: with several absent views, the one listed first
            // here is the one named in the exception.
            id = R.id.cl_cc;
            ConstraintLayout clCc = ViewBindings.findChildViewById(rootView, id);
            if (clCc == null) {
                break missingId;
            }

            id = R.id.cl_file;
            ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
            if (clFile == null) {
                break missingId;
            }

            id = R.id.cl_img;
            ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
            if (clImg == null) {
                break missingId;
            }

            id = R.id.et_reuse_value;
            EditText etReuseValue = ViewBindings.findChildViewById(rootView, id);
            if (etReuseValue == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_reuse;
            LinearLayout llReuse = ViewBindings.findChildViewById(rootView, id);
            if (llReuse == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.rv_up_file;
            RecyclerView rvUpFile = ViewBindings.findChildViewById(rootView, id);
            if (rvUpFile == null) {
                break missingId;
            }

            id = R.id.rv_up_img;
            RecyclerView rvUpImg = ViewBindings.findChildViewById(rootView, id);
            if (rvUpImg == null) {
                break missingId;
            }

            id = R.id.tv_back_hint;
            TextView tvBackHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBackHint == null) {
                break missingId;
            }

            id = R.id.tv_back_value;
            TextView tvBackValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBackValue == null) {
                break missingId;
            }

            id = R.id.tv_cc_hint;
            TextView tvCcHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCcHint == null) {
                break missingId;
            }

            id = R.id.tv_cc_value;
            TextView tvCcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCcValue == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_file_btn;
            TextView tvFileBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvFileBtn == null) {
                break missingId;
            }

            id = R.id.tv_file_hint;
            TextView tvFileHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFileHint == null) {
                break missingId;
            }

            id = R.id.tv_img_hint;
            TextView tvImgHint = ViewBindings.findChildViewById(rootView, id);
            if (tvImgHint == null) {
                break missingId;
            }

            // Resource IDs in this layout use underscores (tv_left) while the fields are camel
            // case (tvLeft), so search the layout XML by the ID form.
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_reject_hint;
            TextView tvRejectHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectHint == null) {
                break missingId;
            }

            id = R.id.tv_reuse_hint;
            TextView tvReuseHint = ViewBindings.findChildViewById(rootView, id);
            if (tvReuseHint == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only if none of the 21 lookups broke out; the cast throws ClassCastException
            // when rootView is not a LinearLayout.
            return new WorkDlgEmProcessBinding((LinearLayout) rootView, clCc, clFile, clImg,
                    etReuseValue, llBack, llReuse, llTitleContainer, rvUpFile, rvUpImg,
                    tvBackHint, tvBackValue, tvCcHint, tvCcValue, tvCenter, tvFileBtn,
                    tvFileHint, tvImgHint, tvLeft, tvRejectHint, tvReuseHint, tvRight);
        }
        // getResourceName turns the integer ID into a readable package:type/entry name, so the
        // message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception escapes inflate too, so a layout lacking one of these IDs fails
        // on the first attempt to build this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
