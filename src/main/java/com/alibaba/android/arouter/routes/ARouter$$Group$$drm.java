/*
 * Registers the "drm" group: a menu provider plus four record kinds, each with add, detail and
 * list fragments, for thirteen routes in all. Every fragment key follows one pattern, "/drm/" plus
 * the kind, "Record", then Add, Detail or List, then "Fragment", and maps to the class of the same
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.drm.provider.DRMMenuProvider;
import com.dravivia.drm.ui.DiseaseRecordAddFragment;
import com.dravivia.drm.ui.DiseaseRecordDetailFragment;
import com.dravivia.drm.ui.DiseaseRecordListFragment;
import com.dravivia.drm.ui.InvasiveSpeciesRecordAddFragment;
import com.dravivia.drm.ui.InvasiveSpeciesRecordDetailFragment;
import com.dravivia.drm.ui.InvasiveSpeciesRecordListFragment;
import com.dravivia.drm.ui.NaturalDisasterRecordAddFragment;
import com.dravivia.drm.ui.NaturalDisasterRecordDetailFragment;
import com.dravivia.drm.ui.NaturalDisasterRecordListFragment;
import com.dravivia.drm.ui.PestsDiseasesRecordAddFragment;
import com.dravivia.drm.ui.PestsDiseasesRecordDetailFragment;
import com.dravivia.drm.ui.PestsDiseasesRecordListFragment;

import java.util.Map;

public class ARouter$$Group$$drm implements IRouteGroup {
  /**
   * Each put passes null for the parameter-type map, priority -1 and extras Integer.MIN_VALUE, so
   * these fragments register no parameter types and carry only default values.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the single PROVIDER entry. Resolving "/drm/DRMMenuProvider" yields a DRMMenuProvider
    // object, while its stored path "/drm/drmmenuprovider" is the key in lowercase.
    atlas.put("/drm/DRMMenuProvider", RouteMeta.build(RouteType.PROVIDER, DRMMenuProvider.class, "/drm/drmmenuprovider", "drm", null, -1, Integer.MIN_VALUE));
    // Disease records: fragments for adding, viewing and listing them. A new record kind would
    // need its three keys added in the same form to be reachable by path.
    atlas.put("/drm/DiseaseRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, DiseaseRecordAddFragment.class, "/drm/diseaserecordaddfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/DiseaseRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DiseaseRecordDetailFragment.class, "/drm/diseaserecorddetailfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/DiseaseRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, DiseaseRecordListFragment.class, "/drm/diseaserecordlistfragment", "drm", null, -1, Integer.MIN_VALUE));
    // Invasive species records, with the same add, detail and list roles as the disease entries.
    atlas.put("/drm/InvasiveSpeciesRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, InvasiveSpeciesRecordAddFragment.class, "/drm/invasivespeciesrecordaddfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/InvasiveSpeciesRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, InvasiveSpeciesRecordDetailFragment.class, "/drm/invasivespeciesrecorddetailfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/InvasiveSpeciesRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, InvasiveSpeciesRecordListFragment.class, "/drm/invasivespeciesrecordlistfragment", "drm", null, -1, Integer.MIN_VALUE));
    // Natural disaster records, with the same three roles.
    atlas.put("/drm/NaturalDisasterRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, NaturalDisasterRecordAddFragment.class, "/drm/naturaldisasterrecordaddfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/NaturalDisasterRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, NaturalDisasterRecordDetailFragment.class, "/drm/naturaldisasterrecorddetailfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/NaturalDisasterRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, NaturalDisasterRecordListFragment.class, "/drm/naturaldisasterrecordlistfragment", "drm", null, -1, Integer.MIN_VALUE));
    // Pests and diseases records, the last of the four record kinds, again with add, detail and
    // list fragments.
    atlas.put("/drm/PestsDiseasesRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, PestsDiseasesRecordAddFragment.class, "/drm/pestsdiseasesrecordaddfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/PestsDiseasesRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PestsDiseasesRecordDetailFragment.class, "/drm/pestsdiseasesrecorddetailfragment", "drm", null, -1, Integer.MIN_VALUE));
    atlas.put("/drm/PestsDiseasesRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, PestsDiseasesRecordListFragment.class, "/drm/pestsdiseasesrecordlistfragment", "drm", null, -1, Integer.MIN_VALUE));
  }
}
