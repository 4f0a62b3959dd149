/*
 * Holds typed references to the views of one timeline item layout whose root is a
 * ConstraintLayout. Both inflate methods end in bind. bind can also be handed a view that is
 * already inflated. It looks up five child views by id and builds an instance only when every one
 * is found. The fields are final, so each instance stays tied to the view tree it was bound to.
 */
package com.dravivia.module_work2.databinding;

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

import com.elranix.lib_base.widget.CircleColorView;
import com.dravivia.module_work2.R;

public final class Work2LocSignInRecordReviewTimelineItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. getRoot narrows the return type to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final CircleColorView circlePoint;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private Work2LocSignInRecordReviewTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleImageView, @NonNull CircleColorView circlePoint,
      @NonNull TextView tvOpinion, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.circlePoint = circlePoint;
    this.tvOpinion = tvOpinion;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2LocSignInRecordReviewTimelineItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2LocSignInRecordReviewTimelineItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the return value is always
    // the item's own root, never the parent. The parent, when given, still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.work2_loc_sign_in_record_review_timeline_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2LocSignInRecordReviewTimelineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.circleImageView;
      // findChildViewById searches the root's descendants, not the root itself. The typed
      // assignment throws ClassCastException if the view with this id is not an ImageView.
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.circlePoint;
      CircleColorView circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      id = R.id.tvOpinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new Work2LocSignInRecordReviewTimelineItemBinding((ConstraintLayout) rootView,
          circleImageView, circlePoint, tvOpinion, tvTitle, viewLine);
    }
    // id still holds the id that failed. For example, if tvOpinion is absent, the tvTitle and
    // viewLine lookups never run and the message names tvOpinion in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
