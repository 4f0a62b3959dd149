package app.remote

import app.maplayer.MapLayerUiModel

interface LayerApi {
    /**
     * geomType is required, while type name, start and end date and layer id may be null.
     */
    suspend fun queryLayerPage(
        current: Int,
        pageSize: Int,
        geomType: String,
        typeName: String?,
        startDate: String?,
        endDate: String?,
        layerId: Int?
    ): List<MapLayerUiModel>

    suspend fun hasUnsyncedLayers(): Boolean
    suspend fun getAllLayers(): List<MapLayerUiModel>
    suspend fun getLayerByUuid(id: String): MapLayerUiModel?
    /**
     * layerStatus defaults to null, so callers may leave it out.
     */
    suspend fun getLayersByTypes(
        types: List<String>?,
        layerStatus: Int? = null
    ): List<MapLayerUiModel>

    /**
     * ids defaults to null, so the call works without arguments.
     */
    suspend fun getLayersByIds(ids: List<String>? = null): List<MapLayerUiModel>
}
