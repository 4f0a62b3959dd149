/*
 * Registers ten fragment routes of the "base" group into the routing map that ARouter passes in.
 * Each entry maps a mixed-case path to a RouteMeta that holds the route type, the target class, a
 * lowercase copy of the path, the group name, and default values for parameter types, priority and
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elranix.lib_base.base.popwindow.ImagePreviewFragment;
import com.elranix.lib_base.base.ui.AiRecognizeFragment;
import com.elranix.lib_base.base.ui.CommonSpeciesSelectorFragment;
import com.elranix.lib_base.base.ui.MediaPreviewFragment;
import com.elranix.lib_base.base.ui.RichTextViewFragment;
import com.elranix.lib_base.base.ui.SelectorSpeciesOnLineFragment;
import com.elranix.lib_base.location.AutoRunSettingFragment;
import com.elranix.lib_base.location.KeepLiveHintFragment;
import com.elranix.lib_base.test.FixTrackRecordFragment;
import com.elranix.lib_base.widget.inputView.InputLocationFragment;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lowercase. String keys compare
    // case-sensitively, so a lookup of "/base/airecognizefragment" in this map finds nothing.
    atlas.put("/base/AiRecognizeFragment", RouteMeta.build(RouteType.FRAGMENT, AiRecognizeFragment.class, "/base/airecognizefragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AutoRunSettingFragment", RouteMeta.build(RouteType.FRAGMENT, AutoRunSettingFragment.class, "/base/autorunsettingfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/CommonSpeciesSelectorFragment", RouteMeta.build(RouteType.FRAGMENT, CommonSpeciesSelectorFragment.class, "/base/commonspeciesselectorfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/FixTrackRecordFragment", RouteMeta.build(RouteType.FRAGMENT, FixTrackRecordFragment.class, "/base/fixtrackrecordfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/ImagePreviewFragment", RouteMeta.build(RouteType.FRAGMENT, ImagePreviewFragment.class, "/base/imagepreviewfragment", "base", null, -1, Integer.MIN_VALUE));
    // The key ends in "InputLocation" while the target is InputLocationFragment. Callers must pass
    // the key as written, and renaming the class leaves the key unchanged.
    atlas.put("/base/InputLocation", RouteMeta.build(RouteType.FRAGMENT, InputLocationFragment.class, "/base/inputlocation", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/KeepLiveHintFragment", RouteMeta.build(RouteType.FRAGMENT, KeepLiveHintFragment.class, "/base/keeplivehintfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/MediaPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, MediaPreviewFragment.class, "/base/mediapreviewfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/RichTextViewFragment", RouteMeta.build(RouteType.FRAGMENT, RichTextViewFragment.class, "/base/richtextviewfragment", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/SelectorSpeciesOnLineFragment", RouteMeta.build(RouteType.FRAGMENT, SelectorSpeciesOnLineFragment.class, "/base/selectorspeciesonlinefragment", "base", null, -1, Integer.MIN_VALUE));
  }
}
