/*
 * Holds one water-quality sample, covering the sample time, code, photos, water measurements and
 * position, and converts it to and from the WaterCollection table row. On the way to the table,
 * the time goes through DateUtil.formatDateTime and the photo list is stored as JSON text. The way
 * back reverses both steps. The linked track object (dataTrack) is never copied in either
 * direction; only trackUuid is. The instance methods work on collectionCode and split it for
 * display: spliceRecordCode relies on getSuffixCode to remove the survey-type segment first.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

class WaterCollectionDTO : PojoBean(){
    var uuid: String? = null

    //采集时间
    var collectionTime: Long? = null

    //采集编号
    var collectionCode: String? = null

    //关联轨迹Id
    var trackUuid: String? = null

    //巡护地图网格id
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    //图片
    var imgUrl : List<MediaBean>? = null

    //水体类型
    var waterType: String? = null

    //水体温度
    var waterTemp: Float? = null

    //水体流速
    var waterSpeed: Float? = null

    //ph值
    var waterPh: Float? = null

    //水体深度
    var waterDeepth: Float? = null

    //水体颜色
    var waterColor: String? = null

    //臭味
    var waterOdor: String? = null

    //悬浮物

    var waterSuspended: String? = null

    // 海拔
    var altitude : Double? = null

    // 经度

    var longitude : Double? = 0.0

    // 纬度
    var latitude : Double? = longitude

    //轨迹
    @SerializedName("dataTrackVO")
    var dataTrack : TrackVO? = null

    companion object{
        /**
         * Only pcId, uuid and collectionCode fall back to "" when null. is_deleted, status and
         * tenant_id get the same defaults as the other table mappers (0, 2 and the cached tenant).
         */
        fun toWaterCollectionTable(item : WaterCollectionDTO) : WaterCollection {
            var table = WaterCollection()
            table.pcId  = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.is_deleted = item.isDeleted?.toInt() ?: 0
            table.status = item.status?.toInt() ?: 2
            table.sync = item.sync
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId

            // The stored column holds the formatted text, not the Long. toWaterCollectionVO reads
            // it back with parseDateTime(...)?.time, so if the text cannot be parsed the DTO's
            // time becomes null.
            table.collectionTime = DateUtil.formatDateTime(item.collectionTime)
            table.collectionCode = item.collectionCode ?: ""
            table.imgUrl = JsonUtil.toJson(item.imgUrl)
            table.waterType = item.waterType
            table.waterTemp = item.waterTemp
            table.waterSpeed = item.waterSpeed
            table.waterPh = item.waterPh
            table.waterDeepth = item.waterDeepth
            table.waterColor = item.waterColor
            table.waterOdor = item.waterOdor
            table.waterSuspended = item.waterSuspended
            table.altitude = item.altitude
            table.longitude = item.longitude
            table.latitude = item.latitude
            table.trackUuid = item.trackUuid
            table.mapGridId = item.mapGridId
            return table
        }
        /**
         * Unlike the table direction, no "" defaults are applied here, so id, uuid and
         * collectionCode can stay null.
         */
        fun toWaterCollectionVO(item: WaterCollection): WaterCollectionDTO {
            val dto = WaterCollectionDTO()
            dto.id = item.pcId
            dto.remark = item.remark
            dto.uuid = item.uuid
            dto.createTime = item.create_time
            dto.createDept = item.create_dept
            dto.createUser = item.create_user
            dto.updateTime = item.update_time
            dto.updateUser = item.update_user
            dto.isDeleted = item.is_deleted
            dto.status = item.status
            dto.sync = item.sync
            dto.tenantId = item.tenant_id
            dto.collectionTime = DateUtil.parseDateTime(item.collectionTime)?.time
            dto.collectionCode = item.collectionCode
            // TextUtils.isEmpty is true for null or "". In that case the photo list is null, and
            // the JSON parser is never called with empty text.
            dto.imgUrl = if (TextUtils.isEmpty(item.imgUrl))  null else JsonUtil.fromJsonList(item.imgUrl, MediaBean::class.java)
            dto.waterType = item.waterType
            dto.waterTemp = item.waterTemp
            dto.waterSpeed = item.waterSpeed
            dto.waterPh = item.waterPh
            dto.waterDeepth = item.waterDeepth
            dto.waterColor = item.waterColor
            dto.waterOdor = item.waterOdor
            dto.waterSuspended = item.waterSuspended
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude
            dto.trackUuid = item.trackUuid
            dto.mapGridId = item.mapGridId
            return dto
        }
        /**
         * A null input gives an empty list. Each row is converted in order.
         */
        fun toWaterCollectionVOs(list: MutableList<WaterCollection>?): MutableList<WaterCollectionDTO>{
            var listVO = mutableListOf<WaterCollectionDTO>()
            if(list == null){
                return listVO
            }
            for (wc in list){
                listVO.add(toWaterCollectionVO(wc))
            }
            return listVO
        }
        /**
         * Mirrors toWaterCollectionVOs in the table direction: a null input gives an empty list.
         */
        fun toWaterCollectionsTable(list: MutableList<WaterCollectionDTO>?): MutableList<WaterCollection>{
            var listVO = mutableListOf<WaterCollection>()
            if(list == null){
                return listVO
            }
            for (wc in list){
                listVO.add(toWaterCollectionTable(wc))
            }
            return listVO
        }
    }

    /**
     * Returns the same list object that imgUrl holds, not a copy.
     */
    fun toMediaBeans(): List<MediaBean>? {
        return imgUrl
    }
    // 取编号中调查类型段之后的部分
    fun getSuffixCode(): String {
        var suffixCode: String
        // Only codes that start with "-" followed by the water survey type are trimmed. Any other
        // code is returned whole, and a null code becomes "".
        if (collectionCode != null && collectionCode!!.startsWith("-"+SurveyTypes.instance.water)) {
            val stringBuffer = StringBuffer()
            // Splitting on "-" gives an empty first segment, because the code starts with "-". For
            // example, "-" + water + "-01-02" gives ["", water, "01", "02"], so size is 4.
            val list = collectionCode!!.split("-")
            val size = list.size
            // found stays 0 until the segment equal to the water type is seen. Segments before
            // that point, such as the leading empty one, are dropped.
            var found = 0
            var i = 0
            for (s in list){
                if (s == SurveyTypes.instance.water) {
                    found = 1
                }
                // Every segment equal to the water type is left out, wherever it appears. Only the
                // segments after the first match are kept.
                if (found != 0 && s != SurveyTypes.instance.water) {
                    stringBuffer.append(s)
                    // The check compares against the full list size, so a dash follows each kept
                    // segment except the final list entry. In the example, "01" is at i=2 (2 < 3)
                    // and gets a dash, and "02" is at i=3 and does not, giving "01-02".
                    if (i < size - 1) {
                        stringBuffer.append("-")
                    }
                }
                i++
            }

            suffixCode = java.lang.String.valueOf(stringBuffer)
        } else {
            suffixCode = collectionCode ?: ""
        }
        return suffixCode
    }
    //拼接后显示编号列表
    fun spliceRecordCode(): List<String> {
        // Splits the trimmed code into display parts, so "01-02" becomes ["01", "02"]. An empty
        // code gives a list holding one empty string, not an empty list.
        return getSuffixCode().split("-")
    }
}
