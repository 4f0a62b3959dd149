/*
 * On a mark click, converts the mark to a MapLayerBean and registers it with FeatureSwitch before
 * navigating to the marker detail screen.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle

import config.FeatureSwitch

import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.ormlite_db.table.MarkEntity

class LayerMarkDetailOpener(private val activity: BaseMapActivity) : (MarkEntity) -> Unit {
    override fun invoke(it: MarkEntity) {
        FeatureSwitch.addLayer(MapLayerBean.toMapLayerBean(it))
        // The Bundle is empty, so the mark's data goes only through the addLayer call above.
        activity.navigate("/map/MarkerDetailFragment", Bundle())
    }
}
