package com.elranix.lib_base.widget.map

import app.maplayer.MapLayerUiModel

/**
 * Matches a [MapLayerUiModel] whose uuid equals the given one.
 */
internal class ItemUuidFilter(
    private val uuid: String,
) : (MapLayerUiModel) -> Boolean { override fun invoke(layer: MapLayerUiModel): Boolean = layer.uuid == uuid }
