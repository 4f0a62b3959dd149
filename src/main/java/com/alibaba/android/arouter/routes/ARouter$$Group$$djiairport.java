/*
 * Registers the "djiairport" group: twelve fragment routes for flight lines, plans, projects and
 * media, five activity routes and one provider. The RouteType on each entry decides how navigation
 * treats the target. ACTIVITY entries are started through an Intent, FRAGMENT entries are
 * instantiated and returned, and the PROVIDER entry is returned as an object. Several keys name a
 * class other than their target, so callers must use the key string, not the class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_dji_airport.ui.AirportFlightLineDetailFragment;
import com.dravivia.module_dji_airport.ui.AirportFlightLineImportFragment;
import com.dravivia.module_dji_airport.ui.AirportFlightLinesFragment;
import com.dravivia.module_dji_airport.ui.AirportFlightPlanCreateFragment;
import com.dravivia.module_dji_airport.ui.AirportFlightPlanDetailFragment;
import com.dravivia.module_dji_airport.ui.AirportFlightPlansFragment;
import com.dravivia.module_dji_airport.ui.AirportMediaDetailActivity;
import com.dravivia.module_dji_airport.ui.AirportMediaDetailActivity2;
import com.dravivia.module_dji_airport.ui.AirportMediaTabFragment;
import com.dravivia.module_dji_airport.ui.AirportMoreMenuActivity;
import com.dravivia.module_dji_airport.ui.AirportProjectDetailFragment;
import com.dravivia.module_dji_airport.ui.AirportProjectVirtualCabinActivity;
import com.dravivia.module_dji_airport.ui.AirportProjectWeatherBlockingSetFragment;
import com.dravivia.module_dji_airport.ui.AirportProjectWorkBenchActivity;
import com.dravivia.module_dji_airport.ui.AirportProjectsFragment;
import com.dravivia.module_dji_airport.ui.FlightPlanDetailFragment;
import com.dravivia.module_dji_airport.ui.ProjectShareSetFragment;
import com.dravivia.video_ctrl.provider.DjiAirportNavMenuProvider;

import java.util.Map;

public class ARouter$$Group$$djiairport implements IRouteGroup {
  /**
   * Puts eighteen entries. Every key starts with "/djiairport/" and every entry carries
   * "djiairport" as its group, so no key here can collide with the keys registered by the other
   * groups shown.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/djiairport/AirportFlightLineDetailFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightLineDetailFragment.class, "/djiairport/airportflightlinedetailfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportFlightLineImportFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightLineImportFragment.class, "/djiairport/airportflightlineimportfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportFlightLinesFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightLinesFragment.class, "/djiairport/airportflightlinesfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportFlightPlanCreateFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightPlanCreateFragment.class, "/djiairport/airportflightplancreatefragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportFlightPlanDetailFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightPlanDetailFragment.class, "/djiairport/airportflightplandetailfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    // The key ending in "2" targets FlightPlanDetailFragment, a different class from the one at
    // "/djiairport/AirportFlightPlanDetailFragment", so the two paths must not be swapped.
    atlas.put("/djiairport/AirportFlightPlanDetailFragment2", RouteMeta.build(RouteType.FRAGMENT, FlightPlanDetailFragment.class, "/djiairport/airportflightplandetailfragment2", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportFlightPlansFragment", RouteMeta.build(RouteType.FRAGMENT, AirportFlightPlansFragment.class, "/djiairport/airportflightplansfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    // This is an ACTIVITY route, so navigation starts AirportMediaDetailActivity instead of
    // returning a fragment. The next entry adds a second activity, AirportMediaDetailActivity2,
    // under a path ending in "2".
    atlas.put("/djiairport/AirportMediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AirportMediaDetailActivity.class, "/djiairport/airportmediadetailactivity", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportMediaDetailActivity2", RouteMeta.build(RouteType.ACTIVITY, AirportMediaDetailActivity2.class, "/djiairport/airportmediadetailactivity2", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportMediaTabFragment", RouteMeta.build(RouteType.FRAGMENT, AirportMediaTabFragment.class, "/djiairport/airportmediatabfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportMoreMenuActivity", RouteMeta.build(RouteType.ACTIVITY, AirportMoreMenuActivity.class, "/djiairport/airportmoremenuactivity", "djiairport", null, -1, Integer.MIN_VALUE));
    // The key mentions an air video line activity but resolves to
    // AirportProjectVirtualCabinActivity. Keep the key spelled as it is for existing callers.
    atlas.put("/djiairport/AirportProjectAirVideoLineActivity", RouteMeta.build(RouteType.ACTIVITY, AirportProjectVirtualCabinActivity.class, "/djiairport/airportprojectairvideolineactivity", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportProjectDetailFragment", RouteMeta.build(RouteType.FRAGMENT, AirportProjectDetailFragment.class, "/djiairport/airportprojectdetailfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    // The key adds an "Airport" prefix that the target ProjectShareSetFragment lacks, so
    // navigation works only with the prefixed string.
    atlas.put("/djiairport/AirportProjectShareSetFragment", RouteMeta.build(RouteType.FRAGMENT, ProjectShareSetFragment.class, "/djiairport/airportprojectsharesetfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportProjectWeatherBlockingSetFragment", RouteMeta.build(RouteType.FRAGMENT, AirportProjectWeatherBlockingSetFragment.class, "/djiairport/airportprojectweatherblockingsetfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportProjectWorkBenchActivity", RouteMeta.build(RouteType.ACTIVITY, AirportProjectWorkBenchActivity.class, "/djiairport/airportprojectworkbenchactivity", "djiairport", null, -1, Integer.MIN_VALUE));
    atlas.put("/djiairport/AirportProjectsFragment", RouteMeta.build(RouteType.FRAGMENT, AirportProjectsFragment.class, "/djiairport/airportprojectsfragment", "djiairport", null, -1, Integer.MIN_VALUE));
    // The provider class sits in a different package from this group's other targets. It is still
    // filed under "djiairport", because group membership comes from the path and group arguments,
    // not from the package.
    atlas.put("/djiairport/DjiAirportNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, DjiAirportNavMenuProvider.class, "/djiairport/djiairportnavmenuprovider", "djiairport", null, -1, Integer.MIN_VALUE));
  }
}
