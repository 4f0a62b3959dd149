/*
 * Adds one provider entry, for the nav-menu interface, in group project.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravivia.project.provider.ProjectNavMenuProvider;

import java.util.Map;

/**
 * Registers this module's providers under the name of the provider interface each one implements.
 */
public class ARouter$$Providers$$module_project implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group is the path's first segment; the key is shared with the other modules' nav-menu
    // entries, so a later put of it replaces this one.
    providers.put("com.elranix.lib_base.route.provider.INavMenuProvider", RouteMeta.build(RouteType.PROVIDER, ProjectNavMenuProvider.class, "/project/ProjectNavMenuProvider", "project", null, -1, -2147483648));
  }
}
