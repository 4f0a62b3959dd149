/*
 * Gives a fragment typed access to the views of the project detail layout, whose root must be a
 * NestedScrollView. The two inflate methods turn the layout resource into a view tree and hand its
 * root to bind. bind looks up each of the 30 required child views by resource ID and passes them,
 * with the root cast to NestedScrollView, to the private constructor. If any lookup fails, bind
 * throws a NullPointerException naming that ID, so a returned binding never holds a null view. The
 * object keeps no state besides these final references into the view tree it was made from.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * A viewbinding for the {@code djiairport_project_detail_fragment.xml} layout file,
 * providing direct access to the views by ID in the corresponding fragment.
 */
public final class DjiairportProjectDetailFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the only view not looked up by ID; bind obtains it by casting
     * the view it was given, and getRoot returns it.
     */
    private final NestedScrollView rootView;

    /**
     * The line* fields are typed as plain View, so callers get only View methods on them without a
     * cast; bind checks only that a view with each ID exists, not its class.
     */
    public final View lineApplyCode;

    public final View lineDirectTransfer;

    public final View lineDirectTransferPlanSet;

    public final View lineLocation;

    public final View lineProjectDes;

    public final View lineProjectDevice;

    public final View lineProjectName;

    public final View lineProjectNumber;

    public final View lineShareSet;

    public final View lineWeatherBlocked;

    /**
     * Neither RecyclerView gets an adapter or layout manager from this class; the caller has to
     * supply both before any items show.
     */
    public final RecyclerView rvProjectDevice;

    public final RecyclerView rvProjectNumber;

    /**
     * The binding only holds these Switch references; checked state and listeners are left to the
     * caller.
     */
    public final Switch swDirectTransfer;

    public final Switch swDirectTransferPlanSet;

    public final TextView tProjectName;

    public final TextView tvApplyCode;

    public final TextView tvApplyCodeLabel;

    public final TextView tvDirectTransferLabel;

    public final TextView tvDirectTransferPlanSetLabel;

    public final TextView tvLocation;

    public final TextView tvLocationLabel;

    public final TextView tvProjectDes;

    public final TextView tvProjectDesLabel;

    public final TextView tvProjectDeviceLabel;

    public final TextView tvProjectNameLabel;

    public final TextView tvProjectNumberLabel;

    public final TextView tvShareSet;

    public final TextView tvShareSetLabel;

    public final TextView tvWeatherBlocked;

    public final TextView tvWeatherBlockedLabel;

    /**
     * Private, so instances come only from bind, directly or through inflate, which is what
     * guarantees every argument was found and is non-null. Many parameters share a type, so a swap
     * between this list and the argument list in bind would still compile; the order of the two
     * must be kept in step.
     */
    private DjiairportProjectDetailFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull View lineApplyCode, @NonNull View lineDirectTransfer,
            @NonNull View lineDirectTransferPlanSet, @NonNull View lineLocation,
            @NonNull View lineProjectDes, @NonNull View lineProjectDevice,
            @NonNull View lineProjectName, @NonNull View lineProjectNumber,
            @NonNull View lineShareSet, @NonNull View lineWeatherBlocked,
            @NonNull RecyclerView rvProjectDevice, @NonNull RecyclerView rvProjectNumber,
            @NonNull Switch swDirectTransfer, @NonNull Switch swDirectTransferPlanSet,
            @NonNull TextView tProjectName, @NonNull TextView tvApplyCode,
            @NonNull TextView tvApplyCodeLabel, @NonNull TextView tvDirectTransferLabel,
            @NonNull TextView tvDirectTransferPlanSetLabel, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationLabel, @NonNull TextView tvProjectDes,
            @NonNull TextView tvProjectDesLabel, @NonNull TextView tvProjectDeviceLabel,
            @NonNull TextView tvProjectNameLabel, @NonNull TextView tvProjectNumberLabel,
            @NonNull TextView tvShareSet, @NonNull TextView tvShareSetLabel,
            @NonNull TextView tvWeatherBlocked, @NonNull TextView tvWeatherBlockedLabel) {
        this.rootView = rootView;
        this.lineApplyCode = lineApplyCode;
        this.lineDirectTransfer = lineDirectTransfer;
        this.lineDirectTransferPlanSet = lineDirectTransferPlanSet;
        this.lineLocation = lineLocation;
        this.lineProjectDes = lineProjectDes;
        this.lineProjectDevice = lineProjectDevice;
        this.lineProjectName = lineProjectName;
        this.lineProjectNumber = lineProjectNumber;
        this.lineShareSet = lineShareSet;
        this.lineWeatherBlocked = lineWeatherBlocked;
        this.rvProjectDevice = rvProjectDevice;
        this.rvProjectNumber = rvProjectNumber;
        this.swDirectTransfer = swDirectTransfer;
        this.swDirectTransferPlanSet = swDirectTransferPlanSet;
        this.tProjectName = tProjectName;
        this.tvApplyCode = tvApplyCode;
        this.tvApplyCodeLabel = tvApplyCodeLabel;
        this.tvDirectTransferLabel = tvDirectTransferLabel;
        this.tvDirectTransferPlanSetLabel = tvDirectTransferPlanSetLabel;
        this.tvLocation = tvLocation;
        this.tvLocationLabel = tvLocationLabel;
        this.tvProjectDes = tvProjectDes;
        this.tvProjectDesLabel = tvProjectDesLabel;
        this.tvProjectDeviceLabel = tvProjectDeviceLabel;
        this.tvProjectNameLabel = tvProjectNameLabel;
        this.tvProjectNumberLabel = tvProjectNumberLabel;
        this.tvShareSet = tvShareSet;
        this.tvShareSetLabel = tvShareSetLabel;
        this.tvWeatherBlocked = tvWeatherBlocked;
        this.tvWeatherBlockedLabel = tvWeatherBlockedLabel;
    }

    /**
     * Returns the same root on every call, typed as NestedScrollView rather than the plain View
     * the ViewBinding interface declares, so callers can use scroll methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the root gets no
     * parent-derived layout params and is left detached.
     */
    @NonNull
    public static DjiairportProjectDetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is then called on it;
     * with false, parent may be null.
     */
    @NonNull
    public static DjiairportProjectDetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
        // layout params for the parent's layout type without attaching it. Attaching is done
        // separately so this call returns the layout root; with attachToRoot true, LayoutInflater
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.djiairport_project_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries the layout's IDs, such as a root inflated elsewhere.
     * The view passed in must itself be a NestedScrollView, or the cast before the constructor
     * call throws ClassCastException.
     */
    @NonNull
    public static DjiairportProjectDetailFragmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A labeled block stands in for early returns. Each failed lookup breaks out of it,
        // skipping the constructor call, and id is left holding the resource ID that was being
        // sought when the break happened.
        missingId: {
            // id is reassigned before each lookup. For example, if lineApplyCode is found but
            // lineDirectTransfer is not, the break leaves id equal to R.id.lineDirectTransfer, and
            // that is the name reported.
            id = R.id.lineApplyCode;
            View lineApplyCode = ViewBindings.findChildViewById(rootView, id);
            if (lineApplyCode == null) {
                break missingId;
            }

            id = R.id.lineDirectTransfer;
            View lineDirectTransfer = ViewBindings.findChildViewById(rootView, id);
            if (lineDirectTransfer == null) {
                break missingId;
            }

            id = R.id.lineDirectTransferPlanSet;
            View lineDirectTransferPlanSet = ViewBindings.findChildViewById(rootView, id);
            if (lineDirectTransferPlanSet == null) {
                break missingId;
            }

            id = R.id.lineLocation;
            View lineLocation = ViewBindings.findChildViewById(rootView, id);
            if (lineLocation == null) {
                break missingId;
            }

            id = R.id.lineProjectDes;
            View lineProjectDes = ViewBindings.findChildViewById(rootView, id);
            if (lineProjectDes == null) {
                break missingId;
            }

            id = R.id.lineProjectDevice;
            View lineProjectDevice = ViewBindings.findChildViewById(rootView, id);
            if (lineProjectDevice == null) {
                break missingId;
            }

            id = R.id.lineProjectName;
            View lineProjectName = ViewBindings.findChildViewById(rootView, id);
            if (lineProjectName == null) {
                break missingId;
            }

            id = R.id.lineProjectNumber;
            View lineProjectNumber = ViewBindings.findChildViewById(rootView, id);
            if (lineProjectNumber == null) {
                break missingId;
            }

            id = R.id.lineShareSet;
            View lineShareSet = ViewBindings.findChildViewById(rootView, id);
            if (lineShareSet == null) {
                break missingId;
            }

            id = R.id.lineWeatherBlocked;
            View lineWeatherBlocked = ViewBindings.findChildViewById(rootView, id);
            if (lineWeatherBlocked == null) {
                break missingId;
            }

            id = R.id.rvProjectDevice;
            // findChildViewById is generic in its return type, so this line casts to RecyclerView
            // implicitly; a view of another class under this ID throws ClassCastException here
            // instead of reaching the null check.
            RecyclerView rvProjectDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvProjectDevice == null) {
                break missingId;
            }

            id = R.id.rvProjectNumber;
            RecyclerView rvProjectNumber = ViewBindings.findChildViewById(rootView, id);
            if (rvProjectNumber == null) {
                break missingId;
            }

            id = R.id.swDirectTransfer;
            Switch swDirectTransfer = ViewBindings.findChildViewById(rootView, id);
            if (swDirectTransfer == null) {
                break missingId;
            }

            id = R.id.swDirectTransferPlanSet;
            Switch swDirectTransferPlanSet = ViewBindings.findChildViewById(rootView, id);
            if (swDirectTransferPlanSet == null) {
                break missingId;
            }

            id = R.id.tProjectName;
            TextView tProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tProjectName == null) {
                break missingId;
            }

            id = R.id.tvApplyCode;
            TextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyCode == null) {
                break missingId;
            }

            id = R.id.tvApplyCodeLabel;
            TextView tvApplyCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyCodeLabel == null) {
                break missingId;
            }

            id = R.id.tvDirectTransferLabel;
            TextView tvDirectTransferLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectTransferLabel == null) {
                break missingId;
            }

            id = R.id.tvDirectTransferPlanSetLabel;
            TextView tvDirectTransferPlanSetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectTransferPlanSetLabel == null) {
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

            id = R.id.tvProjectDes;
            TextView tvProjectDes = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectDes == null) {
                break missingId;
            }

            id = R.id.tvProjectDesLabel;
            TextView tvProjectDesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectDesLabel == null) {
                break missingId;
            }

            id = R.id.tvProjectDeviceLabel;
            TextView tvProjectDeviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectDeviceLabel == null) {
                break missingId;
            }

            id = R.id.tvProjectNameLabel;
            TextView tvProjectNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectNameLabel == null) {
                break missingId;
            }

            id = R.id.tvProjectNumberLabel;
            TextView tvProjectNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvShareSet;
            TextView tvShareSet = ViewBindings.findChildViewById(rootView, id);
            if (tvShareSet == null) {
                break missingId;
            }

            id = R.id.tvShareSetLabel;
            TextView tvShareSetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareSetLabel == null) {
                break missingId;
            }

            id = R.id.tvWeatherBlocked;
            TextView tvWeatherBlocked = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherBlocked == null) {
                break missingId;
            }

            id = R.id.tvWeatherBlockedLabel;
            TextView tvWeatherBlockedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherBlockedLabel == null) {
                break missingId;
            }

            // Reached only when all 30 lookups returned non-null; the cast to NestedScrollView is
            // the only check made on the root's own type.
            return new DjiairportProjectDetailFragmentBinding((NestedScrollView) rootView,
                    lineApplyCode, lineDirectTransfer, lineDirectTransferPlanSet, lineLocation,
                    lineProjectDes, lineProjectDevice, lineProjectName, lineProjectNumber,
                    lineShareSet, lineWeatherBlocked, rvProjectDevice, rvProjectNumber,
                    swDirectTransfer, swDirectTransferPlanSet, tProjectName, tvApplyCode,
                    tvApplyCodeLabel, tvDirectTransferLabel, tvDirectTransferPlanSetLabel,
                    tvLocation, tvLocationLabel, tvProjectDes, tvProjectDesLabel,
                    tvProjectDeviceLabel, tvProjectNameLabel, tvProjectNumberLabel, tvShareSet,
                    tvShareSetLabel, tvWeatherBlocked, tvWeatherBlockedLabel);
        }
        // getResourceName yields the ID in full package:type/entry form, so the message names the
        // layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object;
        // the exception is unchecked, so nothing forces callers to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
