/*
 * Registers three videoControl routes of three different types in the caller's atlas: an ACTIVITY,
 * a FRAGMENT and a PROVIDER.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.video_ctrl.provider.VideoControlNavMenuProvider;
import com.dravivia.video_ctrl.ui.LiveVideoActivity;
import com.dravivia.video_ctrl.ui.VideoControlListFragment;

import java.util.Map;

public class ARouter$$Group$$videoControl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the camel-case segment videoControl. The stored path and the group argument
    // are both lowercased to videocontrol.
    atlas.put("/videoControl/LiveVideoActivity", RouteMeta.build(RouteType.ACTIVITY, LiveVideoActivity.class, "/videocontrol/livevideoactivity", "videocontrol", null, -1, -2147483648));
    atlas.put("/videoControl/VideoControlListFragment", RouteMeta.build(RouteType.FRAGMENT, VideoControlListFragment.class, "/videocontrol/videocontrollistfragment", "videocontrol", null, -1, -2147483648));
    // The provider entry is looked up by the same camel-case key prefix as the other two.
    atlas.put("/videoControl/VideoControlNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, VideoControlNavMenuProvider.class, "/videocontrol/videocontrolnavmenuprovider", "videocontrol", null, -1, -2147483648));
  }
}
