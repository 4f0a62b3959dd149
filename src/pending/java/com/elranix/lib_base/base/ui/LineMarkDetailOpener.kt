/*
 * Click handler for line-string marks that registers the mark as a FeatureSwitch layer, then opens
 * the marker detail screen with an empty Bundle.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle

import config.FeatureSwitch

import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.ormlite_db.table.MarkEntity

class LineMarkDetailOpener(private val activity: BaseMapActivity) : (MarkEntity) -> Unit {
    override fun invoke(it: MarkEntity) {
        FeatureSwitch.addLayer(MapLayerBean.toMapLayerBean(it))
        activity.navigate("/map/MarkerDetailFragment", Bundle())
    }
}
