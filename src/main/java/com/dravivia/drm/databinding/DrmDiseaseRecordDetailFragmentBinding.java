/*
 * Gives typed access to a record detail layout whose NestedScrollView root holds two RecyclerViews
 * for images and videos, delete and edit text views, and text views that mostly come in value and
 * Label pairs. The inflate overloads build the tree, attach it to the parent on request, and pass
 * it to bind. bind looks up all forty children by id in the constructor's order and hands them to
 * the private constructor. If one is absent, it stops at that view and throws a
 * NullPointerException naming it. After that the fields never change.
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
 * Holds the views of drm_disease_record_detail_fragment (野生动物疫源疫病记录详情).
 */
public final class DrmDiseaseRecordDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as NestedScrollView so callers need no cast.
   * It is the view to add to a parent or use as a screen's content.
   */
  @NonNull
  private final NestedScrollView rootView;
  /**
   * Images and videos each get their own RecyclerView, with captions in tvImageLabel and
   * tvVideoLabel. This class sets no adapter on either list.
   */
  @NonNull
  public final RecyclerView rvImage;
  @NonNull
  public final RecyclerView rvVideo;
  @NonNull
  public final TextView tvCode;
  @NonNull
  public final TextView tvCodeLabel;
  @NonNull
  public final TextView tvCollectUser;
  @NonNull
  public final TextView tvCollectUserLabel;
  @NonNull
  public final TextView tvCreateTime;
  @NonNull
  public final TextView tvCreateTimeLabel;
  @NonNull
  public final TextView tvCreateUser;
  @NonNull
  public final TextView tvCreateUserLabel;
  @NonNull
  public final TextView tvDeathCount;
  @NonNull
  public final TextView tvDeathCountLabel;
  /**
   * Of the value fields, only tvDel and tvEdit have no matching Label field.
   */
  @NonNull
  public final TextView tvDel;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvExceptionHandle;
  @NonNull
  public final TextView tvExceptionHandleLabel;
  @NonNull
  public final TextView tvHabitat;
  @NonNull
  public final TextView tvHabitatLabel;
  @NonNull
  public final TextView tvIdentifySpecies;
  @NonNull
  public final TextView tvIdentifySpeciesLabel;
  @NonNull
  public final TextView tvImageLabel;
  @NonNull
  public final TextView tvNoDeathException;
  @NonNull
  public final TextView tvNoDeathExceptionLabel;
  @NonNull
  public final TextView tvOnsiteHandle;
  @NonNull
  public final TextView tvOnsiteHandleLabel;
  @NonNull
  public final TextView tvPlace;
  @NonNull
  public final TextView tvPlaceLabel;
  @NonNull
  public final TextView tvRemark;
  @NonNull
  public final TextView tvRemarkLabel;
  @NonNull
  public final TextView tvSpecies;
  @NonNull
  public final TextView tvSpeciesDes;
  @NonNull
  public final TextView tvSpeciesDesLabel;
  @NonNull
  public final TextView tvSpeciesLabel;
  @NonNull
  public final TextView tvSymptomsOfDeath;
  @NonNull
  public final TextView tvSymptomsOfDeathLabel;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTimeLabel;
  @NonNull
  public final TextView tvVideoLabel;
  @NonNull
  public final TextView tvWhetherSample;
  @NonNull
  public final TextView tvWhetherSampleLabel;
  private DrmDiseaseRecordDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo,
      @NonNull TextView tvCode,
      @NonNull TextView tvCodeLabel,
      @NonNull TextView tvCollectUser,
      @NonNull TextView tvCollectUserLabel,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel,
      @NonNull TextView tvDeathCount,
      @NonNull TextView tvDeathCountLabel,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvExceptionHandle,
      @NonNull TextView tvExceptionHandleLabel,
      @NonNull TextView tvHabitat,
      @NonNull TextView tvHabitatLabel,
      @NonNull TextView tvIdentifySpecies,
      @NonNull TextView tvIdentifySpeciesLabel,
      @NonNull TextView tvImageLabel,
      @NonNull TextView tvNoDeathException,
      @NonNull TextView tvNoDeathExceptionLabel,
      @NonNull TextView tvOnsiteHandle,
      @NonNull TextView tvOnsiteHandleLabel,
      @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpecies,
      @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSymptomsOfDeath,
      @NonNull TextView tvSymptomsOfDeathLabel,
      @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel,
      @NonNull TextView tvVideoLabel,
      @NonNull TextView tvWhetherSample,
      @NonNull TextView tvWhetherSampleLabel) {
    // Each field is final and set once, so a binding keeps referring to the same views. Inflating
    // again yields a new binding with new views.
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCollectUser = tvCollectUser;
    this.tvCollectUserLabel = tvCollectUserLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDeathCount = tvDeathCount;
    this.tvDeathCountLabel = tvDeathCountLabel;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvExceptionHandle = tvExceptionHandle;
    this.tvExceptionHandleLabel = tvExceptionHandleLabel;
    this.tvHabitat = tvHabitat;
    this.tvHabitatLabel = tvHabitatLabel;
    this.tvIdentifySpecies = tvIdentifySpecies;
    this.tvIdentifySpeciesLabel = tvIdentifySpeciesLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvNoDeathException = tvNoDeathException;
    this.tvNoDeathExceptionLabel = tvNoDeathExceptionLabel;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvOnsiteHandleLabel = tvOnsiteHandleLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvSymptomsOfDeath = tvSymptomsOfDeath;
    this.tvSymptomsOfDeathLabel = tvSymptomsOfDeathLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvVideoLabel = tvVideoLabel;
    this.tvWhetherSample = tvWhetherSample;
    this.tvWhetherSampleLabel = tvWhetherSampleLabel;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView. The root is fixed when bind runs and
   * never changes.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes in XML get no LayoutParams. The
   * container it is later added to decides its size.
   */
  @NonNull
  public static DrmDiseaseRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmDiseaseRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's NestedScrollView, which
    // bind needs; with true it would return the parent instead. The parent, if given, only lets
    // the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.drm_disease_record_detail_fragment, parent, false);
    // Attaching happens here, after inflation and before bind. attachToParent true with a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, such as one inflated elsewhere. rootView must
   * itself be a NestedScrollView because of the cast at the end.
   */
  @NonNull
  public static DrmDiseaseRecordDetailFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it still sees the id of the lookup that
    // failed.
    int id;
    // The block only ends normally through its return. Every null lookup breaks out to the error
    // path below, so nothing after the block runs on success.
    missingId: {
      id = R.id.rvImage;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // takes the declared type, so a view of another class under that id fails with
      // ClassCastException at this assignment.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }
      // Only the first missing id is reported. If several views are absent, each run of bind names
      // just one, in the order of these lookups.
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
      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }
      id = R.id.tvCollectUser;
      TextView tvCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUser == null) {
        break missingId;
      }
      id = R.id.tvCollectUserLabel;
      TextView tvCollectUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUserLabel == null) {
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
      id = R.id.tvDeathCount;
      TextView tvDeathCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathCount == null) {
        break missingId;
      }
      id = R.id.tvDeathCountLabel;
      TextView tvDeathCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathCountLabel == null) {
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
      id = R.id.tvExceptionHandle;
      TextView tvExceptionHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionHandle == null) {
        break missingId;
      }
      id = R.id.tvExceptionHandleLabel;
      TextView tvExceptionHandleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionHandleLabel == null) {
        break missingId;
      }
      // Example: a layout without tvHabitat passes every lookup up to tvExceptionHandleLabel, then
      // breaks here with id equal to R.id.tvHabitat. The message names that view, and
      // tvHabitatLabel and the views after it are never searched.
      id = R.id.tvHabitat;
      TextView tvHabitat = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitat == null) {
        break missingId;
      }
      id = R.id.tvHabitatLabel;
      TextView tvHabitatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatLabel == null) {
        break missingId;
      }
      id = R.id.tvIdentifySpecies;
      TextView tvIdentifySpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpecies == null) {
        break missingId;
      }
      id = R.id.tvIdentifySpeciesLabel;
      TextView tvIdentifySpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpeciesLabel == null) {
        break missingId;
      }
      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }
      id = R.id.tvNoDeathException;
      TextView tvNoDeathException = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeathException == null) {
        break missingId;
      }
      id = R.id.tvNoDeathExceptionLabel;
      TextView tvNoDeathExceptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeathExceptionLabel == null) {
        break missingId;
      }
      id = R.id.tvOnsiteHandle;
      TextView tvOnsiteHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandle == null) {
        break missingId;
      }
      id = R.id.tvOnsiteHandleLabel;
      TextView tvOnsiteHandleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandleLabel == null) {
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
      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }
      // tvSpeciesDes is looked up before tvSpeciesDesLabel and tvSpeciesLabel because the lookups
      // follow the constructor order, which is alphabetical by name.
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
      id = R.id.tvSpeciesLabel;
      TextView tvSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesLabel == null) {
        break missingId;
      }
      id = R.id.tvSymptomsOfDeath;
      TextView tvSymptomsOfDeath = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsOfDeath == null) {
        break missingId;
      }
      id = R.id.tvSymptomsOfDeathLabel;
      TextView tvSymptomsOfDeathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsOfDeathLabel == null) {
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
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }
      id = R.id.tvWhetherSample;
      TextView tvWhetherSample = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSample == null) {
        break missingId;
      }
      id = R.id.tvWhetherSampleLabel;
      TextView tvWhetherSampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSampleLabel == null) {
        break missingId;
      }
      // Arguments must follow the constructor order exactly. All but the first three share the
      // TextView type, so two swapped ones would still compile and put values in the wrong views.
      return new DrmDiseaseRecordDetailFragmentBinding((NestedScrollView) rootView, rvImage, rvVideo, tvCode, tvCodeLabel, tvCollectUser, tvCollectUserLabel, tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDeathCount, tvDeathCountLabel, tvDel, tvEdit, tvExceptionHandle, tvExceptionHandleLabel, tvHabitat, tvHabitatLabel, tvIdentifySpecies, tvIdentifySpeciesLabel, tvImageLabel, tvNoDeathException, tvNoDeathExceptionLabel, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace, tvPlaceLabel, tvRemark, tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSymptomsOfDeath, tvSymptomsOfDeathLabel, tvTime, tvTimeLabel, tvVideoLabel, tvWhetherSample, tvWhetherSampleLabel);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
