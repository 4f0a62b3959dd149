/*
 * Gives typed access to the project_project_detail_sample_map_item layout: a ConstraintLayout root
 * with a Guideline and six TextViews, three of which have a matching Label field. inflate builds
 * the tree and passes the root to bind, which resolves the seven children by id in a fixed order.
 * bind constructs the instance only when every one is present, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.dravivia.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectProjectDetailSampleMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * Bound to R.id.tvMap. The detail item binding's tvMap field is bound to R.id.tv_map instead, so
   * changes to one layout's id do not carry over to the other.
   */
  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvMapLabel;

  @NonNull
  public final TextView tvMapType;

  @NonNull
  public final TextView tvMapTypeLabel;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvStatLabel;

  private ProjectProjectDetailSampleMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull TextView tvMap, @NonNull TextView tvMapLabel,
      @NonNull TextView tvMapType, @NonNull TextView tvMapTypeLabel, @NonNull TextView tvStat,
      @NonNull TextView tvStatLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.tvMap = tvMap;
    this.tvMapLabel = tvMapLabel;
    this.tvMapType = tvMapType;
    this.tvMapTypeLabel = tvMapTypeLabel;
    this.tvStat = tvStat;
    this.tvStatLabel = tvStatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectProjectDetailSampleMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout_ attributes without a
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectProjectDetailSampleMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item's own root is returned; attaching happens below
    // only on request and then requires parent non-null.
    View root = inflater.inflate(R.layout.project_project_detail_sample_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectProjectDetailSampleMapItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id holding the failing id, and later lookups are skipped.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvMapLabel;
      TextView tvMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLabel == null) {
        break missingId;
      }

      id = R.id.tvMapType;
      TextView tvMapType = ViewBindings.findChildViewById(rootView, id);
      if (tvMapType == null) {
        break missingId;
      }

      id = R.id.tvMapTypeLabel;
      TextView tvMapTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvStat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      id = R.id.tvStatLabel;
      TextView tvStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatLabel == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ProjectProjectDetailSampleMapItemBinding((ConstraintLayout) rootView, guide, tvMap,
          tvMapLabel, tvMapType, tvMapTypeLabel, tvStat, tvStatLabel);
    }
    // Example: if tvStat is absent, the five lookups guide through tvMapTypeLabel succeed and id
    // holds R.id.tvStat. The message then ends with a resource name of the form package:id/tvStat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
