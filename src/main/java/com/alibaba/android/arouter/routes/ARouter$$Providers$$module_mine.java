/*
 * Puts two entries into the map ARouter hands in, one per provider interface: INavMenuProvider for
 * MineNavMenuProvider and INoticeProvider for NoticeProvider, both in group "mine".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.module_mine.provider.NoticeProvider;
import com.lanlemex.species.provider.MineNavMenuProvider;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Shares the INavMenuProvider key with other modules' groups, so a later put into the same map
    // replaces it.
    providers.put("com.elranix.lib_base.route.provider.INavMenuProvider", RouteMeta.build(RouteType.PROVIDER, MineNavMenuProvider.class, "/mine/MineNavMenuProvider", "mine", null, -1, -2147483648));
    providers.put("com.elranix.lib_base.route.provider.INoticeProvider", RouteMeta.build(RouteType.PROVIDER, NoticeProvider.class, "/mine/NoticeProvider", "mine", null, -1, -2147483648));
  }
}
