/*
 * Registers one PROVIDER route in the "common" group, so resolving "/common/CommonServiceProvider"
 * returns a CommonServiceProvider object instead of building a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.common.pub.provider.CommonServiceProvider;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/CommonServiceProvider", RouteMeta.build(RouteType.PROVIDER, CommonServiceProvider.class, "/common/commonserviceprovider", "common", null, -1, Integer.MIN_VALUE));
  }
}
