/*
 * Stores map display settings in MmkvStore: on/off switches for map layers and record types,
 * rasters, projects, markers, the default zoom, a saved point list, layer dictionaries and map
 * source values. Most keys are built by withPrefix from the current tenant id, but load_line_map,
 * raster_<id>, MAP_SOURCE_KEY, dem_tif and map_source are stored under fixed keys shared by all
 * tenants. Getters read the store on every call, so a value is visible as soon as its setter has
 * run. Only the current layer is kept in memory, and findLayerKeys reads the dictionary saved by
 * setDictJson and also writes marker switches.
 */
package app.prefs

import android.util.Log
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint

object MapSettings {

    /**
     * Held only in this object for the life of the process; it is never written to the store, so
     * it reads back null after a restart until setCurrentLayer is called.
     */
    private var currentLayer: MapLayerBean? = null

    /**
     * Example: tenant id t1 and key map_sw_grid give t1_map_sw_grid; the tenant id is read on each
     * call, so a tenant change alters which stored values are seen.
     */
    private fun withPrefix(key: String) = UserCache.instance.tenantId + "_" + key

    fun setLoadLineMap(isLoaded: Boolean) {
        MmkvStore.put("load_line_map", isLoaded)
    }

    /**
     * Defaults to true when never set, and is read without the tenant prefix.
     */
    fun isLoadLineMap() = MmkvStore.getBoolean("load_line_map", true)

    fun setMapFlag(key: String, flag: Boolean) {
        // setMapFlag and setMapSwitch write the same prefixed key, so either one can set a switch
        // that isMapSwitch or the typed getters below read.
        val realKey = withPrefix(key)
        MmkvStore.put(realKey, flag)
    }

    fun isMapSwitch(key: String) : Boolean{
        val realKey = withPrefix(key)
        // With no default given, a switch that was never set returns the default
        // MmkvStore.getBoolean applies to an absent key.
        return MmkvStore.getBoolean(realKey)
    }

    fun setDefaultZoom(zoom : Double){
        MmkvStore.put(withPrefix("map_default_zoom"), zoom)
    }

    /**
     * A zoom never saved for this tenant reads as 17.0.
     */
    fun getDefaultZoom() = MmkvStore.getDouble(withPrefix("map_default_zoom"), 17.0)

    fun setMapSwitch(key: String, flag: Boolean) {
        MmkvStore.put(withPrefix(key), flag)
    }

    //[map_switch_set]
    fun setBoundaryEnabled(enabled: Boolean) {
        // Each typed setter and its getter share one key literal; renaming only one side makes the
        // getter read a switch that is never written.
        setMapSwitch("map_sw_boundary", enabled)
    }

