/*
 * Registers the "mine" route group: loadInto puts 15 entries into the supplied map, 12 fragment
 * routes, UCropActivity as the only activity route and two providers, MineNavMenuProvider and
 * NoticeProvider. Each entry is keyed by its mixed-case path, stores the lowercase form of that
 * path and group "mine", and passes null parameter types, priority -1 and extra Integer.MIN_VALUE.
 * Entries are put in key order, but with distinct keys the order does not change the resulting
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanlemex.species.provider.MineNavMenuProvider;
import com.dravivia.module_mine.provider.NoticeProvider;
import com.dravivia.module_mine.ui.UCropActivity;
import com.dravivia.module_mine.ui.AppInstructionsVideoFragment;
import com.dravivia.module_mine.ui.MineFragment;
import com.dravivia.module_mine.ui.UserListFragment;
import com.dravivia.module_mine.ui.UserLocationFragment;
import com.dravivia.module_mine.ui.MyNoticeFragment;
import com.dravivia.module_mine.ui.UserDetailFragment;
import com.dravivia.module_mine.ui.MyScheduleFragment;
import com.dravivia.module_mine.ui.NoticeDetailFragment;
import com.dravivia.module_mine.ui.PrivacyCenterFragment;
import com.dravivia.module_mine.ui.SettingFragment;
import com.dravivia.module_mine.ui.UserInfoEditFragment;
import com.dravivia.module_mine.ui.UserInfoFragment;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: key "/mine/AppInstructionsVideoFragment" yields a FRAGMENT route to
    // AppInstructionsVideoFragment.class with stored path "/mine/appinstructionsvideofragment";
    // the lowercase string is not itself a key.
    atlas.put("/mine/AppInstructionsVideoFragment", RouteMeta.build(RouteType.FRAGMENT, AppInstructionsVideoFragment.class, "/mine/appinstructionsvideofragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, -2147483648));
    // MineNavMenuProvider is imported from com.lanlemex.species rather than com.dravivia.module_mine
    // like the other entries. Its group is "mine" because its path starts with "/mine/".
    atlas.put("/mine/MineNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, MineNavMenuProvider.class, "/mine/minenavmenuprovider", "mine", null, -1, -2147483648));
    atlas.put("/mine/MyNoticeFragment", RouteMeta.build(RouteType.FRAGMENT, MyNoticeFragment.class, "/mine/mynoticefragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/MyScheduleFragment", RouteMeta.build(RouteType.FRAGMENT, MyScheduleFragment.class, "/mine/myschedulefragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/NoticeDetailFragment", RouteMeta.build(RouteType.FRAGMENT, NoticeDetailFragment.class, "/mine/noticedetailfragment", "mine", null, -1, -2147483648));
    // Second PROVIDER route in this group, placed between the notice fragment and the privacy
    // fragment only because of key ordering.
    atlas.put("/mine/NoticeProvider", RouteMeta.build(RouteType.PROVIDER, NoticeProvider.class, "/mine/noticeprovider", "mine", null, -1, -2147483648));
    atlas.put("/mine/PrivacyCenterFragment", RouteMeta.build(RouteType.FRAGMENT, PrivacyCenterFragment.class, "/mine/privacycenterfragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/SettingFragment", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/mine/settingfragment", "mine", null, -1, -2147483648));
    // UCropActivity is routed as RouteType.ACTIVITY, so it is the one destination here that is an
    // activity rather than a fragment or provider.
    atlas.put("/mine/UCropActivity", RouteMeta.build(RouteType.ACTIVITY, UCropActivity.class, "/mine/ucropactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UserDetailFragment", RouteMeta.build(RouteType.FRAGMENT, UserDetailFragment.class, "/mine/userdetailfragment", "mine", null, -1, -2147483648));
    // UserInfoEditFragment and UserInfoFragment are separate routes; the keys differ after
    // "/mine/UserInfo", so neither put replaces the other.
    atlas.put("/mine/UserInfoEditFragment", RouteMeta.build(RouteType.FRAGMENT, UserInfoEditFragment.class, "/mine/userinfoeditfragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/UserInfoFragment", RouteMeta.build(RouteType.FRAGMENT, UserInfoFragment.class, "/mine/userinfofragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/UserListFragment", RouteMeta.build(RouteType.FRAGMENT, UserListFragment.class, "/mine/userlistfragment", "mine", null, -1, -2147483648));
    // Key "/mine/UsersLocationManagerFragment" opens UserLocationFragment; the key's
    // "UsersLocationManager" wording does not match the class name, and the stored path is
    // "/mine/userslocationmanagerfragment".
    atlas.put("/mine/UsersLocationManagerFragment", RouteMeta.build(RouteType.FRAGMENT, UserLocationFragment.class, "/mine/userslocationmanagerfragment", "mine", null, -1, -2147483648));
  }
}
