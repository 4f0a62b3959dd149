package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.module_main.provider.MainProvider;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.elranix.lib_base.route.provider.IMainProvider", RouteMeta.build(RouteType.PROVIDER, MainProvider.class, "/main/MainProvider", "main", null, -1, -2147483648));
  }
}
