package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.bean.MapLayerTreeBean
import ef.a_2
import java.util.ArrayList

/**
 * Fixes the type argument to ArrayList<MapLayerTreeBean> in a named subclass.
 */
internal class MapLayerTreeListType : a_2<ArrayList<MapLayerTreeBean>>()
