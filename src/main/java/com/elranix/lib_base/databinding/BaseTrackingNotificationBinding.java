/*
 * Holds typed references into the base_tracking_notification layout: a logo image, three TextViews
 * and a LinearLayout container. Inflation hands the inflated root to bind, which looks up four
 * children by ID and reuses the root itself for the container field. Any child that cannot be
 * found aborts construction with a NullPointerException naming its ID.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseTrackingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final LinearLayout viewCustom;

  /**
   * viewCustom and rootView receive the same object from bind, so they are two names for one view.
   */
  private BaseTrackingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvContent,
      @NonNull TextView tvUpdateTime, @NonNull LinearLayout viewCustom) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
    this.viewCustom = viewCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTrackingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTrackingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation and done afterwards with addView, so a null parent is
    // fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.base_tracking_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTrackingNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Order of lookups is ivLogo, tvAppName, tvContent, tvUpdateTime; the first null among them
      // is the one reported.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and stored as viewCustom, so it adds no
      // missing-ID case, and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewCustom = (LinearLayout) rootView;

      // The same root object is passed twice, once as rootView and once as viewCustom.
      return new BaseTrackingNotificationBinding((LinearLayout) rootView, ivLogo, tvAppName,
          tvContent, tvUpdateTime, viewCustom);
    }
    // Converts the ID of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
