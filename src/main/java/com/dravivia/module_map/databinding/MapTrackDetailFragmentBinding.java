/*
 * Gives typed, final access to every view in the map_track_detail_fragment layout, so callers
 * reach them without repeated lookups. The constructor is private, so instances come only from
 * bind, either directly on an already inflated tree or through inflate, which inflates the layout
 * first. bind looks up every view once, in a fixed order. At the first view that is absent it
 * stops and throws a NullPointerException that names that id. On success every field is non-null,
 * and the included record section is reached through its own MapTrackDetailRelRecordBinding rather
 * than as a plain view.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.MainMap;
import com.google.android.material.slider.RangeSlider;

public final class MapTrackDetailFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers cannot reassign it. It is the same
   * object that was passed to bind, after a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Guideline views only position other children of a ConstraintLayout and draw nothing, yet bind
   * still requires both of them to be present.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline halfLine;

  /**
   * Holds a nested binding object rather than a view. Its getRoot gives the included view, and its
   * fields reach the list and tab layout inside that section.
   */
  @NonNull
  public final MapTrackDetailRelRecordBinding includeRecordView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llCommonMenu;

  @NonNull
  public final LinearLayoutCompat llDelTrack;

  @NonNull
  public final LinearLayoutCompat llEdit;

  @NonNull
  public final LinearLayoutCompat llExportKml;

  @NonNull
  public final LinearLayoutCompat llGenerateMark;

  @NonNull
  public final LinearLayout llListMode;

  @NonNull
  public final ConstraintLayout llRangeSlider;

  @NonNull
  public final LinearLayoutCompat llShowTrack;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * Declared with the layout's own MainMap type. If a different view class carries this id, the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MainMap map;

  @NonNull
  public final LinearLayoutCompat mapParent;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCropEnd;

  @NonNull
  public final TextView tvCropHint;

  @NonNull
  public final TextView tvCropStart;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvFirstLocation;

  @NonNull
  public final TextView tvFirstLocationCopy;

  @NonNull
  public final TextView tvFirstLocationLabel;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLastLocation;

  @NonNull
  public final TextView tvLastLocationCopy;

  @NonNull
  public final TextView tvLastLocationLabel;

  @NonNull
  public final TextView tvMapCheckCodeNum;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPatrolRoute;

  @NonNull
  public final TextView tvPatrolRouteLabel;

  @NonNull
  public final TextView tvPeer;

  @NonNull
  public final TextView tvPeerLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvStartEndTimeLabel;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores its arguments without any checks. It relies on bind having already confirmed that every
   * one of them is non-null, which is why the constructor is not public.
   */
  private MapTrackDetailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guide, @NonNull Guideline halfLine,
      @NonNull MapTrackDetailRelRecordBinding includeRecordView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivFeedback,
      @NonNull View line, @NonNull LinearLayoutCompat llCommonMenu,
      @NonNull LinearLayoutCompat llDelTrack, @NonNull LinearLayoutCompat llEdit,
      @NonNull LinearLayoutCompat llExportKml, @NonNull LinearLayoutCompat llGenerateMark,
      @NonNull LinearLayout llListMode, @NonNull ConstraintLayout llRangeSlider,
      @NonNull LinearLayoutCompat llShowTrack, @NonNull LinearLayoutCompat llTitle,
      @NonNull MainMap map, @NonNull LinearLayoutCompat mapParent, @NonNull RangeSlider rangeSlider,
      @NonNull View statusBarView, @NonNull TextView tvCropEnd, @NonNull TextView tvCropHint,
      @NonNull TextView tvCropStart, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvFirstLocation, @NonNull TextView tvFirstLocationCopy,
      @NonNull TextView tvFirstLocationLabel, @NonNull TextView tvHour,
      @NonNull TextView tvLastLocation, @NonNull TextView tvLastLocationCopy,
      @NonNull TextView tvLastLocationLabel, @NonNull TextView tvMapCheckCodeNum,
      @NonNull TextView tvMinute, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPatrolRoute, @NonNull TextView tvPatrolRouteLabel,
      @NonNull TextView tvPeer, @NonNull TextView tvPeerLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSave, @NonNull TextView tvSecond,
      @NonNull TextView tvStartEndTime, @NonNull TextView tvStartEndTimeLabel,
      @NonNull TextView tvTask, @NonNull TextView tvTaskLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guide = guide;
    this.halfLine = halfLine;
    this.includeRecordView = includeRecordView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivFeedback = ivFeedback;
    this.line = line;
    this.llCommonMenu = llCommonMenu;
    this.llDelTrack = llDelTrack;
    this.llEdit = llEdit;
    this.llExportKml = llExportKml;
    this.llGenerateMark = llGenerateMark;
    this.llListMode = llListMode;
    this.llRangeSlider = llRangeSlider;
    this.llShowTrack = llShowTrack;
    this.llTitle = llTitle;
    this.map = map;
    this.mapParent = mapParent;
    this.rangeSlider = rangeSlider;
    this.statusBarView = statusBarView;
    this.tvCropEnd = tvCropEnd;
    this.tvCropHint = tvCropHint;
    this.tvCropStart = tvCropStart;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvFirstLocation = tvFirstLocation;
    this.tvFirstLocationCopy = tvFirstLocationCopy;
    this.tvFirstLocationLabel = tvFirstLocationLabel;
    this.tvHour = tvHour;
    this.tvLastLocation = tvLastLocation;
    this.tvLastLocationCopy = tvLastLocationCopy;
    this.tvLastLocationLabel = tvLastLocationLabel;
    this.tvMapCheckCodeNum = tvMapCheckCodeNum;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPatrolRoute = tvPatrolRoute;
    this.tvPatrolRouteLabel = tvPatrolRouteLabel;
    this.tvPeer = tvPeer;
    this.tvPeerLabel = tvPeerLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSave = tvSave;
    this.tvSecond = tvSecond;
    this.tvStartEndTime = tvStartEndTime;
    this.tvStartEndTimeLabel = tvStartEndTimeLabel;
    this.tvTask = tvTask;
    this.tvTaskLabel = tvTaskLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut that uses no parent and no attaching. Without a parent, the layout_ attributes on the
   * XML root produce no LayoutParams, so the root gets its LayoutParams only when it is later
   * added to a container.
   */
  @NonNull
  public static MapTrackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. A non-null parent then only supplies
    // LayoutParams, and inflate returns the new root instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.map_track_detail_fragment, parent, false);
    // Attaching is done by hand here instead. So attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight through. When attachToParent is true, the root has
    // already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts a tree that was inflated elsewhere. It needs a LinearLayoutCompat root containing
   * every id below. Each lookup uses ViewBindings.findChildViewById, which searches rootView's
   * descendants, and each result is cast to the declared type when it is assigned.
   */
  @NonNull
  public static MapTrackDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; `id` then holds that view's id.
    int id;
    // The block can be left only through return or break, so reaching the code after it always
    // means some lookup returned null.
    missingId: {
      // Each id is written to id before its lookup, so on a break the error below names exactly
      // the view that was missing. Because lookups run in this fixed order, only the first missing
      // id is reported when several are absent.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.halfLine;
      Guideline halfLine = ViewBindings.findChildViewById(rootView, id);
      if (halfLine == null) {
        break missingId;
      }

      id = R.id.includeRecordView;
      View includeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordView == null) {
        break missingId;
      }
      // Runs MapTrackDetailRelRecordBinding.bind on the included root right away. If that section
      // lacks its list or tab layout, bind throws its own missing-view error there, before any
      // later id in this method is checked.
      MapTrackDetailRelRecordBinding binding_includeRecordView = MapTrackDetailRelRecordBinding.bind(includeRecordView);

      // The resource id is iv_back while the field is ivBack. ll_title, status_bar_view and
      // tv_title likewise map to llTitle, statusBarView and tvTitle, so renaming an id in the
      // layout means changing the matching line here.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCommonMenu;
      LinearLayoutCompat llCommonMenu = ViewBindings.findChildViewById(rootView, id);
      if (llCommonMenu == null) {
        break missingId;
      }

      id = R.id.llDelTrack;
      LinearLayoutCompat llDelTrack = ViewBindings.findChildViewById(rootView, id);
      if (llDelTrack == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llExportKml;
      LinearLayoutCompat llExportKml = ViewBindings.findChildViewById(rootView, id);
      if (llExportKml == null) {
        break missingId;
      }

      id = R.id.llGenerateMark;
      LinearLayoutCompat llGenerateMark = ViewBindings.findChildViewById(rootView, id);
      if (llGenerateMark == null) {
        break missingId;
      }

      id = R.id.llListMode;
      LinearLayout llListMode = ViewBindings.findChildViewById(rootView, id);
      if (llListMode == null) {
        break missingId;
      }

      id = R.id.llRangeSlider;
      ConstraintLayout llRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (llRangeSlider == null) {
        break missingId;
      }

      id = R.id.llShowTrack;
      LinearLayoutCompat llShowTrack = ViewBindings.findChildViewById(rootView, id);
      if (llShowTrack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Only presence and type are checked here; nothing in this method configures the map view.
      id = R.id.map;
      MainMap map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapParent;
      LinearLayoutCompat mapParent = ViewBindings.findChildViewById(rootView, id);
      if (mapParent == null) {
        break missingId;
      }

      // The slider is bound like any other view; its range and values are not touched here.
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvCropEnd;
      TextView tvCropEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCropEnd == null) {
        break missingId;
      }

      id = R.id.tvCropHint;
      TextView tvCropHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCropHint == null) {
        break missingId;
      }

      id = R.id.tvCropStart;
      TextView tvCropStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCropStart == null) {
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

      id = R.id.tvFirstLocation;
      TextView tvFirstLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLocation == null) {
        break missingId;
      }

      id = R.id.tvFirstLocationCopy;
      TextView tvFirstLocationCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLocationCopy == null) {
        break missingId;
      }

      id = R.id.tvFirstLocationLabel;
      TextView tvFirstLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvLastLocation;
      TextView tvLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocation == null) {
        break missingId;
      }

      id = R.id.tvLastLocationCopy;
      TextView tvLastLocationCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocationCopy == null) {
        break missingId;
      }

      id = R.id.tvLastLocationLabel;
      TextView tvLastLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvMapCheckCodeNum;
      TextView tvMapCheckCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCheckCodeNum == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPatrolRoute;
      TextView tvPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolRoute == null) {
        break missingId;
      }

      id = R.id.tvPatrolRouteLabel;
      TextView tvPatrolRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolRouteLabel == null) {
        break missingId;
      }

      id = R.id.tvPeer;
      TextView tvPeer = ViewBindings.findChildViewById(rootView, id);
      if (tvPeer == null) {
        break missingId;
      }

      id = R.id.tvPeerLabel;
      TextView tvPeerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerLabel == null) {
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

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvStartEndTime;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartEndTimeLabel;
      TextView tvStartEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskLabel;
      TextView tvTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLabel == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the constructor, so
      // every field of a returned binding is non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. A root of the wrong type
      // therefore fails with a ClassCastException only once all children have been found.
      return new MapTrackDetailFragmentBinding((LinearLayoutCompat) rootView, guide, halfLine,
          binding_includeRecordView, ivBack, ivEdit, ivFeedback, line, llCommonMenu, llDelTrack,
          llEdit, llExportKml, llGenerateMark, llListMode, llRangeSlider, llShowTrack, llTitle, map,
          mapParent, rangeSlider, statusBarView, tvCropEnd, tvCropHint, tvCropStart, tvDistance,
          tvDistanceLabel, tvDistanceUnit, tvFirstLocation, tvFirstLocationCopy,
          tvFirstLocationLabel, tvHour, tvLastLocation, tvLastLocationCopy, tvLastLocationLabel,
          tvMapCheckCodeNum, tvMinute, tvName, tvNameLabel, tvPatrolRoute, tvPatrolRouteLabel,
          tvPeer, tvPeerLabel, tvRemark, tvRemarkLabel, tvSave, tvSecond, tvStartEndTime,
          tvStartEndTimeLabel, tvTask, tvTaskLabel, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry resource name for the message, so the log shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, any caller that catches that type also catches a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
