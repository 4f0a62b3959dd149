/*
 * Binds the map_patrol_task_stop_popup layout to typed fields under a LinearLayout root. These are
 * content and close FrameLayouts, an end-time line and container, delete and save AppCompatButton
 * fields, and end-time, hint and title text views. inflate builds the tree and always passes the
 * root to bind. bind resolves the nine views by id in field order and calls the private
 * constructor only when every one was found. Otherwise it throws NullPointerException with the
 * resource name of the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapPatrolTaskStopPopupBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind accepts only a LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout ivClose;

  /**
   * lineEndTime is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineEndTime;

  @NonNull
  public final LinearLayoutCompat llEndTime;

  /**
   * tvDel and tvSave are AppCompatButton objects; as TextView subclasses they accept text like the
   * plain text fields.
   */
  @NonNull
  public final AppCompatButton tvDel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatButton tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all nine lookups returned views, so no field is ever
   * null.
   */
  private MapPatrolTaskStopPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout ivClose, @NonNull View lineEndTime,
      @NonNull LinearLayoutCompat llEndTime, @NonNull AppCompatButton tvDel,
      @NonNull TextView tvEndTime, @NonNull TextView tvHint, @NonNull AppCompatButton tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.lineEndTime = lineEndTime;
    this.llEndTime = llEndTime;
    this.tvDel = tvDel;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPatrolTaskStopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPatrolTaskStopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build LayoutParams; attaching happens below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.map_patrol_task_stop_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPatrolTaskStopPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order and stop at the first failure; if llEndTime and tvSave are both
    // missing, id stays R.id.llEndTime and tvSave is never checked.
    missingId: {
      id = R.id.flContent;
      // findChildViewById searches only below rootView and returns null on no match; a match of
      // the wrong class throws ClassCastException at this call.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineEndTime;
      View lineEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lineEndTime == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayoutCompat llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.tvDel;
      AppCompatButton tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even when all nine views are found, a root that is not a LinearLayout fails at this cast.
      return new MapPatrolTaskStopPopupBinding((LinearLayout) rootView, flContent, ivClose,
          lineEndTime, llEndTime, tvDel, tvEndTime, tvHint, tvSave, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name, for example
    // one ending in id/llEndTime in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
