package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.mbs.provider.MbsProvider;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_mbs implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.elranix.lib_base.route.provider.IMbsProvider", RouteMeta.build(RouteType.PROVIDER, MbsProvider.class, "/mbs/MbsProvider", "mbs", null, -1, -2147483648));
  }
}
