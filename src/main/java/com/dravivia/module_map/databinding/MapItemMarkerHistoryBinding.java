/*
 * Gives typed access to a layout whose ConstraintLayout root holds five TextViews and two
 * LinearLayouts. Both inflate overloads create the view tree and call bind, the single place where
 * the seven children are resolved. bind checks them in a fixed order: add_to_map, ll_btn_detail,
 * ll_map_item_marker_history_right, tv_detail, tv_name, tv_recorder, tv_time. It returns a holder
 * only if all seven are found; otherwise it throws a NullPointerException for the first gap.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemMarkerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToMap;

  @NonNull
  public final LinearLayout llBtnDetail;

  @NonNull
  public final LinearLayout llMapItemMarkerHistoryRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the eight final fields are set once, from bind only, after every lookup has
   * returned non-null.
   */
  private MapItemMarkerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToMap, @NonNull LinearLayout llBtnDetail,
      @NonNull LinearLayout llMapItemMarkerHistoryRight, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvRecorder, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.addToMap = addToMap;
    this.llBtnDetail = llBtnDetail;
    this.llMapItemMarkerHistoryRight = llMapItemMarkerHistoryRight;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvRecorder = tvRecorder;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have nothing to
    // build params from and the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root even when a parent is
    // given; attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.map_item_marker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemMarkerHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.add_to_map;
      TextView addToMap = ViewBindings.findChildViewById(rootView, id);
      if (addToMap == null) {
        break missingId;
      }

      id = R.id.ll_btn_detail;
      LinearLayout llBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDetail == null) {
        break missingId;
      }

      id = R.id.ll_map_item_marker_history_right;
      LinearLayout llMapItemMarkerHistoryRight = ViewBindings.findChildViewById(rootView, id);
      if (llMapItemMarkerHistoryRight == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      // Last in the order, so it is checked only when the six earlier views exist; if it alone is
      // missing, the message names tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MapItemMarkerHistoryBinding((ConstraintLayout) rootView, addToMap, llBtnDetail,
          llMapItemMarkerHistoryRight, tvDetail, tvName, tvRecorder, tvTime);
    }
    // getResourceName expands the numeric ID held in id into its full package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
