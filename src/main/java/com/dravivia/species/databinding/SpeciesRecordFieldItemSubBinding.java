/*
 * Holds typed references to the views of one field-item layout whose root is a LinearLayoutCompat,
 * so callers reach its edit area, two icons, add row, content row, nested list and three text
 * views without repeated lookups. Either inflate method builds the tree from
 * species_record_field_item_sub and passes the root to bind. bind finds each child by id and
 * returns a binding only when every one is present, otherwise it throws. All references are final,
 * so a binding keeps pointing at the views it found even if the tree is later rebuilt.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

/**
 * Instances come only from bind, since the constructor is private; once built, every public field
 * and the root are non-null.
 */
public final class SpeciesRecordFieldItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clEditView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivViewArrow;

  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final LinearLayoutCompat llViewContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvViewContent;

  private SpeciesRecordFieldItemSubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clEditView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivViewArrow, @NonNull LinearLayoutCompat llAdd,
      @NonNull LinearLayoutCompat llViewContent, @NonNull RecyclerView rv,
      @NonNull TextView tvFieldName, @NonNull TextView tvTips, @NonNull TextView tvViewContent) {
    this.rootView = rootView;
    this.clEditView = clEditView;
    this.ivFlag = ivFlag;
    this.ivViewArrow = ivViewArrow;
    this.llAdd = llAdd;
    this.llViewContent = llViewContent;
    this.rv = rv;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
    this.tvViewContent = tvViewContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordFieldItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, so the caller must set layout params itself when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordFieldItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which lets parent supply layout params while the binding is still
    // built from the inflated root rather than from parent.
    View root = inflater.inflate(R.layout.species_record_field_item_sub, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordFieldItemSubBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is assigned before each lookup so that a null result breaks out with the failing id still
    // held; lookups run in field order, so with both clEditView and ivFlag absent, clEditView is
    // the one reported.
    missingId: {
      id = R.id.clEditView;
      ConstraintLayout clEditView = ViewBindings.findChildViewById(rootView, id);
      if (clEditView == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivViewArrow;
      ImageView ivViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivViewArrow == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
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

      // This id is snake_case while most ids in this layout are camelCase, so the field name does
      // not match the id text.
      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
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

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even after every child was found.
      return new SpeciesRecordFieldItemSubBinding((LinearLayoutCompat) rootView, clEditView, ivFlag,
          ivViewArrow, llAdd, llViewContent, rv, tvFieldName, tvTips, tvViewContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
