/*
 * Gives typed access to the map_item_record_type_form_header layout, a ConstraintLayout root with
 * one TextView whose id is header. inflate builds the tree and passes the root to bind. bind
 * checks for the header view and either returns an instance or throws, so the @NonNull header
 * field is never null on a built object.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemRecordTypeFormHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  private MapItemRecordTypeFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemRecordTypeFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemRecordTypeFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_record_type_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemRecordTypeFormHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new MapItemRecordTypeFormHeaderBinding((ConstraintLayout) rootView, header);
    }
    // With only one lookup, reaching here always means header was not found, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
