/*
 * Gives a screen typed, non-null access to the eighteen id'd views of
 * work2_plant_collection_detail: one RecyclerView and seventeen TextViews under a NestedScrollView
 * root. inflate creates the view tree and hands it to bind. bind resolves the ids in a fixed order
 * and only then calls the private constructor, which is the only place the fields are assigned. A
 * missing id stops the search at once and raises a NullPointerException naming that id, so no
 * binding ever exists with some of its views absent.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_plant_collection_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2PlantCollectionDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to NestedScrollView; callers read it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only non-TextView child; a view with this id of another class fails its lookup with a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCollectedCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvLifeStyle;

  @NonNull
  public final TextView tvLivingEnvironment;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlantType;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSampleLineCode;

  @NonNull
  public final TextView tvSmallSiteName;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes nineteen views, the root plus eighteen children, all already checked by bind. Parameters
   * are matched by position, so changing their order without changing bind's call would swap
   * fields without any error when TextViews trade places.
   */
  private Work2PlantCollectionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvCollectedCount,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvHabitatType,
      @NonNull TextView tvLifeStyle,
      @NonNull TextView tvLivingEnvironment,
      @NonNull TextView tvPlace,
      @NonNull TextView tvPlantType,
      @NonNull TextView tvRef,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSampleLineCode,
      @NonNull TextView tvSmallSiteName,
      @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvCollectedCount = tvCollectedCount;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvHabitatType = tvHabitatType;
    this.tvLifeStyle = tvLifeStyle;
    this.tvLivingEnvironment = tvLivingEnvironment;
    this.tvPlace = tvPlace;
    this.tvPlantType = tvPlantType;
    this.tvRef = tvRef;
    this.tvRemark = tvRemark;
    this.tvSampleLineCode = tvSampleLineCode;
    this.tvSmallSiteName = tvSmallSiteName;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesName = tvSpeciesName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which suits setContentView or any caller that
   * adds the root itself.
   */
  @NonNull
  public static Work2PlantCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static Work2PlantCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so the inflater uses parent only to build layout params;
    // adding the view, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.work2_plant_collection_detail, parent, false);
    // The root joins parent before bind checks anything, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind an existing tree, such as one inflated elsewhere, provided its root is a
   * NestedScrollView and all eighteen ids lie below it.
   */
  @NonNull
  public static Work2PlantCollectionDetailBinding bind(@NonNull View rootView) {
    // Written before each lookup so that after a failed check it still names the view that was
    // missing.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw; the return at its end is reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.rvImage;
      // Returns null when rootView has no descendant with this id, which sends control to the
      // break.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCollectedCount;
      TextView tvCollectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedCount == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tvLifeStyle;
      TextView tvLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeStyle == null) {
        break missingId;
      }

      id = R.id.tvLivingEnvironment;
      TextView tvLivingEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingEnvironment == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlantType;
      TextView tvPlantType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantType == null) {
        break missingId;
      }

      // Example: with tvRef absent, the eleven lookups from rvImage through tvPlantType succeed,
      // id becomes R.id.tvRef, and the thrown message ends with ":id/tvRef".
      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSampleLineCode;
      TextView tvSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCode == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteName;
      TextView tvSmallSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteName == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a NestedScrollView gets past every child
      // lookup and then throws a ClassCastException.
      return new Work2PlantCollectionDetailBinding((NestedScrollView) rootView, rvImage, tvCollectedCount, tvCreateTime, tvCreateUser, tvDel, tvEdit, tvHabitatType, tvLifeStyle, tvLivingEnvironment, tvPlace, tvPlantType, tvRef, tvRemark, tvSampleLineCode, tvSmallSiteName, tvSpeciesDes, tvSpeciesName, tvTime);
    }
    // Resolves the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, means the error surfaces when the binding is created rather than
    // later, when a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
