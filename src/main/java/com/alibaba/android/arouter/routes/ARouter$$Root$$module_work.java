/*
 * Registers this module's two route groups, device and work, each against its own group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers this module's route groups by name.
 */
public class ARouter$$Root$$module_work implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // device is also the group of this module's nav-menu provider entry.
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("work", ARouter$$Group$$work.class);
  }
}
