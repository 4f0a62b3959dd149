/*
 * Gives typed access to the views of a natural disaster record's detail layout. inflate builds the
 * view tree from the layout resource and passes its root to bind, which looks up each expected
 * child by id in a fixed order. bind either returns an instance holding every view or throws,
 * naming the first id it could not find. The screen then reads the public final fields instead of
 * calling findViewById, and uses getRoot as its content view. Instances hold nothing beyond these
 * references, which are set once in the private constructor.
 */
package com.dravivia.drm.databinding;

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

import com.dravivia.drm.R;

/**
 * View binding for the {@code drm_natural_disaster_record_detail_fragment} layout: the rows of a natural disaster record, its media and the edit/delete actions.
 */
public final class DrmNaturalDisasterRecordDetailFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to this type, so the layout's root
   * must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Image list of the record. Its layout manager and adapter are not set in this class.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Video list of the record, left unconfigured here in the same way as rvImage.
   */
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAffectArea;

  @NonNull
  public final TextView tvAffectCommunity;

  @NonNull
  public final TextView tvAffectType;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  /**
   * Delete action shown as a TextView. No click listener is attached in this class.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDisasterType;

  /**
   * Edit action, a TextView like tvDel, with no listener attached in this class.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOnsiteHandle;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpecificPopulation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final TextView tvVegetationHabitatDamage;

  @NonNull
  public final TextView tvWildlifeActivityImpact;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DrmNaturalDisasterRecordDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo, @NonNull TextView tvAffectArea,
      @NonNull TextView tvAffectCommunity, @NonNull TextView tvAffectType, @NonNull TextView tvCode,
      @NonNull TextView tvCollectUser, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser, @NonNull TextView tvDel, @NonNull TextView tvDisasterType,
      @NonNull TextView tvEdit, @NonNull TextView tvOnsiteHandle, @NonNull TextView tvPlace,
      @NonNull TextView tvRemark, @NonNull TextView tvSeverity, @NonNull TextView tvSpecies,
      @NonNull TextView tvSpeciesDes, @NonNull TextView tvSpecificPopulation,
      @NonNull TextView tvTime, @NonNull TextView tvTrends,
      @NonNull TextView tvVegetationHabitatDamage, @NonNull TextView tvWildlifeActivityImpact) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAffectArea = tvAffectArea;
    this.tvAffectCommunity = tvAffectCommunity;
    this.tvAffectType = tvAffectType;
    this.tvCode = tvCode;
    this.tvCollectUser = tvCollectUser;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvDisasterType = tvDisasterType;
    this.tvEdit = tvEdit;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvPlace = tvPlace;
    this.tvRemark = tvRemark;
    this.tvSeverity = tvSeverity;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpecificPopulation = tvSpecificPopulation;
    this.tvTime = tvTime;
    this.tvTrends = tvTrends;
    this.tvVegetationHabitatDamage = tvVegetationHabitatDamage;
    this.tvWildlifeActivityImpact = tvWildlifeActivityImpact;
  }

  /**
   * Returns the same root view that bind received, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DrmNaturalDisasterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmNaturalDisasterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.drm_natural_disaster_record_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added after inflation, and a non-null parent has already
    // supplied its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one made by inflate. Lookups stop
   * at the first missing view.
   */
  @NonNull
  public static DrmNaturalDisasterRecordDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: every null lookup breaks out to the error path below. The block is left
    // normally only through the return.
    missingId: {
      id = R.id.rvImage;
      // findChildViewById searches the views below rootView, not rootView itself. It yields null
      // when the id is absent or when rootView is not a ViewGroup.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvAffectArea;
      TextView tvAffectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectArea == null) {
        break missingId;
      }

      id = R.id.tvAffectCommunity;
      TextView tvAffectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectCommunity == null) {
        break missingId;
      }

      id = R.id.tvAffectType;
      TextView tvAffectType = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectType == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCollectUser;
      TextView tvCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUser == null) {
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

      id = R.id.tvDisasterType;
      TextView tvDisasterType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisasterType == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOnsiteHandle;
      TextView tvOnsiteHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandle == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSeverity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpecificPopulation;
      TextView tvSpecificPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificPopulation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTrends;
      TextView tvTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvTrends == null) {
        break missingId;
      }

      id = R.id.tvVegetationHabitatDamage;
      TextView tvVegetationHabitatDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvVegetationHabitatDamage == null) {
        break missingId;
      }

      id = R.id.tvWildlifeActivityImpact;
      TextView tvWildlifeActivityImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvWildlifeActivityImpact == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new DrmNaturalDisasterRecordDetailFragmentBinding((NestedScrollView) rootView, rvImage,
          rvVideo, tvAffectArea, tvAffectCommunity, tvAffectType, tvCode, tvCollectUser,
          tvCreateTime, tvCreateUser, tvDel, tvDisasterType, tvEdit, tvOnsiteHandle, tvPlace,
          tvRemark, tvSeverity, tvSpecies, tvSpeciesDes, tvSpecificPopulation, tvTime, tvTrends,
          tvVegetationHabitatDamage, tvWildlifeActivityImpact);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tvCode fails here with a message ending in id/tvCode. This happens
    // after the two lists and the three affect rows were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
