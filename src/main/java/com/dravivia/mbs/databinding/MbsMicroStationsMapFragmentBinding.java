/*
 * Binds the micro-stations map fragment layout. inflate builds the views. bind finds four direct
 * child views plus the included map view, and wraps that included view in its own
 * MbsMicroStationsMapViewBinding. Callers reach the map and search controls through
 * includeMapView, and the list, refresh layout and two text views through the other fields.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.mbs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsMicroStationsMapFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached as
   * includeMapView.commonMap and so on.
   */
  public final MbsMicroStationsMapViewBinding includeMapView;

  public final TextView mapAddDevice;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rv;

  public final TextView tvDownloadList;

  private MbsMicroStationsMapFragmentBinding(FrameLayout rootView,
      MbsMicroStationsMapViewBinding includeMapView, TextView mapAddDevice,
      SmartRefreshLayout refresh, RecyclerView rv,
      TextView tvDownloadList) {
    this.rootView = rootView;
    this.includeMapView = includeMapView;
    this.mapAddDevice = mapAddDevice;
    this.refresh = refresh;
    this.rv = rv;
    this.tvDownloadList = tvDownloadList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MbsMicroStationsMapFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MbsMicroStationsMapFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.mbs_micro_stations_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MbsMicroStationsMapFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeMapView;
      // Fetched as a plain View because only its id is checked here; its type and children are
      // checked by the nested bind.
      View includeMapView = ViewBindings.findChildViewById(rootView, id);
      if (includeMapView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing id inside the
      // included layout. This happens before mapAddDevice is looked up, so such an error points at
      // the included layout, not this one.
      MbsMicroStationsMapViewBinding binding_includeMapView = MbsMicroStationsMapViewBinding.bind(includeMapView);

      id = R.id.mapAddDevice;
      TextView mapAddDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAddDevice == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDownloadList;
      TextView tvDownloadList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadList == null) {
        break missingId;
      }

      // The root cast to FrameLayout can still throw ClassCastException after all lookups have
      // passed, if the layout's top element is another type.
      return new MbsMicroStationsMapFragmentBinding((FrameLayout) rootView, binding_includeMapView,
          mapAddDevice, refresh, rv, tvDownloadList);
    }
    // id still holds the last assigned value, which is the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
