/*
 * Binds the thirteen child views of species_field_item_decimal to typed fields under a
 * LinearLayoutCompat root. They are an EditText for the number, text views for the name, unit,
 * tips, required tag and other labels, two ConstraintLayouts, a Guideline and an arrow image.
 * inflate builds the tree and defers to bind, which resolves the ids one by one and throws on the
 * first that is absent. Its ids mix camelCase and snake_case (num_name, tv_unit and required_tag
 * beside numTxt and tvTips), so a renamed layout id must match these R.id names exactly.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemDecimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final ConstraintLayout clEditView;

  /**
   * A Guideline draws nothing. Changing its begin, end or percent through its layout params moves
   * whatever views are constrained to it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivViewArrow;

  @NonNull
  public final ConstraintLayout llViewContent;

  @NonNull
  public final TextView numName;

  /**
   * The only editable view in this binding. Its text is a CharSequence, so any conversion to a
   * number happens in the caller.
   */
  @NonNull
  public final EditText numTxt;

  @NonNull
  public final TextView requiredTag;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvViewContent;

  @NonNull
  public final TextView tvViewTitle;

  private SpeciesFieldItemDecimalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView addTxt, @NonNull ConstraintLayout clEditView, @NonNull Guideline guide,
      @NonNull ImageView ivViewArrow, @NonNull ConstraintLayout llViewContent,
      @NonNull TextView numName, @NonNull EditText numTxt, @NonNull TextView requiredTag,
      @NonNull TextView subTxt, @NonNull TextView tvTips, @NonNull TextView tvUnit,
      @NonNull TextView tvViewContent, @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.addTxt = addTxt;
    this.clEditView = clEditView;
    this.guide = guide;
    this.ivViewArrow = ivViewArrow;
    this.llViewContent = llViewContent;
    this.numName = numName;
    this.numTxt = numTxt;
    this.requiredTag = requiredTag;
    this.subTxt = subTxt;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
    this.tvViewContent = tvViewContent;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the root's layout params be built for that container, while attachToRoot stays
    // false.
    View root = inflater.inflate(R.layout.species_field_item_decimal, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemDecimalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups follow the order of the fields. If guide is missing after addTxt and clEditView were
    // found, the block exits with id set to R.id.guide and the exception names guide.
    missingId: {
      id = R.id.addTxt;
      TextView addTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.clEditView;
      ConstraintLayout clEditView = ViewBindings.findChildViewById(rootView, id);
      if (clEditView == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivViewArrow;
      ImageView ivViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivViewArrow == null) {
        break missingId;
      }

      id = R.id.llViewContent;
      ConstraintLayout llViewContent = ViewBindings.findChildViewById(rootView, id);
      if (llViewContent == null) {
        break missingId;
      }

      id = R.id.num_name;
      TextView numName = ViewBindings.findChildViewById(rootView, id);
      if (numName == null) {
        break missingId;
      }

      id = R.id.numTxt;
      EditText numTxt = ViewBindings.findChildViewById(rootView, id);
      if (numTxt == null) {
        break missingId;
      }

      id = R.id.required_tag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      // Looks up R.id.tvTips, a different id from the tv_tips used by the base and boolean
      // layouts; the two are separate resources.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvViewContent;
      TextView tvViewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContent == null) {
        break missingId;
      }

      id = R.id.tvViewTitle;
      TextView tvViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. A plain LinearLayout or any other root type throws
      // ClassCastException here.
      return new SpeciesFieldItemDecimalBinding((LinearLayoutCompat) rootView, addTxt, clEditView,
          guide, ivViewArrow, llViewContent, numName, numTxt, requiredTag, subTxt, tvTips, tvUnit,
          tvViewContent, tvViewTitle);
    }
    // The full resource name of the missing id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
