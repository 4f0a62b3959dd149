/*
 * Registers the "facility" group: four fragments for adding, viewing and listing facilities and
 * for adding a facility log, plus a navigation menu provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanlemex.facility.provider.FacilityNavMenuProvider;
import com.lanlemex.facility.ui.FacilityAddFragment;
import com.lanlemex.facility.ui.FacilityDetailFragment;
import com.lanlemex.facility.ui.FacilityListFragment;
import com.lanlemex.facility.ui.FacilityLogAddFragment;

import java.util.Map;

public class ARouter$$Group$$facility implements IRouteGroup {
  /**
   * Entries go into the map passed in. Here every key and class share a name, and the stored path
   * differs from the key only by being lowercase.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/facility/FacilityAddFragment", RouteMeta.build(RouteType.FRAGMENT, FacilityAddFragment.class, "/facility/facilityaddfragment", "facility", null, -1, Integer.MIN_VALUE));
    atlas.put("/facility/FacilityDetailFragment", RouteMeta.build(RouteType.FRAGMENT, FacilityDetailFragment.class, "/facility/facilitydetailfragment", "facility", null, -1, Integer.MIN_VALUE));
    atlas.put("/facility/FacilityListFragment", RouteMeta.build(RouteType.FRAGMENT, FacilityListFragment.class, "/facility/facilitylistfragment", "facility", null, -1, Integer.MIN_VALUE));
    // The log-add fragment is registered by the same call as the facility screens, because its
    // path and group argument both use "facility".
    atlas.put("/facility/FacilityLogAddFragment", RouteMeta.build(RouteType.FRAGMENT, FacilityLogAddFragment.class, "/facility/facilitylogaddfragment", "facility", null, -1, Integer.MIN_VALUE));
    // Its type is PROVIDER, so navigating here returns a FacilityNavMenuProvider object rather
    // than a fragment.
    atlas.put("/facility/FacilityNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, FacilityNavMenuProvider.class, "/facility/facilitynavmenuprovider", "facility", null, -1, Integer.MIN_VALUE));
  }
}
