/*
 * Builds the list of map layers, each a MapTileSourceBean wrapping an osmdroid tile source, from
 * fixed built-in providers plus user-defined custom maps. Private helpers turn a host or URL
 * template into the matching source class. buildMapSources first stores the custom maps in
 * customMaps, then uses them both to set local map paths on built-in layers and to append extra
 * layers.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.MapTileSourceBean
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

object MapTileSources : TileSourceFactory() {

    private const val TIANDITU_TOKEN = "YOUR_TIANDITU_TOKEN"

    val tianDiTuImg = createWmtsSource("tianditu.com/DataServer?T=img_w&tk=$TIANDITU_TOKEN", "TianDiTuImg")
    private val tianDiTuTer = createParamSource("tianditu.com/DataServer?T=ter_w&tk=$TIANDITU_TOKEN", "TianDiTuTer")
    private val tianDiTuVec = createParamSource("tianditu.com/DataServer?T=vec_w&tk=$TIANDITU_TOKEN", "TianDiTuVec")
    private val tianDiTuCia = createParamSource("tianditu.com/DataServer?T=cia_w&tk=$TIANDITU_TOKEN", "TianDiTuCia")
    private val tianDiTuTerA = createParamSource("tianditu.com/DataServer?T=cta_w&tk=$TIANDITU_TOKEN", "TianDiTuTerA")
    private val tianDiTuVecA = createParamSource("tianditu.com/DataServer?T=cva_w&tk=$TIANDITU_TOKEN", "TianDiTuVecA")

    // MapBox
    private const val MAPBOX_STYLE_ID = "YOUR_MAPBOX_STYLE_ID"
    val writer = SqlTileWriter()

    private val mapBox1 =
        createMapBoxSource("https://api.mapbox.com/styles/v1/example-user/$MAPBOX_STYLE_ID/tiles/256", "MapBox1")

    private val zkxtImg = createImgSource()

    /**
     * Refilled in place by buildMapSources rather than reassigned, so a caller holding this list
     * sees later updates.
     */
    var customMaps: MutableList<CustomMapBean> = mutableListOf()
        private set

    private fun buildHostUrls(host: String): Array<String> {
        return arrayOf(
            "http://t0.$host",
            "http://t1.$host",
            "http://t2.$host",
            "http://t3.$host",
            "http://t4.$host",
            "http://t5.$host",
            "http://t6.$host",
            "http://t7.$host"
        )
    }

    private fun createTmsSource(
        element: String,
        name: String,
        minZoom: Int = 1,
        maxZoom: Int = 20,
        tileSize: Int = 256
    ): OnlineTileSourceBase {
        // A trailing @png, @jpeg or @webp picks the extension, and any other ending gives none;
        // "h/{z}/{x}/{y}@png" gives ".png" with template mode on, since it contains "/{z}".
        val extension =
            if (element.endsWith("@png")) ".png"
            else if (element.endsWith("@jpeg")) ".jpeg"
            else if (element.endsWith("@webp")) ".webp"
            else ""

        val z = element.contains("/{z}")

        // The string is both the template and the sole base URL; tileSize is not forwarded because
        // TmsTileSource fixes 256.
        return TmsTileSource(
            name,
            minZoom,
            maxZoom,
            extension,
            z,
            element,
            arrayOf(element)
        )
    }

    /**
     * Same parsing as createTmsSource, but the result keeps rows in XYZ order and uses the given
     * tile size.
     */
    private fun createXySource(
        element: String,
        name: String,
        minZoom: Int = 1,
        maxZoom: Int = 20,
        tileSize: Int = 256
    ): OnlineTileSourceBase {
        val extension =
            if (element.endsWith("@png")) ".png"
            else if (element.endsWith("@jpeg")) ".jpeg"
            else if (element.endsWith("@webp")) ".webp"
            else ""

        val z = element.contains("/{z}")

        return TemplateXYTileSource(
            name,
            minZoom,
            maxZoom,
            tileSize,
            extension,
            z,
            element,
            arrayOf(element)
        )
    }

    /**
     * The URL goes in as the second constructor argument, which MapBoxAccessTileSource passes on
     * to its base class.
     */
    private fun createMapBoxSource(url: String, name: String): OnlineTileSourceBase {
        return MapBoxAccessTileSource(name, url)
    }

    // 创建MBTiles格式数据源
    fun createMbTilesSource(rasterName: String, tenantId: String): OnlineTileSourceBase {
        // The tenant and raster name form the path, and the raster name also names the source.
        val url = "https://tiles.example/get_mbtile/${tenantId}/${rasterName}.mbtiles"
        return MbTilesTileSource(rasterName, arrayOf(url))
    }

    /**
     * rasterId names the source and url is its sole base URL; rows are flipped to TMS order for
     * each tile.
     */
    fun createPngUrlSource(url: String, rasterId: String): OnlineTileSourceBase {
        return PngUrlTemplateTileSource(rasterId, arrayOf(url))
    }

    /**
     * As createPngUrlSource, but rows stay in XYZ order and tiles are 512 pixels.
     */
    fun createWebpUrlSource(url: String, rasterId: String): OnlineTileSourceBase {
        return WebpUrlTemplateTileSource(rasterId, arrayOf(url))
    }

    /**
     * Each resulting URL ends in the host's own query, which ParamTileSource extends with &X=, &Y=
     * and &L=.
     */
    private fun createParamSource(
        host: String,
        name: String,
        minZoom: Int = 1,
        maxZoom: Int = 27,
        tileSize: Int = 256
    ): OnlineTileSourceBase {
        val url = buildHostUrls(host)
        return ParamTileSource(name, minZoom, maxZoom, tileSize, url)
    }

    /**
     * Zoom range and tile size are fixed inside WmtsTileSource, so only the hosts and the name
     * vary.
     */
    private fun createWmtsSource(host: String, name: String): OnlineTileSourceBase {
        val url = buildHostUrls(host)

        return WmtsTileSource(name, url)
    }

    fun createCiaSource(): OnlineTileSourceBase {
        val url = "https://api.open.geovisearth.com/map/v1/cia"
        return CiaTileSource(arrayOf(url))
    }

    fun createImgSource(): OnlineTileSourceBase {
        return ImgTileSource()
    }

    /**
     * Builds a fresh list on each call in a fixed order: satellite, outdoor, vector, image,
     * terrain, then custom layers. A null list keeps the previous customMaps, and an empty one
     * clears them.
     */
    fun buildMapSources(list: List<CustomMapBean>? = null): List<MapTileSourceBean> {
        if (list != null) {
            customMaps.clear()
            customMaps.addAll(list)
        }
        val tileSources = mutableListOf<MapTileSourceBean>()


        tileSources.add(
            MapTileSourceBean(createImgSource(), "卫星图", "SatelliteImg").apply {
                // The annotation layer rides in others instead of the top-level list.
                others.add(MapTileSourceBean(createCiaSource(), "卫星图标注图", "SatelliteImg_BiaoZhu_online"))
                mapDataSource = "中科星图"
                checkCodeNum = "GS(2026)3166号"
                drawAuth = "甲测资字34100640"
                // If several custom maps share a type, the last match's localMapPath wins.
                customMaps?.forEach {
                    if (it.type == "satellite") {
                        localMapPath = it.localMapPath
                    }
                }
            }
        )

        //户外图的自定义地图
        tileSources.add(MapTileSourceBean(createMapBoxSource("https://api.mapbox.com/styles/v1/example-user/$MAPBOX_STYLE_ID/tiles/256","MapBox1_online"), "户外图", "OutdoorImg").apply {
            customMaps?.forEach {
                if (it.type == "outdoor") {
                    localMapPath = it.localMapPath
                }
            }
        }
        )
        tileSources.add(
            MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=vec_w&tk=$TIANDITU_TOKEN","TianDiTuVec_online"), "矢量图", "TianDiTuVec").apply {
                // Caps this layer at zoom 18 on the bean, below the source's own maximum of 27.
                maxZoomLevel = (18).toDouble()
                others.add(MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=cva_w&tk=$TIANDITU_TOKEN","TianDiTuVecA_online"), "矢量图标注图","TianDiTuVecA"))
                checkCodeNum = "GS（2024）0568号"
                drawAuth = "甲测资字1100471"
                mapDataSource = "天地图"
                customMaps?.forEach {
                    if (it.type == "vector") {
                        localMapPath = it.localMapPath
                    }
                }
            }
        )
        // Unlike the other built-in layers, this one takes no localMapPath from the custom maps.
        tileSources.add(
            MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=img_w&tk=$TIANDITU_TOKEN","TianDiTuImg_online"), "影像图", "TianDiTuImg").apply {
                maxZoomLevel = (18).toDouble()
                others.add(MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=cia_w&tk=$TIANDITU_TOKEN","TianDiTuCia"), "影像图标注图", "TianDiTuCia"))
                checkCodeNum = "GS（2024）0568号"
                drawAuth = "甲测资字1100471"
                mapDataSource = "天地图"
            }
        )
        tileSources.add(
            MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=ter_w&tk=$TIANDITU_TOKEN","TianDiTuTer_online"), "地形图", "TianDiTuTer").apply {
                maxZoomLevel = (18).toDouble()
                others.add(MapTileSourceBean(createParamSource("tianditu.com/DataServer?T=cta_w&tk=$TIANDITU_TOKEN","TianDiTuTerA"), "地形图标注图", "TianDiTuTerA"))
                checkCodeNum = "GS（2024）0568号"
                drawAuth = "甲测资字1100471"
                mapDataSource = "天地图"
                customMaps?.forEach {
                    if (it.type == "terrain") {
                        localMapPath = it.localMapPath
                    }
                }
            }
        )
        //添加自定义地图
        customMaps?.forEach {
            // Only types outside the four built-in ones become separate layers.
            if (it.type != "outdoor" && it.type != "satellite" && it.type != "vector" && it.type != "terrain") {
                // Joins the hash of the name (0 when null), then the type, then "__online"; a null
                // name with type "XYZ" gives "0_XYZ__online".
                val name = (it.name?.hashCode() ?: 0).toString() + "_" + it.type + "_"+"_online"
                val url = it.url + ""
                // Only the exact type "TMS" gets the flipped-row source; any other, including
                // "tms", gets the XY template source, with the map's zoom as maximum.
                val fromUrl = if (it.type == "TMS")
                    createTmsSource(url,name, 1, it.zoom, 256)
                else
                    createXySource(url, name, 1, it.zoom, 256)
                // The label falls back to an empty string when the name is null.
                tileSources.add(MapTileSourceBean(fromUrl, it.name ?: "", name).apply {
                    localMapPath = it.localMapPath
                })
            }
        }

        return tileSources
    }

}
