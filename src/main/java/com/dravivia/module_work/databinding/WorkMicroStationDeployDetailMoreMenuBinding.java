/*
 * Binds work_micro_station_deploy_detail_more_menu: a LinearLayoutCompat root holding four
 * TextViews with ids tvDel, tvDeploy, tvEdit and tvRecycle. inflate builds the views and passes
 * the root to bind. bind finds the four in that order and returns a binding holding them with the
 * root. If any is missing, it throws a NullPointerException naming the first absent id. The
 * private constructor means instances come only from inflate or bind.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkMicroStationDeployDetailMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDeploy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRecycle;

  private WorkMicroStationDeployDetailMoreMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDel, @NonNull TextView tvDeploy, @NonNull TextView tvEdit,
      @NonNull TextView tvRecycle) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvDeploy = tvDeploy;
    this.tvEdit = tvEdit;
    this.tvRecycle = tvRecycle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMicroStationDeployDetailMoreMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMicroStationDeployDetailMoreMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching afterwards keeps this call's result as the
    // inflated root rather than parent, which bind needs. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.work_micro_station_deploy_detail_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMicroStationDeployDetailMoreMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvDel;
      // Lookups run tvDel, tvDeploy, tvEdit, tvRecycle. If tvDeploy and tvRecycle are both
      // missing, the break happens at tvDeploy, and tvEdit and tvRecycle are never looked up.
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDeploy;
      TextView tvDeploy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeploy == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvRecycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root that is not a LinearLayoutCompat fails
      // with ClassCastException only once every child has been found.
      return new WorkMicroStationDeployDetailMoreMenuBinding((LinearLayoutCompat) rootView, tvDel,
          tvDeploy, tvEdit, tvRecycle);
    }
    // id is whichever lookup returned null, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
