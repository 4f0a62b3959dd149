/*
 * Wraps the work2_fungus_collection_detail layout, whose root is a NestedScrollView, in a holder
 * that exposes thirty-four required children as typed fields. The two inflate methods create the
 * view hierarchy and hand its root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up the children one after another in a fixed order and calls the
 * private constructor only when none is missing; otherwise it throws NullPointerException naming
 * the first missing id. Most children are TextViews, and most of them come in pairs where a value
 * view such as tvRemark sits next to a tvRemarkLabel. The binding adds no listeners or text of its
 * own and does not change after construction.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2FungusCollectionDetailBinding implements ViewBinding {
    /**
     * The scrolling root; private and returned by getRoot, so callers add or remove the whole
     * screen through it rather than through any child field.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Set once from the lookup in bind and never reassigned; bind returns no instance in which any
     * public field here is null.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The only RecyclerView in this layout; the binding just holds it, so its adapter and layout
     * manager must be set by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvImage;

    /**
     * Value views and their ...Label counterparts are separate fields, so changing the text of one
     * never touches the other.
     */
    @NonNull
    public final TextView tvChildFeature;

    @NonNull
    public final TextView tvChildFeatureLabel;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeLabel;

    @NonNull
    public final TextView tvCreateUser;

    @NonNull
    public final TextView tvCreateUserLabel;

    /**
     * tvDel, tvDetail and tvEdit are plain TextView references here; this class wires no click
     * handling, so any behaviour on them is set by whoever holds the binding.
     */
    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvEcologyType;

    @NonNull
    public final TextView tvEcologyTypeLabel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvHabitatType;

    @NonNull
    public final TextView tvHabitatTypeLabel;

    /**
     * Unlike most TextView fields here, tvImageLabel has no TextView named tvImage beside it.
     */
    @NonNull
    public final TextView tvImageLabel;

    @NonNull
    public final TextView tvPlace;

    @NonNull
    public final TextView tvPlaceLabel;

    @NonNull
    public final TextView tvRef;

    @NonNull
    public final TextView tvRefLabel;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final TextView tvSampleLineCode;

    @NonNull
    public final TextView tvSampleLineCodeLabel;

    @NonNull
    public final TextView tvSmallSiteName;

    @NonNull
    public final TextView tvSmallSiteNameLabel;

    @NonNull
    public final TextView tvSpeciesDes;

    @NonNull
    public final TextView tvSpeciesDesLabel;

    @NonNull
    public final TextView tvSpeciesName;

    @NonNull
    public final TextView tvSpeciesNameLabel;

    @NonNull
    public final TextView tvSubstrate;

    @NonNull
    public final TextView tvSubstrateLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    /**
     * Private so that only bind, after checking all thirty-four lookups, can build an instance;
     * the argument order must match the call in bind exactly, because many parameters share the
     * TextView type and swapping two would still compile.
     */
    private Work2FungusCollectionDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull Guideline guideline, @NonNull RecyclerView rvImage,
            @NonNull TextView tvChildFeature, @NonNull TextView tvChildFeatureLabel,
            @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
            @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel,
            @NonNull TextView tvDel, @NonNull TextView tvDetail, @NonNull TextView tvEcologyType,
            @NonNull TextView tvEcologyTypeLabel, @NonNull TextView tvEdit,
            @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
            @NonNull TextView tvImageLabel, @NonNull TextView tvPlace,
            @NonNull TextView tvPlaceLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
            @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
            @NonNull TextView tvSampleLineCode, @NonNull TextView tvSampleLineCodeLabel,
            @NonNull TextView tvSmallSiteName, @NonNull TextView tvSmallSiteNameLabel,
            @NonNull TextView tvSpeciesDes, @NonNull TextView tvSpeciesDesLabel,
            @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
            @NonNull TextView tvSubstrate, @NonNull TextView tvSubstrateLabel,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.rvImage = rvImage;
        this.tvChildFeature = tvChildFeature;
        this.tvChildFeatureLabel = tvChildFeatureLabel;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeLabel = tvCreateTimeLabel;
        this.tvCreateUser = tvCreateUser;
        this.tvCreateUserLabel = tvCreateUserLabel;
        this.tvDel = tvDel;
        this.tvDetail = tvDetail;
        this.tvEcologyType = tvEcologyType;
        this.tvEcologyTypeLabel = tvEcologyTypeLabel;
        this.tvEdit = tvEdit;
        this.tvHabitatType = tvHabitatType;
        this.tvHabitatTypeLabel = tvHabitatTypeLabel;
        this.tvImageLabel = tvImageLabel;
        this.tvPlace = tvPlace;
        this.tvPlaceLabel = tvPlaceLabel;
        this.tvRef = tvRef;
        this.tvRefLabel = tvRefLabel;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvSampleLineCode = tvSampleLineCode;
        this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
        this.tvSmallSiteName = tvSmallSiteName;
        this.tvSmallSiteNameLabel = tvSmallSiteNameLabel;
        this.tvSpeciesDes = tvSpeciesDes;
        this.tvSpeciesDesLabel = tvSpeciesDesLabel;
        this.tvSpeciesName = tvSpeciesName;
        this.tvSpeciesNameLabel = tvSpeciesNameLabel;
        this.tvSubstrate = tvSubstrate;
        this.tvSubstrateLabel = tvSubstrateLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Hands back the NestedScrollView stored by the constructor, the same object that was
        // passed to bind.
        return rootView;
    }

    @NonNull
    public static Work2FungusCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FungusCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so that inflate returns the layout's own root
        // instead of parent; parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.work2_fungus_collection_detail, parent, false);
        if (attachToParent) {
            // A manual add keeps root as the layout's root for bind; attachToParent true with a
            // null parent makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FungusCollectionDetailBinding bind(@NonNull View rootView) {
        // Look up every required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id set to the child that was
            // not found; for example, if guideline and rvImage are found but tvChildFeature is
            // not, id ends as R.id.tvChildFeature and the later thirty-one lookups never run.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tvChildFeature;
            TextView tvChildFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvChildFeature == null) {
                break missingId;
            }

            id = R.id.tvChildFeatureLabel;
            TextView tvChildFeatureLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvChildFeatureLabel == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvCreateTimeLabel;
            TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvCreateUser;
            TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUser == null) {
                break missingId;
            }

            id = R.id.tvCreateUserLabel;
            TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUserLabel == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so if both tvDel and tvEdit were absent, only tvDel,
            // which is checked earlier, would appear in the exception message.
            id = R.id.tvDel;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvEcologyType;
            TextView tvEcologyType = ViewBindings.findChildViewById(rootView, id);
            if (tvEcologyType == null) {
                break missingId;
            }

            id = R.id.tvEcologyTypeLabel;
            TextView tvEcologyTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEcologyTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvHabitatType;
            TextView tvHabitatType = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitatType == null) {
                break missingId;
            }

            id = R.id.tvHabitatTypeLabel;
            TextView tvHabitatTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitatTypeLabel == null) {
                break missingId;
            }

            // The lookup order follows the constructor's parameter order, so the order of fields,
            // lookups and arguments has to be kept in step when a view is added or removed.
            id = R.id.tvImageLabel;
            TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvImageLabel == null) {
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

            id = R.id.tvRef;
            TextView tvRef = ViewBindings.findChildViewById(rootView, id);
            if (tvRef == null) {
                break missingId;
            }

            id = R.id.tvRefLabel;
            TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRefLabel == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvRemarkLabel;
            TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tvSampleLineCode;
            TextView tvSampleLineCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleLineCode == null) {
                break missingId;
            }

            id = R.id.tvSampleLineCodeLabel;
            TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleLineCodeLabel == null) {
                break missingId;
            }

            id = R.id.tvSmallSiteName;
            TextView tvSmallSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallSiteName == null) {
                break missingId;
            }

            id = R.id.tvSmallSiteNameLabel;
            TextView tvSmallSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallSiteNameLabel == null) {
                break missingId;
            }

            id = R.id.tvSpeciesDes;
            TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesDes == null) {
                break missingId;
            }

            id = R.id.tvSpeciesDesLabel;
            TextView tvSpeciesDesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesDesLabel == null) {
                break missingId;
            }

            id = R.id.tvSpeciesName;
            TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesName == null) {
                break missingId;
            }

            id = R.id.tvSpeciesNameLabel;
            TextView tvSpeciesNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesNameLabel == null) {
                break missingId;
            }

            id = R.id.tvSubstrate;
            TextView tvSubstrate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstrate == null) {
                break missingId;
            }

            id = R.id.tvSubstrateLabel;
            TextView tvSubstrateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstrateLabel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The last lookup; after it passes, all thirty-four children are known to be non-null
            // and the block's only remaining statement is the return.
            id = R.id.tvTimeLabel;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a NestedScrollView; any other root
            // type throws ClassCastException here even though every child was found.
            return new Work2FungusCollectionDetailBinding((NestedScrollView) rootView, guideline,
                    rvImage, tvChildFeature, tvChildFeatureLabel, tvCreateTime, tvCreateTimeLabel,
                    tvCreateUser, tvCreateUserLabel, tvDel, tvDetail, tvEcologyType,
                    tvEcologyTypeLabel, tvEdit, tvHabitatType, tvHabitatTypeLabel, tvImageLabel,
                    tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemark, tvRemarkLabel,
                    tvSampleLineCode, tvSampleLineCodeLabel, tvSmallSiteName, tvSmallSiteNameLabel,
                    tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubstrate,
                    tvSubstrateLabel, tvTime, tvTimeLabel);
        }
        // Reached only via a break, so id is the failed child; getResourceName converts it to its
        // resource name for the message, and throws its own exception if rootView's resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
