/*
 * Registers the seven tour routes in the caller's atlas: one PROVIDER and six FRAGMENT entries.
 * Each is built with the group "tour", no parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE. The method only adds entries, so a key already in the map is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.tour.provider.TourMenuProvider;
import com.dravivia.tour.ui.TourResourceDetailFragment;
import com.dravivia.tour.ui.TourResourceEditDesFragment;
import com.dravivia.tour.ui.TourResourceEditScoreFragment;
import com.dravivia.tour.ui.TourResourceMainFragment;
import com.dravivia.tour.ui.TourResourcePointAddFragment;
import com.dravivia.tour.ui.TourResourcePointDetailFragment;

import java.util.Map;

public class ARouter$$Group$$tour implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // TourMenuProvider is the provider entry. Unlike the provider keys of the other groups here,
    // this one has no "Nav" in its name, so it must be looked up by exactly this path.
    atlas.put("/tour/TourMenuProvider", RouteMeta.build(RouteType.PROVIDER, TourMenuProvider.class, "/tour/tourmenuprovider", "tour", null, -1, -2147483648));
    // Every tour key matches its destination's simple name. For example,
    // "/tour/TourResourceDetailFragment" holds TourResourceDetailFragment with the stored path
    // "/tour/tourresourcedetailfragment".
    atlas.put("/tour/TourResourceDetailFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourceDetailFragment.class, "/tour/tourresourcedetailfragment", "tour", null, -1, -2147483648));
    atlas.put("/tour/TourResourceEditDesFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourceEditDesFragment.class, "/tour/tourresourceeditdesfragment", "tour", null, -1, -2147483648));
    atlas.put("/tour/TourResourceEditScoreFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourceEditScoreFragment.class, "/tour/tourresourceeditscorefragment", "tour", null, -1, -2147483648));
    atlas.put("/tour/TourResourceMainFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourceMainFragment.class, "/tour/tourresourcemainfragment", "tour", null, -1, -2147483648));
    atlas.put("/tour/TourResourcePointAddFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourcePointAddFragment.class, "/tour/tourresourcepointaddfragment", "tour", null, -1, -2147483648));
    atlas.put("/tour/TourResourcePointDetailFragment", RouteMeta.build(RouteType.FRAGMENT, TourResourcePointDetailFragment.class, "/tour/tourresourcepointdetailfragment", "tour", null, -1, -2147483648));
  }
}
