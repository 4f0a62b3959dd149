/*
 * Wraps the work_fragment_habitat_monitor layout in an object that keeps a typed, non-null
 * reference to each of its 23 child views plus the ConstraintLayout root. The inflate overloads
 * build the tree and pass its root to bind, and bind can also be called directly on an existing
 * tree. bind looks every child up by id in a fixed order and builds the instance only after all
 * lookups succeed. The first id that cannot be found ends the lookup, and bind then throws with
 * that id's resource name instead of returning a partial binding.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

/**
 * The public view fields are final and assigned once in the constructor, so their values never
 * change for the life of the instance.
 */
public final class WorkFragmentHabitatMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flTvBtnContainer;

  @NonNull
  public final LinearLayout llAddCamera;

  @NonNull
  public final TextView requiredHabitat;

  @NonNull
  public final TextView requiredLocation;

  @NonNull
  public final TextView requiredName;

  @NonNull
  public final RecyclerView rvCamera;

  @NonNull
  public final TextView tvAttractantHint;

  @NonNull
  public final TextView tvAttractantValue;

  @NonNull
  public final TextView tvBtm;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvDeployTitle;

  @NonNull
  public final TextView tvDevInfoTitle;

  @NonNull
  public final TextView tvHabitatHint;

  @NonNull
  public final TextView tvHabitatInfo;

  @NonNull
  public final TextView tvHabitatTitle;

  @NonNull
  public final TextView tvHabitatValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvNameHint;

  /**
   * Despite its tv prefix this field is an EditText, so the view with id tv_name_value in the
   * layout must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvRemarkHint;

  /**
   * Called only from bind, once every argument has been found, so each stored reference is
   * non-null.
   */
  private WorkFragmentHabitatMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLocation, @NonNull EditText etRemark,
      @NonNull FrameLayout flTvBtnContainer, @NonNull LinearLayout llAddCamera,
      @NonNull TextView requiredHabitat, @NonNull TextView requiredLocation,
      @NonNull TextView requiredName, @NonNull RecyclerView rvCamera,
      @NonNull TextView tvAttractantHint, @NonNull TextView tvAttractantValue,
      @NonNull TextView tvBtm, @NonNull TextView tvCameraHint, @NonNull TextView tvDeployTitle,
      @NonNull TextView tvDevInfoTitle, @NonNull TextView tvHabitatHint,
      @NonNull TextView tvHabitatInfo, @NonNull TextView tvHabitatTitle,
      @NonNull TextView tvHabitatValue, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationHint, @NonNull TextView tvNameHint, @NonNull EditText tvNameValue,
      @NonNull TextView tvRemarkHint) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.etRemark = etRemark;
    this.flTvBtnContainer = flTvBtnContainer;
    this.llAddCamera = llAddCamera;
    this.requiredHabitat = requiredHabitat;
    this.requiredLocation = requiredLocation;
    this.requiredName = requiredName;
    this.rvCamera = rvCamera;
    this.tvAttractantHint = tvAttractantHint;
    this.tvAttractantValue = tvAttractantValue;
    this.tvBtm = tvBtm;
    this.tvCameraHint = tvCameraHint;
    this.tvDeployTitle = tvDeployTitle;
    this.tvDevInfoTitle = tvDevInfoTitle;
    this.tvHabitatHint = tvHabitatHint;
    this.tvHabitatInfo = tvHabitatInfo;
    this.tvHabitatTitle = tvHabitatTitle;
    this.tvHabitatValue = tvHabitatValue;
    this.tvLocation = tvLocation;
    this.tvLocationHint = tvLocationHint;
    this.tvNameHint = tvNameHint;
    this.tvNameValue = tvNameValue;
    this.tvRemarkHint = tvRemarkHint;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root carries no container layout params; forwards to
   * the three-argument overload.
   */
  @NonNull
  public static WorkFragmentHabitatMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static WorkFragmentHabitatMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from the
    // parent while keeping it detached, and the returned view is the layout root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.work_fragment_habitat_monitor, parent, false);
    if (attachToParent) {
      // The root is added to the parent only on request and only after inflation; bind works on
      // the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout; another root type passes all the lookups
   * and then fails with ClassCastException at the cast before the constructor.
   */
  @NonNull
  public static WorkFragmentHabitatMonitorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // id is assigned just before each lookup, so when a check breaks out, id names the view that
    // was not found; with both et_remark and tv_btm absent, et_remark is reported because it comes
    // earlier.
    missingId: {
      id = R.id.et_location;
      // Each result is assigned to its declared type unchecked, so a view with a matching id but
      // an incompatible class throws ClassCastException instead of reaching the missing-id path.
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_tv_btn_container;
      FrameLayout flTvBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTvBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_add_camera;
      LinearLayout llAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (llAddCamera == null) {
        break missingId;
      }

      id = R.id.required_habitat;
      TextView requiredHabitat = ViewBindings.findChildViewById(rootView, id);
      if (requiredHabitat == null) {
        break missingId;
      }

      id = R.id.required_location;
      TextView requiredLocation = ViewBindings.findChildViewById(rootView, id);
      if (requiredLocation == null) {
        break missingId;
      }

      id = R.id.required_name;
      TextView requiredName = ViewBindings.findChildViewById(rootView, id);
      if (requiredName == null) {
        break missingId;
      }

      id = R.id.rv_camera;
      RecyclerView rvCamera = ViewBindings.findChildViewById(rootView, id);
      if (rvCamera == null) {
        break missingId;
      }

      id = R.id.tv_attractant_hint;
      TextView tvAttractantHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantHint == null) {
        break missingId;
      }

      id = R.id.tv_attractant_value;
      TextView tvAttractantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractantValue == null) {
        break missingId;
      }

      id = R.id.tv_btm;
      TextView tvBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtm == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_deploy_title;
      TextView tvDeployTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_title;
      TextView tvDevInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_habitat_hint;
      TextView tvHabitatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatHint == null) {
        break missingId;
      }

      id = R.id.tv_habitat_info;
      TextView tvHabitatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatInfo == null) {
        break missingId;
      }

      id = R.id.tv_habitat_title;
      TextView tvHabitatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTitle == null) {
        break missingId;
      }

      id = R.id.tv_habitat_value;
      TextView tvHabitatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatValue == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      // Looked up as EditText, matching the field type; a plain TextView under this id would fail
      // with ClassCastException at this assignment.
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      // Reaching this point means all 23 lookups returned non-null, so the constructor never
      // receives a null view.
      return new WorkFragmentHabitatMonitorBinding((ConstraintLayout) rootView, etLocation, etRemark,
          flTvBtnContainer, llAddCamera, requiredHabitat, requiredLocation, requiredName, rvCamera,
          tvAttractantHint, tvAttractantValue, tvBtm, tvCameraHint, tvDeployTitle, tvDevInfoTitle,
          tvHabitatHint, tvHabitatInfo, tvHabitatTitle, tvHabitatValue, tvLocation,
          tvLocationHint, tvNameHint, tvNameValue, tvRemarkHint);
    }
    // Only reachable through a break, so id holds the failed lookup; getResourceName expands it to
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the prefix plus that name, such as one ending in id/tv_remark_hint
    // when that is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
