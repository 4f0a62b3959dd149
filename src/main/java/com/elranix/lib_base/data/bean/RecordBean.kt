/*
 * Holds one page of form records and converts each record between its JSON form, three database
 * row types and display text. RecordBean is the page envelope, and RecordDetail is one filled
 * form. The companion converters parse the JSON stored in a row's post_json, then overwrite the
 * parsed object with the row's own columns. In the other direction they copy a detail's properties
 * into a new row together with JSON that the caller supplies. getFirstValue finds the first
 * displayable field of a form definition and reports its value through a callback. Some types
 * report at once; others report later from a coroutine launched on the given scope after DAO
 * lookups.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.base.repo.SampleRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.db.dao.ContactsDao
import app.dao.SimpleTableDao
import app.dao.TypeItemDao
import app.dao.SpeciesDao as SpeciesTableDao
import app.db.dao.DeviceDao
import app.db.dao.MapLayerDao
import app.db.dao.SpeciesDao
import app.form.model.FormRecord as FormRecordModel
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Paging envelope whose JSON keys are count, data, size and current. current defaults to 1 and the
 * other counters default to 0 when the constructor is called without them.
 */
class RecordBean(
    @SerializedName(value = "count")
    val count: Int = 0,
    @SerializedName(value = "data")
    val recordDetail: List<RecordDetail>,
    @SerializedName(value = "size")
    val size: Int = 0,
    @SerializedName(value = "current")
    val current: Int = 1
) : Serializable {

    /**
     * One filled form record. Its uuid is the only constructor parameter, and every other property
     * is a mutable var so that the converters below can overwrite values after parsing.
     */
    open class RecordDetail(
        var uuid: String,
    ) : Serializable {
        //gps
        var gps: Gps? = null

        var formId: String? = ""

        var puuid: String? = ""
        var peer: String? = null

        var formName: String? = null

        var colId: String? = null

        /**record id**/
        var recordId: String? = ""

        var user_name: String? = null

        var fields: ArrayList<FormFieldFill> = ArrayList()

        var remark: String? = ""

        var latitude: Double? = null

        var status: Int = 0

        var type: String? = ""

        var createDept: String? = null

        var createUser: String? = null

        var updateUser: String? = null

        var updateTime: String? = null

        var longitude: Double? = null

        var positionId: String? = null

        var positionUuid: String? = null

        var projId: String? = null

        var missionId: String? = null

        var trackUuid: String? = null

        /**
         * Two spellings of the record time coexist. toRecordTable uses recordTime unless it is
         * empty and then falls back to record_time, while toRecordEntity copies only recordTime.
         */
        var recordTime: String? = ""

        var record_time: String? = ""

        var uname: String? = null

        var isDeleted: Int = 0

        /**
         * latitude, longitude and altitude are the flat coordinates used to build gps when the
         * parsed JSON has no gps object.
         */
        var altitude: Double? = null

        var ifIden: Int? = 0

        var formProp: String? = null

        @Transient
        var subRecordMap: MutableMap<String, MutableList<RecordBean.RecordDetail>> = LinkedHashMap()

        /**
         * Also transient, so it is absent from JSON and lost on serialization; whoever needs it
         * must fill it again after each parse.
         */
        @Transient
        var subFormMap: Map<String, List<FormField>> = LinkedHashMap()

        companion object {

            // Parses a bare JSON string with no database columns overlaid and no gps fill-in,
            // unlike the row-based converters below.
            fun objectFromData(str: String?): RecordDetail {
                return Gson().fromJson(str, object : TypeToken<RecordDetail?>() {}.type)
            }

            // Converts an ORMLite FormRecord row by parsing its post_json and then letting the
            // row's columns win for project, position, mission, track, type, deleted flag, update
            // time, status and puuid. uuid and formId come from the row only when the JSON left
            // them empty. The return inside let leaves this function, because let is inline.
            fun fromFormRecord(entity: FormRecord): RecordDetail {
                val elementType = object : TypeToken<RecordDetail?>() {}.type
                Gson().fromJson<RecordDetail>(
                    entity.post_json,
                    elementType
                ).let { bean: RecordDetail ->
                    bean.projId = entity.pro_id
                    bean.positionUuid = entity.position_uuid
                    bean.missionId = entity.mission_id
                    bean.trackUuid = entity.track_uuid
                    bean.type = entity.form_type ?: ""
                    bean.isDeleted = entity.is_deleted
                    bean.updateTime = entity.update_time
                    // Normalization runs after updateTime has taken the row's value, so the column
                    // value is the one expanded; a null from expandScientificNotation leaves the
                    // string unchanged.
                    bean.updateTime?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.updateTime = it }
                    }
                    bean.record_time?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.record_time = it }
                    }
                    bean.recordTime?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.recordTime = it }
                    }
                    bean.status = entity.status
                    bean.puuid = entity.puuid
                    // The JSON may lack uuid even though the property is declared non-null, hence
                    // the emptiness check before falling back to the row's uuid or "".
                    if (StringUtils.isEmpty(bean.uuid)) bean.uuid = entity.uuid ?: ""
                    if (StringUtils.isEmpty(bean.formId)) bean.formId = entity.form_id ?: ""

                    // This positional call passes altitude, latitude and longitude, each
                    // defaulting to 0.0. An existing gps keeps its coordinates and only gains an
                    // altitude when its own alt is null.
                    if(bean.gps == null) bean.gps = Gps(bean.altitude ?: 0.0,bean.latitude ?: 0.0, bean.longitude ?: 0.0)
                    else if(bean.gps!!.alt == null) bean.gps!!.alt = bean.altitude ?: 0.0
                    return bean
                }
            }

            // Builds a new ORMLite row from a detail plus the JSON to store verbatim as post_json.
            // tenant_id comes from UserCache, status is set to 1 regardless of detail.status,
            // uname and from_prop are blank, and user_id mirrors createUser.
            fun toRecordTable(detail: RecordDetail, postJson: String, sync: Int): FormRecord {
                val record = FormRecord()

                record.tenant_id = UserCache.instance.tenantId
                record.position_id = detail.positionId
                record.position_uuid = detail.positionUuid
                record.pro_id = detail.projId
                record.form_id = detail.formId ?: ""
                record.record_id = detail.recordId ?: ""
                record.uname = ""
                record.uuid = detail.uuid
                record.form_name = detail.formName
                record.form_type = detail.type
                // Example: recordTime "" and record_time "T1" store "T1"; recordTime "T2" stores
                // "T2" whatever record_time holds.
                record.record_time =
                    if (StringUtils.isEmpty(detail.recordTime)) detail.record_time
                    else detail.recordTime
                record.from_prop = ""
                record.user_id = detail.createUser ?: ""
                record.create_user = detail.createUser
                record.create_dept = detail.createDept
                record.update_time = detail.updateTime
                record.status = 1
                record.puuid = detail.puuid ?: ""
                record.sync = sync
                record.post_json = postJson
                record.is_deleted = detail.isDeleted
                record.track_uuid = detail.trackUuid
                record.mission_id = detail.missionId
                return record
            }

            // Builds a RecordEntity with a positional constructor, so the argument order must
            // match that constructor exactly. The apply block sets the four values the constructor
            // does not take.
            fun toRecordEntity(detail: RecordDetail, postJson: String): RecordEntity {
                val entity = RecordEntity(
                    UserCache.instance.tenantId,
                    detail.positionId,
                    detail.positionUuid,
                    detail.projId,
                    detail.formId ?: "",
                    detail.recordId ?: "",
                    "",
                    detail.uuid,
                    detail.formName,
                    detail.type,
                    detail.recordTime,
                    "",
                    detail.createUser ?: "",
                    1,
                    detail.puuid ?: "",
                    postJson,
                    1
                ).apply {
                    is_deleted = detail.isDeleted
                    track_uuid = detail.trackUuid
                    mission_id = detail.missionId
                    this.update_time = detail.updateTime
                }
                return entity
            }

            // Converts a RecordEntity in the same way but with fewer steps. It does no
            // scientific-notation expansion and no formId fallback. status keeps the JSON value
            // when the column is null, and a missing gps is built from latitude and longitude
            // only, leaving an existing gps's alt untouched.
            fun objectFromData(entity: RecordEntity): RecordDetail {
                val elementType = object : TypeToken<RecordDetail?>() {}.type
                Gson().fromJson<RecordDetail>(entity.post_json, elementType).let { bean: RecordDetail ->
                    bean.projId = entity.pro_id
                    bean.positionUuid = entity.position_uuid
                    bean.missionId = entity.mission_id
                    bean.trackUuid = entity.track_uuid
                    bean.type = entity.form_type ?: ""
                    bean.isDeleted = entity.is_deleted
                    bean.updateTime = entity.update_time
                    bean.status = entity.status ?: bean.status
                    bean.puuid = entity.puuid
                    if (StringUtils.isEmpty(bean.uuid)) bean.uuid = entity.uuid ?: ""
                    if(bean.gps == null) bean.gps = Gps(lat = bean.latitude ?: 0.0, lng = bean.longitude ?: 0.0)
                    return bean
                }
            }

            // Same overlay as the ORMLite converter but reads the camel-case FormRecordModel. uuid
            // and formId are copied from the model without an "" fallback when the JSON left them
            // empty.
            fun fromFormRecord(entity: FormRecordModel): RecordDetail {
                val elementType = object : TypeToken<RecordDetail?>() {}.type
                Gson().fromJson<RecordDetail>(
                    entity.postJson,
                    elementType
                ).let { bean: RecordDetail ->
                    bean.projId = entity.projId
                    bean.positionUuid = entity.positionUuid
                    bean.missionId = entity.missionId
                    bean.trackUuid = entity.trackUuid
                    bean.type = entity.formType ?: ""
                    bean.isDeleted = entity.isDeleted
                    bean.updateTime = entity.updateTime
                    bean.updateTime?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.updateTime = it }
                    }
                    bean.record_time?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.record_time = it }
                    }
                    bean.recordTime?.let { time ->
                        FormUtil.expandScientificNotation(time)?.let { bean.recordTime = it }
                    }
                    bean.status = entity.status
                    bean.puuid = entity.puuid
                    if (StringUtils.isEmpty(bean.uuid)) bean.uuid = entity.uuid
                    if (StringUtils.isEmpty(bean.formId)) bean.formId = entity.formId

                    if(bean.gps == null) bean.gps = Gps(bean.altitude ?: 0.0,bean.latitude ?: 0.0, bean.longitude ?: 0.0)
                    else if(bean.gps!!.alt == null) bean.gps!!.alt = bean.altitude ?: 0.0
                    return bean
                }
            }

            // Chooses the first field in the form definition whose field_type is not one of the
            // excluded layout or media types. It then scans the record's fills for the first fill
            // whose type equals that field_type. Matching is by type, not by field id, so two
            // fields of the same type resolve to the first fill. Each branch either calls back and
            // returns, or launches a lookup on mainScope and returns before the callback runs.
            fun getFirstValue(
                fields: List<FormField>?,
                detail: RecordDetail?,
                mainScope: CoroutineScope,
                callBack: (String) -> Unit
            ) {
                // With no field definitions the callback gets "" synchronously.
                if (fields == null) return callBack("")
                val filterField = fields.firstOrNull {
                    when (it.field_type) {
                        "TAG", "SUBFORM", "GROUP",
                        "DEVICE", "GROUP", "IMAGESINGLE",
                        "IMAGEMULTIPLE", "VIDEO", "AUDIO", "IMAGE"
                        -> return@firstOrNull false

                        else -> return@firstOrNull true
                    }
                } ?: return callBack("")
                // A null detail or fields list skips the loop and reaches the final empty
                // callback.
                detail?.fields?.forEach {
                    if (it.type == filterField.field_type) {
                        when (it.type) {
                            "LOCATION" -> {
                                // LOCATION reads only the first value. If it does not parse as
                                // Gps, the function returns without invoking the callback.
                                if (it.value.isNullOrEmpty()) return callBack("")
                                Gps.objectFromData(it.value[0].toString())
                                    ?.let { callBack(CoordinateFormatter.formatLatLng(it.lat, it.lng)) }
                                return
                            }

                            "CODE" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val map = Gson().fromJson<HashMap<String, Any>>(
                                    it.value[0].toString(), object : TypeToken<HashMap<String?, String?>?>() {}.type
                                )
                                // CODE joins the prefix and suffix entries of the first value's
                                // map with no separator, so a prefix of "AB" and a suffix of "12"
                                // give "AB12"; a missing key contributes "".
                                val areaCodeKey = FormFieldAttr.KEY_PREFIX_CODE
                                return callBack(
                                    (map[areaCodeKey]
                                        ?: "") as String + (map[FormFieldAttr.KEY_SUFFIX_CODE] ?: "") as String
                                )
                            }

                            "TIME", "TEXTAREA" -> return callBack(
                                it.value?.getOrNull(0)?.toString() ?: ""
                            )

                            "DECIMAL" -> {
                                // DECIMAL yields value, a space, then units. For example, "3.5"
                                // with "kg" gives "3.5 kg", and a missing units key leaves a
                                // trailing space as in "3.5 ".
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val map = Gson().fromJson<HashMap<String, String>>(
                                    it.value[0].toString(), object : TypeToken<HashMap<String?, String?>?>() {}.type
                                )
                                return callBack(
                                    (map["value"] ?: "") + " " + (map["units"]
                                        ?: "")
                                )
                            }

                            "SINGLECHOICE" -> {
                                // The first value must be a String here, because it is cast with
                                // as before parsing. getFieldPath is told whether the option has a
                                // non-empty label.
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val opt = FormFieldOpt.objectFromData(it.value[0] as String)
                                return callBack(RecordUtils.getFieldPath(opt, opt?.label?.isNotEmpty() == true))
                            }

                            "MULTICHOICE" -> {
                                // Values that fail to parse as options are skipped silently, so
                                // the result lists only the parsable ones.
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val optList: ArrayList<FormFieldOpt> = ArrayList()

                                it.value.forEach { value ->
                                    FormFieldOpt.objectFromData(value.toString())
                                        ?.let { optList.add(it) }
                                }
                                return callBack(
                                    StringBuilder().apply {
                                        optList.forEach {
                                            append(it.label)
                                            append("、")
                                        }
                                        // Each label is followed by the one-character separator 、,
                                        // so deleting the last character removes only the trailing
                                        // separator. Labels A and B give "A、B".
                                        if (this.isNotEmpty()) deleteCharAt(lastIndex)
                                    }.toString()
                                )
                            }

                            "SWITCH" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")
                                // The first value is serialized back to JSON before being read as
                                // a map, which lets an already-parsed object and a JSON string
                                // both work; any parse failure yields "".
                                try {
                                    val map = Gson().fromJson<HashMap<String, String>>(
                                        Gson().toJson(it.value[0]),
                                        object : TypeToken<HashMap<String?, String?>?>() {}.type
                                    )
                                    callBack(map["label"] ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    callBack("")
                                }
                                return
                            }

                            "BOOLEAN" ->
                                return callBack(if (it.value?.getOrNull(0) == "1") "是" else "否")

                            "INTEGER" -> {
                                // Same rendering as DECIMAL, but the keys come from the
                                // FormFieldAttr constants.
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val map = Gson().fromJson<HashMap<String, String>>(
                                    it.value[0].toString(), object : TypeToken<HashMap<String?, String?>?>() {}.type
                                )
                                return callBack(
                                    (map[FormFieldAttr.KEY_VALUE] ?: "") + " " + (map[FormFieldAttr.KEY_UNITS]
                                        ?: "")
                                )
                            }

                            "COMMUNITY", "DEPARTMENT" -> {
                                // Each value is cast to String and parsed into an option tree, and
                                // each option is rendered as its path of first children. No
                                // separator goes between options, so option A with leaf child B
                                // followed by leaf option C gives "A—BC".
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val optList: ArrayList<FormFieldOpt> = ArrayList()

                                it.value.forEach { value ->
                                    FormFieldOpt.objectFromData(value as String)
                                        ?.let { optList.add(it) }
                                }
                                // Follows the first child at each level, joining names with a dash
                                fun getChildren(opt: FormFieldOpt, builder: StringBuilder) {
                                    builder.append(opt.name)
                                    builder.append("—")
                                    if (opt.children.isNullOrEmpty()) {
                                        // At a leaf the dash just appended is removed, so a single
                                        // leaf named X renders as "X".
                                        builder.deleteCharAt(builder.lastIndex)
                                        return
                                    }

                                    val firstChild = opt.children!![0]
                                    getChildren(firstChild, builder)
                                }
                                return callBack(
                                    StringBuilder().apply {
                                        optList.forEach { getChildren(it,this) }
                                    }.toString()
                                )
                            }

                            "MAPLAYER" -> {
                                // Map layers are queried one id at a time inside the coroutine.
                                // Ids with no stored layer or name are dropped rather than left as
                                // blanks.
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val layerIdList: MutableList<String> = ArrayList()
                                layerIdList.addAll(it.value as ArrayList<String>)
                                val dao = MapLayerDao()

                                mainScope.launch {
                                    val layerNames = layerIdList.mapNotNull { layerId ->
                                        dao.queryByLayerId(listOf(layerId))?.firstOrNull()?.layer_name
                                    }.joinToString("、")
                                    callBack(layerNames)
                                }
                                return
                            }

                            "RATE" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")

                                // A missing ext_attr is parsed as "{}", which leaves titles at its
                                // default or empty and leads to "".
                                val attr = it.ext_attr
                                val maxStar = GsonUtils.fromJson(attr ?: "{}", ScoreInfo::class.java)
                                val value = JsonUtils.fromJson(it.value[0] as String, ScoreBean::class.java)

                                if (maxStar.titles.isNullOrEmpty()) return callBack("")
                                // Finds the title equal to the stored text and returns it. The
                                // index arithmetic keeps the index unchanged, so titles
                                // ["a","b","c"] with text "b" give index 1 and return "b". No
                                // match gives "".
                                repeat(maxStar.titles.size) { index ->
                                    if (value.text == maxStar.titles[index]) {
                                        return callBack(
                                            maxStar.titles[
                                                (index * 1f).toInt()
                                                    .coerceAtLeast(0)
                                                    .coerceAtMost(maxStar.titles.size - 1)]
                                        )
                                    }
                                }
                                return callBack("")
                            }

                            "CONTACT" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val members: MutableList<String> = mutableListOf()

                                if (it.value.isNotEmpty()) members.addAll(it.value as ArrayList<String>)
                                // This check is reached only if the cast list turned out empty. A
                                // null query result yields "" from inside the coroutine.
                                if (members.isEmpty()) return callBack("")
                                val dao = ContactsDao()

                                mainScope.launch {
                                    callBack(dao.queryContacts(members)?.joinToString("、") { contact -> contact.name } ?: "")
                                }
                                return
                            }

                            "SPECIES" -> {
                                // SPECIES has no null-or-empty guard before isNotEmpty, unlike
                                // most branches.
                                val listValue: MutableList<String> = ArrayList()

                                if (it.value.isNotEmpty()) listValue.addAll(it.value as ArrayList<String>)
                                if (listValue.isEmpty()) return callBack("")

                                mainScope.launch {
                                    val localData = SpeciesTableDao().querySpecies(listValue, null)
                                    // Names follow the order of the stored ids, and an unknown id
                                    // contributes "" between separators. Ids [a, b] where only b
                                    // is known give "、Bname".
                                    callBack(listValue.joinToString("、") { id ->
                                        localData?.find { species -> species.species_id == id }?.displayName() ?: ""
                                    })
                                }
                                return
                            }

                            "DEVICE" -> {
                                val listValue: MutableList<String> = ArrayList()

                                if (it.value.isNotEmpty()) listValue.addAll(it.value as ArrayList<String>)
                                if (listValue.isEmpty()) return callBack("")
                                val dao = DeviceDao()

                                mainScope.launch {
                                    // Results keep the order of the ids and show each device's sn,
                                    // with "" for ids not found.
                                    val localData = dao.findDevices(listValue)
                                    callBack(listValue.joinToString("、") { id ->
                                        localData?.find { device -> device.device_id == id }?.sn ?: ""
                                    })
                                }
                                return
                            }

                            "FAMILY" -> {
                                val listValue: MutableList<String> = ArrayList()

                                if (it.value.isNotEmpty()) listValue.addAll(it.value as ArrayList<String>)
                                if (listValue.isEmpty()) return callBack("")
                                val dao = SpeciesDao()

                                mainScope.launch {
                                    // Family lookup is scoped to the current tenant from
                                    // UserCache, and each id maps to its family_col_name or "".
                                    val localData = dao.querySpeciesFamily(UserCache.instance.tenantId, listValue)
                                    callBack(listValue.joinToString("、") { id ->
                                        localData?.find { family -> family.family_id == id }?.family_col_name ?: ""
                                    })
                                }
                                return
                            }

                            "IDENTITY" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val map = mutableListOf<SpeciesCodeValueBean>()

                                // Each value is serialized back to JSON and read as a
                                // type-and-code pair, so both string and object values parse.
                                if (it.value.isNotEmpty()) it.value.forEach {
                                    map.add(
                                        JsonUtils.fromJson(
                                            Gson().toJson(it),
                                            SpeciesCodeValueBean::class.java
                                        )
                                    )
                                }
                                val codeIdList = mutableListOf<String>()
                                val typeIdList = mutableListOf<String>()
                                map.forEach {
                                    codeIdList.add(it.codeId)
                                    typeIdList.add(it.typeId)
                                }
                                val dao = TypeItemDao()

                                mainScope.launch {
                                    // Pairs with no matching type item are dropped. Each match
                                    // renders as the type's name from SimpleTableDao followed by
                                    // the item name in brackets, so type "T" and item "N" give
                                    // "T[N]".
                                    val res = map.mapNotNull { code -> dao.findByTypeAndCode(code.typeId, code.codeId) }
                                    callBack(res?.joinToString("、") { species ->
                                        (SimpleTableDao().queryByField("type_id", species.type_id ?: "")?.firstOrNull()?.name ?: "") + (species.name?.let { name -> "[$name]" } ?: "")
                                    } ?: "")
                                }
                                return
                            }

                            "SAMPLE" -> {
                                if (it.value.isNullOrEmpty()) return callBack("")
                                val sampleIdList: MutableList<String> = ArrayList()
                                sampleIdList.addAll(it.value as ArrayList<String>)
                                val repository = SampleRepository()

                                mainScope.launch {
                                    // Sample names come out in the order of the stored ids, with
                                    // "" where a sample is not found.
                                    val localData = repository.findSamplesByIds(sampleIdList)
                                    callBack(sampleIdList.joinToString("、") { id ->
                                        localData?.find { sample -> sample.sample_id == id }?.name ?: ""
                                    })
                                }
                                return
                            }

                            //范围时间
                            "TIMERANGE" -> {
                                // The first value may be a JSON string or an already-parsed
                                // object; a non-string is serialized first so that both parse into
                                // the same map.
                                if (it.value.isNullOrEmpty()) return callBack("")

                                val rangeType = object : TypeToken<HashMap<String?, String?>?>() {}.type
                                try {
                                    val map: HashMap<String, String>? = Gson().fromJson<HashMap<String, String>>(
                                        if (it.value[0] is String) it.value[0].toString() else Gson().toJson(it.value[0]),
                                        rangeType
                                    )
                                    val format = FormFieldAttr.objectFromData(it.ext_attr).format
                                    FormUtil.toDatePattern(format)
                                    val startTime = map?.get("start")?.takeIf { it.isNotEmpty() }
                                    val endTime = map?.get("end")?.takeIf { it.isNotEmpty() }
                                    // Both ends must be non-empty. For example, start "08:00" and
                                    // end "09:00" give "08:00--09:00", and a missing or empty end
                                    // gives "".
                                    val res = if (startTime != null && endTime != null) "$startTime--$endTime" else ""
                                    callBack(res)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    callBack("")
                                }
                                return
                            }

                            else -> {}
                        }
                    }
                }
                // Reached when detail is null, no fill has the chosen type, or the type has no
                // branch above.
                callBack("")
            }
        }

        /**
         * Returns the url of the first entry, among IMAGE fills, that parses into media with a
         * non-empty url. continue skips unusable entries, and an IMAGE fill with none moves the
         * search on to later fills. Exceptions are printed and give null.
         */
        fun getFirstImageUrl(): String? {
            try {
                fields.forEach {
                    if (it.type == "IMAGE" && it.value != null)
                        for (i in it.value.indices) {
                            return MediaBean.objectFromData(it.value[i])?.url?.takeIf { it.isNotEmpty() }
                                ?: continue
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Works on the list passed in rather than this record's fields. It concatenates parsed
         * media from every fill of the given type in order, skips entries that do not parse, and
         * returns an empty list, not null, when nothing matches.
         */
        fun getMediaListByType(
            data: List<FormFieldFill>?,
            type: String
        ): List<MediaBean>? {
            val imageFillList: MutableList<MediaBean> = ArrayList()
            data?.forEach {
                if (it.type == type) {
                    if (!it.value.isNullOrEmpty()) {
                        for (i in it.value.indices) {
                            MediaBean.objectFromData(it.value[i])?.let { media -> imageFillList.add(media) }
                        }
                    }
                }
            }
            return imageFillList
        }

        override fun toString(): String {
            // Shows only the fields, record id, status, update time and deleted flag, leaving out
            // uuid, coordinates and the other properties.
            return "RecordDetail(fields=$fields, recordId='$recordId', status=$status, update_time=$updateTime, is_deleted=$isDeleted)"
        }


    }

    /**
     * Only the four constructor properties take part in the generated equals, hashCode and
     * toString. ext_attr and value, declared in the body, do not, so two Fields with different
     * values can compare equal.
     */
    data class Field(
        val field_id: String,
        val is_show: Boolean,
        val name: String,
        val type: String
    ) : Serializable {
        var ext_attr: String? = null
        val value: ArrayList<Any> =
            ArrayList<Any>()
    }


    /**
     * Rating settings read from a field's ext_attr, with JSON keys max and texts. The RATE branch
     * matches the stored text against titles.
     */
    class ScoreInfo(
        @SerializedName("max")
        val maxStarts: Int,
        @SerializedName("texts")
        val titles: List<String> = ArrayList(),
    ) : Serializable

}
