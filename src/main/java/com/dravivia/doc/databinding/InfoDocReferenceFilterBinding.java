/*
 * Binds the document reference filter layout, a ConstraintLayout root, to typed fields. These
 * cover two input fields, a guideline, six icons, six line views and thirteen text views. Both
 * inflate overloads create the tree and pass its root to bind, which looks up all twenty-eight
 * children beneath the root in the order the fields are declared. The first absent child stops the
 * search and becomes a NullPointerException naming its id. When all are found, the private
 * constructor stores them in final fields that stay tied to that one tree, and getRoot returns the
 * root itself.
 */
package com.dravivia.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDocReferenceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKekWork;

  @NonNull
  public final EditText etSource;

  /**
   * The guideline is looked up like the other children, so the layout must contain it under this
   * id or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDbSource;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final ImageView ivRefSpecies;

  @NonNull
  public final ImageView ivReleaseDate;

  /**
   * line1 through line6 are typed as plain View, so any view class carrying these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthLabel;

  /**
   * Its layout id is tv_confirm, not tvConfirm, so a failure here is reported under the
   * underscored name.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDbSourceLabel;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvDocTypeLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvKeyWordLabel;

  @NonNull
  public final TextView tvRefSpecies;

  @NonNull
  public final TextView tvRefSpeciesLabel;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseDateLabel;

  /**
   * Its layout id is tv_reset, so a missing view is reported under that underscored name.
   */
  @NonNull
  public final TextView tvReset;

  /**
   * The parameter order matches the order in which bind finds the views. Swapping two parameters
   * of the same type, such as two TextViews, would still compile but would store views in the
   * wrong fields.
   */
  private InfoDocReferenceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKekWork, @NonNull EditText etSource, @NonNull Guideline guideline,
      @NonNull ImageView ivAuth, @NonNull ImageView ivClose, @NonNull ImageView ivDbSource,
      @NonNull ImageView ivDocType, @NonNull ImageView ivRefSpecies,
      @NonNull ImageView ivReleaseDate, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthLabel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDbSourceLabel, @NonNull TextView tvDocType,
      @NonNull TextView tvDocTypeLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvKeyWordLabel, @NonNull TextView tvRefSpecies,
      @NonNull TextView tvRefSpeciesLabel, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvReleaseDateLabel, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etKekWork = etKekWork;
    this.etSource = etSource;
    this.guideline = guideline;
    this.ivAuth = ivAuth;
    this.ivClose = ivClose;
    this.ivDbSource = ivDbSource;
    this.ivDocType = ivDocType;
    this.ivRefSpecies = ivRefSpecies;
    this.ivReleaseDate = ivReleaseDate;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.tvAuth = tvAuth;
    this.tvAuthLabel = tvAuthLabel;
    this.tvConfirm = tvConfirm;
    this.tvDbSourceLabel = tvDbSourceLabel;
    this.tvDocType = tvDocType;
    this.tvDocTypeLabel = tvDocTypeLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvKeyWordLabel = tvKeyWordLabel;
    this.tvRefSpecies = tvRefSpecies;
    this.tvRefSpeciesLabel = tvRefSpeciesLabel;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseDateLabel = tvReleaseDateLabel;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDocReferenceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDocReferenceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.info_doc_reference_filter, parent, false);
    // With attachToParent true the parent must be non-null, because it receives the root before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDocReferenceFilterBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one leaves the block
    // and is reported by name below.
    int id;
    // For example, if ivClose and tvReset are both missing, ivClose is checked fifth and the break
    // leaves id at R.id.ivClose. The message then names ivClose, and tvReset is never looked up.
    missingId: {
      id = R.id.etKekWork;
      EditText etKekWork = ViewBindings.findChildViewById(rootView, id);
      if (etKekWork == null) {
        break missingId;
      }

      id = R.id.etSource;
      EditText etSource = ViewBindings.findChildViewById(rootView, id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is found through the same child lookup as ordinary views, so its id must be
      // unique beneath the root like the others.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDbSource;
      ImageView ivDbSource = ViewBindings.findChildViewById(rootView, id);
      if (ivDbSource == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      ImageView ivDocType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.ivRefSpecies;
      ImageView ivRefSpecies = ViewBindings.findChildViewById(rootView, id);
      if (ivRefSpecies == null) {
        break missingId;
      }

      id = R.id.ivReleaseDate;
      ImageView ivReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseDate == null) {
        break missingId;
      }

      // The six line views are checked in numeric order, so a gap at line3 is reported before one
      // at line5.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthLabel;
      TextView tvAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLabel == null) {
        break missingId;
      }

      // The id uses the underscored form while the field is camel case; the name in any failure
      // message follows the id.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDbSourceLabel;
      TextView tvDbSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDbSourceLabel == null) {
        break missingId;
      }

      id = R.id.tvDocType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tvDocTypeLabel;
      TextView tvDocTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvKeyWordLabel;
      TextView tvKeyWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordLabel == null) {
        break missingId;
      }

      id = R.id.tvRefSpecies;
      TextView tvRefSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvRefSpecies == null) {
        break missingId;
      }

      id = R.id.tvRefSpeciesLabel;
      TextView tvRefSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefSpeciesLabel == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvReleaseDateLabel;
      TextView tvReleaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateLabel == null) {
        break missingId;
      }

      // This is the last lookup, so reaching past it means all twenty-eight children exist.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, after every child check
      // has passed.
      return new InfoDocReferenceFilterBinding((ConstraintLayout) rootView, etKekWork, etSource,
          guideline, ivAuth, ivClose, ivDbSource, ivDocType, ivRefSpecies, ivReleaseDate, line1,
          line2, line3, line4, line5, line6, tvAuth, tvAuthLabel, tvConfirm, tvDbSourceLabel,
          tvDocType, tvDocTypeLabel, tvFilterTitle, tvKeyWordLabel, tvRefSpecies, tvRefSpeciesLabel,
          tvReleaseDate, tvReleaseDateLabel, tvReset);
    }
    // getResourceName turns the failing id into a package:id/entry string so that the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
