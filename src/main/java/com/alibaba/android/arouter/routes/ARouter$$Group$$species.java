/*
 * Fills the caller's atlas with the thirty routes of the species group. Each put maps a mixed-case
 * path to a RouteMeta holding the route type, the destination class, the lowercased path, the
 * group "species", no parameter-type map, priority -1 and extra Integer.MIN_VALUE. All but one
 * entry is a FRAGMENT, and the nav-menu entry is a PROVIDER. The destinations come from the base
 * ui package and its event, pictorial_book and species_shorthand subpackages. Entries are only
 * added, never removed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanlemex.species.provider.SpeciesNavMenuProvider;
import com.lanlemex.species.ui.FormRecordMapFragment;
import com.lanlemex.species.ui.ImageSaveToCollectionFragment;
import com.lanlemex.species.ui.RecordAddDetailFragment;
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment;
import com.lanlemex.species.ui.RecordAddSubDetailFragment;
import com.lanlemex.species.ui.RecordDetailFragment;
import com.lanlemex.species.ui.RecordTrackDetailFragment;
import com.lanlemex.species.ui.SelectorFragment;
import com.lanlemex.species.ui.SpeciesCodeSelectFragment;
import com.lanlemex.species.ui.event.EventManagerCopyToMeFragment;
import com.lanlemex.species.ui.event.EventManagerDetailFragment;
import com.lanlemex.species.ui.event.EventManagerFragment;
import com.lanlemex.species.ui.event.EventManagerMyReportFragment;
import com.lanlemex.species.ui.event.EventManagerMyReviewFragment;
import com.lanlemex.species.ui.event.EventReportAddFragment;
import com.lanlemex.species.ui.event.EventReportDetailFragment;
import com.lanlemex.species.ui.pictorial_book.SpeciesCollImagesFragment;
import com.lanlemex.species.ui.pictorial_book.SpeciesCollectionFragment;
import com.lanlemex.species.ui.pictorial_book.SpeciesCollectionLibFragment;
import com.lanlemex.species.ui.pictorial_book.SpeciesCollectionLibTreeFragment;
import com.lanlemex.species.ui.pictorial_book.SpeciesColDetailTabFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandAddFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandMyApplyFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandMyAuthFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandParentFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandMyRecordFragment;
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment;
import com.lanlemex.species.ui.species_shorthand.SubRecordDetailFragment;

import java.util.Map;

public class ARouter$$Group$$species implements IRouteGroup {
  /**
   * Every put writes into the supplied map. A null atlas throws NullPointerException at the first
   * put, and a key already present is overwritten with the value built here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says EventManagerAddFragment, but the destination is EventReportAddFragment from the
    // event package. That class is registered under no other key in this group, so this path is
    // the only way to reach it here.
    atlas.put("/species/EventManagerAddFragment", RouteMeta.build(RouteType.FRAGMENT, EventReportAddFragment.class, "/species/eventmanageraddfragment", "species", null, -1, -2147483648));
    atlas.put("/species/EventManagerCopyToMeFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerCopyToMeFragment.class, "/species/eventmanagercopytomefragment", "species", null, -1, -2147483648));
    atlas.put("/species/EventManagerDetailFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerDetailFragment.class, "/species/eventmanagerdetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/EventManagerFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerFragment.class, "/species/eventmanagerfragment", "species", null, -1, -2147483648));
    atlas.put("/species/EventManagerMyReportFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerMyReportFragment.class, "/species/eventmanagermyreportfragment", "species", null, -1, -2147483648));
    atlas.put("/species/EventManagerMyReviewFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerMyReviewFragment.class, "/species/eventmanagermyreviewfragment", "species", null, -1, -2147483648));
    // EventReportDetailFragment, unlike the add screen, is keyed under its own class name.
    atlas.put("/species/EventReportDetailFragment", RouteMeta.build(RouteType.FRAGMENT, EventReportDetailFragment.class, "/species/eventreportdetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/FormRecordMapFragment", RouteMeta.build(RouteType.FRAGMENT, FormRecordMapFragment.class, "/species/formrecordmapfragment", "species", null, -1, -2147483648));
    atlas.put("/species/ImageSaveToCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, ImageSaveToCollectionFragment.class, "/species/imagesavetocollectionfragment", "species", null, -1, -2147483648));
    atlas.put("/species/RecordAddDetailFragment", RouteMeta.build(RouteType.FRAGMENT, RecordAddDetailFragment.class, "/species/recordadddetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/RecordAddHeaderDetailFragment", RouteMeta.build(RouteType.FRAGMENT, RecordAddHeaderDetailFragment.class, "/species/recordaddheaderdetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/RecordAddSubDetailFragment", RouteMeta.build(RouteType.FRAGMENT, RecordAddSubDetailFragment.class, "/species/recordaddsubdetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/RecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, RecordDetailFragment.class, "/species/recorddetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/RecordTrackDetailFragment", RouteMeta.build(RouteType.FRAGMENT, RecordTrackDetailFragment.class, "/species/recordtrackdetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SelectorFragment", RouteMeta.build(RouteType.FRAGMENT, SelectorFragment.class, "/species/selectorfragment", "species", null, -1, -2147483648));
    // The key drops the Fragment suffix of SpeciesCodeSelectFragment. A lookup must therefore use
    // "/species/SpeciesCodeSelect" exactly; the full class name is not a key.
    atlas.put("/species/SpeciesCodeSelect", RouteMeta.build(RouteType.FRAGMENT, SpeciesCodeSelectFragment.class, "/species/speciescodeselect", "species", null, -1, -2147483648));
    // This key is spelled "Col" with one l, while the neighbouring entries use "Coll". The map
    // matches whole strings, so the spelling must be kept as it stands.
    atlas.put("/species/SpeciesColDetailTabFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesColDetailTabFragment.class, "/species/speciescoldetailtabfragment", "species", null, -1, -2147483648));
    // Worked example of the path rule: the key "/species/SpeciesCollImagesFragment" stores the
    // path "/species/speciescollimagesfragment". Because String keys compare case-sensitively,
    // only the mixed-case form finds this entry through the map.
    atlas.put("/species/SpeciesCollImagesFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesCollImagesFragment.class, "/species/speciescollimagesfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesCollectionFragment.class, "/species/speciescollectionfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesCollectionLibFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesCollectionLibFragment.class, "/species/speciescollectionlibfragment", "species", null, -1, -2147483648));
    // LibFragment and LibTreeFragment are separate keys with separate classes. Neither key matches
    // a lookup for the other, since the map compares whole strings rather than prefixes.
    atlas.put("/species/SpeciesCollectionLibTreeFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesCollectionLibTreeFragment.class, "/species/speciescollectionlibtreefragment", "species", null, -1, -2147483648));
    // This is the only PROVIDER entry in the species group; every other route opens a fragment.
    atlas.put("/species/SpeciesNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, SpeciesNavMenuProvider.class, "/species/speciesnavmenuprovider", "species", null, -1, -2147483648));
    // The shorthand entries are keyed by their class names, except for the parent and sub-detail
    // routes handled below.
    atlas.put("/species/SpeciesShorthandAddFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandAddFragment.class, "/species/speciesshorthandaddfragment", "species", null, -1, -2147483648));
    // The key drops "Parent", so "/species/SpeciesShorthandFragment" resolves to
    // SpeciesShorthandParentFragment.
    atlas.put("/species/SpeciesShorthandFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandParentFragment.class, "/species/speciesshorthandfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesShorthandHeadDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandHeadDetailFragment.class, "/species/speciesshorthandheaddetailfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesShorthandMyApplyFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandMyApplyFragment.class, "/species/speciesshorthandmyapplyfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesShorthandMyAuthFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandMyAuthFragment.class, "/species/speciesshorthandmyauthfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesShorthandMyRecordFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandMyRecordFragment.class, "/species/speciesshorthandmyrecordfragment", "species", null, -1, -2147483648));
    atlas.put("/species/SpeciesShorthandRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SpeciesShorthandRecordDetailFragment.class, "/species/speciesshorthandrecorddetailfragment", "species", null, -1, -2147483648));
    // The key says SpeciesShorthandSubDetailFragment, but the destination is
    // SubRecordDetailFragment from the species_shorthand package.
    atlas.put("/species/SpeciesShorthandSubDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SubRecordDetailFragment.class, "/species/speciesshorthandsubdetailfragment", "species", null, -1, -2147483648));
  }
}
