/*
 * Binds the child views of the work2_reptile_survey_record_batch_add layout to typed final fields,
 * so callers reach each view without calling findViewById themselves. Instances are made in one of
 * two ways. Either inflate overload builds the view tree and passes its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up all eighteen child ids under
 * that root and casts the root to LinearLayoutCompat before calling the private constructor, so
 * every returned instance has every field set. If any id is absent, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Holds one reference per required child of the layout, plus the root. The fields are final and
 * are assigned only in the private constructor, so the view set is fixed for the life of the
 * instance.
 */
public final class Work2ReptileSurveyRecordBatchAddBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its LinearLayoutCompat type is why bind casts
     * the root it receives.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The two EditText fields are the only editable inputs this binding exposes. The remaining
     * fields are frames, a guideline, plain Views, a RecyclerView and TextViews.
     */
    @NonNull
    public final EditText etSampleLineCode;

    @NonNull
    public final EditText etSmallPlaceName;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final FrameLayout flAddParent;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View linePlace;

    @NonNull
    public final View lineSampleLineCode;

    @NonNull
    public final View lineSmallPlaceName;

    @NonNull
    public final View lineTime;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPlace;

    @NonNull
    public final TextView tvPlaceLabel;

    @NonNull
    public final TextView tvSampleLineCodeLabel;

    @NonNull
    public final TextView tvSmallPlaceNameLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    /**
     * Private, so the only way in is through bind, after all eighteen lookups have returned
     * non-null views. It just stores the arguments in the fields of the same names.
     */
    private Work2ReptileSurveyRecordBatchAddBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull EditText etSampleLineCode, @NonNull EditText etSmallPlaceName,
            @NonNull FrameLayout flAdd, @NonNull FrameLayout flAddParent,
            @NonNull Guideline guideline, @NonNull View linePlace,
            @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
            @NonNull View lineTime, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
            @NonNull TextView tvOk, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
            @NonNull TextView tvSampleLineCodeLabel, @NonNull TextView tvSmallPlaceNameLabel,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
        this.rootView = rootView;
        this.etSampleLineCode = etSampleLineCode;
        this.etSmallPlaceName = etSmallPlaceName;
        this.flAdd = flAdd;
        this.flAddParent = flAddParent;
        this.guideline = guideline;
        this.linePlace = linePlace;
        this.lineSampleLineCode = lineSampleLineCode;
        this.lineSmallPlaceName = lineSmallPlaceName;
        this.lineTime = lineTime;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvPlace = tvPlace;
        this.tvPlaceLabel = tvPlaceLabel;
        this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
        this.tvSmallPlaceNameLabel = tvSmallPlaceNameLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
    }

    /**
     * Returns the same root the binding was created from, typed as LinearLayoutCompat, which
     * satisfies the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and without attaching. The root therefore gets no
     * layout params from a parent and must be added to a container by the caller.
     */
    @NonNull
    public static Work2ReptileSurveyRecordBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ReptileSurveyRecordBatchAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. With true, LayoutInflater would
        // return the parent rather than the layout's own root, and bind needs that root. A
        // non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.work2_reptile_survey_record_batch_add, parent, false);
        // Attaching is done by hand after inflating. Passing attachToParent true with a null
        // parent fails at addView, so a parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree has the expected ids, not only one produced by inflate.
     * Lookups run in a fixed order, which is alphabetical by field name.
     */
    @NonNull
    public static Work2ReptileSurveyRecordBatchAddBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn and leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed.
            // If tvOk and tvTime were both missing, tvOk is reported because it is checked first.
            id = R.id.etSampleLineCode;
            EditText etSampleLineCode = ViewBindings.findChildViewById(rootView, id);
            if (etSampleLineCode == null) {
                break missingId;
            }

            id = R.id.etSmallPlaceName;
            EditText etSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (etSmallPlaceName == null) {
                break missingId;
            }

            id = R.id.flAdd;
            FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.flAddParent;
            FrameLayout flAddParent = ViewBindings.findChildViewById(rootView, id);
            if (flAddParent == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.linePlace;
            View linePlace = ViewBindings.findChildViewById(rootView, id);
            if (linePlace == null) {
                break missingId;
            }

            id = R.id.lineSampleLineCode;
            View lineSampleLineCode = ViewBindings.findChildViewById(rootView, id);
            if (lineSampleLineCode == null) {
                break missingId;
            }

            id = R.id.lineSmallPlaceName;
            View lineSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (lineSmallPlaceName == null) {
                break missingId;
            }

            id = R.id.lineTime;
            View lineTime = ViewBindings.findChildViewById(rootView, id);
            if (lineTime == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvPlace;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            id = R.id.tvPlaceLabel;
            TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceLabel == null) {
                break missingId;
            }

            id = R.id.tvSampleLineCodeLabel;
            TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleLineCodeLabel == null) {
                break missingId;
            }

            id = R.id.tvSmallPlaceNameLabel;
            TextView tvSmallPlaceNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallPlaceNameLabel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeLabel;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast assumes the root is a
            // LinearLayoutCompat; a root of any other type would throw ClassCastException here
            // rather than the missing-view exception.
            return new Work2ReptileSurveyRecordBatchAddBinding((LinearLayoutCompat) rootView,
                    etSampleLineCode, etSmallPlaceName, flAdd, flAddParent, guideline, linePlace,
                    lineSampleLineCode, lineSmallPlaceName, lineTime, rv, tvCancel, tvOk, tvPlace,
                    tvPlaceLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel, tvTime,
                    tvTimeLabel);
        }
        // Reached only through a break, so id is the first missing one. getResourceName gives the
        // package:type/entry form, so a missing tvOk produces a message ending in ":id/tvOk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
