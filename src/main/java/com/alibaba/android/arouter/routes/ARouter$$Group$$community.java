/*
 * Fills the "community" group with five fragment routes and one provider route. Each path begins
 * with the group name that is also passed as the fourth argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.info.provider.CommunityMenuProvider;
import com.dravivia.info.ui.CommunityAddFragment;
import com.dravivia.info.ui.CommunityAddPublicizeFragment;
import com.dravivia.info.ui.CommunityDetailFragment;
import com.dravivia.info.ui.CommunityManageFragment;
import com.dravivia.info.ui.CommunityPublicizeDetailFragment;

import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/CommunityAddFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityAddFragment.class, "/community/communityaddfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/CommunityAddPublicizeFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityAddPublicizeFragment.class, "/community/communityaddpublicizefragment", "community", null, -1, Integer.MIN_VALUE));
    // The key names a detail tab fragment, but the target class is CommunityDetailFragment, so
    // navigating by this path builds that class.
    atlas.put("/community/CommunityDetailTabFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityDetailFragment.class, "/community/communitydetailtabfragment", "community", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry here; resolving it returns a CommunityMenuProvider object
    // rather than a fragment.
    atlas.put("/community/CommunityMenuProvider", RouteMeta.build(RouteType.PROVIDER, CommunityMenuProvider.class, "/community/communitymenuprovider", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/CommunityPublicizeDetailFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityPublicizeDetailFragment.class, "/community/communitypublicizedetailfragment", "community", null, -1, Integer.MIN_VALUE));
    // The key "CommunitysInfoFragment" points at CommunityManageFragment. Code that routes by this
    // string gets the manage fragment, so the key must keep its current spelling for those callers
    // to keep working.
    atlas.put("/community/CommunitysInfoFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityManageFragment.class, "/community/communitysinfofragment", "community", null, -1, Integer.MIN_VALUE));
  }
}
