/*
 * Gives typed, ready-made references to the views of the map_patrol_track_start_end_popup layout,
 * so callers can read and fill the popup's fields without looking them up again. An instance comes
 * either from inflate, which builds the layout and hands its top view to bind, or from bind called
 * directly on a layout that is already inflated. bind searches for all twenty-one child views in a
 * fixed order and stops at the first one it cannot find. So either every field is filled or no
 * object is made. Instances hold nothing but these final view references.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.module_map.R;

public final class MapPatrolTrackStartEndPopupBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed LinearLayout because bind casts the
   * supplied root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPatrolRoute;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etTrackName;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout, so toggling it changes more than this one field.
   */
  @NonNull
  public final Group groupPatrolRouteDept;

  @NonNull
  public final View lineAccompanyUser;

  @NonNull
  public final View linePatrolRoute;

  @NonNull
  public final View linePatrolRouteDept;

  @NonNull
  public final View linePatrolTask;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineTrackName;

  @NonNull
  public final LinearLayoutCompat llAccompanyUser;

  @NonNull
  public final LinearLayoutCompat llPatrolRoute;

  @NonNull
  public final LinearLayoutCompat llPatrolRouteDept;

  @NonNull
  public final LinearLayoutCompat llPatrolTask;

  @NonNull
  public final LinearLayoutCompat llPatrolUser;

  @NonNull
  public final LinearLayoutCompat llTrackName;

  @NonNull
  public final TextView tvAccompanyUser;

  @NonNull
  public final TextView tvPatrolRouteDept;

  @NonNull
  public final TextView tvPatrolTask;

  @NonNull
  public final TextView tvPatrolUser;

  @NonNull
  public final TextView tvRemarkLabel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the parameters follow the same order as the lookups in bind.
   */
  private MapPatrolTrackStartEndPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPatrolRoute, @NonNull EditTextLen etRemark, @NonNull EditText etTrackName,
      @NonNull Group groupPatrolRouteDept, @NonNull View lineAccompanyUser,
      @NonNull View linePatrolRoute, @NonNull View linePatrolRouteDept, @NonNull View linePatrolTask,
      @NonNull View lineRemark, @NonNull View lineTrackName,
      @NonNull LinearLayoutCompat llAccompanyUser, @NonNull LinearLayoutCompat llPatrolRoute,
      @NonNull LinearLayoutCompat llPatrolRouteDept, @NonNull LinearLayoutCompat llPatrolTask,
      @NonNull LinearLayoutCompat llPatrolUser, @NonNull LinearLayoutCompat llTrackName,
      @NonNull TextView tvAccompanyUser, @NonNull TextView tvPatrolRouteDept,
      @NonNull TextView tvPatrolTask, @NonNull TextView tvPatrolUser,
      @NonNull TextView tvRemarkLabel) {
    this.rootView = rootView;
    this.etPatrolRoute = etPatrolRoute;
    this.etRemark = etRemark;
    this.etTrackName = etTrackName;
    this.groupPatrolRouteDept = groupPatrolRouteDept;
    this.lineAccompanyUser = lineAccompanyUser;
    this.linePatrolRoute = linePatrolRoute;
    this.linePatrolRouteDept = linePatrolRouteDept;
    this.linePatrolTask = linePatrolTask;
    this.lineRemark = lineRemark;
    this.lineTrackName = lineTrackName;
    this.llAccompanyUser = llAccompanyUser;
    this.llPatrolRoute = llPatrolRoute;
    this.llPatrolRouteDept = llPatrolRouteDept;
    this.llPatrolTask = llPatrolTask;
    this.llPatrolUser = llPatrolUser;
    this.llTrackName = llTrackName;
    this.tvAccompanyUser = tvAccompanyUser;
    this.tvPatrolRouteDept = tvPatrolRouteDept;
    this.tvPatrolTask = tvPatrolTask;
    this.tvPatrolUser = tvPatrolUser;
    this.tvRemarkLabel = tvRemarkLabel;
  }

  /**
   * Returns exactly the view passed to bind, which is the view a caller must attach or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to place getRoot() somewhere itself.
   */
  @NonNull
  public static MapPatrolTrackStartEndPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPatrolTrackStartEndPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // passing false keeps the returned value as the inflated top view rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.map_patrol_track_start_end_popup, parent, false);
    // Adding the view by hand after inflation attaches it just as the inflater would, while root
    // still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child ID that is not found, and
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static MapPatrolTrackStartEndPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each break skips the return and jumps to the error code after the block; the block can only
    // be left by a break or the return at its end.
    missingId: {
      id = R.id.etPatrolRoute;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when none carries the ID; the result takes the declared type of the variable.
      EditText etPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (etPatrolRoute == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTrackName;
      EditText etTrackName = ViewBindings.findChildViewById(rootView, id);
      if (etTrackName == null) {
        break missingId;
      }

      id = R.id.groupPatrolRouteDept;
      Group groupPatrolRouteDept = ViewBindings.findChildViewById(rootView, id);
      if (groupPatrolRouteDept == null) {
        break missingId;
      }

      id = R.id.lineAccompanyUser;
      View lineAccompanyUser = ViewBindings.findChildViewById(rootView, id);
      if (lineAccompanyUser == null) {
        break missingId;
      }

      id = R.id.linePatrolRoute;
      View linePatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (linePatrolRoute == null) {
        break missingId;
      }

      id = R.id.linePatrolRouteDept;
      View linePatrolRouteDept = ViewBindings.findChildViewById(rootView, id);
      if (linePatrolRouteDept == null) {
        break missingId;
      }

      id = R.id.linePatrolTask;
      View linePatrolTask = ViewBindings.findChildViewById(rootView, id);
      if (linePatrolTask == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineTrackName;
      View lineTrackName = ViewBindings.findChildViewById(rootView, id);
      if (lineTrackName == null) {
        break missingId;
      }

      id = R.id.llAccompanyUser;
      LinearLayoutCompat llAccompanyUser = ViewBindings.findChildViewById(rootView, id);
      if (llAccompanyUser == null) {
        break missingId;
      }

      id = R.id.llPatrolRoute;
      LinearLayoutCompat llPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolRoute == null) {
        break missingId;
      }

      id = R.id.llPatrolRouteDept;
      LinearLayoutCompat llPatrolRouteDept = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolRouteDept == null) {
        break missingId;
      }

      id = R.id.llPatrolTask;
      LinearLayoutCompat llPatrolTask = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolTask == null) {
        break missingId;
      }

      id = R.id.llPatrolUser;
      LinearLayoutCompat llPatrolUser = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolUser == null) {
        break missingId;
      }

      id = R.id.llTrackName;
      LinearLayoutCompat llTrackName = ViewBindings.findChildViewById(rootView, id);
      if (llTrackName == null) {
        break missingId;
      }

      id = R.id.tvAccompanyUser;
      TextView tvAccompanyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyUser == null) {
        break missingId;
      }

      id = R.id.tvPatrolRouteDept;
      TextView tvPatrolRouteDept = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolRouteDept == null) {
        break missingId;
      }

      id = R.id.tvPatrolTask;
      TextView tvPatrolTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolTask == null) {
        break missingId;
      }

      id = R.id.tvPatrolUser;
      TextView tvPatrolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolUser == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast depends on the layout's top
      // element being a LinearLayout.
      return new MapPatrolTrackStartEndPopupBinding((LinearLayout) rootView, etPatrolRoute, etRemark,
          etTrackName, groupPatrolRouteDept, lineAccompanyUser, linePatrolRoute, linePatrolRouteDept,
          linePatrolTask, lineRemark, lineTrackName, llAccompanyUser, llPatrolRoute,
          llPatrolRouteDept, llPatrolTask, llPatrolUser, llTrackName, tvAccompanyUser,
          tvPatrolRouteDept, tvPatrolTask, tvPatrolUser, tvRemarkLabel);
    }
    // For example, if etTrackName is missing, id still equals R.id.etTrackName here, and
    // getResourceName turns it into a name of the form package:id/etTrackName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
