/*
 * Puts one entry into the map ARouter hands in: ICommonServiceProvider's full name mapped to
 * CommonServiceProvider's route metadata.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.common.pub.provider.CommonServiceProvider;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path's first segment equals the group "common"; put replaces any earlier entry under
    // this key.
    providers.put("com.elranix.lib_base.route.provider.ICommonServiceProvider", RouteMeta.build(RouteType.PROVIDER, CommonServiceProvider.class, "/common/CommonServiceProvider", "common", null, -1, -2147483648));
  }
}
