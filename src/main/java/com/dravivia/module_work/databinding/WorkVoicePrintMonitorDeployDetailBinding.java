/*
 * Binds the inflated layout R.layout.work_voice_print_monitor_deploy_detail to typed references,
 * so callers reach its child views through final fields instead of repeated ID lookups. Both
 * inflate overloads inflate the layout and hand the resulting root to bind. bind looks up every
 * required child by ID in a fixed order and stops with an exception at the first one it cannot
 * find. An instance is created only after all lookups succeed, so every public field is non-null
 * for the object's whole life. The root must be a NestedScrollView, because bind casts it to that
 * type and getRoot returns it as such.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

/**
 * Immutable holder for one inflated copy of the layout. Each instance refers only to views inside
 * the tree passed to bind, so two inflations give two independent bindings whose fields point into
 * different trees.
 */
public final class WorkVoicePrintMonitorDeployDetailBinding implements ViewBinding {
	/**The root view of the layout.*/
	private final NestedScrollView rootView;

	/**The ID-mapped TextView.*/
	public final TextView etDeployName;
	/**The ID-mapped TextView.*/
	public final TextView etHigh;
	/**The ID-mapped Guideline.*/
	public final Guideline guide;
	/**The ID-mapped AppCompatImageView.*/
	public final AppCompatImageView ivPlaceFlag;
	/**The ID-mapped View.*/
	public final View lineAvgheight;
	/**The ID-mapped View.*/
	public final View linePlan;
	/**The ID-mapped View.*/
	public final View lineShrubModel;
	/**The ID-mapped View.*/
	public final View lineVegetationType;
	/**The ID-mapped RecyclerView.*/
	public final RecyclerView rvImage;
	/**The ID-mapped RecyclerView.*/
	public final RecyclerView rvPlan;
	/**The ID-mapped View.*/
	public final View topDivider;
	/**The ID-mapped TextView.*/
	public final TextView tvAvgheight;
	/**The ID-mapped TextView.*/
	public final TextView tvAvgheightLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvBtn;
	/**The ID-mapped View.*/
	public final View tvBtnDivider;
	/**The ID-mapped TextView.*/
	public final TextView tvCancel;
	/**The ID-mapped TextView.*/
	public final TextView tvDeployInfo;
	/**The ID-mapped TextView.*/
	public final TextView tvDeployNameLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvDevice;
	/**The ID-mapped TextView.*/
	public final TextView tvDeviceInfo;
	/**The ID-mapped TextView.*/
	public final TextView tvDeviceLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvEnvInfo;
	/**The ID-mapped TextView.*/
	public final TextView tvEnvThreatFactor;
	/**The ID-mapped TextView.*/
	public final TextView tvEnvThreatFactorLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvEnvType;
	/**The ID-mapped TextView.*/
	public final TextView tvEnvTypeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassCover;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassCoverLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassModel;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassModelLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassType;
	/**The ID-mapped TextView.*/
	public final TextView tvGrassTypeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvHighLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvImage;
	/**The ID-mapped TextView.*/
	public final TextView tvLocation;
	/**The ID-mapped TextView.*/
	public final TextView tvLocationLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvPlanLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvRecycleDevice;
	/**The ID-mapped TextView.*/
	public final TextView tvSetTime;
	/**The ID-mapped TextView.*/
	public final TextView tvSetTimeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubAvgHeight;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubAvgHeightLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubCover;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubCoverLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubModel;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubModelLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubType;
	/**The ID-mapped TextView.*/
	public final TextView tvShrubTypeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvStatus;
	/**The ID-mapped TextView.*/
	public final TextView tvStatusLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeDbh;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeDbhLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeDensity;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeDensityLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeModel;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeModelLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeType;
	/**The ID-mapped TextView.*/
	public final TextView tvTreeTypeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvVegetationType;
	/**The ID-mapped TextView.*/
	public final TextView tvVegetationTypeLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvWaterDistance;
	/**The ID-mapped TextView.*/
	public final TextView tvWaterDistanceLabel;
	/**The ID-mapped TextView.*/
	public final TextView tvWaterType;
	/**The ID-mapped TextView.*/
	public final TextView tvWaterTypeLabel;

