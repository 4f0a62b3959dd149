/*
 * Wraps the inflated species_record_field_item_base layout, keeping its LinearLayoutCompat root
 * and fourteen required child views as final fields. The inflate overloads inflate the layout and
 * delegate to bind; bind can also be called on an existing view. bind looks each child up in a
 * fixed order and builds the instance through the private constructor only if every lookup
 * succeeds. Otherwise it throws with the first missing ID's resource name.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesRecordFieldItemBaseBinding implements ViewBinding {
  /**
   * bind casts the incoming root to this type, so the layout's root element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clEditView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivViewArrow;

  @NonNull
  public final ConstraintLayout llViewContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  /**
   * Its layout ID is tv_field_name, not a camelCase form of the field name.
   */
  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvViewContent;

  @NonNull
  public final TextView tvViewTitle;

  /**
   * Only bind calls this constructor, after null-checking each view, so the constructor stores the
   * arguments as given.
   */
  private SpeciesRecordFieldItemBaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clEditView, @NonNull Guideline guide, @NonNull Guideline guide2,
      @NonNull ImageView iconAiSpecies, @NonNull ImageView ivArrow, @NonNull ImageView ivViewArrow,
      @NonNull ConstraintLayout llViewContent, @NonNull RecyclerView rv, @NonNull TextView tvContent,
      @NonNull TextView tvFieldName, @NonNull TextView tvTagTitle, @NonNull TextView tvTips,
      @NonNull TextView tvViewContent, @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.clEditView = clEditView;
    this.guide = guide;
    this.guide2 = guide2;
    this.iconAiSpecies = iconAiSpecies;
    this.ivArrow = ivArrow;
    this.ivViewArrow = ivViewArrow;
    this.llViewContent = llViewContent;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvFieldName = tvFieldName;
    this.tvTagTitle = tvTagTitle;
    this.tvTips = tvTips;
    this.tvViewContent = tvViewContent;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordFieldItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it; with
   * false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static SpeciesRecordFieldItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_record_field_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include all fourteen IDs; a view found under one of these
   * IDs but of another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static SpeciesRecordFieldItemBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // This order decides the reported ID when several are missing: if guide and tvTips are both
      // absent, the message names guide because it is checked first.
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

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The ID here is tv_field_name, unlike the camelCase IDs of the other lookups.
      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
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

      // Runs only when every lookup above found its view, so no field of the new binding is null.
      return new SpeciesRecordFieldItemBaseBinding((LinearLayoutCompat) rootView, clEditView, guide,
          guide2, iconAiSpecies, ivArrow, ivViewArrow, llViewContent, rv, tvContent, tvFieldName,
          tvTagTitle, tvTips, tvViewContent, tvViewTitle);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing view
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
