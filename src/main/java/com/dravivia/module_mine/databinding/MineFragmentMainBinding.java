/*
 * Gives direct references to the views of the mine_fragment_main layout. Either inflate overload
 * inflates that layout and passes its root to bind. bind can also take a view inflated elsewhere:
 * it resolves all forty-five child views by id in a fixed order and then calls the private
 * constructor. Each reference is final and points into the same view tree that getRoot returns, so
 * the object stays valid for as long as that tree does. A missing view, or a root or child of the
 * wrong type, makes bind throw rather than return a partly filled binding.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.widget.ItemMenuView;
import com.elranix.lib_base.widget.NumberProgressBar;
import com.dravivia.module_mine.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentMainBinding implements ViewBinding {
  /**
   * The outermost view that bind received, exposed only through getRoot; it is a different view
   * from the public rootView field.
   */
  private final ConstraintLayout rootLayout;

  public final ShapeableImageView avatar;

  public final FrameLayout flAvatar;

  public final ImageView iv;

  public final ImageView ivExpand;

  public final ImageView ivRecord;

  public final ImageView ivSetConfig;

  public final ImageView ivTrack;

  public final ItemMenuView llAppInstructions;

  public final LinearLayoutCompat llBusi;

  public final LinearLayoutCompat llCamera;

  public final LinearLayoutCompat llLocationManager;

  public final LinearLayoutCompat llNotice;

  public final ConstraintLayout llRecordRank;

  public final LinearLayout llSwitchTenant;

  public final ConstraintLayout llUserInfo;

  public final NumberProgressBar pbTrackDistance;

  public final NumberProgressBar pbTrackDuration;

  /**
   * A ScrollView found inside the layout under the id rootView, not the layout's root, despite the
   * name; getRoot never returns it.
   */
  public final ScrollView rootView;

  public final RecyclerView rvRecord1;

  public final RecyclerView rvRecord2;

  public final View statusBarView;

  public final LinearLayoutCompat top;

  public final LinearLayout topView;

  public final TextView tv;

  public final TextView tvMobile;

  public final TextView tvMonthPatrol;

  public final TextView tvMonthRecord;

  public final TextView tvNotice;

  public final TextView tvOrgName;

  public final TextView tvRecordList;

  public final TextView tvRecordRank;

  public final TextView tvRecordRankLabel;

  public final TextView tvRoleName;

  public final TextView tvSubTitle;

  public final TextView tvTrackDistance;

  public final TextView tvTrackDistanceLabel;

  public final TextView tvTrackDuration;

  public final TextView tvTrackDurationLabel;

  public final TextView tvTrackList;

  public final TextView tvUserName;

  public final TextView tvWeekDo;

  public final TextView tvWeekPatrol;

  public final TextView tvWeekRecord;

  public final TextView tvWeekReport;

  public final TextView tvWeekUndo;

  /**
   * Private, so instances come only from bind or an inflate overload; it stores the references as
   * given and checks nothing, relying on bind having rejected any null lookup.
   */
  private MineFragmentMainBinding(ConstraintLayout rootLayout, ShapeableImageView avatar,
      FrameLayout flAvatar, ImageView iv, ImageView ivExpand, ImageView ivRecord,
      ImageView ivSetConfig, ImageView ivTrack, ItemMenuView llAppInstructions,
      LinearLayoutCompat llBusi, LinearLayoutCompat llCamera, LinearLayoutCompat llLocationManager,
      LinearLayoutCompat llNotice, ConstraintLayout llRecordRank, LinearLayout llSwitchTenant,
      ConstraintLayout llUserInfo, NumberProgressBar pbTrackDistance,
      NumberProgressBar pbTrackDuration, ScrollView rootView, RecyclerView rvRecord1,
      RecyclerView rvRecord2, View statusBarView, LinearLayoutCompat top, LinearLayout topView,
      TextView tv, TextView tvMobile, TextView tvMonthPatrol, TextView tvMonthRecord,
      TextView tvNotice, TextView tvOrgName, TextView tvRecordList, TextView tvRecordRank,
      TextView tvRecordRankLabel, TextView tvRoleName, TextView tvSubTitle, TextView tvTrackDistance,
      TextView tvTrackDistanceLabel, TextView tvTrackDuration, TextView tvTrackDurationLabel,
      TextView tvTrackList, TextView tvUserName, TextView tvWeekDo, TextView tvWeekPatrol,
      TextView tvWeekRecord, TextView tvWeekReport, TextView tvWeekUndo) {
    // Plain assignments whose order has no effect; because every field is final, these are the
    // only places the references can be set.
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.flAvatar = flAvatar;
    this.iv = iv;
    this.ivExpand = ivExpand;
    this.ivRecord = ivRecord;
    this.ivSetConfig = ivSetConfig;
    this.ivTrack = ivTrack;
    this.llAppInstructions = llAppInstructions;
    this.llBusi = llBusi;
    this.llCamera = llCamera;
    this.llLocationManager = llLocationManager;
    this.llNotice = llNotice;
    this.llRecordRank = llRecordRank;
    this.llSwitchTenant = llSwitchTenant;
    this.llUserInfo = llUserInfo;
    this.pbTrackDistance = pbTrackDistance;
    this.pbTrackDuration = pbTrackDuration;
    this.rootView = rootView;
    this.rvRecord1 = rvRecord1;
    this.rvRecord2 = rvRecord2;
    this.statusBarView = statusBarView;
    this.top = top;
    this.topView = topView;
    this.tv = tv;
    this.tvMobile = tvMobile;
    this.tvMonthPatrol = tvMonthPatrol;
    this.tvMonthRecord = tvMonthRecord;
    this.tvNotice = tvNotice;
    this.tvOrgName = tvOrgName;
    this.tvRecordList = tvRecordList;
    this.tvRecordRank = tvRecordRank;
    this.tvRecordRankLabel = tvRecordRankLabel;
    this.tvRoleName = tvRoleName;
    this.tvSubTitle = tvSubTitle;
    this.tvTrackDistance = tvTrackDistance;
    this.tvTrackDistanceLabel = tvTrackDistanceLabel;
    this.tvTrackDuration = tvTrackDuration;
    this.tvTrackDurationLabel = tvTrackDurationLabel;
    this.tvTrackList = tvTrackList;
    this.tvUserName = tvUserName;
    this.tvWeekDo = tvWeekDo;
    this.tvWeekPatrol = tvWeekPatrol;
    this.tvWeekRecord = tvWeekRecord;
    this.tvWeekReport = tvWeekReport;
    this.tvWeekUndo = tvWeekUndo;
  }

  /**
   * Returns the view passed to bind, the top of the tree that callers attach or display, rather
   * than any of the public child fields.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout parameters
   * against, and the result is attached nowhere.
   */
  public static MineFragmentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value sends it straight
   * to addView; when false, parent serves only the inflater.
   */
  public static MineFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than parent, while parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.mine_fragment_main, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // needs in order to cast it and search beneath it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, and rootView itself is never matched against an
   * id. The cast of rootView to ConstraintLayout happens only after every lookup has succeeded. A
   * root of another type therefore fails with ClassCastException even when every child is present.
   */
  public static MineFragmentMainBinding bind(View rootView) {
    // Looks up every child view; the first missing one ends the block and is reported by name.
    int id;
    missingId: {
      // id is assigned before each lookup instead of being passed inline because the error path
      // after the block reads it to name the view that was not found.
      id = R.id.avatar;
      // The cast relies on the layout's declared types: a view found under this id but of another
      // class throws ClassCastException here instead of taking the missing-view path.
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_set_config;
      ImageView ivSetConfig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetConfig == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      ImageView ivTrack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.llAppInstructions;
      ItemMenuView llAppInstructions = (ItemMenuView) ViewBindings.findChildViewById(rootView, id);
      if (llAppInstructions == null) {
        break missingId;
      }

      id = R.id.llBusi;
      LinearLayoutCompat llBusi = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBusi == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayoutCompat llCamera = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llLocationManager;
      LinearLayoutCompat llLocationManager = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLocationManager == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayoutCompat llNotice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.llRecordRank;
      ConstraintLayout llRecordRank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecordRank == null) {
        break missingId;
      }

      id = R.id.llSwitchTenant;
      LinearLayout llSwitchTenant = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTenant == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      ConstraintLayout llUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.pbTrackDistance;
      NumberProgressBar pbTrackDistance = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTrackDistance == null) {
        break missingId;
      }

      id = R.id.pbTrackDuration;
      NumberProgressBar pbTrackDuration = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTrackDuration == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because rootView is already the method parameter; this ScrollView becomes
      // the rootView field, while the parameter becomes rootLayout.
      ScrollView rootView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rvRecord1;
      RecyclerView rvRecord1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecord1 == null) {
        break missingId;
      }

      id = R.id.rvRecord2;
      RecyclerView rvRecord2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecord2 == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Unlike its neighbours, this lookup needs no cast, so any view class carrying this id is
      // accepted.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayoutCompat top = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMonthPatrol;
      TextView tvMonthPatrol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPatrol == null) {
        break missingId;
      }

      id = R.id.tvMonthRecord;
      TextView tvMonthRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRecord == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvRecordList;
      TextView tvRecordList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordList == null) {
        break missingId;
      }

      id = R.id.tvRecordRank;
      TextView tvRecordRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRank == null) {
        break missingId;
      }

      id = R.id.tvRecordRankLabel;
      TextView tvRecordRankLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRankLabel == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackDistance;
      TextView tvTrackDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDistance == null) {
        break missingId;
      }

      id = R.id.tvTrackDistanceLabel;
      TextView tvTrackDistanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTrackDuration;
      TextView tvTrackDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDuration == null) {
        break missingId;
      }

      id = R.id.tvTrackDurationLabel;
      TextView tvTrackDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTrackList;
      TextView tvTrackList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackList == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_week_do;
      TextView tvWeekDo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDo == null) {
        break missingId;
      }

      id = R.id.tvWeekPatrol;
      TextView tvWeekPatrol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPatrol == null) {
        break missingId;
      }

      id = R.id.tvWeekRecord;
      TextView tvWeekRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRecord == null) {
        break missingId;
      }

      id = R.id.tv_week_report;
      TextView tvWeekReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = R.id.tv_week_undo;
      TextView tvWeekUndo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekUndo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every public field of the new binding
      // is non-null. The arguments must follow the constructor's parameter order exactly, because
      // many parameters share a type and a swapped pair would still compile.
      return new MineFragmentMainBinding((ConstraintLayout) rootView, avatar, flAvatar, iv,
          ivExpand, ivRecord, ivSetConfig, ivTrack, llAppInstructions, llBusi, llCamera,
          llLocationManager, llNotice, llRecordRank, llSwitchTenant, llUserInfo, pbTrackDistance,
          pbTrackDuration, rootView2, rvRecord1, rvRecord2, statusBarView, top, topView, tv,
          tvMobile, tvMonthPatrol, tvMonthRecord, tvNotice, tvOrgName, tvRecordList, tvRecordRank,
          tvRecordRankLabel, tvRoleName, tvSubTitle, tvTrackDistance, tvTrackDistanceLabel,
          tvTrackDuration, tvTrackDurationLabel, tvTrackList, tvUserName, tvWeekDo, tvWeekPatrol,
          tvWeekRecord, tvWeekReport, tvWeekUndo);
    }
    // Example: if every lookup before tvMobile succeeds but tvMobile is absent, id still equals
    // R.id.tvMobile here, and getResourceName turns it into a full name of the form
    // package:id/tvMobile for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
