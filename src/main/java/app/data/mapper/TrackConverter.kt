/*
 * Converts track records between the UI models and several sources: server DTOs and VOs, a plain
 * entity class, and the table objects TrackPoint and TrackEntity2. The table objects can also be
 * converted back for storage. Each single-item method maps null to null and otherwise builds a new
 * object. It fills constructor arguments first, then sets audit fields such as creator,
 * department, times, status and the deletion flag through property setters. Each list method maps
 * null to an empty list; since a non-null element never converts to null, it keeps every element
 * in order. Table conversions also carry tenant, sync and remark, while the DTO, VO and entity
 * conversions carry only some of these.
 */
package app.data.mapper

import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.db.TrackPointEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import track.TrackListUiModel
import track.TrackPointUiModel
import track.TrackUiModel

/**
 * Track 数据模型到 TrackUiModel/TrackPointUiModel 的转换器
 */
object TrackConverter {
    // Callers reach this object as TrackConverter.instance.
    val instance get() = this


    /**
     * TrackPoiDTO -> TrackPointUiModel
     */
    fun fromPoiDto(dto: TrackPoiDTO?): TrackPointUiModel? {
        // Missing coordinates and speed fall back to zero and a missing time to an empty string,
        // so a DTO with lat null and lng 116.4 yields lat 0.0 and lng 116.4. Accuracy and uuid
        // pass through as they are, and id becomes pcId.
        return dto?.run {
            val m = TrackPointUiModel(
                trackUuid = dto.trackUuid,
                polylineUuid = dto.polylineUuid,
                lng = dto.lng ?: 0.0,
                lat = dto.lat ?: 0.0,
                alt = dto.alt ?: 0.0,
                speed = dto.speed ?: 0f,
                time = dto.time ?: "",
                accuracy = dto.accuracy,
                pcId = dto.id,
                uuid = dto.uuid
            )
            // Audit fields are not constructor parameters, so they are assigned after
            // construction. A DTO with no status gets status 1 and one with no isDeleted gets 0,
            // while the other audit fields are copied as they are.
            m.createUser=dto.createUser
            m.createDept=dto.createDept
            m.createTime=dto.createTime
            m.updateUser=dto.updateUser
            m.updateTime=dto.updateTime
            m.status=dto.status?:1
            m.isDeleted=dto.isDeleted?:0
            m

        }
    }

    /**
     * TrackPoiDTO列表 -> TrackPointUiModel列表
     */
    fun fromPoiDtoList(dtoList: List<TrackPoiDTO>?): List<TrackPointUiModel> {
        // Null input gives an empty list; each non-null DTO yields a model, so the output has the
        // input's length and order.
        return dtoList?.mapNotNull { fromPoiDto(it) } ?: emptyList()
    }

