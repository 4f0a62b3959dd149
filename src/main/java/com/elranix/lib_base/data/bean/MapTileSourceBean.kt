/*
 * Describes one selectable map tile source: an osmdroid ITileSource with its name and lookup key,
 * plus offline-file, zoom-range and permission settings assigned after construction. Related
 * sources can be grouped in others, and the companion holds the key string constants.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable
import org.osmdroid.tileprovider.tilesource.ITileSource

/**
 * 地图源
 */
class MapTileSourceBean : Serializable {
    lateinit var tileSource: ITileSource
    lateinit var name: String
    lateinit var key: String
    var checkCodeNum: String? = null//提交图片的地图文件编码
    var mapDataSource: String? = null//地图数据 GPKG TIFF
    var localMapPath: String? = null
    var version: Int? = 1
    var loadMapOffline: Boolean = false//是否为离线地图
    /**
     * Zoom bounds default to 1.0 through 22.0; nothing here keeps the minimum below the maximum.
     */
    var maxZoomLevel: Double = 22.0
    var minZoomLevel: Double = 1.0
    var drawAuth: String? = null//用户图层权限 1： rw  0 ：r

    constructor(tileSource: ITileSource, name: String, key: String) {
        this.tileSource = tileSource
        this.name = name
        this.key = key
    }

    /**
     * Starts as an empty list for each instance; the reference is fixed, but its contents can
     * change.
     */
    val others: MutableList<MapTileSourceBean> = ArrayList()


    companion object {
        const val key_outdoor = "outdoor"
        const val key_satellite = "satellite"
        const val key_vector = "vector"
        const val key_terrain = "terrain"

        const val KEY_TianDiTuVec = "TianDiTuVec"
        const val KEY_TianDiTuVecA = "TianDiTuVecA"
        const val KEY_TianDiTuCia = "TianDiTuCia"
        const val KEY_TianDiTuImg = "TianDiTuImg"
        const val KEY_TianDiTuTer = "TianDiTuTer"
        const val KEY_TianDiTuTerA = "TianDiTuTerA"
        const val KEY_OutdoorImg = "OutdoorImg"
        const val KEY_SatelliteImg = "SatelliteImg"
    }

}
