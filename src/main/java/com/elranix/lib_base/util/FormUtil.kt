/*
 * Turns stored form definitions into ordered FormField lists, attaches subform and group structure
 * to them, validates a filled record against those fields, carries values over from a previous
 * record, and merges server record metadata into a local FormRecord. The FormUiModel entry points
 * convert through FormMapper and then call the FormEntity versions, so both paths share one
 * parser. parseFields supplies the fields that attachFieldGroups and validateRecord work on, and
 * findFieldFill is the lookup that copyFillsFromRecord uses. validateRecord reports a problem with
 * a short toast and a false return, not with an exception.
 */
package com.elranix.lib_base.util

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.GroupBean
import com.elranix.lib_base.data.bean.ImgSelBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.db.FormEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.InputConfig
import app.data.mapper.FormMapper
import app.form.model.FormRecord
import app.form.model.FormUiModel
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Date

object FormUtil {

    private val TAG = FormUtil::class.java.simpleName


    /**
     * Converts the UI models with FormMapper.toFormEntities and delegates, so subforms are matched
     * by form_id in the same way as for entities.
     */
    fun attachFieldGroupsFromItems(recordMap: Map<String, List<RecordBean.RecordDetail>>, list: List<FormUiModel>?, formField: FormField) {
        // 映射 FormUiModel -> FormEntity，以复用既有的解析逻辑
        attachFieldGroups(recordMap, FormMapper.toFormEntities(list), formField)
    }

    /**
     * Changes formField in place. A SUBFORM gets exactly one GroupBean, built from the first
     * entity whose form_id equals the form_id in its extended attributes and from the recordMap
     * details under that id. A GROUP recurses into each child, so subforms nested in groups are
     * attached too. Any other field type is left unchanged.
     */
    fun attachFieldGroups(recordMap: Map<String, List<RecordBean.RecordDetail>>, list: List<FormEntity>?, formField: FormField){
        if (formField.field_type == "SUBFORM") {
            val attr = FormFieldAttr.objectFromData(formField.field_ext_attr)
            val formEntities = list?.filter { it.form_id == attr.form_id }
            // When no entity matches, parseFields(null) returns an empty list and form becomes
            // null, so the group still exists but has no fields.
            val fieldGroupBean = FormUtil.parseFields(formEntities?.getOrNull(0)).let {
                GroupBean(it, recordMap[attr.form_id])
            }

            fieldGroupBean.form = formEntities?.getOrNull(0)
            val fieldGroups = ArrayList<GroupBean>()
            fieldGroups.add(fieldGroupBean)

            formField.fieldGroups = fieldGroups
        } else if (formField.field_type == "GROUP") {
            formField.groupFields?.let { groupFields ->
                for (field in groupFields) {
                    attachFieldGroups(recordMap, list, field)
                }
            }
        }
    }

    /**
     * 根据 fieldId 查找对应的 FormFieldFill
     * 
     * @param detail 记录详情
     * @param fieldId 字段ID
     * @return 对应的 FormFieldFill，如果不存在则返回 null
     */
    fun findFieldFill(detail: RecordBean.RecordDetail?, fieldId: String): FormFieldFill? {
        // Only the first fill with that id is returned, and a null detail or a null fields list
        // also gives null.
        return detail?.fields?.find { it.field_id == fieldId }
    }


