/*
 * Binds the tour_resource_edit_des_fragment layout, rooted in a NestedScrollView, to an object
 * exposing ten children: an EditTextLen, three plain Views, a RecyclerView and five TextViews. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches to
 * the parent, and calls bind. bind resolves each id in field order and either returns a complete
 * binding or throws naming the first id it could not find. Instances hold references only and
 * change nothing after construction.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.tour.R;

public final class TourResourceEditDesFragmentBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   /**
    * Typed as EditTextLen from the lib_base widget package. The view under R.id.etDes must be that
    * class, or the lookup in bind fails on assignment.
    */
   @NonNull
   public final EditTextLen etDes;

   /**
    * These three are held as plain View, so the layout may use any view class under these ids
    * without breaking bind.
    */
   @NonNull
   public final View line;

   @NonNull
   public final View lineBottom;

   @NonNull
   public final View lineImage;

   @NonNull
   public final RecyclerView rvImage;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvImageLabel;

   @NonNull
   public final TextView tvImageLabelHint;

   @NonNull
   public final TextView tvOk;

   @NonNull
   public final TextView tvTitleLabel;

   private TourResourceEditDesFragmentBinding(@NonNull final NestedScrollView rootView,
       @NonNull final EditTextLen etDes, @NonNull final View line, @NonNull final View lineBottom,
       @NonNull final View lineImage, @NonNull final RecyclerView rvImage,
       @NonNull final TextView tvCancel, @NonNull final TextView tvImageLabel,
       @NonNull final TextView tvImageLabelHint, @NonNull final TextView tvOk,
       @NonNull final TextView tvTitleLabel) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineImage = lineImage;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvImageLabel = tvImageLabel;
    this.tvImageLabelHint = tvImageLabelHint;
    this.tvOk = tvOk;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceEditDesFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return TourResourceEditDesFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceEditDesFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root rather than the parent.
    // That root is what bind casts and what getRoot later returns.
    final View root = inflater.inflate(R.layout.tour_resource_edit_des_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return TourResourceEditDesFragmentBinding.bind(root);
  }

  /**
   * Walks the ten ids from etDes to tvTitleLabel in order. Moving a lookup changes which id is
   * reported when several are missing, but not whether bind succeeds.
   */
  @NonNull
  public static TourResourceEditDesFragmentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etDes;
      // A null result means no view under rootView carries R.id.etDes. That triggers the break
      // with id already set to that value.
      final EditTextLen etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.line;
      final View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      final View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineImage;
      final View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.rvImage;
      final RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      final TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabelHint;
      final TextView tvImageLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabelHint == null) {
        break missingId;
      }

      id = R.id.tvOk;
      final TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      final TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The NestedScrollView cast here is the only place
      // the root's class is checked.
      return new TourResourceEditDesFragmentBinding((NestedScrollView) rootView, etDes, line,
          lineBottom, lineImage, rvImage, tvCancel, tvImageLabel, tvImageLabelHint, tvOk,
          tvTitleLabel);
    }
    // The numeric id is turned into its package:type/entry resource name, so the exception message
    // is readable without looking up the R constant.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
