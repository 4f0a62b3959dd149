/*
 * True for a MapLayerUiModel whose uuid equals the given uuid exactly.
 */
package com.elranix.lib_base.widget.map

import app.maplayer.MapLayerUiModel

internal class ItemUuidPredicate(
    private val uuid: String,
) : (MapLayerUiModel) -> Boolean { override fun invoke(layer: MapLayerUiModel): Boolean = layer.uuid == uuid }
