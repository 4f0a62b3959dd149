/*
 * Holds direct references to the views of the species_add_sub_record layout, so callers can reach
 * them without repeated id lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind resolves all eighteen child views by id and passes them, with the root cast to
 * FrameLayout, to the private constructor. Every view field is final and set once, so the root and
 * the fields stay tied to one view tree for the life of the object.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesAddSubRecordBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is FrameLayout because bind casts the
   * passed view to it, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView ivPlaceEdit;

  @NonNull
  public final AppCompatImageView ivPlaceFlag;

  @NonNull
  public final AppCompatImageView ivTimeEdit;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llViewContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvGridLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  private SpeciesAddSubRecordBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flTop, @NonNull Guideline guide, @NonNull AppCompatImageView ivPlaceEdit,
      @NonNull AppCompatImageView ivPlaceFlag, @NonNull AppCompatImageView ivTimeEdit,
      @NonNull View line, @NonNull LinearLayoutCompat llViewContent, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvGrid, @NonNull TextView tvGridLabel,
      @NonNull TextView tvOk, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRecordType, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flTop = flTop;
    this.guide = guide;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivPlaceFlag = ivPlaceFlag;
    this.ivTimeEdit = ivTimeEdit;
    this.line = line;
    this.llViewContent = llViewContent;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvGrid = tvGrid;
    this.tvGridLabel = tvGridLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordType = tvRecordType;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, layout attributes on the
   * layout's root element are not turned into layout parameters here.
   */
  @NonNull
  public static SpeciesAddSubRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters, and inflation always uses
   * attachToRoot false. With true the inflater would return the parent rather than the layout
   * root, and bind needs the layout root. When attachToParent is true the root is added by hand
   * afterward, so parent must then be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static SpeciesAddSubRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_add_sub_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block missingId. id always
   * holds the id being tried, so the first lookup that returns null breaks out with that id still
   * set. Example: if tvGrid is absent, the ten earlier lookups succeed, id is R.id.tvGrid when the
   * break runs, the exception names that view, and later views are never checked.
   */
  @NonNull
  public static SpeciesAddSubRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivPlaceEdit;
      AppCompatImageView ivPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceEdit == null) {
        break missingId;
      }

      id = R.id.ivPlaceFlag;
      AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFlag == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llViewContent;
      LinearLayoutCompat llViewContent = ViewBindings.findChildViewById(rootView, id);
      if (llViewContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvGridLabel;
      TextView tvGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast assumes rootView is the
      // FrameLayout at the top of this layout.
      return new SpeciesAddSubRecordBinding((FrameLayout) rootView, clBottom, flTop, guide,
          ivPlaceEdit, ivPlaceFlag, ivTimeEdit, line, llViewContent, rv, tvCancel, tvGrid,
          tvGridLabel, tvOk, tvPlace, tvPlaceLabel, tvRecordType, tvTime, tvTimeLabel);
    }
    // Turns the int id into its resource name so the message names the view. getResourceName
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
