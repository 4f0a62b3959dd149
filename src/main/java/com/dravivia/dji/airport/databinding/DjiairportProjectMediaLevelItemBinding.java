/*
 * Binds the media level item layout, a LinearLayoutCompat root with a single TextView child.
 * inflate builds the view and delegates to bind, which looks the child up or throws.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectMediaLevelItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView tvName;

  private DjiairportProjectMediaLevelItemBinding(LinearLayoutCompat rootView,
      TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DjiairportProjectMediaLevelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DjiairportProjectMediaLevelItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root and never parent.
    // Attaching is left to the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.djiairport_project_media_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportProjectMediaLevelItemBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DjiairportProjectMediaLevelItemBinding((LinearLayoutCompat) rootView, tvName);
    }
    // The only way here is a missing tvName, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
