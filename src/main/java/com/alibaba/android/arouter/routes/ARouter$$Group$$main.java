/*
 * Registers the "main" route group by putting three entries into the supplied map: MainActivity as
 * an activity, MainProvider as a provider and WorkFragment as a fragment, all in group "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_main.provider.MainProvider;
import com.dravivia.module_main.ui.MainActivity;
import com.dravivia.module_main.ui.WorkFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null atlas makes this first put throw NullPointerException before any entry is added.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainProvider", RouteMeta.build(RouteType.PROVIDER, MainProvider.class, "/main/mainprovider", "main", null, -1, -2147483648));
    atlas.put("/main/WorkFragment", RouteMeta.build(RouteType.FRAGMENT, WorkFragment.class, "/main/workfragment", "main", null, -1, -2147483648));
  }
}