	/**
	 * Private, so bind is the only way to get an instance, and bind checks every argument before
	 * calling this. Parameter order must match the argument order in bind's constructor call. Most
	 * parameters share the TextView type, so a swap would still compile but would wire the wrong
	 * views to fields.
	 */
	private WorkVoicePrintMonitorDeployDetailBinding(
			NestedScrollView rootView,
			TextView etDeployName,
			TextView etHigh,
			Guideline guide,
			AppCompatImageView ivPlaceFlag,
			View lineAvgheight,
			View linePlan,
			View lineShrubModel,
			View lineVegetationType,
			RecyclerView rvImage,
			RecyclerView rvPlan,
			View topDivider,
			TextView tvAvgheight,
			TextView tvAvgheightLabel,
			TextView tvBtn,
			View tvBtnDivider,
			TextView tvCancel,
			TextView tvDeployInfo,
			TextView tvDeployNameLabel,
			TextView tvDevice,
			TextView tvDeviceInfo,
			TextView tvDeviceLabel,
			TextView tvEnvInfo,
			TextView tvEnvThreatFactor,
			TextView tvEnvThreatFactorLabel,
			TextView tvEnvType,
			TextView tvEnvTypeLabel,
			TextView tvGrassCover,
			TextView tvGrassCoverLabel,
			TextView tvGrassModel,
			TextView tvGrassModelLabel,
			TextView tvGrassType,
			TextView tvGrassTypeLabel,
			TextView tvHighLabel,
			TextView tvImage,
			TextView tvLocation,
			TextView tvLocationLabel,
			TextView tvPlanLabel,
			TextView tvRecycleDevice,
			TextView tvSetTime,
			TextView tvSetTimeLabel,
			TextView tvShrubAvgHeight,
			TextView tvShrubAvgHeightLabel,
			TextView tvShrubCover,
			TextView tvShrubCoverLabel,
			TextView tvShrubModel,
			TextView tvShrubModelLabel,
			TextView tvShrubType,
			TextView tvShrubTypeLabel,
			TextView tvStatus,
			TextView tvStatusLabel,
			TextView tvTreeDbh,
			TextView tvTreeDbhLabel,
			TextView tvTreeDensity,
			TextView tvTreeDensityLabel,
			TextView tvTreeModel,
			TextView tvTreeModelLabel,
			TextView tvTreeType,
			TextView tvTreeTypeLabel,
			TextView tvVegetationType,
			TextView tvVegetationTypeLabel,
			TextView tvWaterDistance,
			TextView tvWaterDistanceLabel,
			TextView tvWaterType,
			TextView tvWaterTypeLabel) {
		// These are plain stores with no checks of their own; the non-null guarantee comes from
		// bind, not from this constructor.
		this.rootView = rootView;
		// etDeployName and etHigh are declared as TextView, so code using these fields gets only
		// TextView methods, whatever subclass the layout supplies under those IDs.
		this.etDeployName = etDeployName;
		this.etHigh = etHigh;
		this.guide = guide;
		this.ivPlaceFlag = ivPlaceFlag;
		this.lineAvgheight = lineAvgheight;
		this.linePlan = linePlan;
		this.lineShrubModel = lineShrubModel;
		this.lineVegetationType = lineVegetationType;
		// The two RecyclerView fields are only located here; this class attaches no adapter or
		// layout manager, so the caller has to set both before any items are shown.
		this.rvImage = rvImage;
		this.rvPlan = rvPlan;
		this.topDivider = topDivider;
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
		this.tvRecycleDevice = tvRecycleDevice;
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
		this.tvStatus = tvStatus;
		this.tvStatusLabel = tvStatusLabel;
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
	 * Satisfies ViewBinding and exposes the root with its concrete NestedScrollView type, so
	 * callers can use scrolling methods without a cast.
	 */
	@Override
	public NestedScrollView getRoot() {
		// Returns the same instance on every call: the view that was passed to bind and cast
		// there.
		return rootView;
	}

	/**
	 * Inflates without a parent, so the layout_ attributes on the XML root element are not
	 * resolved against any container and the root is not attached anywhere.
	 */
	public static WorkVoicePrintMonitorDeployDetailBinding inflate(LayoutInflater inflater) {
		// Passes no parent and false for attaching, so the three-argument overload never reaches
		// addView on this path and the null parent causes no failure.
		return inflate(inflater, null, false);
	}

	/**
	 * Uses parent only so that LayoutInflater can generate the root's LayoutParams, then attaches
	 * the root manually when asked. The caller gets the binding back in both cases.
	 */
	public static WorkVoicePrintMonitorDeployDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false stops LayoutInflater from attaching the root itself. With true, inflate
		// would return the parent rather than the inflated root, and bind would then search and
		// cast the wrong view.
		final var root = inflater.inflate(R.layout.work_voice_print_monitor_deploy_detail, parent, false);

		// Precondition: parent must be non-null when attachToParent is true, or this call throws
		// NullPointerException. addView appends the root as the parent's last child, using the
		// LayoutParams generated during inflation.
		if (attachToParent) parent.addView(root);

		// bind runs after attaching, so if a required child is missing, the root is already inside
		// parent when the exception propagates.
		return bind(root);
	}

