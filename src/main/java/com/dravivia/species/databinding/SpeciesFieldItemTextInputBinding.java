/*
 * Holds typed references to the views of the species_field_item_text_input layout, which include
 * two EditText fields and a FrameLayout. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up fourteen children by id, checking them in a fixed order, then casts
 * the root to LinearLayoutCompat and calls the private constructor. The result is immutable: its
 * fields are final and set once. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id instead of returning a binding.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class SpeciesFieldItemTextInputBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind requires it to be a LinearLayoutCompat, and getRoot is the only
   * way callers reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clEditView;

  /**
   * Bound from R.id.etMutliLine, so the id spelling in the layout and the reference in bind must
   * stay identical or the lookup no longer compiles.
   */
  @NonNull
  public final EditText etMutliLine;

  @NonNull
  public final EditText etSingleLine;

  @NonNull
  public final FrameLayout flMulti;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivViewArrow;

  @NonNull
  public final ConstraintLayout llViewContent;

  /**
   * Looked up by the id tv_field_name, whose spelling differs from the field name, so renaming the
   * field leaves the layout id untouched.
   */
  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvViewContent;

  @NonNull
  public final TextView tvViewTitle;

  /**
   * Private, so bind is the only way to obtain a binding, and only after all fourteen views were
   * found; arguments go into fields one for one.
   */
  private SpeciesFieldItemTextInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clEditView, @NonNull EditText etMutliLine,
      @NonNull EditText etSingleLine, @NonNull FrameLayout flMulti, @NonNull Guideline guide,
      @NonNull Guideline guide2, @NonNull ImageView ivQrCode, @NonNull ImageView ivViewArrow,
      @NonNull ConstraintLayout llViewContent, @NonNull TextView tvFieldName,
      @NonNull TextView tvLength, @NonNull TextView tvTips, @NonNull TextView tvViewContent,
      @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.clEditView = clEditView;
    this.etMutliLine = etMutliLine;
    this.etSingleLine = etSingleLine;
    this.flMulti = flMulti;
    this.guide = guide;
    this.guide2 = guide2;
    this.ivQrCode = ivQrCode;
    this.ivViewArrow = ivViewArrow;
    this.llViewContent = llViewContent;
    this.tvFieldName = tvFieldName;
    this.tvLength = tvLength;
    this.tvTips = tvTips;
    this.tvViewContent = tvViewContent;
    this.tvViewTitle = tvViewTitle;
  }

  /**
   * Returns the same root view that bind received, cast to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root's own layout attributes get no
   * parent to turn them into layout params.
   */
  @NonNull
  public static SpeciesFieldItemTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root and not the parent; passing
    // the parent still lets it build layout params for the root.
    View root = inflater.inflate(R.layout.species_field_item_text_input, parent, false);
    // Attaching is done by hand after inflation; a true flag together with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided it is a LinearLayoutCompat root that
   * contains every id checked below.
   */
  @NonNull
  public static SpeciesFieldItemTextInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so at a break it holds the failing id. With both
    // etSingleLine and tvLength absent, the error names etSingleLine because it is checked
    // earlier.
    missingId: {
      id = R.id.clEditView;
      ConstraintLayout clEditView = ViewBindings.findChildViewById(rootView, id);
      if (clEditView == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type without checking it, so a view of another
      // class at this id fails with a ClassCastException here.
      id = R.id.etMutliLine;
      EditText etMutliLine = ViewBindings.findChildViewById(rootView, id);
      if (etMutliLine == null) {
        break missingId;
      }

      id = R.id.etSingleLine;
      EditText etSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (etSingleLine == null) {
        break missingId;
      }

      id = R.id.flMulti;
      FrameLayout flMulti = ViewBindings.findChildViewById(rootView, id);
      if (flMulti == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new SpeciesFieldItemTextInputBinding((LinearLayoutCompat) rootView, clEditView,
          etMutliLine, etSingleLine, flMulti, guide, guide2, ivQrCode, ivViewArrow, llViewContent,
          tvFieldName, tvLength, tvTips, tvViewContent, tvViewTitle);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
