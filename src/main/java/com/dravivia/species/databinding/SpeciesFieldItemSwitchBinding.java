/*
 * Holds typed references to the views of the species_field_item_switch layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind resolves twelve children by id, casts the root to
 * LinearLayoutCompat and hands everything to the private constructor. Every field is final, so
 * each keeps pointing at the same view for the life of the binding. A missing child ends in a
 * NullPointerException rather than a partly filled binding.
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

import com.elranix.lib_base.widget.SwitchButtonISO;
import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemSwitchBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed LinearLayoutCompat because bind casts the root to that type;
   * it is private and exposed only through getRoot.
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
  public final ImageView ivViewArrow;

  @NonNull
  public final ConstraintLayout llViewContent;

  /**
   * The view found at R.id.swBtn must be a SwitchButtonISO, otherwise the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final SwitchButtonISO swBtn;

  /**
   * Bound from the id tv_field_name rather than a camel-case id, so that id in the layout and the
   * reference in bind must change together.
   */
  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvViewContent;

  @NonNull
  public final TextView tvViewTitle;

  /**
   * Private, so a binding exists only after bind has found every view; each argument is stored
   * unchanged in the field of the same name.
   */
  private SpeciesFieldItemSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clEditView, @NonNull Guideline guide, @NonNull Guideline guide2,
      @NonNull ImageView ivViewArrow, @NonNull ConstraintLayout llViewContent,
      @NonNull SwitchButtonISO swBtn, @NonNull TextView tvFieldName, @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightValue, @NonNull TextView tvTips, @NonNull TextView tvViewContent,
      @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.clEditView = clEditView;
    this.guide = guide;
    this.guide2 = guide2;
    this.ivViewArrow = ivViewArrow;
    this.llViewContent = llViewContent;
    this.swBtn = swBtn;
    this.tvFieldName = tvFieldName;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
    this.tvTips = tvTips;
    this.tvViewContent = tvViewContent;
    this.tvViewTitle = tvViewTitle;
  }

  /**
   * Returns the view given to bind; when inflate was not asked to attach, callers add this root to
   * their own hierarchy themselves.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static SpeciesFieldItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attachToRoot is false here so
    // inflate returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.species_field_item_switch, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup skip the constructor call. id holds the id tried
    // last, so after a break it names the missing view; if clEditView and tvTips were both absent,
    // only clEditView is reported because it is checked first.
    missingId: {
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

      id = R.id.swBtn;
      SwitchButtonISO swBtn = ViewBindings.findChildViewById(rootView, id);
      if (swBtn == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvLeftValue;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tvRightValue;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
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

      // The cast throws a ClassCastException if rootView is not a LinearLayoutCompat, and it is
      // reached only after all twelve children were found.
      return new SpeciesFieldItemSwitchBinding((LinearLayoutCompat) rootView, clEditView, guide,
          guide2, ivViewArrow, llViewContent, swBtn, tvFieldName, tvLeftValue, tvRightValue, tvTips,
          tvViewContent, tvViewTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
