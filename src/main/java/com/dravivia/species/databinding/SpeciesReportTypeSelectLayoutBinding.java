/*
 * Holds typed references to a type-selection layout rooted in a ConstraintLayout, with a title
 * row, a button row, a list of types, several texts and a divider. The inflate methods build the
 * layout from species_report_type_select_layout and pass its root to bind. bind checks ten
 * children by id in declaration order and builds the binding only when all ten exist; the first
 * one missing stops the checks and is named in the thrown exception.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

/**
 * Instances are created only in bind, so every public field here refers to a view that was present
 * at bind time.
 */
public final class SpeciesReportTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFilterListTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View vDivider;

  private SpeciesReportTypeSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvAck, @NonNull TextView tvCenter,
      @NonNull TextView tvFilterListTitle, @NonNull TextView tvLeft, @NonNull TextView tvReset,
      @NonNull TextView tvRight, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llBtnContainer = llBtnContainer;
    this.llTitleContainer = llTitleContainer;
    this.rvTypes = rvTypes;
    this.tvAck = tvAck;
    this.tvCenter = tvCenter;
    this.tvFilterListTitle = tvFilterListTitle;
    this.tvLeft = tvLeft;
    this.tvReset = tvReset;
    this.tvRight = tvRight;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesReportTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params stay unresolved until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesReportTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the parent argument only supplies layout params for the root.
    View root = inflater.inflate(R.layout.species_report_type_select_layout, parent, false);
    // When the flag is true, parent must not be null or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesReportTypeSelectLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id equal to the first absent view;
    // with both ll_btn_container and tv_ack absent, ll_btn_container is reported because it is
    // checked first.
    missingId: {
      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_filter_list_title;
      TextView tvFilterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterListTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The last check; a layout that lacks only the divider still fails after the nine earlier
      // lookups succeed.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SpeciesReportTypeSelectLayoutBinding((ConstraintLayout) rootView, llBtnContainer,
          llTitleContainer, rvTypes, tvAck, tvCenter, tvFilterListTitle, tvLeft, tvReset, tvRight,
          vDivider);
    }
    // Only reachable through a break; getResourceName resolves the stored id into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
