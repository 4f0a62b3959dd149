/*
 * Binds the species_em_flow_back_add layout, whose root is a NestedScrollView, to typed references
 * for its 19 child views. These include one EditText, two RecyclerViews and three views typed only
 * as View. Both inflate overloads funnel into bind, which looks the children up in a fixed order
 * and throws on the first one missing, so a constructed binding has no null fields. All references
 * are final and assigned once, so the binding is tied to a single inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesEmFlowBackAddBinding implements ViewBinding {
  /**
   * A NestedScrollView holds only one direct child, so the views below sit inside that child
   * rather than directly under the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View backUserLine;

  /**
   * The only editable view in this binding. Reading its text gives what it holds at the moment of
   * the call.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final View fileLine;

  @NonNull
  public final View imageLine;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCopyArrow;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvBackLabel;

  @NonNull
  public final TextView tvBackUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopyLabel;

  @NonNull
  public final TextView tvCopyUser;

  @NonNull
  public final TextView tvFileLabel;

  @NonNull
  public final TextView tvImage;

  /**
   * R.id.tvOK is a different resource from the R.id.tvOk used by SpeciesEmDetailBinding, since
   * resource names are case-sensitive. Changing one id leaves the other binding untouched.
   */
  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Several parameters share a type (three View, two ImageView, two RecyclerView, eleven
   * TextView), so bind's argument list must follow this order exactly, or fields end up pointing
   * at the wrong views.
   */
  private SpeciesEmFlowBackAddBinding(@NonNull NestedScrollView rootView,
      @NonNull View backUserLine, @NonNull EditText etRemark, @NonNull View fileLine,
      @NonNull View imageLine, @NonNull ImageView ivBackArrow, @NonNull ImageView ivCopyArrow,
      @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImage, @NonNull TextView tvAddFile,
      @NonNull TextView tvBackLabel, @NonNull TextView tvBackUser, @NonNull TextView tvCancel,
      @NonNull TextView tvComment, @NonNull TextView tvCopyLabel, @NonNull TextView tvCopyUser,
      @NonNull TextView tvFileLabel, @NonNull TextView tvImage, @NonNull TextView tvOK,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUserLine = backUserLine;
    this.etRemark = etRemark;
    this.fileLine = fileLine;
    this.imageLine = imageLine;
    this.ivBackArrow = ivBackArrow;
    this.ivCopyArrow = ivCopyArrow;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.tvAddFile = tvAddFile;
    this.tvBackLabel = tvBackLabel;
    this.tvBackUser = tvBackUser;
    this.tvCancel = tvCancel;
    this.tvComment = tvComment;
    this.tvCopyLabel = tvCopyLabel;
    this.tvCopyUser = tvCopyUser;
    this.tvFileLabel = tvFileLabel;
    this.tvImage = tvImage;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesEmFlowBackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmFlowBackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build LayoutParams for the root. attachToRoot
    // stays false so the call returns the NestedScrollView itself, which bind casts.
    View root = inflater.inflate(R.layout.species_em_flow_back_add, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmFlowBackAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is written before its lookup, so a failure leaves the failing id behind. If
      // etRemark is absent, for example, id is R.id.etRemark when the block exits and no later
      // view is looked up.
      id = R.id.backUserLine;
      // findChildViewById walks the root's children and calls findViewById on each, so views
      // nested inside the scroll view's single child are still found.
      View backUserLine = ViewBindings.findChildViewById(rootView, id);
      if (backUserLine == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fileLine;
      View fileLine = ViewBindings.findChildViewById(rootView, id);
      if (fileLine == null) {
        break missingId;
      }

      id = R.id.imageLine;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivCopyArrow;
      ImageView ivCopyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyArrow == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAddFile;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tvBackLabel;
      TextView tvBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLabel == null) {
        break missingId;
      }

      id = R.id.tvBackUser;
      TextView tvBackUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUser == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCopyLabel;
      TextView tvCopyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLabel == null) {
        break missingId;
      }

      id = R.id.tvCopyUser;
      TextView tvCopyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUser == null) {
        break missingId;
      }

      id = R.id.tvFileLabel;
      TextView tvFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLabel == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new SpeciesEmFlowBackAddBinding((NestedScrollView) rootView, backUserLine, etRemark,
          fileLine, imageLine, ivBackArrow, ivCopyArrow, rvFile, rvImage, tvAddFile, tvBackLabel,
          tvBackUser, tvCancel, tvComment, tvCopyLabel, tvCopyUser, tvFileLabel, tvImage, tvOK,
          tvTitle);
    }
    // The id is turned into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
