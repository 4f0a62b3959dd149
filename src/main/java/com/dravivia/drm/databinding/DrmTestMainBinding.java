/*
 * Gives typed access to the buttons of a test entry layout: an add button and a list button for
 * each of four record types. inflate turns the layout into views, and bind collects the eight
 * buttons by id, failing on the first one missing. The holder keeps only those references and the
 * LinearLayout root.
 */
package com.dravivia.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.drm.R;

/**
 * View binding for the {@code drm_test_main} layout: one add and one list button per record type.
 */
public final class DrmTestMainBinding implements ViewBinding {
  /**
   * Layout root. bind casts to LinearLayout, so the layout must have that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Add and list buttons come in pairs, one pair per record type. This class sets no listeners on
   * them.
   */
  @NonNull
  public final Button btnAddDisease;

  @NonNull
  public final Button btnAddInvasiveSpecies;

  @NonNull
  public final Button btnAddNaturalDisaster;

  @NonNull
  public final Button btnAddPestsDiseases;

  @NonNull
  public final Button btnListDisease;

  @NonNull
  public final Button btnListInvasiveSpecies;

  @NonNull
  public final Button btnListNaturalDisaster;

  @NonNull
  public final Button btnListPestsDiseases;

  /**
   * Reached only from bind, once all eight buttons were found.
   */
  private DrmTestMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddDisease,
      @NonNull Button btnAddInvasiveSpecies, @NonNull Button btnAddNaturalDisaster,
      @NonNull Button btnAddPestsDiseases, @NonNull Button btnListDisease,
      @NonNull Button btnListInvasiveSpecies, @NonNull Button btnListNaturalDisaster,
      @NonNull Button btnListPestsDiseases) {
    this.rootView = rootView;
    this.btnAddDisease = btnAddDisease;
    this.btnAddInvasiveSpecies = btnAddInvasiveSpecies;
    this.btnAddNaturalDisaster = btnAddNaturalDisaster;
    this.btnAddPestsDiseases = btnAddPestsDiseases;
    this.btnListDisease = btnListDisease;
    this.btnListInvasiveSpecies = btnListInvasiveSpecies;
    this.btnListNaturalDisaster = btnListNaturalDisaster;
    this.btnListPestsDiseases = btnListPestsDiseases;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params.
   */
  @NonNull
  public static DrmTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned. Attaching
    // follows if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drm_test_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrmTestMainBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error, and id still holds that lookup's
    // id.
    missingId: {
      id = R.id.btnAddDisease;
      // Only descendants of rootView are searched, not rootView itself.
      Button btnAddDisease = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDisease == null) {
        break missingId;
      }

      id = R.id.btnAddInvasiveSpecies;
      Button btnAddInvasiveSpecies = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvasiveSpecies == null) {
        break missingId;
      }

      id = R.id.btnAddNaturalDisaster;
      Button btnAddNaturalDisaster = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNaturalDisaster == null) {
        break missingId;
      }

      id = R.id.btnAddPestsDiseases;
      Button btnAddPestsDiseases = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPestsDiseases == null) {
        break missingId;
      }

      id = R.id.btnListDisease;
      Button btnListDisease = ViewBindings.findChildViewById(rootView, id);
      if (btnListDisease == null) {
        break missingId;
      }

      id = R.id.btnListInvasiveSpecies;
      Button btnListInvasiveSpecies = ViewBindings.findChildViewById(rootView, id);
      if (btnListInvasiveSpecies == null) {
        break missingId;
      }

      id = R.id.btnListNaturalDisaster;
      Button btnListNaturalDisaster = ViewBindings.findChildViewById(rootView, id);
      if (btnListNaturalDisaster == null) {
        break missingId;
      }

      id = R.id.btnListPestsDiseases;
      Button btnListPestsDiseases = ViewBindings.findChildViewById(rootView, id);
      if (btnListPestsDiseases == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DrmTestMainBinding((LinearLayout) rootView, btnAddDisease, btnAddInvasiveSpecies,
          btnAddNaturalDisaster, btnAddPestsDiseases, btnListDisease, btnListInvasiveSpecies,
          btnListNaturalDisaster, btnListPestsDiseases);
    }
    // Example: without btnListDisease the message names id/btnListDisease, after the four add
    // buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