    /**
     * Copies the entity's snake_case fields straight into the model with no defaults and also sets
     * sync; unlike fromPointTable it sets neither tenantId nor remark.
     */
    fun fromPointEntity(entity: TrackPointEntity?): TrackPointUiModel? {
        return entity?.run {
            TrackPointUiModel(
                trackUuid = track_uuid,
                polylineUuid = polyline_uuid,
                lng = lng,
                lat = lat,
                alt = alt,
                speed = speed,
                time = time,
                accuracy = accuracy,
                pcId = pc_id,
                uuid = uuid
            ).apply {
                // Inside apply the receiver is the new model, which has the same property names,
                // so this@run is needed to read from the entity; an unqualified status would read
                // the model's own value.
                createUser=this@run.create_user
                createDept=this@run.create_dept
                createTime=this@run.create_time
                updateUser=this@run.update_user
                updateTime=this@run.update_time
                status=this@run.status
                isDeleted=this@run.is_deleted
                sync=this@run.sync
            }
        }
    }
    /**
     * Same mapping as fromPointEntity but from the TrackPoint table object, and it also copies
     * tenant_id and remark; toPointTable performs the reverse.
     */
    fun fromPointTable(point: TrackPoint?): TrackPointUiModel? {
        return point?.run {
            TrackPointUiModel(
                trackUuid = track_uuid,
                polylineUuid = polyline_uuid,
                lng = lng,
                lat = lat,
                alt = alt,
                speed = speed,
                time = time,
                accuracy = accuracy,
                pcId = pc_id,
                uuid = uuid
            ).apply {
                tenantId = this@run.tenant_id
                createUser=this@run.create_user
                createDept=this@run.create_dept
                createTime=this@run.create_time
                updateUser=this@run.update_user
                updateTime=this@run.update_time
                status=this@run.status
                isDeleted=this@run.is_deleted
                sync=this@run.sync
                remark=this@run.remark
            }
        }
    }
    /**
     * Null gives an empty list; every element converts, keeping order.
     */
    fun fromPointTableList(entityList: List<TrackPoint>?): List<TrackPointUiModel> {
        return entityList?.mapNotNull { fromPointTable(it) } ?: emptyList()
    }
    /**
     * Maps a stored track row field by field into TrackUiModel, turning snake_case columns such as
     * start_time, mission_id and project_id into camelCase properties; toTrackTable reverses it.
     */
    fun fromTrackTable(track: TrackEntity2?): TrackUiModel? {
        return track?.run {
            TrackUiModel(
                userId=this@run.userId,
                startTime = start_time,
                endTime = end_time,
                distance = distance,
                duration = duration,
                recordId = record_id,
                badTag = badTag,
                missionId = mission_id,
                peers = peers,
                projectId = project_id,
                startPoint = start_point,
                startArea = start_area,
                endPoint = end_point,
                trackName = trackName,
                relateDisaster = relateDisaster,
                patrolMapId = patrolMapId,
                ciSpecimen = ciSpecimen,
                ciFish = ciFish,
                ciInsect = ciInsect,
                ciBird = ciBird,
                ciMammal = ciMammal,
                ciAmphibian = ciAmphibian,
                ciReptile = ciReptile,
                ciVegetation = ciVegetation,
                ciFungus = ciFungus,
                ciPlant = ciPlant,
                ciSoil = ciSoil,
                ciWater = ciWater,
                uuid = uuid
            ).apply {
                // Tenant, audit, sync and remark go through setters, again reading the row via
                // this@run because the model shares these property names.
                tenantId = this@run.tenant_id
                createUser=this@run.create_user
                createDept=this@run.create_dept
                createTime=this@run.create_time
                updateUser=this@run.update_user
                updateTime=this@run.update_time
                status=this@run.status
                isDeleted=this@run.is_deleted
                sync=this@run.sync
                remark=this@run.remark
            }
        }
    }
    /**
     * Null gives an empty list; each row converts in order.
     */
    fun fromTrackTableList(entityList: List<TrackEntity2>?): List<TrackUiModel> {
        return entityList?.mapNotNull { fromTrackTable(it) } ?: emptyList()
    }



