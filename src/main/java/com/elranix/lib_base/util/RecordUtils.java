/*
 * Converts record data between storage rows, the RecordBean.RecordDetail model and
 * McpRecordDetail, and builds joined field paths from nested FormFieldOpt chains. The two table
 * readers parse the row's post_json with Gson, then overwrite some fields from row columns, fill
 * others only where the JSON left them empty, and build a Gps from loose coordinates when the JSON
 * has none. fromPendingRecord maps a pending form record to a FormRecord row through RecordMapper
 * and reuses fromMissionTable. The field path helpers follow only the first child at each level.
 */
package com.elranix.lib_base.util;

import android.text.TextUtils;

import com.elranix.lib_base.data.bean.Gps;
import com.elranix.lib_base.data.bean.McpRecordDetail;
import com.elranix.lib_base.data.bean.RecordBean;
import com.elranix.lib_base.data.bean.form.FormFieldOpt;
import com.elranix.lib_base.data.ormlite_db.table.FormRecord;
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord;
import app.data.mapper.RecordMapper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类,用于处理记录数据的映射和转换
 */
public class RecordUtils {

    /**
     * 将记录详情转换为MCP记录详情
     *
     * @param recordDetail 原始记录详情
     * @return 转换后的MCP记录详情
     */
    public static McpRecordDetail toMcpRecord(RecordBean.RecordDetail recordDetail) {
        // Fills a fresh McpRecordDetail. Null recordId, formName, positionUuid, uuid and type
        // become "", and the other fields are copied as they are, nulls included.
        McpRecordDetail mcpRecordDetail = new McpRecordDetail();
        mcpRecordDetail.setRecordId(recordDetail.getRecordId() != null ? recordDetail.getRecordId() : "");
        // A null field list becomes an empty list.
        mcpRecordDetail.setFields(recordDetail.getFields() == null ? new ArrayList<>() : recordDetail.getFields());
        mcpRecordDetail.setFormId(recordDetail.getFormId());
        mcpRecordDetail.setFormName(recordDetail.getFormName() != null ? recordDetail.getFormName() : "");
        // When the source has a Gps object, it takes priority over the loose altitude, latitude
        // and longitude fields, and those flat fields are rewritten from it so both forms agree.
        if (recordDetail.getGps() != null) {
            mcpRecordDetail.setGps(recordDetail.getGps());
            mcpRecordDetail.setAltitude(recordDetail.getGps().getAlt());
            mcpRecordDetail.setLatitude(recordDetail.getGps().getLat());
            mcpRecordDetail.setLongitude(recordDetail.getGps().getLng());
        } else {
            // Without a Gps, one is built from the flat fields with null latitude or longitude
            // replaced by 0, while the flat fields themselves keep their nulls.
            mcpRecordDetail.setGps(new Gps(
                    recordDetail.getAltitude(),
                    recordDetail.getLatitude() != null ? recordDetail.getLatitude() : 0d,
                    recordDetail.getLongitude() != null ? recordDetail.getLongitude() : 0d,
                    null)
            );
            mcpRecordDetail.setAltitude(recordDetail.getAltitude());
            mcpRecordDetail.setLatitude(recordDetail.getLatitude());
            mcpRecordDetail.setLongitude(recordDetail.getLongitude());
        }
        mcpRecordDetail.setDeleted(recordDetail.isDeleted());
        mcpRecordDetail.setStatus(recordDetail.getStatus());
        mcpRecordDetail.setPositionUuid(recordDetail.getPositionUuid() != null ? recordDetail.getPositionUuid() : "");
        mcpRecordDetail.setRecordId(recordDetail.getRecordId() != null ? recordDetail.getRecordId() : "");
        mcpRecordDetail.setPuuid(recordDetail.getPuuid());
        mcpRecordDetail.setUuid(recordDetail.getUuid() != null ? recordDetail.getUuid() : "");
        mcpRecordDetail.setRemark(recordDetail.getRemark());
        mcpRecordDetail.setType(recordDetail.getType() != null ? recordDetail.getType() : "");
        mcpRecordDetail.setCreateUser(recordDetail.getCreateUser());
        mcpRecordDetail.setRecordTime(recordDetail.getRecordTime());
        mcpRecordDetail.setUpdateTime(recordDetail.getUpdateTime());
        // formProp的处理：如果McpRecordDetail中的formProp为空，则使用RecordDetail中的formProp
        if (com.blankj.utilcode.util.StringUtils.isEmpty(mcpRecordDetail.getFormProp())) {
            mcpRecordDetail.setFormProp(recordDetail.getFormProp());
        }
        return mcpRecordDetail;
    }

