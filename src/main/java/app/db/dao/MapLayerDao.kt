/*
 * Implements the layer lookup for map layers. It returns the tenant's MapLayerEntity rows whose
 * layer_id is in the given list, with the ids inlined as a quoted IN list.
 */
package app.db.dao

import app.query.LayerQuery
import com.elranix.lib_base.data.db.MapLayerEntity
import com.elranix.lib_base.util.CommonUtils
import org.litepal.LitePal

class MapLayerDao : LayerQuery<MapLayerEntity> {
    override fun queryByLayerId(
        layerIds: List<String>, tenantId: String
    ): List<MapLayerEntity>? {
        return LitePal.where(
                "tenant_id = ? and layer_id in (${CommonUtils.joinQuotedIds(layerIds)})", tenantId
        ).find(MapLayerEntity::class.java)
    }
}
