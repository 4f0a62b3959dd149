/*
 * Registers the "login" route group: loadInto adds four path-to-RouteMeta entries to the map it is
 * given, three fragment destinations and LoginProvider as a provider, each with null parameter
 * types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.module_login.LoginProvider;
import com.dravivia.module_login.ui.LoginFragment;
import com.dravivia.module_login.ui.LoginMasterFragment;
import com.dravivia.module_login.ui.ProtocolPrivacyFragment;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: key "/login/LoginFragment" yields a FRAGMENT entry for LoginFragment.class whose
    // stored path is "/login/loginfragment"; Map keys compare case-sensitively, so only the
    // mixed-case key finds it.
    atlas.put("/login/LoginFragment", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/loginfragment", "login", null, -1, -2147483648));
    atlas.put("/login/LoginProvider", RouteMeta.build(RouteType.PROVIDER, LoginProvider.class, "/login/loginprovider", "login", null, -1, -2147483648));
    atlas.put("/login/MasterLoginFragment", RouteMeta.build(RouteType.FRAGMENT, LoginMasterFragment.class, "/login/masterloginfragment", "login", null, -1, -2147483648));
    atlas.put("/login/ProtocolPrivacyFragment", RouteMeta.build(RouteType.FRAGMENT, ProtocolPrivacyFragment.class, "/login/protocolprivacyfragment", "login", null, -1, -2147483648));
  }
}
