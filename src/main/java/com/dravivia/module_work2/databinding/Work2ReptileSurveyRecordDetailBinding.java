/*
 * Binds the child views of the work2_reptile_survey_record_detail layout, whose root is a
 * NestedScrollView, to typed final fields. It follows the same route as the batch-add binding:
 * either inflate overload builds the tree and calls bind, or a caller passes an existing root to
 * bind directly. bind checks forty child ids in turn (three RecyclerViews, one Guideline and
 * thirty-six TextViews) and builds an instance only when every one is found. Most TextViews come
 * in value and Label pairs. A missing id ends the call with a NullPointerException that carries
 * the resource name of the first id not found.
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

/**
 * Every public field is final and set once by the private constructor. After construction, the set
 * of referenced views cannot change, although the views themselves stay mutable.
 */
public final class Work2ReptileSurveyRecordDetailBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, which is why bind casts its argument to that class and why
     * getRoot returns it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The only non-TextView, non-RecyclerView child this binding holds.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * rvAudio, rvImage and rvVideo are the three RecyclerViews. This binding only holds references
     * to them; adapters and layout managers must be attached elsewhere.
     */
    @NonNull
    public final RecyclerView rvAudio;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvVideo;

    /**
     * Most of the TextViews come in pairs, a value field plus a field with the same name followed
     * by Label. tvAdultCount and tvAdultCountLabel are the first such pair.
     */
    @NonNull
    public final TextView tvAdultCount;

    @NonNull
    public final TextView tvAdultCountLabel;

    /**
     * tvAudioLabel, tvImageLabel and tvVideoLabel are Label fields with no matching value
     * TextView. Their names line up with the three RecyclerViews instead.
     */
    @NonNull
    public final TextView tvAudioLabel;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeLabel;

    @NonNull
    public final TextView tvCreateUser;

    @NonNull
    public final TextView tvCreateUserLabel;

    /**
     * tvDel, tvDetail and tvEdit, which follow, also have no Label partner.
     */
    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEggCount;

    @NonNull
    public final TextView tvEggCountLabel;

    @NonNull
    public final TextView tvHabitatType;

    @NonNull
    public final TextView tvHabitatTypeLabel;

    @NonNull
    public final TextView tvImageLabel;

    @NonNull
    public final TextView tvLarvaeCount;

    @NonNull
    public final TextView tvLarvaeCountLabel;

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
    public final TextView tvSubadultCount;

    @NonNull
    public final TextView tvSubadultCountLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvVideoLabel;

    private Work2ReptileSurveyRecordDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull Guideline guideline, @NonNull RecyclerView rvAudio,
            @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo,
            @NonNull TextView tvAdultCount, @NonNull TextView tvAdultCountLabel,
            @NonNull TextView tvAudioLabel, @NonNull TextView tvCreateTime,
            @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
            @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
            @NonNull TextView tvEdit, @NonNull TextView tvEggCount,
            @NonNull TextView tvEggCountLabel, @NonNull TextView tvHabitatType,
            @NonNull TextView tvHabitatTypeLabel, @NonNull TextView tvImageLabel,
            @NonNull TextView tvLarvaeCount, @NonNull TextView tvLarvaeCountLabel,
            @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvRef,
            @NonNull TextView tvRefLabel, @NonNull TextView tvRemark,
            @NonNull TextView tvRemarkLabel, @NonNull TextView tvSampleLineCode,
            @NonNull TextView tvSampleLineCodeLabel, @NonNull TextView tvSmallSiteName,
            @NonNull TextView tvSmallSiteNameLabel, @NonNull TextView tvSpeciesDes,
            @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
            @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvSubadultCount,
            @NonNull TextView tvSubadultCountLabel, @NonNull TextView tvTime,
            @NonNull TextView tvTimeLabel, @NonNull TextView tvVideoLabel) {
        // The assignments run in parameter order. Any new view needs a field, a parameter, an
        // assignment here and a lookup in bind, all kept in the same order as the constructor
        // call.
        this.rootView = rootView;
        this.guideline = guideline;
        this.rvAudio = rvAudio;
        this.rvImage = rvImage;
        this.rvVideo = rvVideo;
        this.tvAdultCount = tvAdultCount;
        this.tvAdultCountLabel = tvAdultCountLabel;
        this.tvAudioLabel = tvAudioLabel;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeLabel = tvCreateTimeLabel;
        this.tvCreateUser = tvCreateUser;
        this.tvCreateUserLabel = tvCreateUserLabel;
        this.tvDel = tvDel;
        this.tvDetail = tvDetail;
        this.tvEdit = tvEdit;
        this.tvEggCount = tvEggCount;
        this.tvEggCountLabel = tvEggCountLabel;
        this.tvHabitatType = tvHabitatType;
        this.tvHabitatTypeLabel = tvHabitatTypeLabel;
        this.tvImageLabel = tvImageLabel;
        this.tvLarvaeCount = tvLarvaeCount;
        this.tvLarvaeCountLabel = tvLarvaeCountLabel;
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
        this.tvSubadultCount = tvSubadultCount;
        this.tvSubadultCountLabel = tvSubadultCountLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvVideoLabel = tvVideoLabel;
    }

    /**
     * Returns the root passed to bind. For an inflated binding, that is the layout's top-level
     * view, which the caller adds to a container or sets as content.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The resulting root carries no parent layout
     * params until the caller adds it somewhere.
     */
    @NonNull
    public static Work2ReptileSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ReptileSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false for attachToRoot so the returned View is the layout root, not the parent. The
        // parent, if present, still shapes the root's layout params during inflation.
        View root = inflater.inflate(R.layout.work2_reptile_survey_record_detail, parent, false);
        // The root is added to the parent only after a successful inflate. With attachToParent
        // true, the parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The existing comment covers how the labelled block works. The ids are checked alphabetically
     * by field name, from guideline through tvVideoLabel, so when several views are missing, the
     * reported one is whichever comes first in that order.
     */
    @NonNull
    public static Work2ReptileSurveyRecordDetailBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn and leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Each step first stores the id in the shared variable and then looks it up. Swapping
            // those two would make a failure report the previous id instead of the missing one.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The three RecyclerView lookups come next. If only rvImage were missing, the loop
            // would stop here after guideline and rvAudio passed, and none of the TextViews would
            // be checked.
            id = R.id.rvAudio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rvVideo;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            // From here on, every lookup expects a TextView, running through the value and Label
            // pairs in name order.
            id = R.id.tvAdultCount;
            TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAdultCount == null) {
                break missingId;
            }

            id = R.id.tvAdultCountLabel;
            TextView tvAdultCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAdultCountLabel == null) {
                break missingId;
            }

            id = R.id.tvAudioLabel;
            TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioLabel == null) {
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

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEggCount;
            TextView tvEggCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEggCount == null) {
                break missingId;
            }

            id = R.id.tvEggCountLabel;
            TextView tvEggCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEggCountLabel == null) {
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

            id = R.id.tvImageLabel;
            TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvImageLabel == null) {
                break missingId;
            }

            id = R.id.tvLarvaeCount;
            TextView tvLarvaeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLarvaeCount == null) {
                break missingId;
            }

            id = R.id.tvLarvaeCountLabel;
            TextView tvLarvaeCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLarvaeCountLabel == null) {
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

            id = R.id.tvSubadultCount;
            TextView tvSubadultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubadultCount == null) {
                break missingId;
            }

            id = R.id.tvSubadultCountLabel;
            TextView tvSubadultCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubadultCountLabel == null) {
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

            // This is the last of the forty checks. Passing it is the only way to reach the
            // constructor call below.
            id = R.id.tvVideoLabel;
            TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLabel == null) {
                break missingId;
            }

            // Every local passed here is non-null by this point. The cast to NestedScrollView
            // assumes the given root has that type; another type would throw ClassCastException
            // even though all the lookups passed.
            return new Work2ReptileSurveyRecordDetailBinding((NestedScrollView) rootView, guideline,
                    rvAudio, rvImage, rvVideo, tvAdultCount, tvAdultCountLabel, tvAudioLabel,
                    tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel,
                    tvDetail, tvEdit, tvEggCount, tvEggCountLabel, tvHabitatType,
                    tvHabitatTypeLabel, tvImageLabel, tvLarvaeCount, tvLarvaeCountLabel, tvPlace,
                    tvPlaceLabel, tvRef, tvRefLabel, tvRemark, tvRemarkLabel, tvSampleLineCode,
                    tvSampleLineCodeLabel, tvSmallSiteName, tvSmallSiteNameLabel, tvSpeciesDes,
                    tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubadultCount,
                    tvSubadultCountLabel, tvTime, tvTimeLabel, tvVideoLabel);
        }
        // Runs only after a break out of missingId, so id holds the first missing id.
        // getResourceName formats it as package:type/entry; for example, a missing tvRemark gives
        // a name ending in ":id/tvRemark".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field, so a caller either gets a fully
        // populated instance or no instance at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
