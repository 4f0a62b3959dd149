/*
 * Gives typed access to the views of the tour_resource_point_add_fragment layout. The root is a
 * NestedScrollView that holds input fields, a RecyclerView, a Guideline, separator views and many
 * TextViews. Both inflate overloads expand the layout and call bind. bind looks up the 28 required
 * children in the order the fields are declared, and stops at the first one that is absent. Only
 * when all are present does it cast the root and call the private constructor. That constructor
 * fixes every field, so the binding always reflects a fully present view tree.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.tour.R;

public final class TourResourcePointAddFragmentBinding implements ViewBinding {
  /**
   * This is the only field not found by id. Every other field is a descendant located under it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * etDes and etRemark are typed as EditTextLen. Their lookups cast to that type, so views under
   * these ids in the layout must be EditTextLen instances, or bind throws ClassCastException.
   */
  @NonNull
  public final EditTextLen etDes;

  /**
   * etName and etSmallSite need only be EditText or a subclass of it.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSmallSite;

  /**
   * The Guideline is required like any other child. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * All eight line fields are typed only as View, so a view of any class satisfies their lookups.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineCommunity;

  @NonNull
  public final View lineDes;

  @NonNull
  public final View lineLoc;

  @NonNull
  public final View lineName;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSite;

  @NonNull
  public final View lineType;

  /**
   * bind only locates this RecyclerView. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * The fourteen TextView fields from tvCancel to tvTypeLabel are checked in this same order. The
   * first one absent decides the id in the error.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvCommunityLabel;

  @NonNull
  public final TextView tvDecLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSmallSiteLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, such as
   * the eight Views and fourteen TextViews, so a swapped pair still compiles and binds the wrong
   * view.
   */
  private TourResourcePointAddFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditTextLen etDes, @NonNull EditText etName, @NonNull EditTextLen etRemark,
      @NonNull EditText etSmallSite, @NonNull Guideline guideline, @NonNull View lineBottom,
      @NonNull View lineCommunity, @NonNull View lineDes, @NonNull View lineLoc,
      @NonNull View lineName, @NonNull View lineRemark, @NonNull View lineSite,
      @NonNull View lineType, @NonNull RecyclerView rvImage, @NonNull TextView tvCancel,
      @NonNull TextView tvCommunity, @NonNull TextView tvCommunityLabel,
      @NonNull TextView tvDecLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLoc, @NonNull TextView tvLocLabel,
      @NonNull TextView tvNameLabel, @NonNull TextView tvOk, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSmallSiteLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etName = etName;
    this.etRemark = etRemark;
    this.etSmallSite = etSmallSite;
    this.guideline = guideline;
    this.lineBottom = lineBottom;
    this.lineCommunity = lineCommunity;
    this.lineDes = lineDes;
    this.lineLoc = lineLoc;
    this.lineName = lineName;
    this.lineRemark = lineRemark;
    this.lineSite = lineSite;
    this.lineType = lineType;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvCommunity = tvCommunity;
    this.tvCommunityLabel = tvCommunityLabel;
    this.tvDecLabel = tvDecLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvOk = tvOk;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSmallSiteLabel = tvSmallSiteLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to NestedScrollView, so callers get scrolling methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static TourResourcePointAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourcePointAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The separate addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tour_resource_point_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourcePointAddFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which missing id is reported. If etName and tvOk are
      // both absent, etName is named.
      id = R.id.etDes;
      EditTextLen etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSmallSite;
      EditText etSmallSite = ViewBindings.findChildViewById(rootView, id);
      if (etSmallSite == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If the view under this id exists but is not a Guideline, the inferred cast throws
      // ClassCastException instead of reaching the missing-view path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineCommunity;
      View lineCommunity = ViewBindings.findChildViewById(rootView, id);
      if (lineCommunity == null) {
        break missingId;
      }

      id = R.id.lineDes;
      View lineDes = ViewBindings.findChildViewById(rootView, id);
      if (lineDes == null) {
        break missingId;
      }

      id = R.id.lineLoc;
      View lineLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineLoc == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSite;
      View lineSite = ViewBindings.findChildViewById(rootView, id);
      if (lineSite == null) {
        break missingId;
      }

      id = R.id.lineType;
      View lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // The lookup is cast to RecyclerView, so this id must belong to a RecyclerView or a
      // subclass.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvCommunityLabel;
      TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tvDecLabel;
      TextView tvDecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecLabel == null) {
        break missingId;
      }

      id = R.id.tvImageHintLabel;
      TextView tvImageHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHintLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      // A null from any lookup skips every later one. With tvOk missing, tvRemarkLabel through
      // tvTypeLabel are never searched.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteLabel;
      TextView tvSmallSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after all 28 children were found. A root that is not a
      // NestedScrollView throws ClassCastException at this point.
      return new TourResourcePointAddFragmentBinding((NestedScrollView) rootView, etDes, etName,
          etRemark, etSmallSite, guideline, lineBottom, lineCommunity, lineDes, lineLoc, lineName,
          lineRemark, lineSite, lineType, rvImage, tvCancel, tvCommunity, tvCommunityLabel,
          tvDecLabel, tvImageHintLabel, tvImageLabel, tvLoc, tvLocLabel, tvNameLabel, tvOk,
          tvRemarkLabel, tvSmallSiteLabel, tvType, tvTypeLabel);
    }
    // id still holds the failed lookup's id. The thrown NullPointerException message ends with
    // that resource's full name, for example the name of tvTypeLabel when only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
