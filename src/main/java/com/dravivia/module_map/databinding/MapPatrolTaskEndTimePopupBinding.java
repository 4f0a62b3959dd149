/*
 * Binds the map_patrol_task_end_time_popup layout to typed fields under a ConstraintLayout root.
 * These are a close image, a top line, a content container, an end-time container, title, end-time
 * and remark text views, and two AppCompatButton fields. inflate builds the tree and hands the
 * root to bind. bind resolves the nine views by id in field order and constructs the binding only
 * when each one is found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapPatrolTaskEndTimePopupBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind accepts only a ConstraintLayout here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayoutCompat llEndTime;

  @NonNull
  public final TextView title;

  /**
   * tvCancel and tvConfirm hold AppCompatButton objects under the ids tv_cancel and tv_confirm;
   * AppCompatButton extends TextView, so text can be set on them like the other text fields.
   */
  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private and reached only from bind, once every lookup has succeeded, so all nine fields are
   * non-null.
   */
  private MapPatrolTaskEndTimePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View lineTop, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayoutCompat llEndTime, @NonNull TextView title, @NonNull AppCompatButton tvCancel,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.llEndTime = llEndTime;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPatrolTaskEndTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the inflater has no container to build the
    // root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPatrolTaskEndTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is used for LayoutParams, and the optional
    // addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.map_patrol_task_end_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPatrolTaskEndTimePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so a break leaves the failing id behind; if llContent is
    // missing, the block exits with id equal to R.id.llContent and llEndTime is never checked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayoutCompat llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.title;
      // The search covers only descendants of rootView, so the lookup for R.id.title cannot return
      // the root itself.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The AppCompatButton type is inferred at this call; a view with id tv_cancel of another
      // class throws ClassCastException rather than breaking.
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new MapPatrolTaskEndTimePopupBinding((ConstraintLayout) rootView, ivClose, lineTop,
          llContent, llEndTime, title, tvCancel, tvConfirm, tvEndTime, tvRemark);
    }
    // getResourceName turns the failing numeric id into its resource name, giving, for the
    // llContent example, a message ending in id/llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
