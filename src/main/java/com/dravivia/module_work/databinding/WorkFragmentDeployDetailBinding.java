/*
 * Gives typed access to the thirty-two required children of the work_fragment_deploy_detail
 * layout, plus its ConstraintLayout root. The two inflate overloads build the view hierarchy and
 * pass it to bind. bind finds each child by id in a fixed order and casts it, and only when every
 * one is present does it call the private constructor. The binding holds references only and sets
 * no text, listeners, adapters or layout managers, so whatever fills these views works directly on
 * the public fields. If any id is absent, bind throws and names the first absent one.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkFragmentDeployDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It comes from casting the view given to bind, so the layout's
   * top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat despite its prefix, as are flCameraFileUpload and
   * flTvBtnContainer. Only flTvBtnContainer2 is a FrameLayout, so code that treats these four as
   * one layout type fails on the cast.
   */
  @NonNull
  public final LinearLayoutCompat flAddCamera;

  @NonNull
  public final LinearLayoutCompat flCameraFileUpload;

  @NonNull
  public final LinearLayoutCompat flTvBtnContainer;

  @NonNull
  public final FrameLayout flTvBtnContainer2;

  /**
   * Looked up through R.id.guideline, the same id the camera recircle binding uses. Each binding
   * searches only beneath its own root, so the shared id causes no clash.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View lineHabitat;

  /**
   * ll1 through ll5 map to the ids ll_1 to ll_5. They are bound as plain LinearLayouts and this
   * class puts nothing into them.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llBtnContainer;

  /**
   * This class sets no adapter or layout manager on either RecyclerView, and a RecyclerView shows
   * no rows until both are set.
   */
  @NonNull
  public final RecyclerView rvCamera;

  @NonNull
  public final RecyclerView rvHabitatRecord;

  @NonNull
  public final TextView tvAddHabitat;

  @NonNull
  public final TextView tvAttractantHint;

  @NonNull
  public final TextView tvAttractantValue;

  @NonNull
  public final TextView tvCameraTitle;

  /**
   * Its id is written in camelCase, like flCameraFileUpload's, while most ids here use
   * underscores. Renaming either in the layout means changing the matching R.id reference in bind.
   */
  @NonNull
  public final TextView tvCameraUploadFileResult;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDeployTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeatureHint;

  @NonNull
  public final TextView tvFeatureValue;

  @NonNull
  public final TextView tvHabitatTitle;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvRecycleCamera;

  @NonNull
  public final TextView tvRemarkHint;

  /**
   * A TextView here, while the camera recircle binding types the same tv_remark_value id as an
   * EditText. The view type comes from each layout, not from the id.
   */
  @NonNull
  public final TextView tvRemarkValue;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check and
   * cast.
   */
  private WorkFragmentDeployDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat flAddCamera, @NonNull LinearLayoutCompat flCameraFileUpload,
      @NonNull LinearLayoutCompat flTvBtnContainer, @NonNull FrameLayout flTvBtnContainer2,
      @NonNull Guideline guideline, @NonNull View lineHabitat, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout llBtnContainer,
      @NonNull RecyclerView rvCamera, @NonNull RecyclerView rvHabitatRecord,
      @NonNull TextView tvAddHabitat, @NonNull TextView tvAttractantHint,
      @NonNull TextView tvAttractantValue, @NonNull TextView tvCameraTitle,
      @NonNull TextView tvCameraUploadFileResult, @NonNull TextView tvDel,
      @NonNull TextView tvDeployTitle, @NonNull TextView tvEdit, @NonNull TextView tvFeatureHint,
      @NonNull TextView tvFeatureValue, @NonNull TextView tvHabitatTitle,
      @NonNull TextView tvLocationHint, @NonNull TextView tvLocationValue,
      @NonNull TextView tvNameHint, @NonNull TextView tvNameValue, @NonNull TextView tvRecycleCamera,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvRemarkValue) {
    this.rootView = rootView;
    this.flAddCamera = flAddCamera;
    this.flCameraFileUpload = flCameraFileUpload;
    this.flTvBtnContainer = flTvBtnContainer;
    this.flTvBtnContainer2 = flTvBtnContainer2;
    this.guideline = guideline;
    this.lineHabitat = lineHabitat;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llBtnContainer = llBtnContainer;
    this.rvCamera = rvCamera;
    this.rvHabitatRecord = rvHabitatRecord;
    this.tvAddHabitat = tvAddHabitat;
    this.tvAttractantHint = tvAttractantHint;
    this.tvAttractantValue = tvAttractantValue;
    this.tvCameraTitle = tvCameraTitle;
    this.tvCameraUploadFileResult = tvCameraUploadFileResult;
    this.tvDel = tvDel;
    this.tvDeployTitle = tvDeployTitle;
    this.tvEdit = tvEdit;
    this.tvFeatureHint = tvFeatureHint;
    this.tvFeatureValue = tvFeatureValue;
    this.tvHabitatTitle = tvHabitatTitle;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationValue = tvLocationValue;
    this.tvNameHint = tvNameHint;
    this.tvNameValue = tvNameValue;
    this.tvRecycleCamera = tvRecycleCamera;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkValue = tvRemarkValue;
  }

  /**
   * Returns the root given to bind, unchanged for the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; inflate(inflater) is the same call as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static WorkFragmentDeployDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static WorkFragmentDeployDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent can still lend its layout params, and the
    // inflater returns the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.work_fragment_deploy_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind validates its children, so a missing child leaves the view
      // attached to parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDeployDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The id variable is set before every lookup. A break therefore leaves it holding the resource
    // that was not found, which the code after this block turns into the message. The checks run
    // from fl_add_camera to tv_remark_value, and the first gap stops the search.
    missingId: {
      id = R.id.fl_add_camera;
      LinearLayoutCompat flAddCamera = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flAddCamera == null) {
        break missingId;
      }

      // One of the camelCase ids in this layout; the reference must match the layout's id spelling
      // exactly, or the build cannot resolve it.
      id = R.id.flCameraFileUpload;
      LinearLayoutCompat flCameraFileUpload = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flCameraFileUpload == null) {
        break missingId;
      }

      id = R.id.fl_tv_btn_container;
      LinearLayoutCompat flTvBtnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flTvBtnContainer == null) {
        break missingId;
      }

      // The only FrameLayout cast in bind. If the layout uses another container type for this id,
      // the cast throws ClassCastException rather than the missing-view error.
      id = R.id.fl_tv_btn_container2;
      FrameLayout flTvBtnContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTvBtnContainer2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_habitat;
      View lineHabitat = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitat == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // Both RecyclerView lookups follow the same break pattern. If rv_camera is present but
      // rv_habitat_record is not, the error names rv_habitat_record.
      id = R.id.rv_camera;
      RecyclerView rvCamera = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCamera == null) {
        break missingId;
      }

      id = R.id.rv_habitat_record;
      RecyclerView rvHabitatRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHabitatRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_habitat;
      TextView tvAddHabitat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddHabitat == null) {
        break missingId;
      }

      id = R.id.tv_attractant_hint;
      TextView tvAttractantHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantHint == null) {
        break missingId;
      }

      id = R.id.tv_attractant_value;
      TextView tvAttractantValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantValue == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      TextView tvCameraTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tvCameraUploadFileResult;
      TextView tvCameraUploadFileResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraUploadFileResult == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_deploy_title;
      TextView tvDeployTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeployTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_feature_hint;
      TextView tvFeatureHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHint == null) {
        break missingId;
      }

      id = R.id.tv_feature_value;
      TextView tvFeatureValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureValue == null) {
        break missingId;
      }

      id = R.id.tv_habitat_title;
      TextView tvHabitatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_recycle_camera;
      TextView tvRecycleCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleCamera == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      // Runs only after all thirty-two children were found. The root is cast here, so a
      // non-ConstraintLayout root fails even though every child exists.
      return new WorkFragmentDeployDetailBinding((ConstraintLayout) rootView, flAddCamera,
          flCameraFileUpload, flTvBtnContainer, flTvBtnContainer2, guideline, lineHabitat, ll1, ll2,
          ll3, ll4, ll5, llBtnContainer, rvCamera, rvHabitatRecord, tvAddHabitat, tvAttractantHint,
          tvAttractantValue, tvCameraTitle, tvCameraUploadFileResult, tvDel, tvDeployTitle,
          tvEdit, tvFeatureHint, tvFeatureValue, tvHabitatTitle, tvLocationHint, tvLocationValue,
          tvNameHint, tvNameValue, tvRecycleCamera, tvRemarkHint, tvRemarkValue);
    }
    // Converts the numeric id into its full resource name. For example, if tv_edit were the first
    // absent view, the message would end in :id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException with that name attached, not as a null field later; no
    // binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
