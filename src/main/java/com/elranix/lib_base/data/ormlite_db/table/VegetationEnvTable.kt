/*
 * OrmLite entity for the "vcp_deploy_env" table that stores one environment survey record, mostly
 * as nullable strings. Several columns hold JSON text, which the to* methods decode through the
 * shared Gson from GsonManager. List readers pass the nested TypeToken subclasses for element
 * types and return an empty list when their column is null or empty. The tree DBH reader returns
 * null instead. Non-empty text goes straight to Gson without a format check.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.SimpleMediaBean
import com.elranix.lib_base.data.bean.VoicePrintTreeDbh
import com.elranix.lib_base.util.gson.GsonManager
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vcp_deploy_env")
class VegetationEnvTable : BaseEntity() {
    /**
     * Only this column is non-null, defaulting to "" where the others default to null.
     */
    @DatabaseField(columnName = "env_id")
    var env_id:String = ""

    @DatabaseField(columnName = "addr_url")
    var addr_url:String ?= null

    @DatabaseField(columnName = "env_type")
    var env_type:String ?= null

    @DatabaseField(columnName = "grass_cover")
    var grass_cover:String ?= null

    @DatabaseField(columnName = "grass_type")
    var grass_type:String ?= null

    @DatabaseField(columnName = "grass_varieties")
    var grass_varieties:String ?= null

    @DatabaseField(columnName = "shrub_avg_height")
    var shrub_avg_height:String ?= null

    @DatabaseField(columnName = "shrub_cover")
    var shrub_cover:String ?= null

    @DatabaseField(columnName = "shrub_type")
    var shrub_type:String ?= null

    @DatabaseField(columnName = "shrub_varieties")
    var shrub_varieties:String ?= null

    @DatabaseField(columnName = "threat_factor")
    var threat_factor:String ?= null

    @DatabaseField(columnName = "tree_avg_height")
    var tree_avg_height:String ?= null

    /**
     * Holds JSON object text, not an array; toVoicePrintTreeDbh decodes it into a
     * VoicePrintTreeDbh.
     */
    @DatabaseField(columnName = "tree_dbh")
    var tree_dbh:String ?= null

    @DatabaseField(columnName = "tree_density")
    var tree_density:String ?= null

    @DatabaseField(columnName = "tree_type")
    var tree_type:String ?= null

    @DatabaseField(columnName = "tree_varieties")
    var tree_varieties:String ?= null

    @DatabaseField(columnName = "vegetation_type")
    var vegetation_type:String ?= null

    @DatabaseField(columnName = "water_distance")
    var water_distance:String ?= null

    @DatabaseField(columnName = "water_type")
    var water_type:String ?= null


    /**
     * A null or "" column returns early, so Gson only ever sees non-empty text, for example
     * ["a","b"] becomes a two-element list.
     */
    fun toGrassVarieties():List<String>{
        if (grass_varieties.isNullOrEmpty()){
            return emptyList()
        }
        return GsonManager.getInstance().getGson().fromJson(grass_varieties,GrassVarietiesType().type)
    }
    /**
     * addr_url is read as a JSON array of SimpleMediaBean objects rather than as a single address.
     */
    fun toMediaBeans():List<SimpleMediaBean>{
        if (addr_url.isNullOrEmpty()){
            return emptyList()
        }
        return GsonManager.getInstance().getGson().fromJson(addr_url,MediaBeansType().type)
    }
    fun toShrubVarieties():List<String>{
        if (shrub_varieties.isNullOrEmpty()){
            return emptyList()
        }
        return GsonManager.getInstance().getGson().fromJson(shrub_varieties,ShrubVarietiesType().type)
    }
    fun toThreatFactors():List<String>{
        if (threat_factor.isNullOrEmpty()){
            return emptyList()
        }
        return GsonManager.getInstance().getGson().fromJson(threat_factor,ThreatFactorsType().type)
    }
    fun toTreeVarieties():List<String>{
        if (tree_varieties.isNullOrEmpty()){
            return emptyList()
        }
        return GsonManager.getInstance().getGson().fromJson(tree_varieties,TreeVarietiesType().type)
    }
    /**
     * Unlike the list readers, an absent value gives null, and the text is parsed as a single
     * object by class rather than through a TypeToken.
     */
    fun toVoicePrintTreeDbh():VoicePrintTreeDbh?{
        if (tree_dbh.isNullOrEmpty()){
            return null
        }
        TreeDbhType().type
        return GsonManager.getInstance().getGson().fromJson(tree_dbh,VoicePrintTreeDbh::class.java)
    }

    /**
     * GrassVarietiesType, ShrubVarietiesType, ThreatFactorsType and TreeVarietiesType all describe
     * the same List<String> type and differ only by name.
     */
    class MediaBeansType : TypeToken<List<SimpleMediaBean>>()
    class GrassVarietiesType : TypeToken<List<String>>()
    class ShrubVarietiesType : TypeToken<List<String>>()
    class ThreatFactorsType : TypeToken<List<String>>()
    class TreeVarietiesType : TypeToken<List<String>>()
    class TreeDbhType : TypeToken<List<String>>()
}
