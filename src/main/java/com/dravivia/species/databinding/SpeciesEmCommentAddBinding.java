/*
 * Gathers the fifteen child views of the species_em_comment_add layout, whose root is a
 * NestedScrollView, into one immutable holder: an EditText, two plain Views, an ImageView, two
 * RecyclerViews and nine TextViews. Inflation and binding are split so the same bind logic serves
 * both a freshly inflated tree and one supplied by the caller. bind checks every id before the
 * private constructor runs, and getRoot returns the scroll view the whole tree hangs from.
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

public final class SpeciesEmCommentAddBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts to it; binding a view of another class ends in a
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View fileLine;

  @NonNull
  public final View imageLine;

  @NonNull
  public final ImageView ivCopyArrow;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAddFile;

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

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found all fifteen views.
   */
  private SpeciesEmCommentAddBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etComment, @NonNull View fileLine, @NonNull View imageLine,
      @NonNull ImageView ivCopyArrow, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAddFile, @NonNull TextView tvCancel, @NonNull TextView tvComment,
      @NonNull TextView tvCopyLabel, @NonNull TextView tvCopyUser, @NonNull TextView tvFileLabel,
      @NonNull TextView tvImage, @NonNull TextView tvOK, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.fileLine = fileLine;
    this.imageLine = imageLine;
    this.ivCopyArrow = ivCopyArrow;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.tvAddFile = tvAddFile;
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

  /**
   * Calls the three-argument inflate with a null parent and attachToParent false, the only
   * combination in which a null parent is allowed.
   */
  @NonNull
  public static SpeciesEmCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because only then does the inflater
   * return the layout's own root, which bind needs. addView then attaches the root, and it throws
   * a NullPointerException if parent is null.
   */
  @NonNull
  public static SpeciesEmCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_em_comment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block missingId acts as a single failure exit: each null check breaks to the lines
   * after the block with id still set to the failed lookup, and only a full pass reaches the
   * return. Example: if tvCopyUser is missing, etComment through tvCopyLabel (ten views) resolve
   * and id stays R.id.tvCopyUser. tvFileLabel and the views after it are never checked.
   */
  @NonNull
  public static SpeciesEmCommentAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      return new SpeciesEmCommentAddBinding((NestedScrollView) rootView, etComment, fileLine,
          imageLine, ivCopyArrow, rvFile, rvImage, tvAddFile, tvCancel, tvComment, tvCopyLabel,
          tvCopyUser, tvFileLabel, tvImage, tvOK, tvTitle);
    }
    // The local string missingId shares its name with the block label, which Java allows because
    // labels and variables live in separate namespaces. The resource name makes the message
    // readable, and getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
