/*
 * Holds typed references to the 17 required children of the
 * work2_vegetation_quadrat_settting_detail layout, whose root must be a NestedScrollView. The
 * inflate methods inflate that layout and pass its root to bind, which checks each child in a
 * fixed order and builds the binding only when all are present. Otherwise it throws with the name
 * of the first missing id.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.InnerNestedScrollView;
import com.dravivia.module_work2.R;

public final class Work2VegetationQuadratSetttingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final InnerNestedScrollView nsRv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaLabel;

  @NonNull
  public final TextView tvHasData;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvNoDo;

  @NonNull
  public final TextView tvQuadrate;

  @NonNull
  public final TextView tvQuadrateLabel;

  @NonNull
  public final TextView tvUnDo;

  /**
   * These three are declared only as View, so bind accepts any view type under these ids.
   */
  @NonNull
  public final View viewHasData;

  @NonNull
  public final View viewNoDo;

  @NonNull
  public final View viewUnDo;

  /**
   * Called only from bind once every child is found. Most parameters are TextViews, so the
   * argument order must match the call in bind, or fields get the wrong views without any compile
   * error.
   */
  private Work2VegetationQuadratSetttingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideHalfLine, @NonNull InnerNestedScrollView nsRv,
      @NonNull RecyclerView rv, @NonNull TextView tvArea, @NonNull TextView tvAreaLabel,
      @NonNull TextView tvHasData, @NonNull TextView tvHint, @NonNull TextView tvHintLabel,
      @NonNull TextView tvLoc, @NonNull TextView tvLocLabel, @NonNull TextView tvNoDo,
      @NonNull TextView tvQuadrate, @NonNull TextView tvQuadrateLabel, @NonNull TextView tvUnDo,
      @NonNull View viewHasData, @NonNull View viewNoDo, @NonNull View viewUnDo) {
    this.rootView = rootView;
    this.guideHalfLine = guideHalfLine;
    this.nsRv = nsRv;
    this.rv = rv;
    this.tvArea = tvArea;
    this.tvAreaLabel = tvAreaLabel;
    this.tvHasData = tvHasData;
    this.tvHint = tvHint;
    this.tvHintLabel = tvHintLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvNoDo = tvNoDo;
    this.tvQuadrate = tvQuadrate;
    this.tvQuadrateLabel = tvQuadrateLabel;
    this.tvUnDo = tvUnDo;
    this.viewHasData = viewHasData;
    this.viewNoDo = viewNoDo;
    this.viewUnDo = viewUnDo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationQuadratSetttingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived LayoutParams; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSetttingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects. A
    // non-null parent still supplies LayoutParams, and a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_settting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSetttingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      // If several ids are missing, only the first one checked in this sequence is reported.
      id = R.id.guideHalfLine;
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.nsRv;
      InnerNestedScrollView nsRv = ViewBindings.findChildViewById(rootView, id);
      if (nsRv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaLabel;
      TextView tvAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvHasData;
      TextView tvHasData = ViewBindings.findChildViewById(rootView, id);
      if (tvHasData == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintLabel;
      TextView tvHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLabel == null) {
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

      id = R.id.tvNoDo;
      TextView tvNoDo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDo == null) {
        break missingId;
      }

      id = R.id.tvQuadrate;
      TextView tvQuadrate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadrate == null) {
        break missingId;
      }

      id = R.id.tvQuadrateLabel;
      TextView tvQuadrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadrateLabel == null) {
        break missingId;
      }

      id = R.id.tvUnDo;
      TextView tvUnDo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDo == null) {
        break missingId;
      }

      id = R.id.viewHasData;
      View viewHasData = ViewBindings.findChildViewById(rootView, id);
      if (viewHasData == null) {
        break missingId;
      }

      id = R.id.viewNoDo;
      View viewNoDo = ViewBindings.findChildViewById(rootView, id);
      if (viewNoDo == null) {
        break missingId;
      }

      id = R.id.viewUnDo;
      View viewUnDo = ViewBindings.findChildViewById(rootView, id);
      if (viewUnDo == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException, and only after
      // all 17 lookups succeeded.
      return new Work2VegetationQuadratSetttingDetailBinding((NestedScrollView) rootView,
          guideHalfLine, nsRv, rv, tvArea, tvAreaLabel, tvHasData, tvHint, tvHintLabel, tvLoc,
          tvLocLabel, tvNoDo, tvQuadrate, tvQuadrateLabel, tvUnDo, viewHasData, viewNoDo, viewUnDo);
    }
    // id still holds the failed lookup's id; for example, a layout without viewUnDo yields a
    // message ending in :id/viewUnDo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
