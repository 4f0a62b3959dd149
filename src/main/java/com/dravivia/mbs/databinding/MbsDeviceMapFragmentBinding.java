/*
 * Binds mbs_device_map_fragment, whose root is a FrameLayout, and exposes seventeen of its child
 * views as final public fields. Both inflate overloads end in bind. bind resolves the children one
 * by one in field order and builds the instance only once all of them are found. The first absent
 * id aborts with a NullPointerException that names it. Because the constructor is private, a
 * caller holding an instance can use every field without a null check.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.mbs.MbsMapView;
import com.dravivia.mbs.R;

public final class MbsDeviceMapFragmentBinding implements ViewBinding {

    /**
     * The root is a FrameLayout here, and getRoot returns it with that narrower type.
     */
    private final FrameLayout rootView;

    /**
     * androidx Barrier is a ConstraintLayout helper view, so it is looked up and bound like any
     * other child.
     */
    public final Barrier Barrier;

    /**
     * The id is R.id.btn_location while the field is btnLocation, so a search of the layout for
     * the field name alone will not find it.
     */
    public final ImageView btnLocation;

    public final ConstraintLayout connectStateView;

    public final ImageView ivConnectResult;

    public final LinearLayoutCompat llConnect;

    public final LinearLayoutCompat llErrLocMbs;

    public final LinearLayoutCompat llHint;

    /**
     * Declared with the MbsMapView type, so the lookup in bind casts the view with this id to that
     * class.
     */
    public final MbsMapView mapView;

    public final ProgressBar progressIndicator;

    public final RecyclerView rvErrLocMbs;

    public final TextView tvConnectHint;

    public final TextView tvConnectResult;

    public final TextView tvConnectSn;

    public final TextView tvDownloadList;

    public final TextView tvHint;

    public final TextView tvProgress;

    public final TextView tvTopTitle;

    /**
     * Private; bind passes all seventeen views here in field order, and only after every lookup
     * has succeeded.
     */
    private MbsDeviceMapFragmentBinding(FrameLayout rootView, Barrier Barrier, ImageView btnLocation,
            ConstraintLayout connectStateView, ImageView ivConnectResult,
            LinearLayoutCompat llConnect, LinearLayoutCompat llErrLocMbs,
            LinearLayoutCompat llHint, MbsMapView mapView, ProgressBar progressIndicator,
            RecyclerView rvErrLocMbs, TextView tvConnectHint, TextView tvConnectResult,
            TextView tvConnectSn, TextView tvDownloadList, TextView tvHint, TextView tvProgress,
            TextView tvTopTitle) {
        this.rootView = rootView;
        this.Barrier = Barrier;
        this.btnLocation = btnLocation;
        this.connectStateView = connectStateView;
        this.ivConnectResult = ivConnectResult;
        this.llConnect = llConnect;
        this.llErrLocMbs = llErrLocMbs;
        this.llHint = llHint;
        this.mapView = mapView;
        this.progressIndicator = progressIndicator;
        this.rvErrLocMbs = rvErrLocMbs;
        this.tvConnectHint = tvConnectHint;
        this.tvConnectResult = tvConnectResult;
        this.tvConnectSn = tvConnectSn;
        this.tvDownloadList = tvDownloadList;
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsDeviceMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's FrameLayout root and not
        // the parent; the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.mbs_device_map_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsDeviceMapFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Every break jumps here with id still holding the failed lookup. If mapView is absent,
        // the lookups from progressIndicator to tvTopTitle never run, id stays R.id.mapView, and
        // that name goes into the message.
        missingId: {
            // Lookups run in field order, not screen order, so when several views are missing only
            // the first in this sequence is reported.
            id = R.id.Barrier;
            Barrier Barrier = ViewBindings.findChildViewById(rootView, id);
            if (Barrier == null) {
                break missingId;
            }

            id = R.id.btn_location;
            ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.connectStateView;
            ConstraintLayout connectStateView = ViewBindings.findChildViewById(rootView, id);
            if (connectStateView == null) {
                break missingId;
            }

            id = R.id.ivConnectResult;
            ImageView ivConnectResult = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectResult == null) {
                break missingId;
            }

            id = R.id.llConnect;
            LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
            if (llConnect == null) {
                break missingId;
            }

            id = R.id.llErrLocMbs;
            LinearLayoutCompat llErrLocMbs = ViewBindings.findChildViewById(rootView, id);
            if (llErrLocMbs == null) {
                break missingId;
            }

            id = R.id.llHint;
            LinearLayoutCompat llHint = ViewBindings.findChildViewById(rootView, id);
            if (llHint == null) {
                break missingId;
            }

            id = R.id.mapView;
            // findChildViewById infers MbsMapView from the assignment; a view of another class
            // under this id throws ClassCastException rather than returning null.
            MbsMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.rvErrLocMbs;
            RecyclerView rvErrLocMbs = ViewBindings.findChildViewById(rootView, id);
            if (rvErrLocMbs == null) {
                break missingId;
            }

            id = R.id.tvConnectHint;
            TextView tvConnectHint = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectHint == null) {
                break missingId;
            }

            id = R.id.tvConnectResult;
            TextView tvConnectResult = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectResult == null) {
                break missingId;
            }

            id = R.id.tvConnectSn;
            TextView tvConnectSn = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectSn == null) {
                break missingId;
            }

            id = R.id.tvDownloadList;
            TextView tvDownloadList = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadList == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // seventeen lookups have passed.
            return new MbsDeviceMapFragmentBinding((FrameLayout) rootView, Barrier, btnLocation,
                    connectStateView, ivConnectResult, llConnect, llErrLocMbs, llHint, mapView,
                    progressIndicator, rvErrLocMbs, tvConnectHint, tvConnectResult, tvConnectSn,
                    tvDownloadList, tvHint, tvProgress, tvTopTitle);
        }
        // getResourceName yields package:type/entry, for example "<package>:id/tvHint", which is
        // appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
