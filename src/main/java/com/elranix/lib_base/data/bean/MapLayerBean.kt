/*
 * Converts a serializable map layer record to and from a UI model, an ORMLite table row and two
 * database entity types. On the storage side the tag, classify and pictures fields are JSON
 * strings; on the bean they are lists. Conversions into the bean parse those strings with Gson and
 * read whether the layer is shown on the map from MmkvStore, under the key "marker_usr" plus the
 * layer ID, defaulting to true. Conversions out of the bean serialize the lists back to JSON and
 * never write show_on_map to storage. The fields declared in the class body are not constructor
 * parameters, so every converter copies them separately after construction.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.db.MapLayerEntity
import com.elranix.lib_base.data.db.MapLayerUserEntity
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.gson.TypeToken
import app.maplayer.MapLayerUiModel
import com.google.gson.Gson
import java.io.Serializable

data class MapLayerBean(
    @SerializedName("id")
    var id: String? = null,                         //图层ID
    @SerializedName("tenant_id")
    var tenantId: String? = null,
    @SerializedName("name")
    var name: String? = null,                       //图层名称
    @SerializedName("type")
    var type: String? = null,                      //图层分类
    @SerializedName("classify")
    var classify: List<String>? = null,
    @SerializedName("json_data")
    var jsonData: String? = null,         //图层的截面数据
    @SerializedName("geom_type")
    var geomType: String? = null,                    //图层截面类型
    var tag: List<String> = emptyList(),
    var create_time: String? = null,
    var update_time: String? = null,
    var create_user: String? = null,
    var userName: String? = null,
    var is_open:Int = 0,
    var remark: String? = null,
    var pictures:List<PictureBean>? = null,
) : Serializable {

    /**
     * Returns null when jsonData is null or empty and skips parsing. Otherwise the parse is left
     * to JsonUtil.fromJsonQuietly.
     */
    fun getLayerData(): LayerData? {
        return if (TextUtils.isEmpty(jsonData)) {
            null
        } else {
            JsonUtil.fromJsonQuietly(jsonData, LayerData::class.java)
        }
    }


    /**
     * Body properties are not part of the data class's equals, hashCode, toString or copy. copy()
     * therefore resets them to these initial values, and two beans that differ only here compare
     * equal.
     */
    var sync: Int = 0
    var is_deleted: Int = 0
    var uuid: String? = null
    var updateTimeLong: Long? = null
    var attr1: String? = null
    /**
     * Defaults to true when a bean is built directly. The converters overwrite it with the value
     * stored locally for the layer.
     */
    var show_on_map: Boolean = true

    companion object {

        /**
         * Only the tag parse is guarded. The classify and pictures strings are parsed without a
         * catch, so a Gson exception from either reaches the caller.
         */
        fun toMapLayerBean(item: MapLayerUiModel):MapLayerBean{
            val tagType = object : TypeToken<List<String>>() {}.type
            val tag =  try {
                // Gson returns null for null or empty input, and !! turns that into an exception.
                // The catch then maps it to an empty list, the same result as malformed JSON.
                Gson().fromJson<List<String>>(item.tag, tagType)!!
            }catch (e:Exception){
                emptyList<String>()
            }
            val picType = object : TypeToken<List<PictureBean>>() {}.type
            val pictures = item.pictures?.let { picturesJson ->
                Gson().fromJson<MutableList<PictureBean>>(picturesJson, picType)
            }
            // 图层是否在地图上显示，按图层ID保存在本地
            val show_on_map = MmkvStore.getBoolean("marker_usr" + item.layerId, true)
            // A null tenantId on the UI model becomes an empty string here. The table and entity
            // converters below instead require a non-null tenant ID.
            return MapLayerBean(
                id = item.layerId,
                tenantId = item.tenantId ?: "",
                name = item.layerName,
                type = item.type,
                classify = item.classify?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) },
                jsonData = item.jsonData,
                geomType = item.geomType,
                tag = tag,
                create_time = item.createTime,
                update_time = item.updateTime,
                create_user = item.createUser,
                userName = item.userName,
                is_open = item.isOpen,
                remark = item.remark,
                pictures = pictures
            ).apply {
                // These values are set after construction because uuid, sync and is_deleted are
                // body properties and not constructor parameters.
                this.uuid = item.uuid
                this.sync = item.sync
                this.is_deleted = item.isDeleted
                this.show_on_map = show_on_map
            }
        }


        /**
         * Throws NullPointerException if the row's tenant_id is null. The classify list comes from
         * the row's own getClassifyList() and is not parsed here.
         */
        fun toMapLayerBean(item: MapLayerTable): MapLayerBean {
            val tagType = object : TypeToken<List<String>>() {}.type
            val tag =  try {
                 Gson().fromJson<List<String>>(item.tag, tagType)!!
            }catch (e:Exception){
                emptyList<String>()
            }
            val picType = object : TypeToken<List<PictureBean>>() {}.type
            val pictures = item.pictures?.let {
                Gson().fromJson<List<PictureBean>>(it, picType)
            }
            // Uses the same key scheme as the UI-model converter. For example, layer_id "L1" reads
            // "marker_usr" + "L1" and falls back to true when nothing is stored.
            val show_on_map = MmkvStore.getBoolean("marker_usr" + item.layer_id, true)
            return MapLayerBean(
                id = item.layer_id,
                tenantId = item.tenant_id!!,
                name = item.layer_name,
                type = item.type,
                classify = item.getClassifyList(),
                jsonData = item.json_data,
                geomType = item.geom_type,
                tag = tag,
                create_time = item.create_time,
                update_time = item.update_time,
                create_user = item.create_user,
                userName = item.user_name,
                is_open = item.is_open,
                remark = item.remark,
                pictures = pictures
            ).apply {
                this.uuid = item.uuid
                this.sync = item.sync
                this.is_deleted = item.is_deleted
                this.show_on_map = show_on_map
            }
        }

        /**
         * A null input yields an empty mutable list, and the input order is kept.
         */
        fun toMapLayerBeans(list: List<MapLayerTable>?): List<MapLayerBean> {
            return mutableListOf<MapLayerBean>().apply {
                list?.let {
                    for (item in it) {
                        add(toMapLayerBean(item))
                    }
                }
            }
        }

        /**
         * isUser is passed as the background flag of the single-bean overload. With true, each
         * table row's uuid is set to the layer ID instead of the bean's uuid.
         */
        fun toMapLayerTable(list: List<MapLayerBean>?,isUser:Boolean = false): List<MapLayerTable> {
            return mutableListOf<MapLayerTable>().apply {
                list?.let {
                    for (item in it) {
                        add(toMapLayerTable(item,isUser))
                    }
                }
            }
        }


        /**
         * Each entity becomes a bean in input order. The tenant ID for each bean comes from that
         * row's tenant_id, which must be non-null.
         */
        fun toMapLayerBeans(tenantId: String, list: List<MapLayerEntity>?): List<MapLayerBean> {
            return mutableListOf<MapLayerBean>().apply {
                list?.let {
                    for (item in it) {
                        val layerType = object : TypeToken<LayerData?>() {}.type
                        val tagType = object : TypeToken<List<String>>() {}.type
                        val tag =  try {
                            Gson().fromJson<List<String>>(item.tag, tagType)!!
                        }catch (e:Exception){
                            emptyList<String>()
                        }
                        val picType = object : TypeToken<List<PictureBean>>() {}.type
                        val pictures = item.pictures?.let { picturesJson ->
                            Gson().fromJson<MutableList<PictureBean>>(picturesJson, picType)
                        }
                        val show_on_map = MmkvStore.getBoolean("marker_usr" + item.layer_id, true)
                        val layerDataBean = MapLayerBean(
                            id = item.layer_id,
                            tenantId = item.tenant_id!!,
                            name = item.layer_name,
                            type = item.type,
                            classify = item.getClassifyList(),
                            jsonData = item.json_data,
                            geomType = item.geom_type,
                            tag = tag,
                            create_time = item.create_time,
                            update_time = item.update_time,
                            create_user = item.create_user,
                            userName = item.user_name,
                            is_open = item.is_open,
                            remark = item.remark,
                            pictures = pictures
                        ).apply {
                            // uuid is not copied on this path, so beans built from entities keep
                            // uuid null.
                            this.sync = item.sync
                            this.is_deleted = item.is_deleted
                            this.show_on_map = show_on_map
                        }

                        add(layerDataBean)
                    }
                }
            }
        }


        /**
         * The tenant is resolved in a fixed order: first the argument, then the bean's tenantId,
         * then "". For example, (null, bean with tenantId "t1") gives "t1". A null layer ID is
         * stored as "". show_on_map and uuid are not carried over.
         */
        fun toMapLayerEntity(tenant_id: String?, it: MapLayerBean): MapLayerEntity {
            return MapLayerEntity(
                layer_id = it.id ?: "",
                tenant_id = tenant_id ?: it.tenantId ?: "",
                layer_name = it.name,
                type = it.type,
                classify = it.classify?.let { Gson().toJson(it) },
                json_data = it.jsonData,
                geom_type = it.geomType,
                tag = it.tag?.let { Gson().toJson(it) },
                remark = it.remark,
                pictures = it.pictures?.let { Gson().toJson(it) },
                create_time = it.create_time,
                update_time = it.update_time,
                create_user = it.create_user,
                user_name = it.userName,
                is_open = it.is_open
            ).apply {
                this.sync = it.sync
                this.is_deleted = it.is_deleted
            }
        }



        /**
         * This builder does not set tenant_id on the row. uuid depends on background. With a bean
         * where id = "L1" and uuid = null, background true gives "L1" and false gives "".
         */
        fun toMapLayerTable(it: MapLayerBean,background:Boolean = false): MapLayerTable {
            return MapLayerTable().apply {
                this.layer_id = it.id ?: ""
                this.uuid = if (background) it.id ?: "" else it.uuid ?: ""
                this.layer_name = it.name
                this.type = it.type
                // The lists are stored as JSON arrays, which the fromJson calls above read back
                // into lists.
                this.classify = it?.classify?.let {d-> Gson().toJson(d) }
                this.json_data = it?.jsonData
                this.geom_type = it.geomType
                this.tag = it?.tag?.let {d-> Gson().toJson(d)}
                this.remark = it.remark
                this.pictures = it?.pictures?.let {d-> Gson().toJson(d)}
                this.create_time = it.create_time
                this.update_time = it.update_time
                this.create_user = it.create_user
                this.sync = it.sync
                this.user_name = it.userName
                this.is_open = it.is_open
                this.is_deleted = it.is_deleted
            }
        }

        /**
         * Unlike toMapLayerEntity, this passes is_deleted through the constructor and sets only
         * sync afterwards. Tenant resolution follows the same argument, then bean, then
         * empty-string order.
         */
        fun toMapLayerUserEntity(tenant_id: String?, it: MapLayerBean): MapLayerUserEntity {
            return  MapLayerUserEntity(
                layer_id = it.id ?: "",
                tenant_id = tenant_id ?: it.tenantId ?: "",
                layer_name = it.name,
                type = it.type,
                classify = it.classify?.let { Gson().toJson(it) },
                json_data = it.jsonData,
                geom_type = it.geomType,
                tag = it.tag?.let { Gson().toJson(it) },
                remark = it.remark,
                pictures = it.pictures?.let { Gson().toJson(it) },
                create_time = it.create_time,
                update_time = it.update_time,
                create_user = it.create_user,
                user_name = it.userName,
                is_open = it.is_open,
                is_deleted = it.is_deleted
            ).apply {
                this.sync = it.sync
            }
        }


    }

}
