/*
 * Registers the "mbs" route group: loadInto adds five fragment routes and MbsProvider as a
 * provider to the supplied map, each with group "mbs", null parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ej.mbs.assistant.ui.MbsDeviceDetailFragment;
import com.dravivia.mbs.provider.MbsProvider;
import com.dravivia.mbs.ui.AppSettingFragment;
import com.dravivia.mbs.ui.DeviceDirFileFragment;
import com.dravivia.mbs.ui.MbsDeviceMapFragment;
import com.dravivia.mbs.ui.MbsMainFragment;

import java.util.Map;

public class ARouter$$Group$$mbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key "/mbs/MbsAppSettingFragment" opens AppSettingFragment; the Mbs prefix appears only in
    // the key, as with "/mbs/MbsDeviceDirFileFragment" for DeviceDirFileFragment.
    atlas.put("/mbs/MbsAppSettingFragment", RouteMeta.build(RouteType.FRAGMENT, AppSettingFragment.class, "/mbs/mbsappsettingfragment", "mbs", null, -1, -2147483648));
    // MbsDeviceDetailFragment is imported from a different package than the other destinations
    // here, yet it is still filed under group "mbs" by its "/mbs/" path.
    atlas.put("/mbs/MbsDeviceDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MbsDeviceDetailFragment.class, "/mbs/mbsdevicedetailfragment", "mbs", null, -1, -2147483648));
    atlas.put("/mbs/MbsDeviceDirFileFragment", RouteMeta.build(RouteType.FRAGMENT, DeviceDirFileFragment.class, "/mbs/mbsdevicedirfilefragment", "mbs", null, -1, -2147483648));
    atlas.put("/mbs/MbsDeviceMapFragment", RouteMeta.build(RouteType.FRAGMENT, MbsDeviceMapFragment.class, "/mbs/mbsdevicemapfragment", "mbs", null, -1, -2147483648));
    atlas.put("/mbs/MbsMainFragment", RouteMeta.build(RouteType.FRAGMENT, MbsMainFragment.class, "/mbs/mbsmainfragment", "mbs", null, -1, -2147483648));
    atlas.put("/mbs/MbsProvider", RouteMeta.build(RouteType.PROVIDER, MbsProvider.class, "/mbs/mbsprovider", "mbs", null, -1, -2147483648));
  }
}
