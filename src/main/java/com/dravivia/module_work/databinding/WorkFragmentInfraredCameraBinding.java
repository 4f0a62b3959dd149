/*
 * Wraps the work_fragment_infrared_camera layout, holding its ConstraintLayout root and three
 * required children: an image view, a list and a text view. The inflate overloads build the tree
 * and pass it to bind, which looks up each child by id and returns an instance only if all three
 * are found; otherwise it throws, naming the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkFragmentInfraredCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvTitleHint;

  private WorkFragmentInfraredCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddDevice, @NonNull RecyclerView rvDevices,
      @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.rvDevices = rvDevices;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentInfraredCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentInfraredCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, still sized by the
    // parent's layout params; a true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.work_fragment_infrared_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentInfraredCameraBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // The lookups run in a fixed order, so if both iv_add_device and rv_devices are absent,
    // iv_add_device is the id reported.
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      return new WorkFragmentInfraredCameraBinding((ConstraintLayout) rootView, ivAddDevice,
          rvDevices, tvTitleHint);
    }
    // Reached only through a break, so id is the lookup that returned null, turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
