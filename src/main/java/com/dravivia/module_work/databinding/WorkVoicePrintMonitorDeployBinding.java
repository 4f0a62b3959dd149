/*
 * Holds typed references to the views of the work_voice_print_monitor_deploy layout, so callers
 * reach them through fields instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind. Both paths
 * end in bind, which looks up each id in a fixed order and builds an instance only when every one
 * is found, throwing otherwise. Once built, the object does not change: its fields are final and
 * set once by the private constructor, and getRoot returns the scrolling root the caller places on
 * screen.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot; an
 * instance exists only after bind found every one of its views, so no field here needs a null
 * check before use.
 */
public final class WorkVoicePrintMonitorDeployBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
     * passed root to NestedScrollView, so a root of any other class fails with ClassCastException
     * before this field is ever set.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * One of the three EditText fields in the binding, so its text can be changed by the user at
     * any time; the binding only keeps the reference and never reads or writes that text, so code
     * that needs the value must read it when needed.
     */
    @NonNull
    public final EditText etAlt;

    @NonNull
    public final EditText etDeployName;

    @NonNull
    public final EditText etHigh;

    /**
     * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself;
     * it is held so code can move it at runtime, for example with setGuidelinePercent, yet it is
     * still required, so bind fails if the layout lacks its id.
     */
    @NonNull
    public final Guideline guide;

    /**
     * The line* fields, like tvBtnDivider, are typed as plain View, so the layout may use any view
     * class for them without breaking bind, but callers get only View methods such as
     * setVisibility unless they cast.
     */
    @NonNull
    public final View lineAvgHeight;

    @NonNull
    public final View lineDeployName;

    @NonNull
    public final View lineDevice;

    @NonNull
    public final View lineDeviceInfo;

    @NonNull
    public final View lineEnvInfo;

    @NonNull
    public final View lineEnvType;

    @NonNull
    public final View lineGrassCover;

    @NonNull
    public final View lineGrassType;

    @NonNull
    public final View lineHigh;

    @NonNull
    public final View lineInfo;

    @NonNull
    public final View lineLocation;

    @NonNull
    public final View linePlan;

    @NonNull
    public final View lineSetTime;

    @NonNull
    public final View lineShrubAvgHeight;

    @NonNull
    public final View lineShrubCover;

    @NonNull
    public final View lineShrubType;

    @NonNull
    public final View lineThreatFactor;

    @NonNull
    public final View lineTreeDensity;

    @NonNull
    public final View lineTreeModel;

    @NonNull
    public final View lineTreeType;

    @NonNull
    public final View lineWaterDistance;

    @NonNull
    public final View lineWaterType;

    /**
     * The binding sets no adapter on rvImage or rvPlan, so both show no items until the caller
     * attaches one; the binding only guarantees that the views exist and are RecyclerView
     * instances.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvPlan;

    /**
     * The TextView fields from here on carry whatever text the layout gives them; the binding
     * neither sets their text nor attaches listeners, so any content or click handling comes from
     * the caller.
     */
    @NonNull
    public final TextView tvAddPlan;

    @NonNull
    public final TextView tvAltLabel;

    @NonNull
    public final TextView tvAvgheight;

    @NonNull
    public final TextView tvAvgheightLabel;

    /**
     * tvBtn and tvCancel are TextViews rather than Button instances, so any click behaviour must
     * be set by the caller with setOnClickListener; the binding attaches none.
     */
    @NonNull
    public final TextView tvBtn;

    /**
     * Held as View, not TextView, even though its name starts with tv like its neighbours, so
     * TextView methods on it need a cast; bind also looks it up as View, so any view class with
     * this id is accepted.
     */
    @NonNull
    public final View tvBtnDivider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDeployInfo;

    @NonNull
    public final TextView tvDeployNameLabel;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvDeviceInfo;

    @NonNull
    public final TextView tvDeviceLabel;

    @NonNull
    public final TextView tvEnvInfo;

    @NonNull
    public final TextView tvEnvThreatFactor;

    @NonNull
    public final TextView tvEnvThreatFactorLabel;

    @NonNull
    public final TextView tvEnvType;

    @NonNull
    public final TextView tvEnvTypeLabel;

    @NonNull
    public final TextView tvGrassCover;

    @NonNull
    public final TextView tvGrassCoverLabel;

    @NonNull
    public final TextView tvGrassModel;

    @NonNull
    public final TextView tvGrassModelLabel;

    @NonNull
    public final TextView tvGrassType;

    @NonNull
    public final TextView tvGrassTypeLabel;

    @NonNull
    public final TextView tvHighLabel;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationLabel;

    @NonNull
    public final TextView tvPlanLabel;

    @NonNull
    public final TextView tvSetTime;

    @NonNull
    public final TextView tvSetTimeLabel;

    @NonNull
    public final TextView tvShrubAvgHeight;

    @NonNull
    public final TextView tvShrubAvgHeightLabel;

    @NonNull
    public final TextView tvShrubCover;

    @NonNull
    public final TextView tvShrubCoverLabel;

    @NonNull
    public final TextView tvShrubModel;

    @NonNull
    public final TextView tvShrubModelLabel;

    @NonNull
    public final TextView tvShrubType;

    @NonNull
    public final TextView tvShrubTypeLabel;

    @NonNull
    public final TextView tvTreeDbh;

    @NonNull
    public final TextView tvTreeDbhLabel;

    @NonNull
    public final TextView tvTreeDensity;

    @NonNull
    public final TextView tvTreeDensityLabel;

    @NonNull
    public final TextView tvTreeModel;

    @NonNull
    public final TextView tvTreeModelLabel;

    @NonNull
    public final TextView tvTreeType;

    @NonNull
    public final TextView tvTreeTypeLabel;

    @NonNull
    public final TextView tvVegetationType;

    @NonNull
    public final TextView tvVegetationTypeLabel;

    @NonNull
    public final TextView tvWaterDistance;

    @NonNull
    public final TextView tvWaterDistanceLabel;

    @NonNull
    public final TextView tvWaterType;

    /**
     * The fields, the constructor parameters, the assignments and the lookups in bind all follow
     * the same order, which keeps the four lists easy to compare when a view is added or removed.
     */
    @NonNull
    public final TextView tvWaterTypeLabel;

    private WorkVoicePrintMonitorDeployBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText etAlt, @NonNull EditText etDeployName, @NonNull EditText etHigh,
            @NonNull Guideline guide, @NonNull View lineAvgHeight, @NonNull View lineDeployName,
            @NonNull View lineDevice, @NonNull View lineDeviceInfo, @NonNull View lineEnvInfo,
            @NonNull View lineEnvType, @NonNull View lineGrassCover, @NonNull View lineGrassType,
            @NonNull View lineHigh, @NonNull View lineInfo, @NonNull View lineLocation,
            @NonNull View linePlan, @NonNull View lineSetTime, @NonNull View lineShrubAvgHeight,
            @NonNull View lineShrubCover, @NonNull View lineShrubType,
            @NonNull View lineThreatFactor, @NonNull View lineTreeDensity,
            @NonNull View lineTreeModel, @NonNull View lineTreeType, @NonNull View lineWaterDistance,
            @NonNull View lineWaterType, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvPlan,
            @NonNull TextView tvAddPlan, @NonNull TextView tvAltLabel, @NonNull TextView tvAvgheight,
            @NonNull TextView tvAvgheightLabel, @NonNull TextView tvBtn,
            @NonNull View tvBtnDivider, @NonNull TextView tvCancel, @NonNull TextView tvDeployInfo,
            @NonNull TextView tvDeployNameLabel, @NonNull TextView tvDevice,
            @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceLabel,
            @NonNull TextView tvEnvInfo, @NonNull TextView tvEnvThreatFactor,
            @NonNull TextView tvEnvThreatFactorLabel, @NonNull TextView tvEnvType,
            @NonNull TextView tvEnvTypeLabel, @NonNull TextView tvGrassCover,
            @NonNull TextView tvGrassCoverLabel, @NonNull TextView tvGrassModel,
            @NonNull TextView tvGrassModelLabel, @NonNull TextView tvGrassType,
            @NonNull TextView tvGrassTypeLabel, @NonNull TextView tvHighLabel,
            @NonNull TextView tvImage, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationLabel, @NonNull TextView tvPlanLabel,
            @NonNull TextView tvSetTime, @NonNull TextView tvSetTimeLabel,
            @NonNull TextView tvShrubAvgHeight, @NonNull TextView tvShrubAvgHeightLabel,
            @NonNull TextView tvShrubCover, @NonNull TextView tvShrubCoverLabel,
            @NonNull TextView tvShrubModel, @NonNull TextView tvShrubModelLabel,
            @NonNull TextView tvShrubType, @NonNull TextView tvShrubTypeLabel,
            @NonNull TextView tvTreeDbh, @NonNull TextView tvTreeDbhLabel,
            @NonNull TextView tvTreeDensity, @NonNull TextView tvTreeDensityLabel,
            @NonNull TextView tvTreeModel, @NonNull TextView tvTreeModelLabel,
            @NonNull TextView tvTreeType, @NonNull TextView tvTreeTypeLabel,
            @NonNull TextView tvVegetationType, @NonNull TextView tvVegetationTypeLabel,
            @NonNull TextView tvWaterDistance, @NonNull TextView tvWaterDistanceLabel,
            @NonNull TextView tvWaterType, @NonNull TextView tvWaterTypeLabel) {
        // Plain assignments with no checks or copies; each field refers to the same view object
        // that sits in the inflated hierarchy, so changes made through a field appear on screen
        // directly.
        this.rootView = rootView;
        this.etAlt = etAlt;
        this.etDeployName = etDeployName;
        this.etHigh = etHigh;
        this.guide = guide;
        this.lineAvgHeight = lineAvgHeight;
        this.lineDeployName = lineDeployName;
        this.lineDevice = lineDevice;
        this.lineDeviceInfo = lineDeviceInfo;
        this.lineEnvInfo = lineEnvInfo;
        this.lineEnvType = lineEnvType;
        this.lineGrassCover = lineGrassCover;
        this.lineGrassType = lineGrassType;
        this.lineHigh = lineHigh;
        this.lineInfo = lineInfo;
        this.lineLocation = lineLocation;
        this.linePlan = linePlan;
        this.lineSetTime = lineSetTime;
        this.lineShrubAvgHeight = lineShrubAvgHeight;
        this.lineShrubCover = lineShrubCover;
        this.lineShrubType = lineShrubType;
        this.lineThreatFactor = lineThreatFactor;
        this.lineTreeDensity = lineTreeDensity;
        this.lineTreeModel = lineTreeModel;
        this.lineTreeType = lineTreeType;
        this.lineWaterDistance = lineWaterDistance;
        this.lineWaterType = lineWaterType;
        this.rvImage = rvImage;
        this.rvPlan = rvPlan;
        this.tvAddPlan = tvAddPlan;
        this.tvAltLabel = tvAltLabel;
        this.tvAvgheight = tvAvgheight;
        this.tvAvgheightLabel = tvAvgheightLabel;
        this.tvBtn = tvBtn;
        this.tvBtnDivider = tvBtnDivider;
        this.tvCancel = tvCancel;
        this.tvDeployInfo = tvDeployInfo;
        this.tvDeployNameLabel = tvDeployNameLabel;
        this.tvDevice = tvDevice;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceLabel = tvDeviceLabel;
        this.tvEnvInfo = tvEnvInfo;
        this.tvEnvThreatFactor = tvEnvThreatFactor;
        this.tvEnvThreatFactorLabel = tvEnvThreatFactorLabel;
        this.tvEnvType = tvEnvType;
        this.tvEnvTypeLabel = tvEnvTypeLabel;
        this.tvGrassCover = tvGrassCover;
        this.tvGrassCoverLabel = tvGrassCoverLabel;
        this.tvGrassModel = tvGrassModel;
        this.tvGrassModelLabel = tvGrassModelLabel;
        this.tvGrassType = tvGrassType;
        this.tvGrassTypeLabel = tvGrassTypeLabel;
        this.tvHighLabel = tvHighLabel;
        this.tvImage = tvImage;
        this.tvLocation = tvLocation;
        this.tvLocationLabel = tvLocationLabel;
        this.tvPlanLabel = tvPlanLabel;
        this.tvSetTime = tvSetTime;
        this.tvSetTimeLabel = tvSetTimeLabel;
        this.tvShrubAvgHeight = tvShrubAvgHeight;
        this.tvShrubAvgHeightLabel = tvShrubAvgHeightLabel;
        this.tvShrubCover = tvShrubCover;
        this.tvShrubCoverLabel = tvShrubCoverLabel;
        this.tvShrubModel = tvShrubModel;
        this.tvShrubModelLabel = tvShrubModelLabel;
        this.tvShrubType = tvShrubType;
        this.tvShrubTypeLabel = tvShrubTypeLabel;
        this.tvTreeDbh = tvTreeDbh;
        this.tvTreeDbhLabel = tvTreeDbhLabel;
        this.tvTreeDensity = tvTreeDensity;
        this.tvTreeDensityLabel = tvTreeDensityLabel;
        this.tvTreeModel = tvTreeModel;
        this.tvTreeModelLabel = tvTreeModelLabel;
        this.tvTreeType = tvTreeType;
        this.tvTreeTypeLabel = tvTreeTypeLabel;
        this.tvVegetationType = tvVegetationType;
        this.tvVegetationTypeLabel = tvVegetationTypeLabel;
        this.tvWaterDistance = tvWaterDistance;
        this.tvWaterDistanceLabel = tvWaterDistanceLabel;
        this.tvWaterType = tvWaterType;
        this.tvWaterTypeLabel = tvWaterTypeLabel;
    }

    /**
     * Returns the same NestedScrollView on every call, the object bind received; it is what a
     * caller places on screen or adds to a container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the view is created with no parent, so it is
     * not attached anywhere, and layout attributes on the root that need a parent's LayoutParams
     * are not applied until the caller adds it to a container.
     */
    @NonNull
    public static WorkVoicePrintMonitorDeployBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it right
     * after inflation; with false, parent only supplies LayoutParams for the root and may be null.
     */
    @NonNull
    public static WorkVoicePrintMonitorDeployBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, because
        // LayoutInflater.inflate returns the parent instead of the new view when it attaches
        // itself; passing false keeps root pointing at the layout's own top view, which bind
        // needs. A non-null parent still supplies LayoutParams, so the root's layout_width and
        // layout_height take effect.
        View root = inflater.inflate(R.layout.work_voice_print_monitor_deploy, parent, false);
        // Attaching is done by hand after inflation so that root stays the layout's top view in
        // both cases; addView appends it as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails with the same
        // NullPointerException as a direct bind call, and with attachToParent true that happens
        // after the view was already added to parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, such as one inflated elsewhere; each id is
     * looked up under rootView, and the first one not found stops the method with a
     * NullPointerException naming that id, so a partly filled binding is never returned.
     */
    @NonNull
    public static WorkVoicePrintMonitorDeployBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; it is set before each lookup so that, on
        // failure, the code after the labeled block still knows which id was missing.
        int id;
        // Labeled block used as a forward jump: any break missingId skips the return at its end
        // and lands on the exception code below, while the success path returns from inside the
        // block and never reaches that code.
        missingId: {
            id = R.id.etAlt;
            // findChildViewById is generic, so its result is cast to the declared local type on
            // assignment; a view with this id but of an incompatible class throws
            // ClassCastException here instead of yielding null.
            EditText etAlt = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id was found under rootView; since etAlt is looked up
            // first, a root holding none of these views fails on it and the message names etAlt.
            if (etAlt == null) {
                break missingId;
            }

            // Lookups run in a fixed order and only the first missing id is reported: with etAlt
            // present and etDeployName absent, id equals R.id.etDeployName when the break runs,
            // the remaining ids are never looked up, and the message names etDeployName.
            id = R.id.etDeployName;
            EditText etDeployName = ViewBindings.findChildViewById(rootView, id);
            if (etDeployName == null) {
                break missingId;
            }

            id = R.id.etHigh;
            EditText etHigh = ViewBindings.findChildViewById(rootView, id);
            if (etHigh == null) {
                break missingId;
            }

            // Although a Guideline draws nothing, it is required like every other view here; a
            // root without this id makes bind throw just as a missing text field would.
            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            // These line views are requested as View, so the only requirement is that a view with
            // the id exists; any view class passes the assignment.
            id = R.id.lineAvgHeight;
            View lineAvgHeight = ViewBindings.findChildViewById(rootView, id);
            if (lineAvgHeight == null) {
                break missingId;
            }

            id = R.id.lineDeployName;
            View lineDeployName = ViewBindings.findChildViewById(rootView, id);
            if (lineDeployName == null) {
                break missingId;
            }

            id = R.id.lineDevice;
            View lineDevice = ViewBindings.findChildViewById(rootView, id);
            if (lineDevice == null) {
                break missingId;
            }

            id = R.id.lineDeviceInfo;
            View lineDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (lineDeviceInfo == null) {
                break missingId;
            }

            id = R.id.lineEnvInfo;
            View lineEnvInfo = ViewBindings.findChildViewById(rootView, id);
            if (lineEnvInfo == null) {
                break missingId;
            }

            id = R.id.lineEnvType;
            View lineEnvType = ViewBindings.findChildViewById(rootView, id);
            if (lineEnvType == null) {
                break missingId;
            }

            id = R.id.lineGrassCover;
            View lineGrassCover = ViewBindings.findChildViewById(rootView, id);
            if (lineGrassCover == null) {
                break missingId;
            }

            id = R.id.lineGrassType;
            View lineGrassType = ViewBindings.findChildViewById(rootView, id);
            if (lineGrassType == null) {
                break missingId;
            }

            id = R.id.lineHigh;
            View lineHigh = ViewBindings.findChildViewById(rootView, id);
            if (lineHigh == null) {
                break missingId;
            }

            id = R.id.lineInfo;
            View lineInfo = ViewBindings.findChildViewById(rootView, id);
            if (lineInfo == null) {
                break missingId;
            }

            id = R.id.lineLocation;
            View lineLocation = ViewBindings.findChildViewById(rootView, id);
            if (lineLocation == null) {
                break missingId;
            }

            id = R.id.linePlan;
            View linePlan = ViewBindings.findChildViewById(rootView, id);
            if (linePlan == null) {
                break missingId;
            }

            id = R.id.lineSetTime;
            View lineSetTime = ViewBindings.findChildViewById(rootView, id);
            if (lineSetTime == null) {
                break missingId;
            }

            id = R.id.lineShrubAvgHeight;
            View lineShrubAvgHeight = ViewBindings.findChildViewById(rootView, id);
            if (lineShrubAvgHeight == null) {
                break missingId;
            }

            id = R.id.lineShrubCover;
            View lineShrubCover = ViewBindings.findChildViewById(rootView, id);
            if (lineShrubCover == null) {
                break missingId;
            }

            id = R.id.lineShrubType;
            View lineShrubType = ViewBindings.findChildViewById(rootView, id);
            if (lineShrubType == null) {
                break missingId;
            }

            id = R.id.lineThreatFactor;
            View lineThreatFactor = ViewBindings.findChildViewById(rootView, id);
            if (lineThreatFactor == null) {
                break missingId;
            }

            id = R.id.lineTreeDensity;
            View lineTreeDensity = ViewBindings.findChildViewById(rootView, id);
            if (lineTreeDensity == null) {
                break missingId;
            }

            id = R.id.lineTreeModel;
            View lineTreeModel = ViewBindings.findChildViewById(rootView, id);
            if (lineTreeModel == null) {
                break missingId;
            }

            id = R.id.lineTreeType;
            View lineTreeType = ViewBindings.findChildViewById(rootView, id);
            if (lineTreeType == null) {
                break missingId;
            }

            id = R.id.lineWaterDistance;
            View lineWaterDistance = ViewBindings.findChildViewById(rootView, id);
            if (lineWaterDistance == null) {
                break missingId;
            }

            id = R.id.lineWaterType;
            View lineWaterType = ViewBindings.findChildViewById(rootView, id);
            if (lineWaterType == null) {
                break missingId;
            }

            // Besides being present, this view must be a RecyclerView, or the assignment throws
            // ClassCastException; rvPlan below has the same rule.
            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rvPlan;
            RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
            if (rvPlan == null) {
                break missingId;
            }

            id = R.id.tvAddPlan;
            TextView tvAddPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPlan == null) {
                break missingId;
            }

            id = R.id.tvAltLabel;
            TextView tvAltLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAltLabel == null) {
                break missingId;
            }

            id = R.id.tvAvgheight;
            TextView tvAvgheight = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgheight == null) {
                break missingId;
            }

            id = R.id.tvAvgheightLabel;
            TextView tvAvgheightLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgheightLabel == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            // Requested as View, matching its field type, so any view class with this id is
            // accepted even though its neighbours must be TextViews.
            id = R.id.tvBtnDivider;
            View tvBtnDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDivider == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDeployInfo;
            TextView tvDeployInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeployInfo == null) {
                break missingId;
            }

            id = R.id.tvDeployNameLabel;
            TextView tvDeployNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeployNameLabel == null) {
                break missingId;
            }

            id = R.id.tvDevice;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tvDeviceInfo;
            TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tvDeviceLabel;
            TextView tvDeviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceLabel == null) {
                break missingId;
            }

            id = R.id.tvEnvInfo;
            TextView tvEnvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvInfo == null) {
                break missingId;
            }

            id = R.id.tvEnvThreatFactor;
            TextView tvEnvThreatFactor = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvThreatFactor == null) {
                break missingId;
            }

            id = R.id.tvEnvThreatFactorLabel;
            TextView tvEnvThreatFactorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvThreatFactorLabel == null) {
                break missingId;
            }

            id = R.id.tvEnvType;
            TextView tvEnvType = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvType == null) {
                break missingId;
            }

            id = R.id.tvEnvTypeLabel;
            TextView tvEnvTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvGrassCover;
            TextView tvGrassCover = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassCover == null) {
                break missingId;
            }

            id = R.id.tvGrassCoverLabel;
            TextView tvGrassCoverLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassCoverLabel == null) {
                break missingId;
            }

            id = R.id.tvGrassModel;
            TextView tvGrassModel = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassModel == null) {
                break missingId;
            }

            id = R.id.tvGrassModelLabel;
            TextView tvGrassModelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassModelLabel == null) {
                break missingId;
            }

            id = R.id.tvGrassType;
            TextView tvGrassType = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassType == null) {
                break missingId;
            }

            id = R.id.tvGrassTypeLabel;
            TextView tvGrassTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGrassTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvHighLabel;
            TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLabel == null) {
                break missingId;
            }

            id = R.id.tvImage;
            TextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvLocationLabel;
            TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationLabel == null) {
                break missingId;
            }

            id = R.id.tvPlanLabel;
            TextView tvPlanLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanLabel == null) {
                break missingId;
            }

            id = R.id.tvSetTime;
            TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTime == null) {
                break missingId;
            }

            id = R.id.tvSetTimeLabel;
            TextView tvSetTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvShrubAvgHeight;
            TextView tvShrubAvgHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubAvgHeight == null) {
                break missingId;
            }

            id = R.id.tvShrubAvgHeightLabel;
            TextView tvShrubAvgHeightLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubAvgHeightLabel == null) {
                break missingId;
            }

            id = R.id.tvShrubCover;
            TextView tvShrubCover = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubCover == null) {
                break missingId;
            }

            id = R.id.tvShrubCoverLabel;
            TextView tvShrubCoverLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubCoverLabel == null) {
                break missingId;
            }

            id = R.id.tvShrubModel;
            TextView tvShrubModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubModel == null) {
                break missingId;
            }

            id = R.id.tvShrubModelLabel;
            TextView tvShrubModelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubModelLabel == null) {
                break missingId;
            }

            id = R.id.tvShrubType;
            TextView tvShrubType = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubType == null) {
                break missingId;
            }

            id = R.id.tvShrubTypeLabel;
            TextView tvShrubTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShrubTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeDbh;
            TextView tvTreeDbh = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDbh == null) {
                break missingId;
            }

            id = R.id.tvTreeDbhLabel;
            TextView tvTreeDbhLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDbhLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeDensity;
            TextView tvTreeDensity = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDensity == null) {
                break missingId;
            }

            id = R.id.tvTreeDensityLabel;
            TextView tvTreeDensityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDensityLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeModel;
            TextView tvTreeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeModel == null) {
                break missingId;
            }

            id = R.id.tvTreeModelLabel;
            TextView tvTreeModelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeModelLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeType;
            TextView tvTreeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeType == null) {
                break missingId;
            }

            id = R.id.tvTreeTypeLabel;
            TextView tvTreeTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvVegetationType;
            TextView tvVegetationType = ViewBindings.findChildViewById(rootView, id);
            if (tvVegetationType == null) {
                break missingId;
            }

            id = R.id.tvVegetationTypeLabel;
            TextView tvVegetationTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVegetationTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvWaterDistance;
            TextView tvWaterDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterDistance == null) {
                break missingId;
            }

            id = R.id.tvWaterDistanceLabel;
            TextView tvWaterDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterDistanceLabel == null) {
                break missingId;
            }

            id = R.id.tvWaterType;
            TextView tvWaterType = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterType == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every listed id resolved to a view of
            // the expected type.
            id = R.id.tvWaterTypeLabel;
            TextView tvWaterTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterTypeLabel == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a NestedScrollView; for roots built by inflate
            // that holds only when the layout's top element is one, otherwise it throws
            // ClassCastException after all lookups succeeded. Arguments follow the constructor's
            // parameter order exactly, and since many share a type, a swapped pair would still
            // compile but bind the wrong view.
            return new WorkVoicePrintMonitorDeployBinding((NestedScrollView) rootView, etAlt,
                    etDeployName, etHigh, guide, lineAvgHeight, lineDeployName, lineDevice,
                    lineDeviceInfo, lineEnvInfo, lineEnvType, lineGrassCover, lineGrassType,
                    lineHigh, lineInfo, lineLocation, linePlan, lineSetTime, lineShrubAvgHeight,
                    lineShrubCover, lineShrubType, lineThreatFactor, lineTreeDensity, lineTreeModel,
                    lineTreeType, lineWaterDistance, lineWaterType, rvImage, rvPlan, tvAddPlan,
                    tvAltLabel, tvAvgheight, tvAvgheightLabel, tvBtn, tvBtnDivider, tvCancel,
                    tvDeployInfo, tvDeployNameLabel, tvDevice, tvDeviceInfo, tvDeviceLabel,
                    tvEnvInfo, tvEnvThreatFactor, tvEnvThreatFactorLabel, tvEnvType, tvEnvTypeLabel,
                    tvGrassCover, tvGrassCoverLabel, tvGrassModel, tvGrassModelLabel, tvGrassType,
                    tvGrassTypeLabel, tvHighLabel, tvImage, tvLocation, tvLocationLabel,
                    tvPlanLabel, tvSetTime, tvSetTimeLabel, tvShrubAvgHeight, tvShrubAvgHeightLabel,
                    tvShrubCover, tvShrubCoverLabel, tvShrubModel, tvShrubModelLabel, tvShrubType,
                    tvShrubTypeLabel, tvTreeDbh, tvTreeDbhLabel, tvTreeDensity, tvTreeDensityLabel,
                    tvTreeModel, tvTreeModelLabel, tvTreeType, tvTreeTypeLabel, tvVegetationType,
                    tvVegetationTypeLabel, tvWaterDistance, tvWaterDistanceLabel, tvWaterType,
                    tvWaterTypeLabel);
        }
        // Reached only through a break, with id still holding the id that was not found;
        // getResourceName turns it into a readable resource name, so the message names the view
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a binding
        // they must check; String.concat joins the fixed prefix and the resource name into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
