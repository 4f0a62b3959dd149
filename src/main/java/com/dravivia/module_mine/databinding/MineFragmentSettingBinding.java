/*
 * Holds typed references to the views of the mine_fragment_setting layout: thirteen
 * LinearLayoutCompat rows, two Switch views, one ItemMenuView and eleven TextViews under a
 * LinearLayout root. inflate inflates that layout, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves all 26 children by id, one after another, with a labeled block.
 * If any lookup returns null, the block is left with that id still stored, and the method throws
 * instead of returning a partial binding. The private constructor then stores each view in a final
 * field, so callers read the views directly through the binding.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.ItemMenuView;
import com.dravivia.module_mine.R;

public final class MineFragmentSettingBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns this same instance on
   * every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camel case, whether the id is written llBattery or
   * ll_check_version. Once bind succeeds, each public view field is non-null and final.
   */
  @NonNull
  public final LinearLayoutCompat llBattery;

  @NonNull
  public final LinearLayoutCompat llCheckVersion;

  @NonNull
  public final LinearLayoutCompat llDbBack;

  @NonNull
  public final LinearLayoutCompat llLineMapOn;

  @NonNull
  public final LinearLayoutCompat llLngLatShowFormat;

  @NonNull
  public final LinearLayoutCompat llLocationAuth;

  @NonNull
  public final LinearLayoutCompat llMapDem;

  @NonNull
  public final LinearLayoutCompat llOfflineMap;

  @NonNull
  public final LinearLayoutCompat llPrivacy;

  @NonNull
  public final LinearLayoutCompat llSyncData;

  @NonNull
  public final LinearLayoutCompat llSyncUploadData;

  @NonNull
  public final LinearLayoutCompat llSystem;

  @NonNull
  public final LinearLayoutCompat llWaterTextSet;

  /**
   * The library widget type is enforced at assignment. A view with id menuMapZoomSet of another
   * type makes bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final ItemMenuView menuMapZoomSet;

  /**
   * These are the platform Switch type, so the layout views with these ids must be Switch or a
   * subclass of it.
   */
  @NonNull
  public final Switch swMapLineOn;

  @NonNull
  public final Switch swWaterTextOn;

  /**
   * All eleven text fields are plain TextView, so any TextView subclass in the layout is accepted
   * under these ids.
   */
  @NonNull
  public final TextView tvBatterySet;

  @NonNull
  public final TextView tvDbBack;

  @NonNull
  public final TextView tvLngLatShowFormat;

  @NonNull
  public final TextView tvLocationAuthSet;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMapDem;

  @NonNull
  public final TextView tvMapStatus;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private MineFragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llBattery, @NonNull LinearLayoutCompat llCheckVersion,
      @NonNull LinearLayoutCompat llDbBack, @NonNull LinearLayoutCompat llLineMapOn,
      @NonNull LinearLayoutCompat llLngLatShowFormat, @NonNull LinearLayoutCompat llLocationAuth,
      @NonNull LinearLayoutCompat llMapDem, @NonNull LinearLayoutCompat llOfflineMap,
      @NonNull LinearLayoutCompat llPrivacy, @NonNull LinearLayoutCompat llSyncData,
      @NonNull LinearLayoutCompat llSyncUploadData, @NonNull LinearLayoutCompat llSystem,
      @NonNull LinearLayoutCompat llWaterTextSet, @NonNull ItemMenuView menuMapZoomSet,
      @NonNull Switch swMapLineOn, @NonNull Switch swWaterTextOn, @NonNull TextView tvBatterySet,
      @NonNull TextView tvDbBack, @NonNull TextView tvLngLatShowFormat,
      @NonNull TextView tvLocationAuthSet, @NonNull TextView tvLogout, @NonNull TextView tvMapDem,
      @NonNull TextView tvMapStatus, @NonNull TextView tvPrivacy, @NonNull TextView tvSystem,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llBattery = llBattery;
    this.llCheckVersion = llCheckVersion;
    this.llDbBack = llDbBack;
    this.llLineMapOn = llLineMapOn;
    this.llLngLatShowFormat = llLngLatShowFormat;
    this.llLocationAuth = llLocationAuth;
    this.llMapDem = llMapDem;
    this.llOfflineMap = llOfflineMap;
    this.llPrivacy = llPrivacy;
    this.llSyncData = llSyncData;
    this.llSyncUploadData = llSyncUploadData;
    this.llSystem = llSystem;
    this.llWaterTextSet = llWaterTextSet;
    this.menuMapZoomSet = menuMapZoomSet;
    this.swMapLineOn = swMapLineOn;
    this.swWaterTextOn = swWaterTextOn;
    this.tvBatterySet = tvBatterySet;
    this.tvDbBack = tvDbBack;
    this.tvLngLatShowFormat = tvLngLatShowFormat;
    this.tvLocationAuthSet = tvLocationAuthSet;
    this.tvLogout = tvLogout;
    this.tvMapDem = tvMapDem;
    this.tvMapStatus = tvMapStatus;
    this.tvPrivacy = tvPrivacy;
    this.tvSystem = tvSystem;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout_ attributes therefore have no
    // container to be resolved against, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so this call returns the layout root and not parent, which
    // bind needs. Parent, when given, still supplies the layout params. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_fragment_setting, parent, false);
    if (attachToParent) {
      // addView with no index places the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the id before its lookup, so a break leaves the id of the view that was not
    // found. Views checked earlier are simply dropped, and nothing is kept from a partial match.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // none of these ids can match the LinearLayout root.
      id = R.id.llBattery;
      LinearLayoutCompat llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_check_version;
      LinearLayoutCompat llCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.llDbBack;
      LinearLayoutCompat llDbBack = ViewBindings.findChildViewById(rootView, id);
      if (llDbBack == null) {
        break missingId;
      }

      id = R.id.ll_line_map_on;
      LinearLayoutCompat llLineMapOn = ViewBindings.findChildViewById(rootView, id);
      if (llLineMapOn == null) {
        break missingId;
      }

      // The id mixes underscores and capitals. The field is still llLngLatShowFormat, and the
      // lookup must use the id exactly as written in the layout.
      id = R.id.ll_LngLatShowFormat;
      LinearLayoutCompat llLngLatShowFormat = ViewBindings.findChildViewById(rootView, id);
      if (llLngLatShowFormat == null) {
        break missingId;
      }

      id = R.id.llLocationAuth;
      LinearLayoutCompat llLocationAuth = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAuth == null) {
        break missingId;
      }

      id = R.id.llMapDem;
      LinearLayoutCompat llMapDem = ViewBindings.findChildViewById(rootView, id);
      if (llMapDem == null) {
        break missingId;
      }

      id = R.id.ll_offline_map;
      LinearLayoutCompat llOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineMap == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayoutCompat llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_sync_data;
      LinearLayoutCompat llSyncData = ViewBindings.findChildViewById(rootView, id);
      if (llSyncData == null) {
        break missingId;
      }

      id = R.id.ll_sync_upload_data;
      LinearLayoutCompat llSyncUploadData = ViewBindings.findChildViewById(rootView, id);
      if (llSyncUploadData == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayoutCompat llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.ll_water_text_set;
      LinearLayoutCompat llWaterTextSet = ViewBindings.findChildViewById(rootView, id);
      if (llWaterTextSet == null) {
        break missingId;
      }

      // If two views in the tree share this id, the lookup returns whichever one it finds first,
      // and bind does not detect the duplicate.
      id = R.id.menuMapZoomSet;
      ItemMenuView menuMapZoomSet = ViewBindings.findChildViewById(rootView, id);
      if (menuMapZoomSet == null) {
        break missingId;
      }

      // The lookup is generic, so the Switch type is checked only by the cast at assignment, not
      // by findChildViewById itself.
      id = R.id.sw_map_line_on;
      Switch swMapLineOn = ViewBindings.findChildViewById(rootView, id);
      if (swMapLineOn == null) {
        break missingId;
      }

      id = R.id.sw_water_text_on;
      Switch swWaterTextOn = ViewBindings.findChildViewById(rootView, id);
      if (swWaterTextOn == null) {
        break missingId;
      }

      id = R.id.tvBatterySet;
      TextView tvBatterySet = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySet == null) {
        break missingId;
      }

      id = R.id.tvDbBack;
      TextView tvDbBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDbBack == null) {
        break missingId;
      }

      id = R.id.tvLngLatShowFormat;
      TextView tvLngLatShowFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLngLatShowFormat == null) {
        break missingId;
      }

      id = R.id.tvLocationAuthSet;
      TextView tvLocationAuthSet = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAuthSet == null) {
        break missingId;
      }

      // tv_logout is a required view like the others; if it is removed from the layout, every bind
      // of this class fails.
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMapDem;
      TextView tvMapDem = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDem == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      TextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Runs of them share
      // one type, such as the thirteen LinearLayoutCompat rows, so swapping two of them still
      // compiles but wires each field to the wrong view.
      return new MineFragmentSettingBinding((LinearLayout) rootView, llBattery, llCheckVersion,
          llDbBack, llLineMapOn, llLngLatShowFormat, llLocationAuth, llMapDem, llOfflineMap,
          llPrivacy, llSyncData, llSyncUploadData, llSystem, llWaterTextSet, menuMapZoomSet,
          swMapLineOn, swWaterTextOn, tvBatterySet, tvDbBack, tvLngLatShowFormat,
          tvLocationAuthSet, tvLogout, tvMapDem, tvMapStatus, tvPrivacy, tvSystem, tvVersion);
    }
    // The message uses the full resource name, for example package:id/tvVersion when tvVersion is
    // the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null return, so callers can never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
