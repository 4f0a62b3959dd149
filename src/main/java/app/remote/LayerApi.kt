package app.remote

import app.maplayer.MapLayerUiModel

interface LayerApi {
    /**
     * name is required, while type, owner, place code and status may be null.
     */
    suspend fun getLayers(
        currentPage: Int,
        pageSize: Int,
        name: String,
        type: String?,
        ownerUserId: String?,
        placeCode: String?,
        layerStatus: Int?
    ): List<MapLayerUiModel>

    suspend fun hasUnsyncedLayers(): Boolean
    suspend fun getAllLayers(): List<MapLayerUiModel>
    suspend fun getLayerDetail(id: String): MapLayerUiModel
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
