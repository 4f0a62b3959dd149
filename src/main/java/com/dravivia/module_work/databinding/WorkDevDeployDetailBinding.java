/*
 * Binds the work_dev_deploy_detail layout, whose root is a FrameLayout, to forty-one typed fields.
 * These include text views for labels and values, three RecyclerViews, connection-state views with
 * a progress bar and result icon, and ConstraintLayout helpers such as a Barrier, a Group and a
 * Guideline. inflate builds the tree and always passes the root to bind. bind looks each view up
 * in the same order as the constructor's parameters and builds the holder only if every lookup
 * succeeds. All fields are final and set once, so a binding stays tied to the one tree it was
 * bound from.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkDevDeployDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the node to add to a window or container, not any of the child
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field shares its name with its type; Java tells them apart by context, so Barrier in a
   * type position still means the ConstraintLayout class. A Barrier takes its position from the
   * views it references and draws nothing.
   */
  @NonNull
  public final Barrier Barrier;

  @NonNull
  public final TextView btnConnect;

  /**
   * A container for the connect-state area; its children that have their own fields are reached
   * through those fields, not through this view.
   */
  @NonNull
  public final FrameLayout connectStateView;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references in the layout, so hiding it hides those views together.
   */
  @NonNull
  public final Group deployInfoView;

  /**
   * A Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConnectResult;

  @NonNull
  public final AppCompatImageView ivPlaceFlag;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Typed as a plain View even though it is used as a divider, so only View methods are available
   * on it.
   */
  @NonNull
  public final View recycleLine;

  /**
   * None of the three RecyclerViews gets an adapter or layout manager here; code using this
   * binding must set both before the lists can show items.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvRequest;

  /**
   * A nested ConstraintLayout inside the FrameLayout root; the lookup in bind searches below the
   * root, so it is found wherever it sits in the tree.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvConnectResult;

  @NonNull
  public final TextView tvConnectSn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDeployDate;

  @NonNull
  public final TextView tvDeployDateLabel;

  @NonNull
  public final TextView tvDeployRequest;

  @NonNull
  public final TextView tvDeployUser;

  @NonNull
  public final TextView tvDeployUserLabel;

  @NonNull
  public final TextView tvImageRequest;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as View despite the tv prefix, so it cannot be used as a TextView without a cast that
   * the layout would have to support.
   */
  @NonNull
  public final View tvLocationBottom;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelLabel;

  @NonNull
  public final TextView tvRecycleInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnLabel;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * The name is used exactly as it appears in the layout's id, so renaming it requires changing
   * R.id.tvStutas as well.
   */
  @NonNull
  public final TextView tvStutas;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Private, so bind is the only way to build an instance, and it supplies only non-null views
   * found under the same root.
   */
  private WorkDevDeployDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier Barrier, @NonNull TextView btnConnect,
      @NonNull FrameLayout connectStateView, @NonNull Group deployInfoView,
      @NonNull Guideline guide, @NonNull ImageView ivClose, @NonNull ImageView ivConnectResult,
      @NonNull AppCompatImageView ivPlaceFlag, @NonNull LinearLayoutCompat llConnect,
      @NonNull ProgressBar progressIndicator, @NonNull View recycleLine, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvRecord, @NonNull RecyclerView rvRequest,
      @NonNull ConstraintLayout top, @NonNull TextView tvBasic, @NonNull TextView tvConnectHint,
      @NonNull TextView tvConnectResult, @NonNull TextView tvConnectSn, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDeployDate,
      @NonNull TextView tvDeployDateLabel, @NonNull TextView tvDeployRequest,
      @NonNull TextView tvDeployUser, @NonNull TextView tvDeployUserLabel,
      @NonNull TextView tvImageRequest, @NonNull TextView tvLocation,
      @NonNull View tvLocationBottom, @NonNull TextView tvLocationLabel,
      @NonNull TextView tvModel, @NonNull TextView tvModelLabel, @NonNull TextView tvRecycleInfo,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel, @NonNull TextView tvSn,
      @NonNull TextView tvSnLabel, @NonNull TextView tvStatusLabel, @NonNull TextView tvStutas,
      @NonNull TextView tvTopTitle, @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.Barrier = Barrier;
    this.btnConnect = btnConnect;
    this.connectStateView = connectStateView;
    this.deployInfoView = deployInfoView;
    this.guide = guide;
    this.ivClose = ivClose;
    this.ivConnectResult = ivConnectResult;
    this.ivPlaceFlag = ivPlaceFlag;
    this.llConnect = llConnect;
    this.progressIndicator = progressIndicator;
    this.recycleLine = recycleLine;
    this.rvImage = rvImage;
    this.rvRecord = rvRecord;
    this.rvRequest = rvRequest;
    this.top = top;
    this.tvBasic = tvBasic;
    this.tvConnectHint = tvConnectHint;
    this.tvConnectResult = tvConnectResult;
    this.tvConnectSn = tvConnectSn;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDeployDate = tvDeployDate;
    this.tvDeployDateLabel = tvDeployDateLabel;
    this.tvDeployRequest = tvDeployRequest;
    this.tvDeployUser = tvDeployUser;
    this.tvDeployUserLabel = tvDeployUserLabel;
    this.tvImageRequest = tvImageRequest;
    this.tvLocation = tvLocation;
    this.tvLocationBottom = tvLocationBottom;
    this.tvLocationLabel = tvLocationLabel;
    this.tvModel = tvModel;
    this.tvModelLabel = tvModelLabel;
    this.tvRecycleInfo = tvRecycleInfo;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSn = tvSn;
    this.tvSnLabel = tvSnLabel;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStutas = tvStutas;
    this.tvTopTitle = tvTopTitle;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDevDeployDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given parent layout params;
    // the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDevDeployDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false attaches nothing yet while still using the parent to
    // create layout params for the root.
    View root = inflater.inflate(R.layout.work_dev_deploy_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true this dereferences parent, so that combination requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDevDeployDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The first of forty-one lookups; each one stores its id in id before the search, so a break
      // always leaves id pointing at the view that was not found.
      id = R.id.Barrier;
      // findChildViewById searches the descendants of rootView and returns null when no match
      // exists, which the check below turns into a break.
      Barrier Barrier = ViewBindings.findChildViewById(rootView, id);
      if (Barrier == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.connectStateView;
      FrameLayout connectStateView = ViewBindings.findChildViewById(rootView, id);
      if (connectStateView == null) {
        break missingId;
      }

      id = R.id.deployInfoView;
      Group deployInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deployInfoView == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnectResult;
      ImageView ivConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectResult == null) {
        break missingId;
      }

      id = R.id.ivPlaceFlag;
      AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFlag == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recycleLine;
      View recycleLine = ViewBindings.findChildViewById(rootView, id);
      if (recycleLine == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.top;
      // Because lookups go through rootView, a view placed inside this nested layout is still
      // found by the later lookups.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvConnectHint;
      TextView tvConnectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectHint == null) {
        break missingId;
      }

      id = R.id.tvConnectResult;
      TextView tvConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult == null) {
        break missingId;
      }

      id = R.id.tvConnectSn;
      TextView tvConnectSn = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSn == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDeployDate;
      TextView tvDeployDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployDate == null) {
        break missingId;
      }

      id = R.id.tvDeployDateLabel;
      TextView tvDeployDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDeployRequest;
      TextView tvDeployRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployRequest == null) {
        break missingId;
      }

      id = R.id.tvDeployUser;
      TextView tvDeployUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployUser == null) {
        break missingId;
      }

      id = R.id.tvDeployUserLabel;
      TextView tvDeployUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployUserLabel == null) {
        break missingId;
      }

      id = R.id.tvImageRequest;
      TextView tvImageRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRequest == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationBottom;
      // The generic lookup adapts to the declared type View, so any widget with this id satisfies
      // it.
      View tvLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationBottom == null) {
        break missingId;
      }

      id = R.id.tvLocationLabel;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelLabel;
      TextView tvModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModelLabel == null) {
        break missingId;
      }

      id = R.id.tvRecycleInfo;
      TextView tvRecycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleInfo == null) {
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

      id = R.id.tvSn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tvSnLabel;
      TextView tvSnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSnLabel == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvStutas;
      TextView tvStutas = ViewBindings.findChildViewById(rootView, id);
      if (tvStutas == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      // The last lookup; when several views are missing, the error names the earliest one in this
      // sequence, starting with Barrier.
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because several
      // adjacent parameters share the TextView type and a swap would still compile while binding
      // the wrong fields. The cast requires the layout root to be a FrameLayout.
      return new WorkDevDeployDetailBinding((FrameLayout) rootView, Barrier, btnConnect,
          connectStateView, deployInfoView, guide, ivClose, ivConnectResult, ivPlaceFlag,
          llConnect, progressIndicator, recycleLine, rvImage, rvRecord, rvRequest, top, tvBasic,
          tvConnectHint, tvConnectResult, tvConnectSn, tvDate, tvDateLabel, tvDeployDate,
          tvDeployDateLabel, tvDeployRequest, tvDeployUser, tvDeployUserLabel, tvImageRequest,
          tvLocation, tvLocationBottom, tvLocationLabel, tvModel, tvModelLabel, tvRecycleInfo,
          tvRemark, tvRemarkLabel, tvSn, tvSnLabel, tvStatusLabel, tvStutas, tvTopTitle, tvWaitTime);
    }
    // Reached only by a break from the block above; for example, if every view up to tvModel is
    // found but tvModelLabel is not, id is R.id.tvModelLabel and its full resource name is placed
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
