/*
 * Fills the provider map with this module's two entries, each keyed by a provider interface name
 * and pointing at the implementing class, route path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.patrol.provider.PatrolNavMenuProvider;
import com.dravivia.patrol.provider.PatrolPhotoAlbumsProviderImpl;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_patrol implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The other provider groups shown use this same key, and Map.put keeps one value per key, so
    // in a shared map the entry put last is the one that stays.
    providers.put("com.elranix.lib_base.route.provider.INavMenuProvider", RouteMeta.build(RouteType.PROVIDER, PatrolNavMenuProvider.class, "/patrol/PatrolNavMenuProvider", "patrol", null, -1, -2147483648));
    providers.put("com.elranix.lib_base.route.provider.IPatrolPhotoAlbumsProvider", RouteMeta.build(RouteType.PROVIDER, PatrolPhotoAlbumsProviderImpl.class, "/patrol/PatrolPhotoAlbumsProviderImpl", "patrol", null, -1, -2147483648));
  }
}