    fun isBoundaryEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_boundary"))
    }

    fun setSignEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_sign", enabled)
    }

    fun isSignEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_sign"))
    }

    fun setGridEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_grid", enabled)
    }

    fun isGridEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_grid"))
    }

    fun setMicroStationEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_micro_station", enabled)
    }

    fun isMicroStationEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_micro_station"))
    }

    fun setRouteEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_route", enabled)
    }

    fun isRouteEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_route"))
    }

    fun setPatrolSignInRecordEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_patrol_sign_in_record", enabled)
    }

    fun isPatrolSignInRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_patrol_sign_in_record"))
    }

    fun setPatrolRecordEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_patrol_record", enabled)
    }

    fun isPatrolRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_patrol_record"))
    }

    fun setSignInPointEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_sign_in_point", enabled)
    }

    fun isSignInPointEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_sign_in_point"))
    }

    fun setUserLocEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_user_loc", enabled)
    }

    fun isUserLocEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_user_loc"))
    }

    fun setVoicePrintEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_voice_print", enabled)
    }

    fun isVoicePrintEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_voice_print"))
    }

    fun setVideoMonitorEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_video_monitor", enabled)
    }

    fun isVideoMonitorEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_video_monitor"))
    }

    fun setCommunityEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_community", enabled)
    }

    fun isCommunityEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_community"))
    }

    fun setCameraEnabled(enabled: Boolean) {
        setMapSwitch("map_sw_camera", enabled)
    }

    fun isCameraEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_camera"))
    }

    /**
     * The record switches from here down have no typed setter in this object; they can be written
     * through setMapSwitch or setMapFlag with the same key, such as map_sw_esa_fish_record.
     */
    fun isEsaFishRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_fish_record"))
    }

    fun isEsaAmphibianRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_amphibian_record"))
    }

    fun isEsaReptileRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_reptile_record"))
    }

    fun isEsaMammalRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_mammal_record"))
    }

    fun isEsaInsectRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_insect_record"))
    }

    fun isEsaPlantRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_plant_record"))
    }

    fun isEsaVegeRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_vege_record"))
    }

    fun isEsaBirdRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_bird_record"))
    }

    fun isEsaSoilRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_soil_record"))
    }

    fun isEsaWaterRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_water_record"))
    }

    fun isEsaFungusRecordEnabled(): Boolean {
        return MmkvStore.getBoolean(withPrefix("map_sw_esa_fungus_record"))
    }


    //[selected_raster_set]
    fun setRasterEnabled(rasterId: String, enabled: Boolean) {
        // Unlike the raster cache, this key has no tenant prefix, so a raster's enabled flag is
        // shared by every tenant.
        MmkvStore.put("raster_$rasterId", enabled)
    }

    fun isRasterEnabled(rasterId: String): Boolean {
        return MmkvStore.getBoolean("raster_$rasterId")
    }

    fun getSelectedRasters(): List<RasterBean> {
        val result = ArrayList<RasterBean>()
        // Scans every key in the store, so the cost grows with the whole store and not only with
        // raster entries.
        val keys = MmkvStore.getAllKeys()
        keys.forEach {
            if (it.startsWith("raster_")) {
                if (MmkvStore.getBoolean(it)) {
                    // The tenant's raster cache is read and parsed again for each enabled raster
                    // key; an empty cache means that key contributes nothing.
                    val cache = MmkvStore.getString(withPrefix("raster_cache"))
                    if (cache.isNotEmpty()) {
                        // Strips the prefix to get the id, for example raster_42 becomes 42;
                        // replace removes every occurrence of raster_ in the key, not only the
                        // leading one.
                        val id = it.replace("raster_", "")
                        val type = object : com.google.gson.reflect.TypeToken<List<RasterBean>>() {}.type
                        val rasterList = Gson().fromJson<List<RasterBean>?>(cache, type)!!
                        // Enabled ids absent from the current tenant's cache are skipped, and the
                        // result follows the store's key order rather than the cache order.
                        val raster = rasterList.find { e ->
                            e.id == id
                        }
                        if (raster != null){
                            result.add(raster)
                        }
                    }
                }
            }
        }
        return result
    }

    fun setRasterCache(json: String) {
        MmkvStore.put(withPrefix("raster_cache"), json)
    }

    fun getRasterCacheList() : List<RasterBean>{
        val cache =  MmkvStore.getString(withPrefix("raster_cache"))
        // An unset or empty cache yields a new empty list; non-empty text is parsed with no error
        // handling.
        if (cache.isNotEmpty()){
            val type = object : com.google.gson.reflect.TypeToken<List<RasterBean>>() {}.type
            return Gson().fromJson(cache,type)
        }
        return arrayListOf()
    }

    fun setProjectStatus(projId: String, formId: String, enable: Boolean) {
        // Example: tenant t1, project p1 and form f2 are stored under t1_project_p1_f2.
        MmkvStore.put(withPrefix("project") + "_" + projId + "_" + formId, enable)
    }

    fun isProjectEnabled(projId: String, formId: String): Boolean {
        return MmkvStore.getBoolean(withPrefix("project") + "_" + projId + "_" + formId)
    }


    fun getCurrentLayer(): MapLayerBean? {
        return currentLayer
    }

    fun setCurrentLayer(layer: MapLayerBean?) {
        currentLayer = layer
    }


    fun setGeoPointList(point: List<GeoPoint>) {
        // Stored as JSON under the tenant prefix; getGeoPoints parses it back with Gson.
        val list = JsonUtil.toJson(point)
        MmkvStore.put(withPrefix("geopoint_list"), list)
    }

    fun getGeoPoints(): List<GeoPoint> {
        // Any failure while reading or parsing is logged and returns an empty list, and a null
        // parse result also reads as empty.
        return try {
            val json = MmkvStore.getString(withPrefix("geopoint_list"))
            val type = object : com.google.gson.reflect.TypeToken<List<GeoPoint>?>() {}.type
            Gson().fromJson<List<GeoPoint>?>(json, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG", "==getBundleGeoPoints===",e)
            emptyList()
        }
    }

    fun setMarkerStatus(id: String, enable: Boolean) {
        // The id follows the prefixed text, so tenant t1 and id a9 give t1_marker_status_a9;
        // findLayerKeys writes these same keys.
        MmkvStore.put(withPrefix("marker_status_") + id, enable)
    }

    fun isMarkerEnabled(id: String): Boolean {
        return MmkvStore.getBoolean(withPrefix("marker_status_") + id)
    }

    // Enables and collects the leaf entries (up to three levels deep) whose key equals type
    fun findLayerKeys(geomType: String, type: String): List<String> {
        val keys = ArrayList<String>()
        val dict = getDictJson(geomType)
        // With no dictionary saved for this geometry type, returns an empty list without enabling
        // any marker.
        if (dict.isEmpty()) {
            return keys
        }
        val listType = object : com.google.gson.reflect.TypeToken<ArrayList<MapLayerTreeBean>>() {}.type
        val dictList = Gson().fromJson<ArrayList<MapLayerTreeBean>?>(dict, listType)
        // A leaf is a node whose children are null or empty; each matching leaf is switched on and
        // its key added, so several leaves sharing a key give repeated entries, and no marker is
        // switched off here. A null parse result leaves the list empty.
        dictList?.forEach { parent ->
            if (parent.children.isNullOrEmpty()) {
                if (type == parent.key) {
                    setMarkerStatus(parent.key, true)
                    keys.add(parent.key)
                }
            }
            if (parent.children != null) {
                parent.children?.forEach { child ->
                    if (child.children.isNullOrEmpty()) {
                        if (type == child.key) {
                            setMarkerStatus(child.key, true)
                            keys.add(child.key)
                        }
                    }
                    if (child.children != null) {
                        // Grandchildren are matched only when they are leaves; nodes below this
                        // third level are never visited.
                        child.children?.forEach { grand ->
                            if (grand.children.isNullOrEmpty()) {
                                if (type == grand.key) {
                                    setMarkerStatus(grand.key, true)
                                    keys.add(grand.key)
                                }
                            }
                        }
                    }
                }
            }
        }
        return keys
    }

    fun setDictJson(geomType: String, json: String) {
        // Dictionaries are stored per tenant and geometry type, for example t1_dict_polygon for
        // tenant t1 and type polygon.
        val key = withPrefix("dict_") + geomType
        MmkvStore.put(key, json)
    }

    fun getDictJson(geomType: String): String {
        val key = withPrefix("dict_") + geomType
        // Returns an empty string when nothing is saved, which findLayerKeys treats as no
        // dictionary.
        return MmkvStore.getString(key, "")
    }


    /**
     * Stored without a tenant prefix; the caller's default is returned when no source key has been
     * saved.
     */
    fun getMapSourceKey(default : String) = MmkvStore.getString("MAP_SOURCE_KEY",default)

    fun setMapSourceKey(sourceKey: String){
        MmkvStore.put("MAP_SOURCE_KEY",sourceKey)
    }

    /**
     * Stored globally, without a tenant prefix, so every tenant sees the same path.
     */
    fun setDemTifPath(filePath: String){
        MmkvStore.put("dem_tif",filePath)
    }

    fun getDemTifPath() = MmkvStore.getString("dem_tif")

    /**
     * Also global, and kept under a key separate from MAP_SOURCE_KEY.
     */
    fun setMapSource(source: Int){
        MmkvStore.put("map_source",source)
    }
}
