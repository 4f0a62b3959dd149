/*
 * Holds typed references to the camera-deployment fragment layout work_fragment_deploy_camera.
 * inflate builds the view tree and passes its root to bind. bind resolves 35 child views by id in
 * a fixed order and hands them, with the ConstraintLayout root, to the private constructor.
 * Callers then reach widgets through the public final fields instead of searching the tree. The
 * binding is all-or-nothing: one absent id, or a root of another type, makes bind throw, so a
 * returned instance has every field non-null.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkFragmentDeployCameraBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot, which returns it as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other value-line fields are plain View, so without a cast only View members
   * such as visibility and layout params are reachable.
   */
  @NonNull
  public final View acquisitionValueLine;

  @NonNull
  public final View cameraAngleValueLine;

  @NonNull
  public final View cameraHeightValueLine;

  @NonNull
  public final View cameraValueLine;

  /**
   * etCameraIntervalValue and etRemark are EditText, so their current text is read with getText().
   */
  @NonNull
  public final EditText etCameraIntervalValue;

  @NonNull
  public final EditText etRemark;

  /**
   * Held as a TextView, not an EditText, even though it shares the et prefix with the two inputs
   * above.
   */
  @NonNull
  public final TextView etRemarkLen;

  /**
   * Typed as LinearLayoutCompat, so it can be used as a ViewGroup to read or add children.
   */
  @NonNull
  public final LinearLayoutCompat flBottom;

  /**
   * A ConstraintLayout Guideline draws nothing; it is a reference line that other views align to.
   * Moving it through its layout params moves the views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View installValueLine;

  @NonNull
  public final View lineBtn1;

  @NonNull
  public final View lineBtn2;

  /**
   * rvImage and rvRequest are separate RecyclerViews. Each needs its own adapter and layout
   * manager from the caller before it displays items.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRequest;

  /**
   * A plain View found by its own id, top; it is a child view and not the root.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAcquisitionHint;

  @NonNull
  public final TextView tvAcquisitionValue;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCameraAngleHint;

  @NonNull
  public final TextView tvCameraAngleValue;

  @NonNull
  public final TextView tvCameraHeightHint;

  @NonNull
  public final TextView tvCameraHeightValue;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvCameraIntervalHint;

  @NonNull
  public final TextView tvCameraValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeployRequest;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImageRequest;

  @NonNull
  public final TextView tvImageRequestHint;

  /**
   * Like tvRemarkLine below, this is a plain View despite the tv prefix, so TextView methods need
   * a cast.
   */
  @NonNull
  public final View tvImageRequestLine;

  @NonNull
  public final TextView tvInstallHint;

  @NonNull
  public final TextView tvInstallValue;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final View tvRemarkLine;

  /**
   * Private: only bind calls it, after all 35 lookups succeed. The argument order must match the
   * call in bind exactly. Many parameters share the type TextView or View, so swapping two of them
   * would still compile and silently bind the wrong widget to a field.
   */
  private WorkFragmentDeployCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acquisitionValueLine, @NonNull View cameraAngleValueLine,
      @NonNull View cameraHeightValueLine, @NonNull View cameraValueLine,
      @NonNull EditText etCameraIntervalValue, @NonNull EditText etRemark,
      @NonNull TextView etRemarkLen, @NonNull LinearLayoutCompat flBottom,
      @NonNull Guideline guideline, @NonNull View installValueLine, @NonNull View lineBtn1,
      @NonNull View lineBtn2, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvRequest,
      @NonNull View top, @NonNull TextView tvAcquisitionHint, @NonNull TextView tvAcquisitionValue,
      @NonNull TextView tvBtn, @NonNull TextView tvCameraAngleHint,
      @NonNull TextView tvCameraAngleValue, @NonNull TextView tvCameraHeightHint,
      @NonNull TextView tvCameraHeightValue, @NonNull TextView tvCameraHint,
      @NonNull TextView tvCameraIntervalHint, @NonNull TextView tvCameraValue,
      @NonNull TextView tvCancel, @NonNull TextView tvDeployRequest, @NonNull TextView tvDesc,
      @NonNull TextView tvImageRequest, @NonNull TextView tvImageRequestHint,
      @NonNull View tvImageRequestLine, @NonNull TextView tvInstallHint,
      @NonNull TextView tvInstallValue, @NonNull TextView tvRemarkLabel,
      @NonNull View tvRemarkLine) {
    this.rootView = rootView;
    this.acquisitionValueLine = acquisitionValueLine;
    this.cameraAngleValueLine = cameraAngleValueLine;
    this.cameraHeightValueLine = cameraHeightValueLine;
    this.cameraValueLine = cameraValueLine;
    this.etCameraIntervalValue = etCameraIntervalValue;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.installValueLine = installValueLine;
    this.lineBtn1 = lineBtn1;
    this.lineBtn2 = lineBtn2;
    this.rvImage = rvImage;
    this.rvRequest = rvRequest;
    this.top = top;
    this.tvAcquisitionHint = tvAcquisitionHint;
    this.tvAcquisitionValue = tvAcquisitionValue;
    this.tvBtn = tvBtn;
    this.tvCameraAngleHint = tvCameraAngleHint;
    this.tvCameraAngleValue = tvCameraAngleValue;
    this.tvCameraHeightHint = tvCameraHeightHint;
    this.tvCameraHeightValue = tvCameraHeightValue;
    this.tvCameraHint = tvCameraHint;
    this.tvCameraIntervalHint = tvCameraIntervalHint;
    this.tvCameraValue = tvCameraValue;
    this.tvCancel = tvCancel;
    this.tvDeployRequest = tvDeployRequest;
    this.tvDesc = tvDesc;
    this.tvImageRequest = tvImageRequest;
    this.tvImageRequestHint = tvImageRequestHint;
    this.tvImageRequestLine = tvImageRequestLine;
    this.tvInstallHint = tvInstallHint;
    this.tvInstallValue = tvInstallValue;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkLine = tvRemarkLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentDeployCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_* attributes into layout params,
    // so the root comes back without container-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentDeployCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent serves only to build layout params; the real attach is
    // the addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_fragment_deploy_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDeployCameraBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A labeled block replaces a chain of nested ifs: any failed lookup breaks straight to the
    // code after the block, skipping the constructor call.
    missingId: {
      // findChildViewById searches beneath rootView, so an id carried by the root view itself is
      // not found here and would be reported as missing.
      id = R.id.acquisition_value_line;
      View acquisitionValueLine = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionValueLine == null) {
        break missingId;
      }

      id = R.id.camera_angle_value_line;
      View cameraAngleValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraAngleValueLine == null) {
        break missingId;
      }

      id = R.id.camera_height_value_line;
      View cameraHeightValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeightValueLine == null) {
        break missingId;
      }

      id = R.id.camera_value_line;
      View cameraValueLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraValueLine == null) {
        break missingId;
      }

      // The generic result is cast to the variable's type at this line. A view of another class
      // under this id therefore throws ClassCastException rather than breaking out as missing.
      id = R.id.et_camera_interval_value;
      EditText etCameraIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (etCameraIntervalValue == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_len;
      TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLen == null) {
        break missingId;
      }

      // Ids in this layout mix styles, such as flBottom, lineBtn1 and tv_btn. Each R.id constant
      // must match the layout's spelling exactly, while the field names are camelCase either way.
      id = R.id.flBottom;
      LinearLayoutCompat flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.install_value_line;
      View installValueLine = ViewBindings.findChildViewById(rootView, id);
      if (installValueLine == null) {
        break missingId;
      }

      id = R.id.lineBtn1;
      View lineBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn1 == null) {
        break missingId;
      }

      id = R.id.lineBtn2;
      View lineBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn2 == null) {
        break missingId;
      }

      // rvImage and rvRequest are looked up by separate ids, so renaming one id in the layout
      // breaks only its own lookup.
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_acquisition_hint;
      TextView tvAcquisitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquisitionHint == null) {
        break missingId;
      }

      id = R.id.tv_acquisition_value;
      TextView tvAcquisitionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquisitionValue == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_camera_angle_hint;
      TextView tvCameraAngleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAngleHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_angle_value;
      TextView tvCameraAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAngleValue == null) {
        break missingId;
      }

      id = R.id.tv_camera_height_hint;
      TextView tvCameraHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHeightHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_height_value;
      TextView tvCameraHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_interval_hint;
      TextView tvCameraIntervalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraIntervalHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_value;
      TextView tvCameraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Their order only decides which id is
      // reported when several are missing.
      id = R.id.tvDeployRequest;
      TextView tvDeployRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployRequest == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvImageRequest;
      TextView tvImageRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRequest == null) {
        break missingId;
      }

      id = R.id.tvImageRequestHint;
      TextView tvImageRequestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRequestHint == null) {
        break missingId;
      }

      id = R.id.tvImageRequestLine;
      View tvImageRequestLine = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRequestLine == null) {
        break missingId;
      }

      id = R.id.tv_install_hint;
      TextView tvInstallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallHint == null) {
        break missingId;
      }

      id = R.id.tv_install_value;
      TextView tvInstallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallValue == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLine;
      View tvRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new WorkFragmentDeployCameraBinding((ConstraintLayout) rootView, acquisitionValueLine,
          cameraAngleValueLine, cameraHeightValueLine, cameraValueLine, etCameraIntervalValue,
          etRemark, etRemarkLen, flBottom, guideline, installValueLine, lineBtn1, lineBtn2, rvImage,
          rvRequest, top, tvAcquisitionHint, tvAcquisitionValue, tvBtn, tvCameraAngleHint,
          tvCameraAngleValue, tvCameraHeightHint, tvCameraHeightValue, tvCameraHint,
          tvCameraIntervalHint, tvCameraValue, tvCancel, tvDeployRequest, tvDesc, tvImageRequest,
          tvImageRequestHint, tvImageRequestLine, tvInstallHint, tvInstallValue, tvRemarkLabel,
          tvRemarkLine);
    }
    // Reached only through a break, with id holding the first absent view in lookup order. For
    // example, if guideline and tv_btn are both missing, the sequence stops at guideline: the
    // message names guideline, and tv_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable name comes from getResourceName, which throws Resources.NotFoundException
    // instead if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
