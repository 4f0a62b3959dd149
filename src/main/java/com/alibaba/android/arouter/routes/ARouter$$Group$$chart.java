/*
 * Registers the single "chart" route, a fragment at "/chart/PatrolStatisticsFragment", with the
 * same default priority and extras values used by the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_chart.ui.PatrolStatisticsFragment;

import java.util.Map;

public class ARouter$$Group$$chart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chart/PatrolStatisticsFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolStatisticsFragment.class, "/chart/patrolstatisticsfragment", "chart", null, -1, Integer.MIN_VALUE));
  }
}