	/**
	 * Creates a binding for a view tree that already exists, whether it was inflated by the
	 * overloads above or elsewhere. It never returns null. It throws NullPointerException naming
	 * the first missing ID, and ClassCastException if a view found under an ID has a different
	 * type than its field or if rootView is not a NestedScrollView.
	 */
	public static WorkVoicePrintMonitorDeployDetailBinding bind(View rootView) {
		// Holds the ID of the lookup in progress. Every break comes right after its lookup assigns
		// this variable, so after the labeled block it names exactly the view that was missing.
		int viewId;

		// The labeled block works as a structured jump: any break skips the remaining lookups and
		// the return and lands on the error code after the block. Reaching the return means every
		// lookup succeeded.
		missingId_label: {
			// findChildViewById searches below rootView and returns null when no view carries the
			// ID. A layout that lacks the view is therefore caught here, not later as a null
			// field.
			viewId = R.id.etDeployName;
			TextView etDeployName = ViewBindings.findChildViewById(rootView, viewId);
			if (etDeployName == null) break missingId_label;

			// Lookups run in field order, and that order decides which ID is reported when several
			// are missing. If both etHigh and tvCancel are absent, the break at etHigh fires
			// first, and only etHigh is named in the message.
			viewId = R.id.etHigh;
			TextView etHigh = ViewBindings.findChildViewById(rootView, viewId);
			if (etHigh == null) break missingId_label;

			// A Guideline is a ConstraintLayout helper that draws nothing, yet it must be found
			// like any other child. Removing it from the XML makes bind fail.
			viewId = R.id.guide;
			Guideline guide = ViewBindings.findChildViewById(rootView, viewId);
			if (guide == null) break missingId_label;

			viewId = R.id.ivPlaceFlag;
			AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, viewId);
			if (ivPlaceFlag == null) break missingId_label;

			// Declared as a plain View, so any view type under this ID satisfies the lookup. A
			// typed field such as a TextView instead fails with ClassCastException at assignment
			// if the XML holds a different widget type under its ID.
			viewId = R.id.lineAvgheight;
			View lineAvgheight = ViewBindings.findChildViewById(rootView, viewId);
			if (lineAvgheight == null) break missingId_label;

			viewId = R.id.linePlan;
			View linePlan = ViewBindings.findChildViewById(rootView, viewId);
			if (linePlan == null) break missingId_label;

			viewId = R.id.lineShrubModel;
			View lineShrubModel = ViewBindings.findChildViewById(rootView, viewId);
			if (lineShrubModel == null) break missingId_label;

			viewId = R.id.lineVegetationType;
			View lineVegetationType = ViewBindings.findChildViewById(rootView, viewId);
			if (lineVegetationType == null) break missingId_label;

			viewId = R.id.rvImage;
			RecyclerView rvImage = ViewBindings.findChildViewById(rootView, viewId);
			if (rvImage == null) break missingId_label;

			viewId = R.id.rvPlan;
			RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, viewId);
			if (rvPlan == null) break missingId_label;

			viewId = R.id.topDivider;
			View topDivider = ViewBindings.findChildViewById(rootView, viewId);
			if (topDivider == null) break missingId_label;

			viewId = R.id.tvAvgheight;
			TextView tvAvgheight = ViewBindings.findChildViewById(rootView, viewId);
			if (tvAvgheight == null) break missingId_label;

