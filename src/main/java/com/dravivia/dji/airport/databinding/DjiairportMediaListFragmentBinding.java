/*
 * Gives typed access to the views of the media list fragment layout. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds twelve required children by id,
 * wraps the included preview grid in its own binding, and hands everything to the private
 * constructor. It either returns a complete instance or throws naming the first id it could not
 * find, so every public field is set once and is non-null afterwards.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.AirportMap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DjiairportMediaListFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is reached only through getRoot, while
   * the children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the nested binding of the included preview grid, built by that binding's own
   * bind; its children are reached through this object.
   */
  @NonNull
  public final DjiairportMapImagePreviewGridViewBinding includeMapImagePreviewView;

  @NonNull
  public final ImageView ivMapMode;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llDel;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AirportMap mapView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private DjiairportMediaListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DjiairportMapImagePreviewGridViewBinding includeMapImagePreviewView,
      @NonNull ImageView ivMapMode, @NonNull View line, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llDel, @NonNull LinearLayoutCompat llDownload,
      @NonNull LinearLayout llHeader, @NonNull AirportMap mapView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.includeMapImagePreviewView = includeMapImagePreviewView;
    this.ivMapMode = ivMapMode;
    this.line = line;
    this.llBottom = llBottom;
    this.llDel = llDel;
    this.llDownload = llDownload;
    this.llHeader = llHeader;
    this.mapView = mapView;
    this.refresh = refresh;
    this.rv = rv;
    this.rvHeader = rvHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no layout params from a container and the
   * root stays detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static DjiairportMediaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportMediaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.djiairport_media_list_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that is already inflated, for example one handed to a fragment. rootView
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException; that cast runs
   * only after all twelve lookups pass.
   */
  @NonNull
  public static DjiairportMediaListFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing resource.
    // If ivMapMode and rvHeader are both missing, only ivMapMode is reported, because it is
    // checked first.
    missingId: {
      id = R.id.includeMapImagePreviewView;
      View includeMapImagePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (includeMapImagePreviewView == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error for the include's children before any
      // later id here is checked.
      DjiairportMapImagePreviewGridViewBinding includeMapImagePreviewViewBinding = DjiairportMapImagePreviewGridViewBinding.bind(includeMapImagePreviewView);

      id = R.id.ivMapMode;
      ImageView ivMapMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDel;
      LinearLayoutCompat llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mapView;
      AirportMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DjiairportMediaListFragmentBinding((ConstraintLayout) rootView, includeMapImagePreviewViewBinding,
          ivMapMode, line, llBottom, llDel, llDownload, llHeader, mapView, refresh, rv,
          rvHeader, tvHeader);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as
    // <package>:id/tvHeader, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
