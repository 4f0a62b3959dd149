/*
 * Registers the "device" group: nine fragment routes for deployment and infrared camera screens,
 * plus one provider. Insertion order does not affect a Map lookup, but each key must be unique
 * within the group, or a later put overwrites the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_work.provider.DeviceNavMenuProvider;
import com.dravivia.module_work.ui.deploy_camera.DeployCameraFragment;
import com.dravivia.module_work.ui.deploy_camera.DeployCameraRecycleFragment;
import com.dravivia.module_work.ui.deploy_camera.DeployDetailFragment;
import com.dravivia.module_work.ui.deploy_camera.DeployNewFragment;
import com.dravivia.module_work.ui.deploy_camera.DeploysFragment;
import com.dravivia.module_work.ui.deploy_camera.InfraredCameraFileUploadFragment;
import com.dravivia.module_work.ui.deploy_camera.InfraredCameraFragment;
import com.dravivia.module_work.ui.deploy_camera.InfraredCameraInfoFragment;
import com.dravivia.module_work.ui.deploy_camera.InfraredCameraNewFragment;

import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Four keys here use "Deploys" where their class names use "Deploy". For example,
    // "/device/DeploysCameraFragment" resolves to DeployCameraFragment, so callers must pass the
    // "Deploys" spelling.
    atlas.put("/device/DeploysCameraFragment", RouteMeta.build(RouteType.FRAGMENT, DeployCameraFragment.class, "/device/deployscamerafragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/DeploysCameraRecycleFragment", RouteMeta.build(RouteType.FRAGMENT, DeployCameraRecycleFragment.class, "/device/deployscamerarecyclefragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/DeploysDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DeployDetailFragment.class, "/device/deploysdetailfragment", "device", null, -1, Integer.MIN_VALUE));
    // Here the key and the class name agree (DeploysFragment for both), unlike the neighbouring
    // deploy entries.
    atlas.put("/device/DeploysFragment", RouteMeta.build(RouteType.FRAGMENT, DeploysFragment.class, "/device/deploysfragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/DeploysNewFragment", RouteMeta.build(RouteType.FRAGMENT, DeployNewFragment.class, "/device/deploysnewfragment", "device", null, -1, Integer.MIN_VALUE));
    // This is the group's provider. Its type is PROVIDER, so resolving the path yields a
    // DeviceNavMenuProvider object rather than a fragment.
    atlas.put("/device/DeviceNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, DeviceNavMenuProvider.class, "/device/devicenavmenuprovider", "device", null, -1, Integer.MIN_VALUE));
    // From here on, each infrared camera key matches its class name, and the stored path is the
    // key in lowercase, for example "/device/infraredcamerafileuploadfragment".
    atlas.put("/device/InfraredCameraFileUploadFragment", RouteMeta.build(RouteType.FRAGMENT, InfraredCameraFileUploadFragment.class, "/device/infraredcamerafileuploadfragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/InfraredCameraFragment", RouteMeta.build(RouteType.FRAGMENT, InfraredCameraFragment.class, "/device/infraredcamerafragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/InfraredCameraInfoFragment", RouteMeta.build(RouteType.FRAGMENT, InfraredCameraInfoFragment.class, "/device/infraredcamerainfofragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/InfraredCameraNewFragment", RouteMeta.build(RouteType.FRAGMENT, InfraredCameraNewFragment.class, "/device/infraredcameranewfragment", "device", null, -1, Integer.MIN_VALUE));
  }
}