    /**
     * The checks run in a fixed order and stop at the first failure, with one toast each: missing
     * detail, then location, then record time, then required fields.
     */
    fun validateRecord(fields: List<FormField>, detail: RecordBean.RecordDetail?, checkGps: Boolean = true, checkRecordTime: Boolean = true): Boolean {
        // 判断是否为空值的 JSON
        fun validateFieldFormat(value: String) = lazy { value == "{\"value\":\"\"}" }

        if (null == detail) {
            ToastUtils.showShort("未填写任何信息")
            return false
        }

        // 1. 统一定位验证
        if (checkGps && (detail.gps == null || detail.gps?.lat == 0.0 || detail.gps?.lng == 0.0)) {
            ToastUtils.showShort("定位未获取，请手动选择定位")
            return false
        }

        // 2. 统一时间验证
        if (checkRecordTime && detail.recordTime.isNullOrEmpty()) {
            ToastUtils.showShort("时间未获取，请手动选择")
            return false
        }

        // This is a local extension, so every field reads the enclosing detail. It returns false
        // after showing a toast made of the field name plus emptyTip.
        fun FormField.validate(emptyTip: String): Boolean {
            // TAG类型跳过
            if (field_type == "TAG") return true

            // 非必填项跳过
            if (!required) return true

            // SUBFORM类型跳过
            if (field_type == "SUBFORM") return true

            // 获取 FormFieldFill列表
            val fieldFillL = detail.fields?.filter { it.field_id == field_id }?.let { _fillList ->
                ArrayList(_fillList)
            }

            // 1. 空值检查
            val isEmpty = fieldFillL.isNullOrEmpty() || fieldFillL.firstOrNull()?.value == null || fieldFillL.first().value.isNullOrEmpty()
            // A field counts as empty when it has no fill, or when its first fill's value is null
            // or empty. Any later fills with the same id are ignored.
            if (isEmpty) {
                ToastUtils.showShort("${field_name}$emptyTip")
                return false
            }

            // 2. 格式验证
            val value = fieldFillL!!.firstOrNull()?.value?.firstOrNull()?.toString()
            // Only the first element of the first fill is checked. Image fields must parse as an
            // ImgSelBean with at least one option. INTEGER, TEXTAREA and the configured input type
            // fail when that element is blank or is the JSON object whose value is an empty
            // string. All other types pass once they are non-empty.
            val invalid = when {
                field_type == "IMAGEMULTIPLE" || field_type == "IMAGESINGLE" -> {
                    val imgSelBean = JsonUtils.fromJsonQuietly(fieldFillL?.firstOrNull()?.value?.firstOrNull()?.toString() ?: "{}", ImgSelBean::class.java)
                    imgSelBean == null || imgSelBean.options.isNullOrEmpty()
                }

                field_type == "INTEGER" || field_type == "TEXTAREA" || fieldTypeNew == InputConfig.inputType -> TextUtils.isEmpty(value.orEmpty()) || validateFieldFormat(value.orEmpty()).value
                else -> false
            }
            if (invalid) {
                ToastUtils.showShort("${field_name}$emptyTip")
                return false
            }

            return true
        }

        // 3. 统一数据验证
        for (parentField in fields) {
            // 先验证父字段中的分组字段（如果存在）
            parentField.groupFields?.let { extFields ->
                extFields.forEach { extField ->
                    if (!extField.validate("为填写或者必选项")) {
                        // A parent's group children are checked before the parent itself. A GROUP
                        // entry built by parseFields has required = false, so it passes on its own
                        // and only its children can fail.
                        return false
                    }
                }
            }

            // 再验证父字段
            if (!parentField.validate("为填写或必选项")) {
                return false
            }
        }

        return true
    }

