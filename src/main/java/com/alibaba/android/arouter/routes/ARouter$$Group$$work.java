/*
 * Fills the caller's atlas with eleven work routes, all FRAGMENT destinations from the device
 * package. Each is built with the group "work", no parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE. Unlike the other groups here, work registers no PROVIDER. Entries are only
 * added, and a key already in the map is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_work.ui.device.DeployParentFragment;
import com.dravivia.module_work.ui.device.DeviceRecycleFragment;
import com.dravivia.module_work.ui.device.MicroStationAddFragment;
import com.dravivia.module_work.ui.device.MicroStationDeployAddFragment;
import com.dravivia.module_work.ui.device.MicroStationDeployDetailFragment;
import com.dravivia.module_work.ui.device.MicroStationsFragment;
import com.dravivia.module_work.ui.device.VoicePrintMonitorDeployFragment;
import com.dravivia.module_work.ui.device.VoicePrintDeployDetailFragment;
import com.dravivia.module_work.ui.device.VoicePrintMonitorMapFragment;
import com.dravivia.module_work.ui.device.VoicePrintSamplePlanFragment;
import com.dravivia.module_work.ui.device.VoicePrintTreeDbhFragment;

import java.util.Map;

public class ARouter$$Group$$work implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta's path is its key lowercased. For example, "/work/DeviceRecycleFragment"
    // stores "/work/devicerecyclefragment", which is not itself a key, so lookups must use the
    // mixed-case form.
    atlas.put("/work/DeviceRecycleFragment", RouteMeta.build(RouteType.FRAGMENT, DeviceRecycleFragment.class, "/work/devicerecyclefragment", "work", null, -1, -2147483648));
    atlas.put("/work/MicroStationAddFragment", RouteMeta.build(RouteType.FRAGMENT, MicroStationAddFragment.class, "/work/microstationaddfragment", "work", null, -1, -2147483648));
    atlas.put("/work/MicroStationDeployAddFragment", RouteMeta.build(RouteType.FRAGMENT, MicroStationDeployAddFragment.class, "/work/microstationdeployaddfragment", "work", null, -1, -2147483648));
    atlas.put("/work/MicroStationDeployDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MicroStationDeployDetailFragment.class, "/work/microstationdeploydetailfragment", "work", null, -1, -2147483648));
    atlas.put("/work/MicroStationsFragment", RouteMeta.build(RouteType.FRAGMENT, MicroStationsFragment.class, "/work/microstationsfragment", "work", null, -1, -2147483648));
    // The key adds "Monitor", so "/work/VoicePrintMonitorDeployDetailFragment" resolves to
    // VoicePrintDeployDetailFragment. That class name appears in no key.
    atlas.put("/work/VoicePrintMonitorDeployDetailFragment", RouteMeta.build(RouteType.FRAGMENT, VoicePrintDeployDetailFragment.class, "/work/voiceprintmonitordeploydetailfragment", "work", null, -1, -2147483648));
    // VoicePrintMonitorDeployFragment, by contrast, is keyed under its own name.
    atlas.put("/work/VoicePrintMonitorDeployFragment", RouteMeta.build(RouteType.FRAGMENT, VoicePrintMonitorDeployFragment.class, "/work/voiceprintmonitordeployfragment", "work", null, -1, -2147483648));
    // The key and the class differ: this parent route resolves to DeployParentFragment. Lookups
    // match the key string, not the class name, so the two can be renamed independently only if
    // this entry is kept in step.
    atlas.put("/work/VoicePrintMonitorDeployParentFragment", RouteMeta.build(RouteType.FRAGMENT, DeployParentFragment.class, "/work/voiceprintmonitordeployparentfragment", "work", null, -1, -2147483648));
    atlas.put("/work/VoicePrintMonitorMapFragment", RouteMeta.build(RouteType.FRAGMENT, VoicePrintMonitorMapFragment.class, "/work/voiceprintmonitormapfragment", "work", null, -1, -2147483648));
    atlas.put("/work/VoicePrintSamplePlanFragment", RouteMeta.build(RouteType.FRAGMENT, VoicePrintSamplePlanFragment.class, "/work/voiceprintsampleplanfragment", "work", null, -1, -2147483648));
    // The key's "Dbh" segment becomes "dbh" in the stored lowercased path.
    atlas.put("/work/VoicePrintTreeDbhFragment", RouteMeta.build(RouteType.FRAGMENT, VoicePrintTreeDbhFragment.class, "/work/voiceprinttreedbhfragment", "work", null, -1, -2147483648));
  }
}
