/*
 * Adds the six pservice routes to the caller's atlas. Each key is a mixed-case path, and each
 * RouteMeta carries the route type, the destination class, the lowercased path, the group
 * "pservice", no parameter-type map, priority -1 and extra Integer.MIN_VALUE. Entries are only
 * added and never cleared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.patrol.provider.PubServiceNavMenuProvider;
import com.dravivia.public_service.ui.PreBookApproveDetailFragment;
import com.dravivia.public_service.ui.PreBookApproveSuperFragment;
import com.dravivia.public_service.ui.TeamAppointmentDetailFragment;
import com.dravivia.public_service.ui.VolunteerApplyDetailFragment;
import com.dravivia.public_service.ui.VolunteerApplyTabFragment;

import java.util.Map;

public class ARouter$$Group$$pservice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key ends in PersonDetailFragment but resolves to PreBookApproveDetailFragment. The team
    // key two lines down works the same way and resolves to TeamAppointmentDetailFragment.
    atlas.put("/pservice/PreBookApprovePersonDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PreBookApproveDetailFragment.class, "/pservice/prebookapprovepersondetailfragment", "pservice", null, -1, -2147483648));
    atlas.put("/pservice/PreBookApproveSuperFragment", RouteMeta.build(RouteType.FRAGMENT, PreBookApproveSuperFragment.class, "/pservice/prebookapprovesuperfragment", "pservice", null, -1, -2147483648));
    atlas.put("/pservice/PreBookApproveTeamDetailFragment", RouteMeta.build(RouteType.FRAGMENT, TeamAppointmentDetailFragment.class, "/pservice/prebookapproveteamdetailfragment", "pservice", null, -1, -2147483648));
    // This is the only PROVIDER entry in the group; the other five are fragments.
    atlas.put("/pservice/PubServiceNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, PubServiceNavMenuProvider.class, "/pservice/pubservicenavmenuprovider", "pservice", null, -1, -2147483648));
    atlas.put("/pservice/VolunteerApplyDetailFragment", RouteMeta.build(RouteType.FRAGMENT, VolunteerApplyDetailFragment.class, "/pservice/volunteerapplydetailfragment", "pservice", null, -1, -2147483648));
    // Each key differs only in case from the path stored inside its RouteMeta. Map keys compare
    // Strings case-sensitively, so a lookup must use the mixed-case key exactly.
    atlas.put("/pservice/VolunteerApplyTabFragment", RouteMeta.build(RouteType.FRAGMENT, VolunteerApplyTabFragment.class, "/pservice/volunteerapplytabfragment", "pservice", null, -1, -2147483648));
  }
}
