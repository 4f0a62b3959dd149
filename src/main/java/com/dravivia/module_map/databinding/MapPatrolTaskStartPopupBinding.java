/*
 * Binds the map_patrol_task_start_popup layout to typed fields under a LinearLayout root: a
 * content FrameLayout, a close FrameLayout, a title and two AppCompatButton fields. inflate builds
 * the tree and passes the root to bind. bind resolves the five views by id in field order and
 * builds the binding only if all five exist, otherwise throwing NullPointerException naming the
 * first missing id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapPatrolTaskStartPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind accepts only a LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Here ivClose is a FrameLayout, while the end-time popup binds the same id name as an
   * ImageView, so code that handles both popups must use each binding's own field type.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvConfirm;

  /**
   * Private and only called from bind, with every argument already checked for null.
   */
  private MapPatrolTaskStartPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout ivClose, @NonNull TextView title,
      @NonNull AppCompatButton tvCancel, @NonNull AppCompatButton tvConfirm) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPatrolTaskStartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent LayoutParams are built; the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPatrolTaskStartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_patrol_task_start_popup, parent, false);
    // attachToParent true needs a non-null parent; the root is attached before bind, so it stays
    // in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPatrolTaskStartPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Setting id before each lookup lets a break carry the failing id; if title is absent, id
    // stays R.id.title and the two buttons are never looked up.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // A view found under R.id.ivClose that is not a FrameLayout throws ClassCastException at
      // this call.
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only a LinearLayout root gets past this cast; other root types throw ClassCastException.
      return new MapPatrolTaskStartPopupBinding((LinearLayout) rootView, flContent, ivClose, title,
          tvCancel, tvConfirm);
    }
    // The failing numeric id is turned into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