    /**
     * 从记录表创建记录详情
     *
     * @param recordTable 记录表对象
     * @return 创建的记录详情，如果无效则返回null
     */
    public static RecordBean.RecordDetail fromRecordTable(SpeciesShorthandRecord recordTable) {
        // Returns null for a missing row or empty post_json, so callers must handle a null result.
        if (recordTable == null || com.blankj.utilcode.util.StringUtils.isEmpty(recordTable.getPost_json())) return null;
        Gson gson = new Gson();
        RecordBean.RecordDetail recordDetail = gson.fromJson(recordTable.getPost_json(), RecordBean.RecordDetail.class);
        // type, recordId, puuid, ifIden, status, deleted and updateTime always come from the row;
        // recordTime, formId, colId, peer and uuid only fill gaps the JSON left empty.
        recordDetail.setType(recordTable.getType() == null ? "" : recordTable.getType());
        recordDetail.setRecordId(recordTable.getRecord_id());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getRecordTime())) {
            recordDetail.setRecordTime(recordTable.getRecord_time());
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getFormId())) {
            recordDetail.setFormId(recordTable.getForm_id());
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getColId())) {
            recordDetail.setColId(recordTable.getSp_id());
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getPeer())) {
            recordDetail.setPeer(recordTable.getPeer());
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getUuid())) {
            recordDetail.setUuid(recordTable.getUuid() != null ? recordTable.getUuid() : "");
        }
        recordDetail.setPuuid(recordTable.getPuuid());
        recordDetail.setIfIden(recordTable.getIf_iden());
        recordDetail.setStatus(recordTable.getStatus());
        recordDetail.setDeleted(recordTable.is_deleted());
        recordDetail.setUpdateTime(recordTable.getUpdate_time());
        Double altitude = null;
        Double latitude = null;
        Double longitude = null;
        // Coordinates fall back from the JSON flat field to the row column, then to 0, while
        // altitude comes only from the JSON and may stay null. Example: no JSON latitude and a row
        // latitude of 30.5 give a Gps latitude of 30.5.
        if (recordDetail.getGps() == null) {
            altitude = recordDetail.getAltitude();
            latitude = recordDetail.getLatitude() != null ? recordDetail.getLatitude() : (recordTable.getLatitude() == null ? 0d : recordTable.getLatitude());
            longitude = recordDetail.getLongitude() != null ? recordDetail.getLongitude() : (recordTable.getLongitude() == null ? 0d : recordTable.getLongitude());
            recordDetail.setGps(new Gps(altitude, latitude, longitude, null));
        }
        // Rewrites time values that arrived in exponent form as plain digit strings, as the
        // existing comment notes; an empty expansion keeps the original value.
        if (!TextUtils.isEmpty(recordDetail.getUpdateTime())) {
            // 时间字段可能为科学计数法表示，此处还原
            String bDouble = FormUtil.INSTANCE.expandScientificNotation(recordDetail.getUpdateTime());
            if (!TextUtils.isEmpty(bDouble)) {
                recordDetail.setUpdateTime(bDouble);
            }
        }
        // record_time and recordTime are separate properties, and each one is expanded on its own.
        if (!TextUtils.isEmpty(recordDetail.getRecord_time())) {
            String bDouble = FormUtil.INSTANCE.expandScientificNotation(recordDetail.getRecord_time());
            if (!TextUtils.isEmpty(bDouble)) {
                recordDetail.setRecord_time(bDouble);
            }
        }
        if (!TextUtils.isEmpty(recordDetail.getRecordTime())) {
            String bDouble = FormUtil.INSTANCE.expandScientificNotation(recordDetail.getRecordTime());
            if (!TextUtils.isEmpty(bDouble)) {
                recordDetail.setRecordTime(bDouble);
            }
        }
        return recordDetail;
    }

    /**
     * 从任务表创建记录详情
     *
     * @param recordTable 任务记录表对象
     * @return 创建的记录详情，如果无效则返回null
     */
    public static RecordBean.RecordDetail fromMissionTable(FormRecord recordTable) {
        RecordBean.RecordDetail recordDetail;
        // Same null rule as fromRecordTable: a missing row or empty post_json yields null.
        if (recordTable == null || com.blankj.utilcode.util.StringUtils.isEmpty(recordTable.getPost_json())) return null;
        Gson gson = new Gson();
        recordDetail = gson.fromJson(recordTable.getPost_json(), RecordBean.RecordDetail.class);
        // missionId, trackUuid, type, recordId, projId, positionUuid and positionId always come
        // from the row; formProp, uuid, formId and recordTime only fill gaps the JSON left empty.
        recordDetail.setMissionId(recordTable.getMission_id());
        recordDetail.setTrackUuid(recordTable.getTrack_uuid());
        recordDetail.setType(recordTable.getForm_type() == null ? "" : recordTable.getForm_type());
        recordDetail.setRecordId(recordTable.getRecord_id());
        recordDetail.setProjId(recordTable.getPro_id());
        recordDetail.setPositionUuid(recordTable.getPosition_uuid());
        recordDetail.setPositionId(recordTable.getPosition_id());
        recordDetail.setPositionId(recordTable.getPosition_id());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getFormProp()))
            recordDetail.setFormProp(recordTable.getFrom_prop());
        // A null row uuid leaves an empty JSON uuid as it is.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getUuid()) && recordTable.getUuid() != null)
            recordDetail.setUuid(recordTable.getUuid());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getFormId())) recordDetail.setFormId(recordTable.getForm_id());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getRecordTime())) {
            recordDetail.setRecordTime(recordTable.getRecord_time());
        }
        Double latitude = null;
        Double longitude = null;
        // Unlike fromRecordTable, missing coordinates go straight to 0 without reading the row's
        // own columns.
        if (recordDetail.getGps() == null) {
            latitude = recordDetail.getLatitude() != null ? recordDetail.getLatitude() : 0d;
            longitude = recordDetail.getLongitude() != null ? recordDetail.getLongitude() : 0d;
            Gps gps = new Gps(recordDetail.getAltitude(), latitude, longitude, null);
            recordDetail.setGps(gps);
        }
        Gps gps = recordDetail.getGps();
        // A zero latitude or longitude on the Gps is patched from the flat fields where they are
        // non-null; zero is treated as unset, so a coordinate that is exactly 0 is also replaced.
        if (gps.getLat() == 0 || gps.getLng() == 0) {
            latitude = recordDetail.getLatitude() != null ? recordDetail.getLatitude() : gps.getLat();
            gps.setLat(latitude);
            longitude = recordDetail.getLongitude() != null ? recordDetail.getLongitude() : gps.getLng();
            gps.setLng(longitude);
        }
        // createUser falls back first to create_user and then, if still empty, to user_id.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getCreateUser())) recordDetail.setCreateUser(recordTable.getCreate_user());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getCreateUser())) recordDetail.setCreateUser(recordTable.getUser_id());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getCreateDept())) recordDetail.setCreateDept(recordTable.getCreate_dept());
        // Here updateTime only fills a gap, whereas fromRecordTable always takes it from the row,
        // and this path expands no time values.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getUpdateTime())) recordDetail.setUpdateTime(recordTable.getUpdate_time());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(recordDetail.getUpdateUser())) recordDetail.setUpdateUser(recordTable.getUpdate_user());
        return recordDetail;
    }

    /**
     * Goes through RecordMapper to a FormRecord row, so every fromMissionTable rule applies,
     * including the null result when the mapped row has no post_json.
     */
    public static RecordBean.RecordDetail fromPendingRecord(app.form.model.FormRecord pendingRecord) {
        if (pendingRecord == null) {
            return null;
        }

        return fromMissionTable(RecordMapper.INSTANCE.toEntity(pendingRecord));
    }

    /**
     * 获取字段路径
     *
     * @param fieldOpt 字段选项
     * @return 字段路径
     */
    public static String getFieldPath(FormFieldOpt fieldOpt, Boolean isLabel) {
        // Example: a field named a whose first child is named b gives "a/b".
        return joinFieldPath(fieldOpt, isLabel, "/");
    }

    /**
     * 连接字段路径
     *
     * @param fieldOpt 字段选项
     * @return 字段路径
     */
    public static String joinFieldPath(FormFieldOpt fieldOpt, Boolean isLabel, String splitStr) {
        List<String> path = RecordUtils.collectFieldNames(fieldOpt, null, isLabel);
        StringBuilder sb = new StringBuilder();
        for (String str : path) {
            sb.append(str);
            sb.append(splitStr);
        }
        // Removes the trailing separator; a null fieldOpt gives an empty path, so the result is
        // "".
        if (path.size() > 0) {
            sb.delete(sb.length() - splitStr.length(), sb.length());
        }
        return sb.toString();
    }

    /**
     * 收集字段名称
     *
     * @param fieldOpt 字段选项
     * @param path     字段路径列表
     * @return 字段路径列表
     */
    public static List<String> collectFieldNames(FormFieldOpt fieldOpt, List<String> path, Boolean isLabel) {
        // Callers start with null, and each recursive call passes the same list down so every
        // level appends to it.
        if (path == null) {
            path = new ArrayList<>();
        }

        if (fieldOpt == null) {
            return path;
        }

        // Labels or names are added as they are, nulls included, and a null entry is joined as the
        // text null.
        if (isLabel) {
            path.add(fieldOpt.getLabel());
        } else {
            path.add(fieldOpt.getName());
        }

        // Only the first child is followed, so the result is a single root-to-leaf path and any
        // sibling children are skipped.
        if (fieldOpt.getChildren() != null && fieldOpt.getChildren().size() > 0) {
            return collectFieldNames(fieldOpt.getChildren().get(0), path, isLabel);
        }

        return path;
    }

}
