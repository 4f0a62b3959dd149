/*
 * Builds the osmdroid tile ranges covering a bounding box for every zoom level in a range, and
 * counts the tiles across them.
 */
package com.elranix.lib_base.util

import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.IterableWithSize
import org.osmdroid.util.MapTileArea
import org.osmdroid.util.MapTileAreaList

/**
 * Description 静态缓存瓦片
 */
object TileAreaUtils {

    /**
     * 计算覆盖地图区域瓦片的tilearea
     */
    fun getTileAreaList(pBB:BoundingBox, pZoomMin:Int, pZoomMax:Int): IterableWithSize<Long> {
        val mapTileAreaList = MapTileAreaList()
        // The range is inclusive; if pZoomMin exceeds pZoomMax, the list stays empty and the count
        // is 0.
        for (j in pZoomMin..pZoomMax) {
            val tile_area = MapTileArea().set(j, CacheManager.getTilesRect(pBB, j))
            mapTileAreaList.list.add(tile_area)
        }
        return mapTileAreaList
    }

    /**
     * 计算覆盖地图区域瓦片的数量
     * @return number of tiles
     */
    fun countTileAreas(pBB: BoundingBox,  pZoomMin:Int, pZoomMax:Int): Int {
        // The size is the total of tiles summed over all zoom levels added above.
        return getTileAreaList(pBB,pZoomMin,pZoomMax).size()
    }


}
