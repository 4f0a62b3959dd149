/*
 * Holds the root ConstraintLayout of one inflated layout and nineteen child views: two EditTexts,
 * eleven TextViews, a LinearLayoutCompat, a Guideline and four plain Views. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also take a root inflated
 * elsewhere. bind looks up the nineteen children one by one in a fixed order and builds the
 * binding only after all are found; otherwise it throws, naming the first absent one.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesImageShareToCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so callers get only the View API on this child; the same holds for
     * collectValueLine, speciesValueLine and top.
     */
    @NonNull
    public final View authValueLine;

    @NonNull
    public final View collectValueLine;

    @NonNull
    public final EditText etAuthValue;

    @NonNull
    public final EditText etRemark;

    /**
     * Declared as TextView rather than EditText, unlike etAuthValue and etRemark, so no editing
     * API is exposed through this field.
     */
    @NonNull
    public final TextView etRemarkLen;

    @NonNull
    public final LinearLayoutCompat flBottom;

    /**
     * A Guideline is a ConstraintLayout helper that positions other children; it still has to be
     * present as a child for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View speciesValueLine;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvAuthHint;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCollectHint;

    @NonNull
    public final TextView tvCollectValue;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSpeciesHint;

    @NonNull
    public final TextView tvSpeciesValue;

    @NonNull
    public final TextView tvTagHint;

    @NonNull
    public final TextView tvTagValue;

    /**
     * Arguments are positional and many share the TextView type, so the order here must match the
     * call in bind exactly; swapping two TextView arguments would still compile but wire the wrong
     * views to the fields.
     */
    private SpeciesImageShareToCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull View authValueLine, @NonNull View collectValueLine,
            @NonNull EditText etAuthValue, @NonNull EditText etRemark,
            @NonNull TextView etRemarkLen, @NonNull LinearLayoutCompat flBottom,
            @NonNull Guideline guideline, @NonNull View speciesValueLine, @NonNull View top,
            @NonNull TextView tvAuthHint, @NonNull TextView tvBtn, @NonNull TextView tvCancel,
            @NonNull TextView tvCollectHint, @NonNull TextView tvCollectValue,
            @NonNull TextView tvDesc, @NonNull TextView tvSpeciesHint,
            @NonNull TextView tvSpeciesValue, @NonNull TextView tvTagHint,
            @NonNull TextView tvTagValue) {
        this.rootView = rootView;
        this.authValueLine = authValueLine;
        this.collectValueLine = collectValueLine;
        this.etAuthValue = etAuthValue;
        this.etRemark = etRemark;
        this.etRemarkLen = etRemarkLen;
        this.flBottom = flBottom;
        this.guideline = guideline;
        this.speciesValueLine = speciesValueLine;
        this.top = top;
        this.tvAuthHint = tvAuthHint;
        this.tvBtn = tvBtn;
        this.tvCancel = tvCancel;
        this.tvCollectHint = tvCollectHint;
        this.tvCollectValue = tvCollectValue;
        this.tvDesc = tvDesc;
        this.tvSpeciesHint = tvSpeciesHint;
        this.tvSpeciesValue = tvSpeciesValue;
        this.tvTagHint = tvTagHint;
        this.tvTagValue = tvTagValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesImageShareToCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesImageShareToCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent; parent,
        // when given, only supplies layout parameters, and attaching is done below.
        View root = inflater.inflate(R.layout.species_image_share_to_collect, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesImageShareToCollectBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id naming the child
        // that failed and later lookups never run. For example, if et_remark and tv_tag_value were
        // both absent, the message would name only et_remark, since it is checked fourth.
        missingId: {
            id = R.id.auth_value_line;
            // findChildViewById searches below the root, so a child is found at any depth beneath
            // it but the root itself never matches.
            View authValueLine = ViewBindings.findChildViewById(rootView, id);
            if (authValueLine == null) {
                break missingId;
            }

            id = R.id.collect_value_line;
            View collectValueLine = ViewBindings.findChildViewById(rootView, id);
            if (collectValueLine == null) {
                break missingId;
            }

            id = R.id.et_auth_value;
            EditText etAuthValue = ViewBindings.findChildViewById(rootView, id);
            if (etAuthValue == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.et_remark_len;
            TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
            if (etRemarkLen == null) {
                break missingId;
            }

            id = R.id.flBottom;
            LinearLayoutCompat flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.species_value_line;
            View speciesValueLine = ViewBindings.findChildViewById(rootView, id);
            if (speciesValueLine == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_auth_hint;
            TextView tvAuthHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthHint == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_collect_hint;
            TextView tvCollectHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectHint == null) {
                break missingId;
            }

            id = R.id.tv_collect_value;
            TextView tvCollectValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectValue == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_species_hint;
            TextView tvSpeciesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesHint == null) {
                break missingId;
            }

            id = R.id.tv_species_value;
            TextView tvSpeciesValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesValue == null) {
                break missingId;
            }

            id = R.id.tv_tag_hint;
            TextView tvTagHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTagHint == null) {
                break missingId;
            }

            id = R.id.tv_tag_value;
            TextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTagValue == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new SpeciesImageShareToCollectBinding((ConstraintLayout) rootView, authValueLine,
                    collectValueLine, etAuthValue, etRemark, etRemarkLen, flBottom, guideline,
                    speciesValueLine, top, tvAuthHint, tvBtn, tvCancel, tvCollectHint,
                    tvCollectValue, tvDesc, tvSpeciesHint, tvSpeciesValue, tvTagHint, tvTagValue);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
