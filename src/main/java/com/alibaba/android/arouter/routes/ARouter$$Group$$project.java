/*
 * Registers the "project" route group: loadInto puts four fragment routes and
 * ProjectNavMenuProvider as a provider into the supplied map, each stored with its lowercase path
 * and group "project".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.project.provider.ProjectNavMenuProvider;
import com.dravivia.project.ui.ProjectDetailFragment;
import com.dravivia.project.ui.ProjectHistoryFragment;
import com.dravivia.project.ui.ProjectsFragment;
import com.dravivia.project.ui.RecordListTabParentFragment;

import java.util.Map;

public class ARouter$$Group$$project implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key "/project/ProjectFragment" opens ProjectDetailFragment, not a class named
    // ProjectFragment, and is separate from "/project/ProjectsFragment", which opens
    // ProjectsFragment.
    atlas.put("/project/ProjectFragment", RouteMeta.build(RouteType.FRAGMENT, ProjectDetailFragment.class, "/project/projectfragment", "project", null, -1, -2147483648));
    atlas.put("/project/ProjectNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, ProjectNavMenuProvider.class, "/project/projectnavmenuprovider", "project", null, -1, -2147483648));
    // Key "/project/ProjectsEndFragment" opens ProjectHistoryFragment; its stored path is
    // "/project/projectsendfragment".
    atlas.put("/project/ProjectsEndFragment", RouteMeta.build(RouteType.FRAGMENT, ProjectHistoryFragment.class, "/project/projectsendfragment", "project", null, -1, -2147483648));
    atlas.put("/project/ProjectsFragment", RouteMeta.build(RouteType.FRAGMENT, ProjectsFragment.class, "/project/projectsfragment", "project", null, -1, -2147483648));
    // RecordListTabParentFragment is the last route; its key and class name agree.
    atlas.put("/project/RecordListTabParentFragment", RouteMeta.build(RouteType.FRAGMENT, RecordListTabParentFragment.class, "/project/recordlisttabparentfragment", "project", null, -1, -2147483648));
  }
}
