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

import com.dravivia.patrol.R;

/**
 * This class corresponds to the layout patrol_photo_album_list_filter_view
 * <br/>It is a ViewBinding above ConstraintLayout
 */
public final class PatrolPhotoAlbumListFilterViewBinding implements ViewBinding {
  /**
   * Root of the filter layout. Every field below is set only after bind found that view, so none
   * of them is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView here. bind casts the found view to this type, so a view of another type under this
   * id throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivForm;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Private; the only caller is bind, after all twenty lookups passed.
   */
  private PatrolPhotoAlbumListFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivForm,
      @NonNull ImageView ivRelTask, @NonNull ImageView ivUser, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvForm, @NonNull TextView tvFormLabel, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvReset, @NonNull TextView tvUser,
      @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivForm = ivForm;
    this.ivRelTask = ivRelTask;
    this.ivUser = ivUser;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvForm = tvForm;
    this.tvFormLabel = tvFormLabel;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
    this.tvUser = tvUser;
    this.tvUserLabel = tvUserLabel;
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
  public static PatrolPhotoAlbumListFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PatrolPhotoAlbumListFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params and the returned view is
    // this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.patrol_photo_album_list_filter_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to the binding instance
   * @param view - a view of the patrol_photo_album_list_filter_view layout
   * @return the binding ref of the found layout
   * @throws NullPointerException if required id was missing then throw NullPointerException
   */
  @NonNull
  public static PatrolPhotoAlbumListFilterViewBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress. After a break it is the first missing view in this
    // order, so reordering the lookups changes which id an error reports when several are absent.
    int id;
    // A break from any lookup skips the return at the end of this block and falls through to the
    // throw.
    missingId: {
      // findChildViewById searches the children of view, not view itself. It finds nothing for a
      // view that is not a ViewGroup, so such a root fails here.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(view, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivForm;
      ImageView ivForm = ViewBindings.findChildViewById(view, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(view, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(view, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(view, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(view, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(view, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(view, id);
      if (line4 == null) {
        break missingId;
      }

      // The layout id is tv_confirm with an underscore, while the field is tvConfirm. tv_reset
      // below follows the same pattern.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(view, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(view, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(view, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(view, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(view, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvFormLabel;
      TextView tvFormLabel = ViewBindings.findChildViewById(view, id);
      if (tvFormLabel == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = ViewBindings.findChildViewById(view, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = ViewBindings.findChildViewById(view, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(view, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(view, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserLabel;
      TextView tvUserLabel = ViewBindings.findChildViewById(view, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though all child lookups succeeded.
      return new PatrolPhotoAlbumListFilterViewBinding((ConstraintLayout) view, ivClose, ivDate,
          ivForm, ivRelTask, ivUser, line1, line2, line3, line4, tvConfirm, tvDate, tvDateLabel,
          tvFilterTitle, tvForm, tvFormLabel, tvRelTask, tvRelTaskLabel, tvReset, tvUser,
          tvUserLabel);
    }
    // The int id is turned into its readable package:type/name form for the message. Callers see a
    // NullPointerException for any missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