    /**
     * TrackPointUiModel -> TrackPoint
     */
    fun toPointTable(model: TrackPointUiModel?): TrackPoint?{
        // Builds a fresh TrackPoint with its no-argument constructor and then overwrites fields
        // from the model, so any field not assigned here keeps the constructor's value.
        return model?.run {
            TrackPoint().apply {
                track_uuid=this@run.trackUuid
                polyline_uuid=this@run.polylineUuid
                lng=this@run.lng
                lat=this@run.lat
                alt=this@run.alt
                speed=this@run.speed
                time=this@run.time
                accuracy=this@run.accuracy
                pc_id=this@run.pcId
                // A null model uuid is stored as an empty string, so a round trip through
                // fromPointTable gives uuid "" rather than null.
                uuid = this@run.uuid ?: ""
                // 模型没有租户时保留表对象的默认租户
                tenant_id=this@run.tenantId?:this.tenant_id
                create_user=this@run.createUser
                create_dept=this@run.createDept
                create_time=this@run.createTime
                update_user=this@run.updateUser
                update_time=this@run.updateTime
                status=this@run.status
                is_deleted=this@run.isDeleted
                sync=this@run.sync
                remark=this@run.remark
            }
        }
    }
    /**
     * Reverse of fromTrackTable: a new TrackEntity2 receives every track and ci* field, with the
     * same uuid and tenant fallbacks as toPointTable.
     */
    fun toTrackTable(model: TrackUiModel?): TrackEntity2?{
        return model?.run {
            TrackEntity2().apply {
                userId=this@run.userId
                start_time=this@run.startTime
                end_time=this@run.endTime
                distance=this@run.distance
                duration=this@run.duration
                record_id=this@run.recordId
                badTag=this@run.badTag
                mission_id=this@run.missionId
                peers=this@run.peers
                project_id=this@run.projectId
                start_point=this@run.startPoint
                start_area=this@run.startArea
                end_point=this@run.endPoint
                trackName=this@run.trackName
                relateDisaster=this@run.relateDisaster
                patrolMapId=this@run.patrolMapId
                ciSpecimen=this@run.ciSpecimen
                ciFish=this@run.ciFish
                ciInsect=this@run.ciInsect
                ciBird=this@run.ciBird
                ciMammal=this@run.ciMammal
                ciAmphibian=this@run.ciAmphibian
                ciReptile=this@run.ciReptile
                ciVegetation=this@run.ciVegetation
                ciFungus=this@run.ciFungus
                ciPlant=this@run.ciPlant
                ciSoil =this@run.ciSoil
                ciWater=this@run.ciWater
                uuid = this@run.uuid?:""
                // Here the unqualified this is the new TrackEntity2, so a null tenantId keeps
                // whatever tenant_id its constructor set.
                tenant_id=this@run.tenantId?:this.tenant_id
                create_user=this@run.createUser
                create_dept=this@run.createDept
                create_time=this@run.createTime
                update_user=this@run.updateUser
                update_time=this@run.updateTime
                status=this@run.status
                is_deleted=this@run.isDeleted
                sync=this@run.sync
                remark=this@run.remark
            }
        }
    }

    /**
     * TrackPointUiModel列表 -> TrackPoint列表
     */
    fun toPointTableList(modelList: List<TrackPointUiModel>?): List<TrackPoint> {
        // Null gives an empty list; each model produces one row, in order.
        return modelList?.mapNotNull { toPointTable(it) } ?: emptyList()
    }
    /**
     * Same contract for track rows: null becomes empty and each element converts.
     */
    fun toTrackTableList(modelList: List<TrackUiModel>?): List<TrackEntity2> {
        return modelList?.mapNotNull { toTrackTable(it) } ?: emptyList()
    }





    /********************************Track相关***********************************************/
    fun fromTrackVoList(dtoList: List<TrackVO>?): List<TrackListUiModel> {
        // Delegates to fromTrackVo for each element; null input gives an empty list.
        return dtoList?.mapNotNull { fromTrackVo(it) } ?: emptyList()
    }

    /**
     * Builds TrackListUiModel from a VO; unlike fromTrackTable it carries missionName and projName
     * alongside the ids, and the VO's projId and peer keep those names.
     */
    fun fromTrackVo(vo: TrackVO?): TrackListUiModel? {
        return vo?.run {
            TrackListUiModel(
                uuid = uuid,
                userId = userId,
                startTime = startTime,
                endTime = endTime,
                distance = distance,
                duration = duration,
                startArea = startArea,
                trackName = trackName,
                badTag = badTag,
                missionId = missionId,
                missionName = missionName,
                projId = projId,
                projName = projName,
                peer = peer,
                ciSpecimen = ciSpecimen,
                ciFish = ciFish,
                ciInsect = ciInsect,
                ciBird = ciBird,
                ciMammal = ciMammal,
                ciAmphibian = ciAmphibian,
                ciReptile = ciReptile,
                ciVegetation = ciVegetation,
                ciFungus = ciFungus,
                ciPlant = ciPlant,
                ciSoil = ciSoil,
                ciWater = ciWater,
                relateDisaster = relateDisaster,
                patrolMapId = patrolMapId
            ).apply {
                // Only audit fields and remark are copied after construction; tenantId and sync
                // are left at whatever the model's constructor sets.
                createUser=this@run.createUser
                createDept=this@run.createDept
                createTime=this@run.createTime
                updateUser=this@run.updateUser
                updateTime=this@run.updateTime
                status=this@run.status
                isDeleted=this@run.isDeleted
                remark=this@run.remark
            }
        }
    }

}
