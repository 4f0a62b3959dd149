/*
 * Registers the "doc" group: one navigation menu provider and three reference fragments for
 * detail, preview and tab views, each storing the lowercase form of its path inside its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanlemex.doc.provider.DocNavMenuProvider;
import com.lanlemex.doc.ui.DocReferenceDetailFragment;
import com.lanlemex.doc.ui.DocReferencePreviewFragment;
import com.lanlemex.doc.ui.DocReferenceTabFragment;

import java.util.Map;

public class ARouter$$Group$$doc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This PROVIDER entry is put before the fragments, but the order of put calls has no effect on
    // lookup, since the Map is keyed by path alone.
    atlas.put("/doc/DocNavMenuProvider", RouteMeta.build(RouteType.PROVIDER, DocNavMenuProvider.class, "/doc/docnavmenuprovider", "doc", null, -1, Integer.MIN_VALUE));
    atlas.put("/doc/DocReferenceDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DocReferenceDetailFragment.class, "/doc/docreferencedetailfragment", "doc", null, -1, Integer.MIN_VALUE));
    atlas.put("/doc/DocReferencePreviewFragment", RouteMeta.build(RouteType.FRAGMENT, DocReferencePreviewFragment.class, "/doc/docreferencepreviewfragment", "doc", null, -1, Integer.MIN_VALUE));
    atlas.put("/doc/DocReferenceTabFragment", RouteMeta.build(RouteType.FRAGMENT, DocReferenceTabFragment.class, "/doc/docreferencetabfragment", "doc", null, -1, Integer.MIN_VALUE));
  }
}
