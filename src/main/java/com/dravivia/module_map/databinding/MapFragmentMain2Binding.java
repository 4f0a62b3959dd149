/*
 * Binds the views of the map_fragment_main2 layout to typed, non-null fields, so callers reach
 * each widget without their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks up every required id in a fixed order and wraps the bottom_sliding and remindBanner
 * subtrees in their own binding classes. Only then does it call the private constructor, so a
 * returned object always has every field set. The first id that cannot be found aborts binding
 * with a NullPointerException that names it.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.MainMap;

public final class MapFragmentMain2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayoutCompat only after all
   * child lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout basemap;

  /**
   * Holds a binding over the bottom_sliding subtree rather than the raw view, so its inner widgets
   * are reached through that binding.
   */
  @NonNull
  public final MapMainBottomMenuBinding bottomSliding;

  @NonNull
  public final TextView btnAreaMeasure;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnTitleQrCode;

  @NonNull
  public final ImageView btnTitleRight;

  @NonNull
  public final FrameLayout flBottomMenu;

  @NonNull
  public final AppCompatImageView ivAreaMeasure;

  @NonNull
  public final LinearLayoutCompat llPermission;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final LinearLayout locSignInLL;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MainMap map;

  @NonNull
  public final TextView mapDrawer;

  @NonNull
  public final TextView markerDrawer;

  /**
   * Binding over the remindBanner subtree, built the same way as bottomSliding.
   */
  @NonNull
  public final MapRemindBannerBinding remindBanner;

  @NonNull
  public final NestedScrollView rightMenu;

  @NonNull
  public final TextView speciesDrawer;

  @NonNull
  public final LinearLayout speciesLL;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView trackDrawer;

  @NonNull
  public final TextView tvLocSignIn;

  @NonNull
  public final TextView tvMapCheckCodeNum;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvPatrolPhoto;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed a null check there. The parameter order must match the argument list in bind: many
   * parameters share the type TextView, so a swap would still compile but wire the wrong widget.
   */
  private MapFragmentMain2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout basemap, @NonNull MapMainBottomMenuBinding bottomSliding,
      @NonNull TextView btnAreaMeasure, @NonNull ImageView btnLocation,
      @NonNull ImageView btnTitleQrCode, @NonNull ImageView btnTitleRight,
      @NonNull FrameLayout flBottomMenu, @NonNull AppCompatImageView ivAreaMeasure,
      @NonNull LinearLayoutCompat llPermission, @NonNull LinearLayoutCompat llTitle,
      @NonNull LinearLayout locSignInLL, @NonNull TextView locationText, @NonNull MainMap map,
      @NonNull TextView mapDrawer, @NonNull TextView markerDrawer,
      @NonNull MapRemindBannerBinding remindBanner, @NonNull NestedScrollView rightMenu,
      @NonNull TextView speciesDrawer, @NonNull LinearLayout speciesLL,
      @NonNull View statusBarView, @NonNull TextView trackDrawer, @NonNull TextView tvLocSignIn,
      @NonNull TextView tvMapCheckCodeNum, @NonNull TextView tvNetwork,
      @NonNull TextView tvPatrolPhoto, @NonNull TextView tvPermission,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.basemap = basemap;
    this.bottomSliding = bottomSliding;
    this.btnAreaMeasure = btnAreaMeasure;
    this.btnLocation = btnLocation;
    this.btnTitleQrCode = btnTitleQrCode;
    this.btnTitleRight = btnTitleRight;
    this.flBottomMenu = flBottomMenu;
    this.ivAreaMeasure = ivAreaMeasure;
    this.llPermission = llPermission;
    this.llTitle = llTitle;
    this.locSignInLL = locSignInLL;
    this.locationText = locationText;
    this.map = map;
    this.mapDrawer = mapDrawer;
    this.markerDrawer = markerDrawer;
    this.remindBanner = remindBanner;
    this.rightMenu = rightMenu;
    this.speciesDrawer = speciesDrawer;
    this.speciesLL = speciesLL;
    this.statusBarView = statusBarView;
    this.trackDrawer = trackDrawer;
    this.tvLocSignIn = tvLocSignIn;
    this.tvMapCheckCodeNum = tvMapCheckCodeNum;
    this.tvNetwork = tvNetwork;
    this.tvPatrolPhoto = tvPatrolPhoto;
    this.tvPermission = tvPermission;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrowed LinearLayoutCompat type instead of plain View, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. Without a parent the inflater has no
   * container to build the root's layout params from, so the caller supplies them when adding the
   * root somewhere.
   */
  @NonNull
  public static MapFragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. Attachment is
   * always false there and is done here by addView instead, so bind works on the layout root
   * rather than on the parent that an attaching inflate would return.
   */
  @NonNull
  public static MapFragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_main2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps an already inflated tree. Lookups run in the listed order and stop at the
   * first miss, so when several ids are absent only the earliest is reported. For example, with
   * both basemap and map missing, the message names basemap and map is never searched.
   */
  @NonNull
  public static MapFragmentMain2Binding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id, which is then reported.
    int id;
    // id is declared outside the labeled block, so its last assignment survives the break and
    // names the view that was not found.
    missingId: {
      id = R.id.basemap;
      LinearLayout basemap = ViewBindings.findChildViewById(rootView, id);
      if (basemap == null) {
        break missingId;
      }

      // Located like any other view, then passed to MapMainBottomMenuBinding.bind so that the
      // field stores that binding. A failure inside that call is not caught here.
      id = R.id.bottom_sliding;
      View bottomSliding = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliding == null) {
        break missingId;
      }
      MapMainBottomMenuBinding bindingBottomSliding = MapMainBottomMenuBinding.bind(bottomSliding);

      id = R.id.btnAreaMeasure;
      TextView btnAreaMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasure == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_title_qr_code;
      ImageView btnTitleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleQrCode == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      ImageView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.flBottomMenu;
      FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.ivAreaMeasure;
      AppCompatImageView ivAreaMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaMeasure == null) {
        break missingId;
      }

      id = R.id.llPermission;
      LinearLayoutCompat llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.locSignInLL;
      LinearLayout locSignInLL = ViewBindings.findChildViewById(rootView, id);
      if (locSignInLL == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Typed as the module's MainMap, so a view of another class under this id fails with
      // ClassCastException at this assignment, before the null check.
      id = R.id.map;
      MainMap map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_drawer;
      TextView mapDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mapDrawer == null) {
        break missingId;
      }

      id = R.id.marker_drawer;
      TextView markerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (markerDrawer == null) {
        break missingId;
      }

      // Like bottom_sliding, the found view is wrapped by its own binding class before the
      // constructor sees it.
      id = R.id.remindBanner;
      View remindBanner = ViewBindings.findChildViewById(rootView, id);
      if (remindBanner == null) {
        break missingId;
      }
      MapRemindBannerBinding bindingRemindBanner = MapRemindBannerBinding.bind(remindBanner);

      id = R.id.rightMenu;
      NestedScrollView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.species_drawer;
      TextView speciesDrawer = ViewBindings.findChildViewById(rootView, id);
      if (speciesDrawer == null) {
        break missingId;
      }

      id = R.id.speciesLL;
      LinearLayout speciesLL = ViewBindings.findChildViewById(rootView, id);
      if (speciesLL == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.track_drawer;
      TextView trackDrawer = ViewBindings.findChildViewById(rootView, id);
      if (trackDrawer == null) {
        break missingId;
      }

      id = R.id.tvLocSignIn;
      TextView tvLocSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocSignIn == null) {
        break missingId;
      }

      id = R.id.tvMapCheckCodeNum;
      TextView tvMapCheckCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCheckCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvPatrolPhoto;
      TextView tvPatrolPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPhoto == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have succeeded. The cast means the root passed to bind
      // must itself be a LinearLayoutCompat, even though its children were found without that
      // check.
      return new MapFragmentMain2Binding((LinearLayoutCompat) rootView, basemap,
          bindingBottomSliding, btnAreaMeasure, btnLocation, btnTitleQrCode, btnTitleRight,
          flBottomMenu, ivAreaMeasure, llPermission, llTitle, locSignInLL, locationText, map,
          mapDrawer, markerDrawer, bindingRemindBanner, rightMenu, speciesDrawer, speciesLL,
          statusBarView, trackDrawer, tvLocSignIn, tvMapCheckCodeNum, tvNetwork, tvPatrolPhoto,
          tvPermission, tvSubTitle, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
