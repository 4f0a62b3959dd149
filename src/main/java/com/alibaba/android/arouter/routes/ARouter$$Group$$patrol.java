/*
 * Registers the "patrol" route group: loadInto puts 13 entries into the supplied map, 11 fragment
 * routes and two provider routes, PatrolNavMenuProvider and PatrolPhotoAlbumsProviderImpl. Each
 * key is a mixed-case "/patrol/" path, and the RouteMeta it maps to stores the lowercase form of
 * that path, group "patrol", null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.patrol.provider.PatrolNavMenuProvider;
import com.dravivia.patrol.provider.PatrolPhotoAlbumsProviderImpl;
import com.dravivia.patrol.ui.PatrolFormRecordAllListFragment;
import com.dravivia.patrol.ui.PatrolFormRecordListTabParentFragment;
import com.dravivia.patrol.ui.PatrolFormRecordMyListFragment;
import com.dravivia.patrol.ui.PatrolPhotoAlbumFragment;
import com.dravivia.patrol.ui.PatrolTaskCreateFragment;
import com.dravivia.patrol.ui.PatrolTaskDetailFragment;
import com.dravivia.patrol.ui.PatrolTaskTabDetailFragment;
import com.dravivia.patrol.ui.PatrolTasksFragment;
import com.dravivia.patrol.ui.PatrolTasksTabFragment;
import com.dravivia.patrol.ui.RankLevelParentFragment;
import com.dravivia.patrol.ui.RecordRankLevelFragment;

import java.util.Map;

public class ARouter$$Group$$patrol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three PatrolFormRecord keys (AllList, ListTabParent, MyList) each open the class of the
    // same name; the ListTabParent key sorts between the other two, so it comes second.
    atlas.put("/patrol/PatrolFormRecordAllListFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolFormRecordAllListFragment.class, "/patrol/patrolformrecordalllistfragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolFormRecordListTabParentFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolFormRecordListTabParentFragment.class, "/patrol/patrolformrecordlisttabparentfragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolFormRecordMyListFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolFormRecordMyListFragment.class, "/patrol/patrolformrecordmylistfragment", "patrol", null, -1, -2147483648));
    // First of the two PROVIDER routes here; its stored path is "/patrol/patrolnavmenuprovider".
    atlas.put("/patrol/PatrolNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, PatrolNavMenuProvider.class, "/patrol/patrolnavmenuprovider", "patrol", null, -1, -2147483648));
    // Key "/patrol/PatrolPhotoAlbumsFragment" uses "Albums" while the class is
    // PatrolPhotoAlbumFragment, so the plural form is the one a lookup must use.
    atlas.put("/patrol/PatrolPhotoAlbumsFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolPhotoAlbumFragment.class, "/patrol/patrolphotoalbumsfragment", "patrol", null, -1, -2147483648));
    // Second PROVIDER route; the class name ends in Impl and so does the key,
    // "/patrol/PatrolPhotoAlbumsProviderImpl".
    atlas.put("/patrol/PatrolPhotoAlbumsProviderImpl", RouteMeta.build(RouteType.PROVIDER, PatrolPhotoAlbumsProviderImpl.class, "/patrol/patrolphotoalbumsproviderimpl", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolTaskCreateFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolTaskCreateFragment.class, "/patrol/patroltaskcreatefragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolTaskDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolTaskDetailFragment.class, "/patrol/patroltaskdetailfragment", "patrol", null, -1, -2147483648));
    // PatrolTaskTabDetailFragment and PatrolTaskDetailFragment above are distinct routes with
    // distinct classes; likewise PatrolTasksFragment and PatrolTasksTabFragment below.
    atlas.put("/patrol/PatrolTaskTabDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolTaskTabDetailFragment.class, "/patrol/patroltasktabdetailfragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolTasksFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolTasksFragment.class, "/patrol/patroltasksfragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/PatrolTasksTabFragment", RouteMeta.build(RouteType.FRAGMENT, PatrolTasksTabFragment.class, "/patrol/patroltaskstabfragment", "patrol", null, -1, -2147483648));
    // RankLevelParentFragment and RecordRankLevelFragment end the group; both keys start with a
    // capital R, which sorts after every "Patrol" key.
    atlas.put("/patrol/RankLevelParentFragment", RouteMeta.build(RouteType.FRAGMENT, RankLevelParentFragment.class, "/patrol/ranklevelparentfragment", "patrol", null, -1, -2147483648));
    atlas.put("/patrol/RecordRankLevelFragment", RouteMeta.build(RouteType.FRAGMENT, RecordRankLevelFragment.class, "/patrol/recordranklevelfragment", "patrol", null, -1, -2147483648));
  }
}
