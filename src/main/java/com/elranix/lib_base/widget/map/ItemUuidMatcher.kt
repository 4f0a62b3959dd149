package com.elranix.lib_base.widget.map

import app.maplayer.MapLayerUiModel

/** Matches a [MapLayerUiModel] by uuid. */
internal class ItemUuidMatcher(
    private val uuid: String,
) : (MapLayerUiModel) -> Boolean { override fun invoke(layer: MapLayerUiModel): Boolean = layer.uuid == uuid }
