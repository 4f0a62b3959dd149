/*
 * Holds the root ConstraintLayout of one inflated layout together with its two ImageView children
 * and its BaseMyMapView child. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind finds every child before
 * the constructor runs, so an instance always holds all three views.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.map.BaseMyMapView;
import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFragmentRecordTrackDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final ImageView ivAddDeploy;

    @NonNull
    public final BaseMyMapView mapView;

    private SpeciesFragmentRecordTrackDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnLocation, @NonNull ImageView ivAddDeploy,
            @NonNull BaseMyMapView mapView) {
        this.rootView = rootView;
        this.btnLocation = btnLocation;
        this.ivAddDeploy = ivAddDeploy;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesFragmentRecordTrackDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesFragmentRecordTrackDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent,
        // while a non-null parent still supplies layout parameters; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.species_fragment_record_track_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesFragmentRecordTrackDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Breaking out skips the return and reaches the throw with id set to the first child not
        // found, so if both btn_location and map_view were absent only btn_location would be
        // named.
        missingId: {
            id = R.id.btn_location;
            ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.iv_add_deploy;
            ImageView ivAddDeploy = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDeploy == null) {
                break missingId;
            }

            id = R.id.map_view;
            BaseMyMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new SpeciesFragmentRecordTrackDetailBinding((ConstraintLayout) rootView,
                    btnLocation, ivAddDeploy, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
