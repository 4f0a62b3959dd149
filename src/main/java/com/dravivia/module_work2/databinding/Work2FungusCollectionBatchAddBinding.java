/*
 * Wraps the work2_fungus_collection_batch_add layout in a holder that exposes its root
 * LinearLayoutCompat and eighteen required child views as typed fields. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so a returned binding has no null
 * field. If a child is missing, bind throws NullPointerException naming that id instead. The
 * object holds no other state, and its fields never change after construction.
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

public final class Work2FungusCollectionBatchAddBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as LinearLayoutCompat because bind
     * casts the root to that type before storing it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public field is set once by the constructor from the view bind found under the matching
     * R.id, so it stays non-null for the binding's lifetime.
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
     * Private so that bind is the only way to create an instance, which guarantees every argument
     * has already been null-checked; the constructor itself only stores references.
     */
    private Work2FungusCollectionBatchAddBinding(@NonNull LinearLayoutCompat rootView,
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

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same view that was passed to bind, not a copy and not a parent it may have
        // been added to.
        return rootView;
    }

    @NonNull
    public static Work2FungusCollectionBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and is
        // left detached for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FungusCollectionBatchAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because when LayoutInflater.inflate attaches it
        // returns the parent rather than the inflated view; passing parent still lets the root
        // take its layout params from it.
        View root = inflater.inflate(R.layout.work2_fungus_collection_batch_add, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the layout's own root for bind; when
            // attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FungusCollectionBatchAddBinding bind(@NonNull View rootView) {
        // Look up every required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // The id is assigned before each lookup so that after a break it still holds the id
            // that failed; for example, if etSampleLineCode is found but etSmallPlaceName is not,
            // id is left as R.id.etSmallPlaceName and the sixteen later lookups are skipped.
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

            // Reached only when all eighteen lookups returned non-null; the cast requires the view
            // passed to bind to be a LinearLayoutCompat, otherwise ClassCastException is thrown
            // here instead of the missing-view error.
            return new Work2FungusCollectionBatchAddBinding((LinearLayoutCompat) rootView,
                    etSampleLineCode, etSmallPlaceName, flAdd, flAddParent, guideline, linePlace,
                    lineSampleLineCode, lineSmallPlaceName, lineTime, rv, tvCancel, tvOk, tvPlace,
                    tvPlaceLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel, tvTime, tvTimeLabel);
        }
        // Control gets here only through a break, so id is the first child not found;
        // getResourceName turns it into a readable name for the message, and it throws its own
        // exception if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
