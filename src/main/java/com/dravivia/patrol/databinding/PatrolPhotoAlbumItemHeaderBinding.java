package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;

/**
 * This class corresponds to the layout patrol_photo_album_item_header
 * <br/>It is a ViewBinding above ConstraintLayout
 */
public final class PatrolPhotoAlbumItemHeaderBinding implements ViewBinding {
  /**
   * Root of the header layout. The three text fields are all set only after each was found, so
   * none is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private PatrolPhotoAlbumItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static PatrolPhotoAlbumItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PatrolPhotoAlbumItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params. Attaching inside inflate would return the
    // parent instead of this root.
    View root = inflater.inflate(R.layout.patrol_photo_album_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to the binding instance
   * @param view - a view of the patrol_photo_album_item_header layout
   * @return the binding ref of the found layout
   * @throws NullPointerException if required id was missing then throw NullPointerException
   */
  @NonNull
  public static PatrolPhotoAlbumItemHeaderBinding bind(@NonNull View view) {
    // Tracks the id being looked up, so the message names the first of tvDate, tvMonth and tvYear
    // that is missing.
    int id;
    missingId: {
      // Only children of view are searched. A view that is not a ViewGroup fails here on the first
      // lookup.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(view, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(view, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(view, id);
      if (tvYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PatrolPhotoAlbumItemHeaderBinding((ConstraintLayout) view, tvDate, tvMonth, tvYear);
    }
    // Reached only by a break out of the block above.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