			viewId = R.id.tvAvgheightLabel;
			TextView tvAvgheightLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvAvgheightLabel == null) break missingId_label;

			viewId = R.id.tvBtn;
			TextView tvBtn = ViewBindings.findChildViewById(rootView, viewId);
			if (tvBtn == null) break missingId_label;

			// Bound as a plain View, so the XML may give this ID to a view of any type.
			viewId = R.id.tvBtnDivider;
			View tvBtnDivider = ViewBindings.findChildViewById(rootView, viewId);
			if (tvBtnDivider == null) break missingId_label;

			viewId = R.id.tvCancel;
			TextView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvCancel == null) break missingId_label;

			viewId = R.id.tvDeployInfo;
			TextView tvDeployInfo = ViewBindings.findChildViewById(rootView, viewId);
			if (tvDeployInfo == null) break missingId_label;

			viewId = R.id.tvDeployNameLabel;
			TextView tvDeployNameLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvDeployNameLabel == null) break missingId_label;

			viewId = R.id.tvDevice;
			TextView tvDevice = ViewBindings.findChildViewById(rootView, viewId);
			if (tvDevice == null) break missingId_label;

			viewId = R.id.tvDeviceInfo;
			TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, viewId);
			if (tvDeviceInfo == null) break missingId_label;

			viewId = R.id.tvDeviceLabel;
			TextView tvDeviceLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvDeviceLabel == null) break missingId_label;

			viewId = R.id.tvEnvInfo;
			TextView tvEnvInfo = ViewBindings.findChildViewById(rootView, viewId);
			if (tvEnvInfo == null) break missingId_label;

			viewId = R.id.tvEnvThreatFactor;
			TextView tvEnvThreatFactor = ViewBindings.findChildViewById(rootView, viewId);
			if (tvEnvThreatFactor == null) break missingId_label;

			viewId = R.id.tvEnvThreatFactorLabel;
			TextView tvEnvThreatFactorLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvEnvThreatFactorLabel == null) break missingId_label;

			viewId = R.id.tvEnvType;
			TextView tvEnvType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvEnvType == null) break missingId_label;

			viewId = R.id.tvEnvTypeLabel;
			TextView tvEnvTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvEnvTypeLabel == null) break missingId_label;

			viewId = R.id.tvGrassCover;
			TextView tvGrassCover = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassCover == null) break missingId_label;

			viewId = R.id.tvGrassCoverLabel;
			TextView tvGrassCoverLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassCoverLabel == null) break missingId_label;

			viewId = R.id.tvGrassModel;
			TextView tvGrassModel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassModel == null) break missingId_label;

			viewId = R.id.tvGrassModelLabel;
			TextView tvGrassModelLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassModelLabel == null) break missingId_label;

			viewId = R.id.tvGrassType;
			TextView tvGrassType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassType == null) break missingId_label;

			viewId = R.id.tvGrassTypeLabel;
			TextView tvGrassTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvGrassTypeLabel == null) break missingId_label;

			viewId = R.id.tvHighLabel;
			TextView tvHighLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvHighLabel == null) break missingId_label;

			viewId = R.id.tvImage;
			TextView tvImage = ViewBindings.findChildViewById(rootView, viewId);
			if (tvImage == null) break missingId_label;

			viewId = R.id.tvLocation;
			TextView tvLocation = ViewBindings.findChildViewById(rootView, viewId);
			if (tvLocation == null) break missingId_label;

			viewId = R.id.tvLocationLabel;
			TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvLocationLabel == null) break missingId_label;

			viewId = R.id.tvPlanLabel;
			TextView tvPlanLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvPlanLabel == null) break missingId_label;

			viewId = R.id.tvRecycleDevice;
			TextView tvRecycleDevice = ViewBindings.findChildViewById(rootView, viewId);
			if (tvRecycleDevice == null) break missingId_label;

			viewId = R.id.tvSetTime;
			TextView tvSetTime = ViewBindings.findChildViewById(rootView, viewId);
			if (tvSetTime == null) break missingId_label;

			viewId = R.id.tvSetTimeLabel;
			TextView tvSetTimeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvSetTimeLabel == null) break missingId_label;

			viewId = R.id.tvShrubAvgHeight;
			TextView tvShrubAvgHeight = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubAvgHeight == null) break missingId_label;

			viewId = R.id.tvShrubAvgHeightLabel;
			TextView tvShrubAvgHeightLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubAvgHeightLabel == null) break missingId_label;

			viewId = R.id.tvShrubCover;
			TextView tvShrubCover = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubCover == null) break missingId_label;

			viewId = R.id.tvShrubCoverLabel;
			TextView tvShrubCoverLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubCoverLabel == null) break missingId_label;

			viewId = R.id.tvShrubModel;
			TextView tvShrubModel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubModel == null) break missingId_label;

			viewId = R.id.tvShrubModelLabel;
			TextView tvShrubModelLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubModelLabel == null) break missingId_label;

			viewId = R.id.tvShrubType;
			TextView tvShrubType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubType == null) break missingId_label;

			viewId = R.id.tvShrubTypeLabel;
			TextView tvShrubTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvShrubTypeLabel == null) break missingId_label;

			// Only the presence of each view is checked. A view set to GONE is still found and
			// still satisfies its lookup.
			viewId = R.id.tvStatus;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, viewId);
			if (tvStatus == null) break missingId_label;

			viewId = R.id.tvStatusLabel;
			TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvStatusLabel == null) break missingId_label;

			viewId = R.id.tvTreeDbh;
			TextView tvTreeDbh = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeDbh == null) break missingId_label;

			viewId = R.id.tvTreeDbhLabel;
			TextView tvTreeDbhLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeDbhLabel == null) break missingId_label;

			viewId = R.id.tvTreeDensity;
			TextView tvTreeDensity = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeDensity == null) break missingId_label;

			viewId = R.id.tvTreeDensityLabel;
			TextView tvTreeDensityLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeDensityLabel == null) break missingId_label;

			viewId = R.id.tvTreeModel;
			TextView tvTreeModel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeModel == null) break missingId_label;

			viewId = R.id.tvTreeModelLabel;
			TextView tvTreeModelLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeModelLabel == null) break missingId_label;

			viewId = R.id.tvTreeType;
			TextView tvTreeType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeType == null) break missingId_label;

			viewId = R.id.tvTreeTypeLabel;
			TextView tvTreeTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvTreeTypeLabel == null) break missingId_label;

			viewId = R.id.tvVegetationType;
			TextView tvVegetationType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvVegetationType == null) break missingId_label;

			viewId = R.id.tvVegetationTypeLabel;
			TextView tvVegetationTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvVegetationTypeLabel == null) break missingId_label;

			viewId = R.id.tvWaterDistance;
			TextView tvWaterDistance = ViewBindings.findChildViewById(rootView, viewId);
			if (tvWaterDistance == null) break missingId_label;

			viewId = R.id.tvWaterDistanceLabel;
			TextView tvWaterDistanceLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvWaterDistanceLabel == null) break missingId_label;

			viewId = R.id.tvWaterType;
			TextView tvWaterType = ViewBindings.findChildViewById(rootView, viewId);
			if (tvWaterType == null) break missingId_label;

			// This is the last required lookup; passing its null check is the only way to reach
			// the constructor call below.
			viewId = R.id.tvWaterTypeLabel;
			TextView tvWaterTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
			if (tvWaterTypeLabel == null) break missingId_label;

			// The cast is checked only at runtime. A tree whose root is not a NestedScrollView
			// throws ClassCastException here, after all child lookups have already succeeded. The
			// arguments follow the constructor's parameter list one for one.
			return new WorkVoicePrintMonitorDeployDetailBinding(
					(NestedScrollView) rootView,
					etDeployName,
					etHigh,
					guide,
					ivPlaceFlag,
					lineAvgheight,
					linePlan,
					lineShrubModel,
					lineVegetationType,
					rvImage,
					rvPlan,
					topDivider,
					tvAvgheight,
					tvAvgheightLabel,
					tvBtn,
					tvBtnDivider,
					tvCancel,
					tvDeployInfo,
					tvDeployNameLabel,
					tvDevice,
					tvDeviceInfo,
					tvDeviceLabel,
					tvEnvInfo,
					tvEnvThreatFactor,
					tvEnvThreatFactorLabel,
					tvEnvType,
					tvEnvTypeLabel,
					tvGrassCover,
					tvGrassCoverLabel,
					tvGrassModel,
					tvGrassModelLabel,
					tvGrassType,
					tvGrassTypeLabel,
					tvHighLabel,
					tvImage,
					tvLocation,
					tvLocationLabel,
					tvPlanLabel,
					tvRecycleDevice,
					tvSetTime,
					tvSetTimeLabel,
					tvShrubAvgHeight,
					tvShrubAvgHeightLabel,
					tvShrubCover,
					tvShrubCoverLabel,
					tvShrubModel,
					tvShrubModelLabel,
					tvShrubType,
					tvShrubTypeLabel,
					tvStatus,
					tvStatusLabel,
					tvTreeDbh,
					tvTreeDbhLabel,
					tvTreeDensity,
					tvTreeDensityLabel,
					tvTreeModel,
					tvTreeModelLabel,
					tvTreeType,
					tvTreeTypeLabel,
					tvVegetationType,
					tvVegetationTypeLabel,
					tvWaterDistance,
					tvWaterDistanceLabel,
					tvWaterType,
					tvWaterTypeLabel);
		}
		// Converts the numeric ID into its resource name of the form package:id/entry; for
		// example, the name ends in id/tvCancel when that lookup failed. getResourceName throws
		// Resources.NotFoundException instead if rootView's resources do not know the ID.
		final String missingId = rootView.getResources().getResourceName(viewId);
		// Throwing instead of returning means callers never receive a partly bound object. The
		// message carries the resource name computed above, so the missing view can be identified
		// without a debugger.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
