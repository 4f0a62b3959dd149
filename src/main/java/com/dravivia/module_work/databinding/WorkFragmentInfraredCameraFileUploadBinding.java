/*
 * Holds typed references to the views of the work_fragment_infrared_camera_file_upload layout,
 * whose root must be a NestedScrollView. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every required child by id and only then calls the private constructor.
 * Since bind is the sole caller of that constructor, every public field of a finished instance is
 * non-null, and the object holds nothing besides these final references.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work.R;

public final class WorkFragmentInfraredCameraFileUploadBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which hands it back already typed as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NumberEditText etGroupTime;

  @NonNull
  public final FrameLayout flAddFile;

  /**
   * The line fields are plain View references, so anything beyond View methods such as
   * setVisibility needs a cast by the caller.
   */
  @NonNull
  public final View lineCameraSn;

  @NonNull
  public final View lineDeployName;

  @NonNull
  public final View lineEmptyCamera;

  @NonNull
  public final View lineGroupTime;

  @NonNull
  public final View lineRvFile;

  @NonNull
  public final LinearLayoutCompat llAddFile;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final Switch swEmptyCamera;

  @NonNull
  public final TextView tvCameraSn;

  @NonNull
  public final TextView tvCameraSnLabel;

  @NonNull
  public final TextView tvDeployNameCode;

  @NonNull
  public final TextView tvDeployNameLabel;

  @NonNull
  public final TextView tvEmptyCameraSwitchLabel;

  @NonNull
  public final TextView tvGroupHintLabel;

  @NonNull
  public final TextView tvGroupTimeLabel;

  /**
   * Private, so an instance exists only after bind has found every view; it stores each reference
   * as given and checks nothing itself.
   */
  private WorkFragmentInfraredCameraFileUploadBinding(@NonNull NestedScrollView rootView,
      @NonNull NumberEditText etGroupTime, @NonNull FrameLayout flAddFile,
      @NonNull View lineCameraSn, @NonNull View lineDeployName, @NonNull View lineEmptyCamera,
      @NonNull View lineGroupTime, @NonNull View lineRvFile, @NonNull LinearLayoutCompat llAddFile,
      @NonNull RecyclerView rvFile, @NonNull Switch swEmptyCamera, @NonNull TextView tvCameraSn,
      @NonNull TextView tvCameraSnLabel, @NonNull TextView tvDeployNameCode,
      @NonNull TextView tvDeployNameLabel, @NonNull TextView tvEmptyCameraSwitchLabel,
      @NonNull TextView tvGroupHintLabel, @NonNull TextView tvGroupTimeLabel) {
    this.rootView = rootView;
    this.etGroupTime = etGroupTime;
    this.flAddFile = flAddFile;
    this.lineCameraSn = lineCameraSn;
    this.lineDeployName = lineDeployName;
    this.lineEmptyCamera = lineEmptyCamera;
    this.lineGroupTime = lineGroupTime;
    this.lineRvFile = lineRvFile;
    this.llAddFile = llAddFile;
    this.rvFile = rvFile;
    this.swEmptyCamera = swEmptyCamera;
    this.tvCameraSn = tvCameraSn;
    this.tvCameraSnLabel = tvCameraSnLabel;
    this.tvDeployNameCode = tvDeployNameCode;
    this.tvDeployNameLabel = tvDeployNameLabel;
    this.tvEmptyCameraSwitchLabel = tvEmptyCameraSwitchLabel;
    this.tvGroupHintLabel = tvGroupHintLabel;
    this.tvGroupTimeLabel = tvGroupTimeLabel;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView and returns the same root on every
   * call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static WorkFragmentInfraredCameraFileUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static WorkFragmentInfraredCameraFileUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, yet a non-null parent still lets it build layout
    // params for the root; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.work_fragment_infrared_camera_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a NestedScrollView: it is cast at the end, after all
   * child lookups succeed, and a mismatch throws ClassCastException.
   */
  @NonNull
  public static WorkFragmentInfraredCameraFileUploadBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its id.
    int id;
    // The block is left either by the return at its end or by a break; falling out of it means id
    // still holds the id whose lookup returned null.
    missingId: {
      // Each step overwrites id before its lookup, and lookups run in a fixed order, so only the
      // first missing view is reported: with both flAddFile and rvFile absent, the break happens
      // at flAddFile and rvFile is never tried.
      id = R.id.etGroupTime;
      // The generic lookup result is cast to NumberEditText on assignment, so a view of another
      // type under this id throws ClassCastException rather than breaking out.
      NumberEditText etGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (etGroupTime == null) {
        break missingId;
      }

      id = R.id.flAddFile;
      FrameLayout flAddFile = ViewBindings.findChildViewById(rootView, id);
      if (flAddFile == null) {
        break missingId;
      }

      id = R.id.lineCameraSn;
      View lineCameraSn = ViewBindings.findChildViewById(rootView, id);
      if (lineCameraSn == null) {
        break missingId;
      }

      id = R.id.lineDeployName;
      View lineDeployName = ViewBindings.findChildViewById(rootView, id);
      if (lineDeployName == null) {
        break missingId;
      }

      id = R.id.lineEmptyCamera;
      View lineEmptyCamera = ViewBindings.findChildViewById(rootView, id);
      if (lineEmptyCamera == null) {
        break missingId;
      }

      id = R.id.lineGroupTime;
      View lineGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (lineGroupTime == null) {
        break missingId;
      }

      id = R.id.lineRvFile;
      View lineRvFile = ViewBindings.findChildViewById(rootView, id);
      if (lineRvFile == null) {
        break missingId;
      }

      id = R.id.llAddFile;
      LinearLayoutCompat llAddFile = ViewBindings.findChildViewById(rootView, id);
      if (llAddFile == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.swEmptyCamera;
      Switch swEmptyCamera = ViewBindings.findChildViewById(rootView, id);
      if (swEmptyCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraSn;
      TextView tvCameraSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSn == null) {
        break missingId;
      }

      id = R.id.tvCameraSnLabel;
      TextView tvCameraSnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSnLabel == null) {
        break missingId;
      }

      id = R.id.tvDeployNameCode;
      TextView tvDeployNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployNameCode == null) {
        break missingId;
      }

      id = R.id.tvDeployNameLabel;
      TextView tvDeployNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployNameLabel == null) {
        break missingId;
      }

      id = R.id.tvEmptyCameraSwitchLabel;
      TextView tvEmptyCameraSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCameraSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tvGroupHintLabel;
      TextView tvGroupHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHintLabel == null) {
        break missingId;
      }

      id = R.id.tvGroupTimeLabel;
      TextView tvGroupTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTimeLabel == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above was checked; the cast of
      // rootView is the one check left to run time.
      return new WorkFragmentInfraredCameraFileUploadBinding((NestedScrollView) rootView,
          etGroupTime, flAddFile, lineCameraSn, lineDeployName, lineEmptyCamera, lineGroupTime,
          lineRvFile, llAddFile, rvFile, swEmptyCamera, tvCameraSn, tvCameraSnLabel,
          tvDeployNameCode, tvDeployNameLabel, tvEmptyCameraSwitchLabel, tvGroupHintLabel,
          tvGroupTimeLabel);
    }
    // The local and the block label share a name without clashing because Java keeps labels and
    // variables apart; getResourceName turns the numeric id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example one ending in id/flAddFile when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
