/*
 * Gson TypeToken that captures the generic type ArrayList<MapLayerTreeBean> for deserializing
 * lists.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class MapLayerTreeListType : TypeToken<ArrayList<MapLayerTreeBean>>()
