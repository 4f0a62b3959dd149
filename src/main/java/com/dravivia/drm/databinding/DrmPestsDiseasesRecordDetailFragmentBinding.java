/*
 * Gives typed access to the views of a pests and diseases record's detail layout. inflate creates
 * the view tree and hands its root to bind. bind fetches each required child by id, in the order
 * of the fields, and either builds the holder or throws with the name of the first missing id.
 * Screens fill and wire the public final fields directly, and getRoot supplies the view to
 * display. Nothing changes after construction.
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
 * View binding for the {@code drm_pests_diseases_record_detail_fragment} layout: the rows of a pests and diseases record, its media and the edit/delete actions.
 */
public final class DrmPestsDiseasesRecordDetailFragmentBinding implements ViewBinding {
  /**
   * Layout root. bind casts its argument to NestedScrollView, so a layout with another root type
   * fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Image list. Its layout manager and adapter are not set in this class.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Video list, left unconfigured here like rvImage.
   */
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  /**
   * Delete action as a TextView. This class attaches no listener to it.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDistributionArea;

  @NonNull
  public final TextView tvDistributionType;

  /**
   * Edit action. Like tvDel, it gets no listener in this class.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHabitat;

  @NonNull
  public final TextView tvNoxaSpecies;

  @NonNull
  public final TextView tvOnsiteHandle;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final TextView tvVictimSpecies;

  /**
   * Only bind calls this, after every lookup returned a view, so none of the references is null.
   */
  private DrmPestsDiseasesRecordDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo, @NonNull TextView tvCode,
      @NonNull TextView tvCollectUser, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser, @NonNull TextView tvDel, @NonNull TextView tvDistributionArea,
      @NonNull TextView tvDistributionType, @NonNull TextView tvEdit, @NonNull TextView tvHabitat,
      @NonNull TextView tvNoxaSpecies, @NonNull TextView tvOnsiteHandle, @NonNull TextView tvPlace,
      @NonNull TextView tvRemark, @NonNull TextView tvSpecies, @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvTime, @NonNull TextView tvTrends, @NonNull TextView tvVictimSpecies) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvCode = tvCode;
    this.tvCollectUser = tvCollectUser;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvDistributionArea = tvDistributionArea;
    this.tvDistributionType = tvDistributionType;
    this.tvEdit = tvEdit;
    this.tvHabitat = tvHabitat;
    this.tvNoxaSpecies = tvNoxaSpecies;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvPlace = tvPlace;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvTime = tvTime;
    this.tvTrends = tvTrends;
    this.tvVictimSpecies = tvVictimSpecies;
  }

  /**
   * Gives back the root that bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root has no container layout params and stays unattached.
   */
  @NonNull
  public static DrmPestsDiseasesRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmPestsDiseasesRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach: with attachToRoot true it would return parent, not the layout
    // root that bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.drm_pests_diseases_record_detail_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere and stops at the first missing child.
   */
  @NonNull
  public static DrmPestsDiseasesRecordDetailFragmentBinding bind(@NonNull View rootView) {
    // Last id looked up. The error path reads it to name the missing view.
    int id;
    // Any null result breaks out here. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.rvImage;
      // Searches below rootView only. It returns null if the id is absent or rootView is not a
      // ViewGroup.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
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

      id = R.id.tvDistributionArea;
      TextView tvDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionArea == null) {
        break missingId;
      }

      id = R.id.tvDistributionType;
      TextView tvDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHabitat;
      TextView tvHabitat = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitat == null) {
        break missingId;
      }

      id = R.id.tvNoxaSpecies;
      TextView tvNoxaSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvNoxaSpecies == null) {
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

      id = R.id.tvVictimSpecies;
      TextView tvVictimSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvVictimSpecies == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a NestedScrollView.
      return new DrmPestsDiseasesRecordDetailFragmentBinding((NestedScrollView) rootView, rvImage,
          rvVideo, tvCode, tvCollectUser, tvCreateTime, tvCreateUser, tvDel, tvDistributionArea,
          tvDistributionType, tvEdit, tvHabitat, tvNoxaSpecies, tvOnsiteHandle, tvPlace, tvRemark,
          tvSpecies, tvSpeciesDes, tvTime, tvTrends, tvVictimSpecies);
    }
    // Resource name of the missing id, for example package:id/tvHabitat.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. If only tvVictimSpecies were missing, every other lookup
    // would succeed first, since it is checked last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
