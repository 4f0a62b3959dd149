package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.SquareCardView;
import com.dravivia.patrol.R;

/**
 * This class corresponds to the layout patrol_photo_album_item
 * <br/>It is a ViewBinding above SquareCardView
 */
public final class PatrolPhotoAlbumItemBinding implements ViewBinding {
  /**
   * Root is a SquareCardView from lib_base, not a ConstraintLayout, so getRoot and bind both
   * depend on that type. clView is a separate child inside it.
   */
  @NonNull
  private final SquareCardView rootView;

  /**
   * Looked up like any other child; the root itself is never matched, since only descendants are
   * searched.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTime;

  private PatrolPhotoAlbumItemBinding(@NonNull SquareCardView rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView iv, @NonNull ImageView ivPlay,
      @NonNull TextView tvAuthor, @NonNull TextView tvError, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clView = clView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.tvAuthor = tvAuthor;
    this.tvError = tvError;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  /**
   * Create a viewBinding by passing inflater
   * @param inflater - a inflater which is going to used for inflate the layout
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static PatrolPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create a viewBinding by passing inflater and a parent with attach to root
   * @param inflater - a inflater which is going to used for inflate the layout
   * @param parent - the root parent view of the layout
   * @param attachToParent - whether to attach parent and the layout view or not
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static PatrolPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the returned view. For parent set and
    // attachToParent true, it is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.patrol_photo_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to the binding instance
   * @param view - a view of the patrol_photo_album_item layout
   * @return the binding ref of the found layout
   * @throws NullPointerException if required id was missing then throw NullPointerException
   */
  @NonNull
  public static PatrolPhotoAlbumItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id is updated before each lookup so the error after a break names this view if it is the
      // first one absent.
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(view, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(view, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(view, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(view, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(view, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareCardView. Any other type throws
      // ClassCastException even when every child was found.
      return new PatrolPhotoAlbumItemBinding((SquareCardView) view, clView, iv, ivPlay, tvAuthor,
          tvError, tvTime);
    }
    // Only a failed lookup gets here. getResourceName gives the readable package:type/name form of
    // id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
