/*
 * Registers the "map" route group: loadInto puts 31 entries into the supplied map, 30 fragment
 * routes and one provider route for MapNavMenuProvider. Every entry is keyed by its mixed-case
 * path and stores the lowercase form of that path, group "map", null parameter types, priority -1
 * and extra Integer.MIN_VALUE. Several keys differ from the destination class name, so the key
 * string, not the class name, is what a caller must use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_map.provider.MapNavMenuProvider;
import com.dravivia.module_map.ui.MapAtlasDetailFragment;
import com.dravivia.module_map.ui.MapAtlasFragment;
import com.dravivia.module_map.ui.fragment.LocationFragment;
import com.dravivia.module_map.ui.fragment.MapPermissionFragment;
import com.dravivia.module_map.ui.fragment.AddMarkerFragment;
import com.dravivia.module_map.ui.fragment.MapDefaultZoomSetFragment;
import com.dravivia.module_map.ui.fragment.MarkerDetailFragment;
import com.dravivia.module_map.ui.fragment.AreaMeasureFragment;
import com.dravivia.module_map.ui.fragment.MarkerFragment;
import com.dravivia.module_map.ui.fragment.TrackDetailFragment;
import com.dravivia.module_map.ui.fragment.FastEnterAllFragment;
import com.dravivia.module_map.ui.fragment.MapFragment;
import com.dravivia.module_map.ui.fragment.MarkerHistoryParentFragment;
import com.dravivia.module_map.ui.fragment.TrackFeedbackFragment;
import com.dravivia.module_map.ui.fragment.KmlFileToTrackFragment;
import com.dravivia.module_map.ui.fragment.MapMarkDrmFragment;
import com.dravivia.module_map.ui.fragment.MapMarkEsaFragment;
import com.dravivia.module_map.ui.fragment.TrackRecordsListFragment;
import com.dravivia.module_map.ui.fragment.MapMarkerOtherFragment;
import com.dravivia.module_map.ui.fragment.MarkerInfoFragment;
import com.dravivia.module_map.ui.fragment.KmlImportFragment;
import com.dravivia.module_map.ui.fragment.MapMarkProjFragment;
import com.dravivia.module_map.ui.fragment.MapSampleFragment;
import com.dravivia.module_map.ui.fragment.TrackRecordsTabListFragment;
import com.dravivia.module_map.ui.fragment.PatrolGridFragment;
import com.dravivia.module_map.ui.fragment.TrackToLineMarkerFragment;
import com.dravivia.module_map.ui.fragment.KmlSettingTypeFragment;
import com.dravivia.module_map.ui.fragment.MapOfflinePackagesFragment;
import com.dravivia.module_map.ui.fragment.MapRasterFragment;
import com.dravivia.module_map.ui.fragment.LocationDetailFragment;

import java.util.Map;

public class ARouter$$Group$$map implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order, route type, destination class, stored path,
    // group, parameter-type map, priority and extra; here "/map/AreaMeasureFragment" becomes
    // stored path "/map/areameasurefragment".
    atlas.put("/map/AreaMeasureFragment", RouteMeta.build(RouteType.FRAGMENT, AreaMeasureFragment.class, "/map/areameasurefragment", "map", null, -1, -2147483648));
    // Key "/map/FastEnterAll" drops the Fragment suffix of FastEnterAllFragment, and its stored
    // path is "/map/fastenterall".
    atlas.put("/map/FastEnterAll", RouteMeta.build(RouteType.FRAGMENT, FastEnterAllFragment.class, "/map/fastenterall", "map", null, -1, -2147483648));
    atlas.put("/map/KmlFileToTrackFragment", RouteMeta.build(RouteType.FRAGMENT, KmlFileToTrackFragment.class, "/map/kmlfiletotrackfragment", "map", null, -1, -2147483648));
    atlas.put("/map/KmlImportFragment", RouteMeta.build(RouteType.FRAGMENT, KmlImportFragment.class, "/map/kmlimportfragment", "map", null, -1, -2147483648));
    atlas.put("/map/KmlSettingTypeFragment", RouteMeta.build(RouteType.FRAGMENT, KmlSettingTypeFragment.class, "/map/kmlsettingtypefragment", "map", null, -1, -2147483648));
    // LocationDetailFragment and LocationFragment get separate keys, so the second put does not
    // replace the first; a repeated key would overwrite the earlier entry under the Map contract.
    atlas.put("/map/LocationDetailFragment", RouteMeta.build(RouteType.FRAGMENT, LocationDetailFragment.class, "/map/locationdetailfragment", "map", null, -1, -2147483648));
    atlas.put("/map/LocationFragment", RouteMeta.build(RouteType.FRAGMENT, LocationFragment.class, "/map/locationfragment", "map", null, -1, -2147483648));
    // Key "/map/MapAddMarkerFragment" opens AddMarkerFragment, whose class name has no Map prefix.
    atlas.put("/map/MapAddMarkerFragment", RouteMeta.build(RouteType.FRAGMENT, AddMarkerFragment.class, "/map/mapaddmarkerfragment", "map", null, -1, -2147483648));
    // Key "/map/MapAtlaDetailFragment" spells "Atla" and opens MapAtlasDetailFragment; a path
    // written with "MapAtlasDetailFragment" would not match this key, and "/map/MapAtlasFragment"
    // on the next line is a different route.
    atlas.put("/map/MapAtlaDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MapAtlasDetailFragment.class, "/map/mapatladetailfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapAtlasFragment", RouteMeta.build(RouteType.FRAGMENT, MapAtlasFragment.class, "/map/mapatlasfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapDefaultZoomSetFragment", RouteMeta.build(RouteType.FRAGMENT, MapDefaultZoomSetFragment.class, "/map/mapdefaultzoomsetfragment", "map", null, -1, -2147483648));
    // "/map/MapFragment2" opens MapFragment, while "/map/MarkerHistoryFragment" below opens
    // MarkerHistoryParentFragment. Number suffixes in keys and in class names do not correspond.
    atlas.put("/map/MapFragment2", RouteMeta.build(RouteType.FRAGMENT, MapFragment.class, "/map/mapfragment2", "map", null, -1, -2147483648));
    // The three MapMark keys (Drm, Esa, Proj) each open the class of the same name and are
    // distinct from the MapMarker routes below.
    atlas.put("/map/MapMarkDrmFragment", RouteMeta.build(RouteType.FRAGMENT, MapMarkDrmFragment.class, "/map/mapmarkdrmfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapMarkEsaFragment", RouteMeta.build(RouteType.FRAGMENT, MapMarkEsaFragment.class, "/map/mapmarkesafragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapMarkProjFragment", RouteMeta.build(RouteType.FRAGMENT, MapMarkProjFragment.class, "/map/mapmarkprojfragment", "map", null, -1, -2147483648));
    // Key "/map/MapMarkerFragment" opens MarkerFragment, not a class named MapMarkerFragment; its
    // lowercase stored path is "/map/mapmarkerfragment".
    atlas.put("/map/MapMarkerFragment", RouteMeta.build(RouteType.FRAGMENT, MarkerFragment.class, "/map/mapmarkerfragment", "map", null, -1, -2147483648));
    // MapMarkerOtherFragment's key matches its class exactly, unlike the MapMarkerFragment entry
    // just above.
    atlas.put("/map/MapMarkerOtherFragment", RouteMeta.build(RouteType.FRAGMENT, MapMarkerOtherFragment.class, "/map/mapmarkerotherfragment", "map", null, -1, -2147483648));
    // The only PROVIDER route in this group; every other entry uses RouteType.FRAGMENT.
    atlas.put("/map/MapNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, MapNavMenuProvider.class, "/map/mapnavmenuprovider", "map", null, -1, -2147483648));
    atlas.put("/map/MapOfflinePackagesFragment", RouteMeta.build(RouteType.FRAGMENT, MapOfflinePackagesFragment.class, "/map/mapofflinepackagesfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapPermissionFragment", RouteMeta.build(RouteType.FRAGMENT, MapPermissionFragment.class, "/map/mappermissionfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapRasterFragment", RouteMeta.build(RouteType.FRAGMENT, MapRasterFragment.class, "/map/maprasterfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MapSampleFragment", RouteMeta.build(RouteType.FRAGMENT, MapSampleFragment.class, "/map/mapsamplefragment", "map", null, -1, -2147483648));
    // MarkerDetailFragment, MarkerHistoryParentFragment and MarkerInfoFragment sit under
    // "/map/Marker" keys, while MarkerFragment itself sits under "/map/MapMarkerFragment".
    atlas.put("/map/MarkerDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MarkerDetailFragment.class, "/map/markerdetailfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MarkerHistoryFragment", RouteMeta.build(RouteType.FRAGMENT, MarkerHistoryParentFragment.class, "/map/markerhistoryfragment", "map", null, -1, -2147483648));
    atlas.put("/map/MarkerInfoFragment", RouteMeta.build(RouteType.FRAGMENT, MarkerInfoFragment.class, "/map/markerinfofragment", "map", null, -1, -2147483648));
    // PatrolGridFragment is registered under group "map" with a "/map/" path even though its name
    // mentions patrol; the patrol group has no key for it.
    atlas.put("/map/PatrolGridFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolGridFragment.class, "/map/patrolgridfragment", "map", null, -1, -2147483648));
    atlas.put("/map/TrackDetailFragment", RouteMeta.build(RouteType.FRAGMENT, TrackDetailFragment.class, "/map/trackdetailfragment", "map", null, -1, -2147483648));
    atlas.put("/map/TrackFeedbackFragment", RouteMeta.build(RouteType.FRAGMENT, TrackFeedbackFragment.class, "/map/trackfeedbackfragment", "map", null, -1, -2147483648));
    // TrackRecordsListFragment and TrackRecordsTabListFragment on the next line are separate
    // routes with separate classes.
    atlas.put("/map/TrackRecordsListFragment", RouteMeta.build(RouteType.FRAGMENT, TrackRecordsListFragment.class, "/map/trackrecordslistfragment", "map", null, -1, -2147483648));
    atlas.put("/map/TrackRecordsTabListFragment", RouteMeta.build(RouteType.FRAGMENT, TrackRecordsTabListFragment.class, "/map/trackrecordstablistfragment", "map", null, -1, -2147483648));
    // Last entry; after this put the map holds all 31 "/map/" keys added here plus whatever it
    // held before, since loadInto never clears it.
    atlas.put("/map/TrackToLineMarkerFragment", RouteMeta.build(RouteType.FRAGMENT, TrackToLineMarkerFragment.class, "/map/tracktolinemarkerfragment", "map", null, -1, -2147483648));
  }
}
