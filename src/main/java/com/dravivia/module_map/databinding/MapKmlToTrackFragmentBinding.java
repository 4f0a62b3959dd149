/*
 * Binds the map_kml_to_track_fragment layout, whose root is a LinearLayoutCompat. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * thirty-three views in alphabetical ID order and stores them, together with the root, in public
 * final fields. The views include text and edit fields, a ConstraintLayout Group, seven
 * LinearLayoutCompat rows, seven fields typed only as View, and a CommonMap. The first missing ID
 * aborts bind with a NullPointerException, so a partly filled binding is never returned.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.module_map.R;

public final class MapKmlToTrackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etPatrolRoute;

  /**
   * Unlike etPatrolRoute and etTrackName, this field uses lib_base's EditTextLen type rather than
   * EditText.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etTrackName;

  /**
   * A ConstraintLayout Group is itself a View and is found like the others. Changing its
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupPatrolRouteDept;

  /**
   * The seven line* fields are typed only as View, so callers get no subclass methods from them
   * without a cast.
   */
  @NonNull
  public final View lineAccompanyUser;

  @NonNull
  public final View linePatrolRoute;

  @NonNull
  public final View linePatrolRouteDept;

  @NonNull
  public final View linePatrolTask;

  @NonNull
  public final View linePatrolUser;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineTrackName;

  /**
   * The seven ll* rows are LinearLayoutCompat. A view of another class under one of these IDs
   * makes bind throw ClassCastException rather than NullPointerException.
   */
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
  public final LinearLayoutCompat llStartTime;

  @NonNull
  public final LinearLayoutCompat llTrackName;

  /**
   * CommonMap comes from lib_base's widget.map package. This class only holds the reference and
   * makes no calls on it.
   */
  @NonNull
  public final CommonMap mapView;

  @NonNull
  public final NestedScrollView nv;

  @NonNull
  public final TextView tvAccompanyUser;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPatrolRouteDept;

  @NonNull
  public final TextView tvPatrolTask;

  @NonNull
  public final TextView tvPatrolUser;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvStartEndTime;

  /**
   * The thirty-four parameters are positional and many share a type, so the argument order in bind
   * must match this list exactly. Swapping two TextViews or two Views would compile and silently
   * bind the wrong views.
   */
  private MapKmlToTrackFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btn,
      @NonNull EditText etPatrolRoute, @NonNull EditTextLen etRemark, @NonNull EditText etTrackName,
      @NonNull Group groupPatrolRouteDept, @NonNull View lineAccompanyUser,
      @NonNull View linePatrolRoute, @NonNull View linePatrolRouteDept,
      @NonNull View linePatrolTask, @NonNull View linePatrolUser, @NonNull View lineRemark,
      @NonNull View lineTrackName, @NonNull LinearLayoutCompat llAccompanyUser,
      @NonNull LinearLayoutCompat llPatrolRoute, @NonNull LinearLayoutCompat llPatrolRouteDept,
      @NonNull LinearLayoutCompat llPatrolTask, @NonNull LinearLayoutCompat llPatrolUser,
      @NonNull LinearLayoutCompat llStartTime, @NonNull LinearLayoutCompat llTrackName,
      @NonNull CommonMap mapView, @NonNull NestedScrollView nv,
      @NonNull TextView tvAccompanyUser, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvPatrolRouteDept,
      @NonNull TextView tvPatrolTask, @NonNull TextView tvPatrolUser,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSecond,
      @NonNull TextView tvStartEndTime) {
    // Each field is assigned once here and never reassigned, so a binding keeps pointing at the
    // views found during bind.
    this.rootView = rootView;
    this.btn = btn;
    this.etPatrolRoute = etPatrolRoute;
    this.etRemark = etRemark;
    this.etTrackName = etTrackName;
    this.groupPatrolRouteDept = groupPatrolRouteDept;
    this.lineAccompanyUser = lineAccompanyUser;
    this.linePatrolRoute = linePatrolRoute;
    this.linePatrolRouteDept = linePatrolRouteDept;
    this.linePatrolTask = linePatrolTask;
    this.linePatrolUser = linePatrolUser;
    this.lineRemark = lineRemark;
    this.lineTrackName = lineTrackName;
    this.llAccompanyUser = llAccompanyUser;
    this.llPatrolRoute = llPatrolRoute;
    this.llPatrolRouteDept = llPatrolRouteDept;
    this.llPatrolTask = llPatrolTask;
    this.llPatrolUser = llPatrolUser;
    this.llStartTime = llStartTime;
    this.llTrackName = llTrackName;
    this.mapView = mapView;
    this.nv = nv;
    this.tvAccompanyUser = tvAccompanyUser;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPatrolRouteDept = tvPatrolRouteDept;
    this.tvPatrolTask = tvPatrolTask;
    this.tvPatrolUser = tvPatrolUser;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSecond = tvSecond;
    this.tvStartEndTime = tvStartEndTime;
  }

  /**
   * The return type is narrowed to LinearLayoutCompat, so callers get the root's own type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapKmlToTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapKmlToTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is always the layout root, and parent, when
    // given, only supplies LayoutParams. If attachToParent is true and parent is null, the call
    // throws at addView before bind runs.
    View root = inflater.inflate(R.layout.map_kml_to_track_fragment, parent, false);
    if (attachToParent) {
      // Because the root is added before bind, a bind failure still leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapKmlToTrackFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups search rootView's descendants in alphabetical ID order. If, say, etRemark and
      // tvHour are both missing, id is etRemark when the block breaks, so only that one is named.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etPatrolRoute;
      EditText etPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (etPatrolRoute == null) {
        break missingId;
      }

      // The assignment casts the lookup result to EditTextLen. A plain EditText under etRemark
      // therefore fails here with ClassCastException instead of producing the missing-view
      // message.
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

      // Plain View targets accept any view class, so at these seven lookups only a missing ID can
      // stop bind.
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

      id = R.id.linePatrolUser;
      View linePatrolUser = ViewBindings.findChildViewById(rootView, id);
      if (linePatrolUser == null) {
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

      id = R.id.llStartTime;
      LinearLayoutCompat llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTrackName;
      LinearLayoutCompat llTrackName = ViewBindings.findChildViewById(rootView, id);
      if (llTrackName == null) {
        break missingId;
      }

      // This layout uses the camelCase ID mapView, unlike map_view in the two location layouts,
      // though all three bindings name the field mapView. Here the view must be a CommonMap.
      id = R.id.mapView;
      CommonMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nv;
      NestedScrollView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.tvAccompanyUser;
      TextView tvAccompanyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyUser == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // tvPatrolRouteDept comes late in the alphabetical run. A missing tvPatrolRouteDept is
      // reported only if every earlier ID, including all ll* rows and mapView, was found.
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

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all thirty-three views were found.
      id = R.id.tvStartEndTime;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is called on a tree whose root is not a
      // LinearLayoutCompat.
      return new MapKmlToTrackFragmentBinding((LinearLayoutCompat) rootView, btn, etPatrolRoute,
          etRemark, etTrackName, groupPatrolRouteDept, lineAccompanyUser, linePatrolRoute,
          linePatrolRouteDept, linePatrolTask, linePatrolUser, lineRemark, lineTrackName,
          llAccompanyUser, llPatrolRoute, llPatrolRouteDept, llPatrolTask, llPatrolUser,
          llStartTime, llTrackName, mapView, nv, tvAccompanyUser, tvDistance, tvDistanceLabel,
          tvDistanceUnit, tvHour, tvMinute, tvPatrolRouteDept, tvPatrolTask, tvPatrolUser,
          tvRemarkLabel, tvSecond, tvStartEndTime);
    }
    // id still holds the failed lookup's ID, and getResourceName renders it as package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
