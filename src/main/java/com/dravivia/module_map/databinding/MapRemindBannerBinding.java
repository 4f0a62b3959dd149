/*
 * Wraps the reminder banner layout. inflate builds the tree, and bind looks up the bar, the close
 * ImageView and the two TextViews by id in field order and stores them with the ConstraintLayout
 * root. All four are required. The first one not found stops binding with a NullPointerException
 * whose message carries that view's resource name, so a layout edit that drops an id fails at bind
 * time, not later at use.
 */
package com.dravivia.module_map.databinding;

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

import com.dravivia.module_map.R;

/**
 * View binding for the {@code map_remind_banner} layout: a reminder with a coloured bar, title, detail and close button.
 */
public final class MapRemindBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any type carrying this id binds here; only its presence is
   * checked.
   */
  @NonNull
  public final View remindBannerBar;

  @NonNull
  public final ImageView remindBannerClose;

  @NonNull
  public final TextView remindBannerDetail;

  @NonNull
  public final TextView remindBannerTitle;

  private MapRemindBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View remindBannerBar,
      @NonNull ImageView remindBannerClose, @NonNull TextView remindBannerDetail,
      @NonNull TextView remindBannerTitle) {
    this.rootView = rootView;
    this.remindBannerBar = remindBannerBar;
    this.remindBannerClose = remindBannerClose;
    this.remindBannerDetail = remindBannerDetail;
    this.remindBannerTitle = remindBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapRemindBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapRemindBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. The addView below attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.map_remind_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRemindBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the view just missed. If
      // remindBannerDetail is absent, bar and close pass, and the title is never searched.
      id = R.id.remindBannerBar;
      View remindBannerBar = ViewBindings.findChildViewById(rootView, id);
      if (remindBannerBar == null) {
        break missingId;
      }

      id = R.id.remindBannerClose;
      ImageView remindBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (remindBannerClose == null) {
        break missingId;
      }

      id = R.id.remindBannerDetail;
      TextView remindBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (remindBannerDetail == null) {
        break missingId;
      }

      id = R.id.remindBannerTitle;
      TextView remindBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindBannerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MapRemindBannerBinding((ConstraintLayout) rootView, remindBannerBar,
          remindBannerClose, remindBannerDetail, remindBannerTitle);
    }
    // The message uses the resource name of the id left by the failed lookup, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