    /**
     * Only the five listed patterns pass through. Anything else, for example "HH:mm", falls back
     * to the full date-time pattern.
     */
    fun toDatePattern(format: String) = when (format) {
        "HH:mm:ss", "yyyy-MM-dd", "MM", "dd", "yyyy" -> format
        else -> "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * Converts the item through FormMapper.toFormEntity, so the same header and group rules apply
     * as for entities.
     */
    fun parseFieldsFromItem(item: FormUiModel?, hasHeader: Boolean = true): List<FormField> {
        return parseFields(FormMapper.toFormEntity(item), hasHeader)
    }

    /**
     * Parses entity.field_str with FormBean and walks its keys in the order toSortedMap gives.
     * Keys starting with "表头#" are dropped when hasHeader is true. Keys containing "分组" become a
     * synthetic GROUP field that holds that key's fields as groupFields. Every other key's fields
     * are appended flat. Only GROUP entries get a field_index, numbered 1, 2, … in the order they
     * are met.
     */
    fun parseFields(entity: FormEntity?, hasHeader: Boolean = true): List<FormField> {
        if (entity == null) {
            // A null entity gives an empty list, not null.
            return ArrayList()
        }
        val formBean = FormBean.objectFromData(entity.field_str)

        val map = formBean.toSortedMap()
        val keys = ArrayList(map.keys)
        val fields = ArrayList<FormField>()
        var sort = 1
        for (key in keys) {
            if (hasHeader && key.startsWith("表头#")) {
                continue
            }
            if (key.contains("分组")) {
                val formField = FormField(
                    field_id = "",
                    field_name = key,
                    required = false,
                    tip = "",
                    display = true,
                    displaymode = "",
                    field_type = "GROUP",
                    field_ext_attr = "",
                    field_index = sort++
                )
                formField.groupFields = map[key]
                fields.add(formField)
            } else {
                fields.addAll(map[key] as List<FormField>)
            }
        }
        return fields
    }

    fun hasHeaderSectionOfItem(item: FormUiModel?) = hasHeaderSection(FormMapper.toFormEntity(item))

    /**
     * Uses the same key prefix that parseFields skips, so true means that parseFields with
     * hasHeader = true drops at least one section. A null entity gives false.
     */
    fun hasHeaderSection(entity: FormEntity?): Boolean {
        if (entity == null) return false
        val map = FormBean.objectFromData(entity.field_str).toSortedMap()
        return ArrayList(map.keys).any { it.startsWith("表头#") }
    }

    /**
     * 缓存已有数据
     * @param fields 所有表单字段
     * @param detail 当前记录详情
     * @param lastDetail 用于复用字段单的最新记录
     */
    fun copyFillsFromRecord(fields: List<FormField>, detail: RecordBean.RecordDetail?, lastDetail: RecordBean.RecordDetail?) {
        // A null detail is ignored. A null fields list is replaced with an empty one so that fills
        // can be appended to it.
        if (detail == null) return

        if (detail.fields == null) {
            detail.fields = ArrayList<com.elranix.lib_base.data.bean.form.FormFieldFill>()
        }

        for (field in fields) {
            // Only fields marked importLast or of type CODE are carried over, and only when
            // lastDetail has a fill for that field_id with a non-null value. Each copy is appended
            // as a new FormFieldFill, and existing fills for that field are not removed.
            fun copyValue(field: FormField): Boolean = field.importLast || field.field_type == "CODE"
            if (copyValue(field)) {
                val fill = findFieldFill(lastDetail, field.field_id)
                if (null != fill) {
                    val value = fill.value
                    if (null != value) {
                        detail.fields?.add(FormFieldFill(
                            field.field_id,
                            true,
                            field.field_name,
                            field.field_type).apply {
                            this.value = value
                            when (field.field_type) {
                                "CODE" -> {
                                    //处理编号自动加
                                    val value = fill.value
                                    if (value == null || value.isEmpty()) {
                                        return@apply
                                    }

                                    val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                                    val next = fill.value.get(0).toString()
                                    // A CODE value is incremented only when its first element is a
                                    // JSON object string with a non-empty suffix. Otherwise the
                                    // last value is copied unchanged.
                                    if (next.startsWith("{") && next.endsWith("}")) {
                                        val map: MutableMap<String?, String?> = Gson().fromJson<HashMap<String?, String?>>(next, type)

                                        val code_pre = map[FormFieldAttr.KEY_PREFIX_CODE] ?: ""
                                        val code_suffix = map[FormFieldAttr.KEY_SUFFIX_CODE] ?: ""

                                        //默认生成自动生成的编号
                                        val map_new = LinkedHashMap<String?, String?>()
                                        if(!StringUtils.isEmpty(code_suffix)) {
                                            map_new[FormFieldAttr.KEY_PREFIX_CODE] = code_pre

                                            //自动加
                                            var code_suffix_int = code_suffix.toLong() + 1
                                            //是否超过位数
                                            if ((code_suffix_int.toString() + "").length > code_suffix.length) {
                                                // The suffix keeps its width and wraps around. "009"
                                                // becomes 10 and is padded to width 3, while "999"
                                                // becomes 1000, which is longer than 3 characters,
                                                // so it resets to 0 before padding.
                                                code_suffix_int = 0
                                            }
                                            // The prefix is copied as it is, and the rebuilt
                                            // prefix/suffix map replaces the first element of the
                                            // new fill's value.
                                            map_new[FormFieldAttr.KEY_SUFFIX_CODE] =
                                                TextFormatUtils.padWithZeros(code_suffix_int, code_suffix.length)
                                            //默认生成自动生成的编号
                                            this.value[0] = JsonUtils.toJson(map_new)
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 缓存已有数据
     * @param fields 所有表单字段
     * @param detail 当前记录详情
     * @param lastRecord 用于复用字段单的最新记录
     */
    fun copyFillsFromLastRecord(fields: List<FormField>, detail: RecordBean.RecordDetail?, lastRecord: FormRecord) {
        // Converts the pending FormRecord with RecordUtils.fromPendingRecord and then applies the
        // same copy rules.
        copyFillsFromRecord(fields, detail, RecordUtils.fromPendingRecord(lastRecord))
    }

    /**
     * 根据后台响应数据填充本地记录
     * 
     * @param item 要填充的记录对象
     * @param patrolProjRecord 后台响应的数据
     */
    fun fillRecordInfo(item: FormRecord, patrolProjRecord: PatrolProjRecord?) {
        // A server value replaces the local one only when it is non-empty, so a blank response
        // field never erases local data. A null response changes nothing.
        if (patrolProjRecord == null) {
            return
        }

        // 填充基本信息
        item.recordId = if (!TextUtils.isEmpty(patrolProjRecord.recordId)) {
            patrolProjRecord.recordId
        } else item.recordId ?: ""
        item.createUser = if (!TextUtils.isEmpty(patrolProjRecord.createUser)) patrolProjRecord.createUser else item.createUser
        // This runs after createUser is merged. A missing userId therefore falls back to the
        // creator the server sent, or else to the local creator, or else to an empty string.
        item.userId = if (!TextUtils.isEmpty(item.userId)) {
            item.userId
        } else if (!TextUtils.isEmpty(item.createUser)) {
            item.createUser ?: "" // 用创建人作为userId
        } else {
            ""
        }
        item.createDept = if (!TextUtils.isEmpty(patrolProjRecord.createDept)) patrolProjRecord.createDept else item.createDept
        item.createTime = if (!TextUtils.isEmpty(patrolProjRecord.createTime)) patrolProjRecord.createTime else item.createTime
        item.updateTime = if (!TextUtils.isEmpty(patrolProjRecord.updateTime)) patrolProjRecord.updateTime else item.updateTime
        item.updateUser = if (!TextUtils.isEmpty(patrolProjRecord.updateUser)) patrolProjRecord.updateUser else item.updateUser

        // 优先使用本地 formId
        item.formId = if (!TextUtils.isEmpty(item.formId)) item.formId else (patrolProjRecord.formId ?: "")

        // 处理科学计数法
        item.recordTime?.let { time ->
            expandScientificNotation(time)?.let { item.recordTime = it }
        }
        // As with recordTime above, updateTime is replaced by the expanded value. A string without
        // "E" comes back unchanged.
        item.updateTime?.let { time ->
            expandScientificNotation(time)?.let { item.updateTime = it }
        }
    }

    /**
     * 展开科学计数法
     * 例如：1.735629636E12 -> 时间字符串
     * 
     * @param scientificNotation 科学计数法字符串
     * @return 展开后的字符串，如果输入不是科学计数法则返回原值
     */
    fun expandScientificNotation(scientificNotation: String?): String? {
        // Any string containing "E" is read as a double of epoch milliseconds. For example,
        // "1.735629636E12" becomes 1735629636000 ms, which DateTimeUtils.formatDateTime turns into
        // a date string.
        if (scientificNotation != null && scientificNotation.contains("E")){
            val double = scientificNotation.toDouble()
            val bigDecimal = BigDecimal(scientificNotation.toDouble()).toBigInteger().toLong()
            return DateTimeUtils.formatDateTime(Date(bigDecimal))
        }
        return scientificNotation
    }


}
