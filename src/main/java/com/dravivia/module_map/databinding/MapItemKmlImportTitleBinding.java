/*
 * Gives typed access to a layout whose ConstraintLayout root holds a CheckBox, a LinearLayout
 * container and two TextViews. Either inflate overload inflates the layout and hands its root to
 * bind, which checks the four children in order and builds a holder that never changes. A missing
 * child ends the lookup with a NullPointerException that names it.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemKmlImportTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Only the container itself is bound; views inside it are not resolved here and must be reached
   * through this reference.
   */
  @NonNull
  public final LinearLayout llCbContainer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  private MapItemKmlImportTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull LinearLayout llCbContainer,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.llCbContainer = llCbContainer;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemKmlImportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing supplies layout params for the root, so its own layout_
    // attributes are not applied; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemKmlImportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_kml_import_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemKmlImportTitleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_cb_container;
      LinearLayout llCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCbContainer == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MapItemKmlImportTitleBinding((ConstraintLayout) rootView, cbAll, llCbContainer,
          tvSetting, tvTitle);
    }
    // This line is reached only through a break, so id holds the ID of the first missing child.
    // For example, with cb_all present and ll_cb_container absent, the container's full resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
