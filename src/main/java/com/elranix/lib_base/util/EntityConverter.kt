/*
 * Converts between three shapes of the same data: ORMLite table rows (the `ormlite_db.table`
 * classes), the `*Entity` classes in `data.db`, and server beans such as `ProjectBean`,
 * `SpeciesBean.Data` and `FormBean`. Most pairs come as a single-item converter that returns null
 * for null input, plus a list wrapper that maps each element and returns an empty list for a null
 * list. Bean-to-table builders flatten nested project data (schedules, samples, teams, forms) into
 * rows and derive composite `uuid` keys from the parent and child ids. Several builders fill
 * `tenant_id` or `user_id` from `UserCache` at call time, so they depend on that cache being
 * populated first. Nested lists inside beans are stored as JSON strings produced by `Gson` or
 * `JsonUtil`.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.util.JsonUtils as JsonUtil
import android.text.TextUtils
import app.community.CommunityUiModel
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.ImgSelBean
import com.elranix.lib_base.data.bean.ProjectBean
import com.elranix.lib_base.data.bean.SpeciesBean
import com.elranix.lib_base.data.db.CommunityEntity
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DepartmentEntity
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.db.DevTypeEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.db.MapLayerEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.db.SampleEntity
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.data.db.SpeciesCodeTypeEntity
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.db.TrackPointEntity
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.data.ormlite_db.table.DevType
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.google.gson.Gson

/**
 * Stateless singleton; the only outside state it reads is `UserCache.tenantId` and
 * `UserCache.userId`, and every call builds fresh objects.
 */
object EntityConverter {


    /**
     * Flattens every project into its per-form `ProjectEntity` rows by calling
     * `toProjectFormTables` once per project and concatenating the results in input order; two
     * projects with 2 and 3 forms give 5 rows.
     */
    fun toAllProjectForms(list: List<ProjectBean>?): List<ProjectEntity> {
        val result = mutableListOf<ProjectEntity>()
        // A null list skips the loop, so the result is an empty mutable list rather than null.
        list?.forEach { projectBean ->
            result.addAll(toProjectFormTables(projectBean))
        }
        return result
    }

    //record/////////////////////////////////////////////////////////////////////
    fun toRecordEntity(table: FormRecord?): RecordEntity? {
        // Null input maps to null; otherwise nullable string ids on the table become "" in the
        // entity, and `from_prop` is always blanked rather than copied.
        if (table == null) return null
        return RecordEntity(
            tenant_id = table.tenant_id,
            position_id = table.position_id ?: "",
            position_uuid = table.position_uuid ?: "",
            pro_id = table.pro_id,
            form_id = table.form_id,
            record_id = table.record_id ?: "",
            uname = table.uname ?: "",
            uuid = table.uuid ?: "",
            form_name = table.form_name,
            form_type = table.form_type,
            record_time = table.record_time,
            from_prop = "",
            user_id = table.user_id,
            status = table.status,
            puuid = table.puuid,
            post_json = table.post_json ?: "",
            sync = table.sync
        ).also {
            // `pro_id`, `sync` and `status` were already passed to the constructor and are
            // assigned again here, so the values from this block are the ones the entity finally
            // holds; the remaining fields are not constructor parameters and are set only here.
            it.track_uuid = table.track_uuid
            it.mission_id = table.mission_id
            it.pro_id = table.pro_id
            it.sync = table.sync
            it.status = table.status
            it.is_deleted = table.is_deleted
            it.create_dept = table.create_dept
            it.create_time = table.create_time
            it.create_user = table.create_user
            it.update_time = table.update_time
            it.update_user = table.update_user
        }
    }

    fun toRecordEntities(tables: List<FormRecord>?): List<RecordEntity> {
        // The `!!` holds because `toRecordEntity` returns null only for a null argument, and each
        // element of a non-null `List<FormRecord>` is typed non-null; a null list yields an empty
        // list.
        return tables?.map { toRecordEntity(it)!! } ?: mutableListOf()
    }

    /**
     * Reverse of `toRecordEntity`: builds a new `FormRecord` from the entity, again blanking
     * `from_prop` and turning null string ids into "".
     */
    fun toRecordTable(entity: RecordEntity?): FormRecord? {
        if (entity == null) return null
        return FormRecord().apply {
            this.tenant_id = entity.tenant_id
            position_id = entity.position_id ?: ""
            position_uuid = entity.position_uuid ?: ""
            pro_id = entity.pro_id
            form_id = entity.form_id
            record_id = entity.record_id ?: ""
            uname = entity.uname ?: ""
            uuid = entity.uuid ?: ""
            form_name = entity.form_name
            form_type = entity.form_type
            record_time = entity.record_time
            from_prop = ""
            user_id = entity.user_id
            puuid = entity.puuid
            post_json = entity.post_json ?: ""

            this.track_uuid = entity.track_uuid
            this.mission_id = entity.mission_id
            this.sync = entity.sync
            // A null entity status is stored as 0, so a round trip from entity to table never
            // leaves `status` null.
            this.status = entity.status ?: 0
            this.is_deleted = entity.is_deleted
            this.create_dept = entity.create_dept
            this.create_time = entity.create_time
            this.create_user = entity.create_user
            this.update_time = entity.update_time
            this.update_user = entity.update_user
        }
    }

    fun toRecordTables(entities: List<RecordEntity>?): List<FormRecord> {
        // Same null handling as `toRecordEntities`: null list gives an empty list, and each
        // element converts to a non-null row.
        return entities?.map { toRecordTable(it)!! } ?: arrayListOf()
    }


    //sample/////////////////////////////////////////////////////////////////////
    fun toSampleEntity(table: Sample?): SampleEntity? {
        // Copies the identifying fields through the constructor, with null project id and name
        // turned into "", then sets the audit and sync fields afterwards.
        if (table == null) return null
        return SampleEntity(
            tenant_id = table.tenant_id,
            proj_id = table.proj_id ?: "",
            proj_name = table.proj_name ?: "",
            sample_id = table.sample_id,
            name = table.name,
            type = table.type,
            json = table.json
        ).also {
            it.stat = table.stat
            it.sync = table.sync
            it.status = table.status
            it.is_deleted = table.is_deleted
            it.create_dept = table.create_dept
            it.create_time = table.create_time
            it.create_user = table.create_user
            it.update_time = table.update_time
            it.update_user = table.update_user
        }
    }

    fun toSampleEntities(tables: List<Sample>?): List<SampleEntity> {
        // A null list gives an empty list; the `!!` cannot fail for the non-null elements of the
        // list.
        return tables?.map { toSampleEntity(it)!! } ?: arrayListOf()
    }

    fun toSampleTable(entity: SampleEntity?): Sample? {
        if (entity == null) return null
        // `tenant_id` falls back to `UserCache.tenantId` when the entity value is null or "",
        // since `TextUtils.isEmpty` treats both as empty. `uuid` reuses `sample_id`, so two
        // entities with the same sample id produce rows with the same key.
        return Sample().apply {
            this.tenant_id =
                if (TextUtils.isEmpty(entity.tenant_id)) UserCache.tenantId else entity.tenant_id
            this.uuid = entity.sample_id
            this.proj_id = entity.proj_id ?: ""
            this.proj_name = entity.proj_name ?: ""
            this.sample_id = entity.sample_id
            this.name = entity.name
            this.type = entity.type
            this.json = entity.json
            this.main_biz_id = entity.main_biz_id
            this.second_biz_id = entity.second_biz_id
            this.sync = entity.sync
            this.status = entity.status
            this.is_deleted = entity.is_deleted
            this.create_dept = entity.create_dept
            this.create_time = entity.create_time
            this.create_user = entity.create_user
            this.update_time = entity.update_time
            this.update_user = entity.update_user
        }
    }

    /**
     * Walks project → schedule → sample and emits one `Sample` row per sample, in that nesting
     * order; a project with 2 schedules holding 3 and 1 samples yields 4 rows. Null projects,
     * schedule lists or sample lists are skipped.
     */
    fun toSampleTables(bean: List<ProjectBean>?): List<Sample> {
        val result = mutableListOf<Sample>()
        bean?.forEach {
            it?.scheduleList?.forEach { schedule ->
                schedule.samples_list?.forEach { sample ->
                    val sampleTable = Sample().also { table ->
                        table.tenant_id = UserCache.tenantId
                        // The row key is the sample id alone, not combined with project or
                        // schedule, so the same sample listed under two schedules gives two rows
                        // sharing one `uuid`.
                        table.uuid = sample.id ?: ""
                        table.schedule_id = schedule.id ?: ""
                        table.proj_id = it.project_id ?: ""
                        table.proj_name = it.project_name
                        table.sample_id = sample.id ?: ""
                        table.name = sample.name ?: ""
                        table.type = sample.type ?: ""
                        // The sample's nested `json` object is serialized with a new `Gson`
                        // instance; Gson writes a null value as the text "null".
                        table.json = Gson().toJson(sample.json)
                        table.stat = sample.stat
                        table.main_biz_id = it.project_id
                        // fall back to the main business id when no project id is set
                        if (StringUtils.isEmpty(table.proj_id)) {
                            // `main_biz_id` was set just above from the same `it.project_id`, so
                            // when `proj_id` is empty this assignment yields that project id
                            // again, or "" when it is null.
                            table.proj_id = table.main_biz_id ?: ""
                        }
                        // `second_biz_id` mirrors `schedule_id` but keeps a null schedule id as
                        // null instead of "".
                        table.second_biz_id = schedule.id
                    }
                    result.add(sampleTable)
                }
            }
        }
        return result
    }

    //speciesCodeItem/////////////////////////////////////////////////////////////////////
    fun toSpeciesCodeItemEntity(table: SpeciesCodeItem?): SpeciesCodeItemEntity? {
        // Copies the six code-item fields one to one into a fresh entity; there are no defaults or
        // derived values.
        if (table == null) return null
        return SpeciesCodeItemEntity().apply {
            this.type_id = table.type_id
            this.col_id = table.col_id
            this.name = table.name
            this.code_id = table.code_id
            this.code = table.code
            this.species_name = table.species_name
        }
    }

    fun toSpeciesCodeItemEntities(tables: List<SpeciesCodeItem>?): List<SpeciesCodeItemEntity> {
        // Null list gives an empty list; each element maps through `toSpeciesCodeItemEntity`.
        return tables?.map { toSpeciesCodeItemEntity(it)!! } ?: arrayListOf()
    }

    //speciesCodeType/////////////////////////////////////////////////////////////////////
    fun toSpeciesCodeTypeEntity(table: SpeciesCodeType?): SpeciesCodeTypeEntity? {
        // Builds the type entity from its three identifying fields only.
        if (table == null) return null
        return SpeciesCodeTypeEntity(
            tenant_id = table.tenant_id,
            type_id = table.type_id,
            name = table.name,
        )
    }

    fun toSpeciesCodeTypeEntities(tables: List<SpeciesCodeType>?): List<SpeciesCodeTypeEntity> {
        return tables?.map { toSpeciesCodeTypeEntity(it)!! } ?: arrayListOf()
    }

    //species/////////////////////////////////////////////////////////////////////
    fun toSpeciesEntity(decoded: SpeciesTable?): SpeciesEntity? {
        // Maps a species row to an entity, turning each nullable taxonomy id, name and pinyin
        // field into ""; the list fields, the grades and the two JSON columns are passed through
        // unchanged, nulls included.
        if (decoded == null) return null
        return SpeciesEntity(
            tenant_id = decoded.tenant_id,
            common_names_list = decoded.common_names_list,
            species_id = decoded.species_id,
            family_col_name = decoded.family_col_name ?: "",
            family_id = decoded.family_id ?: "",
            family_order = decoded.family_order ?: "",
            order_col_name = decoded.order_col_name ?: "",
            order_id = decoded.order_id ?: "",
            class_col_name = decoded.class_col_name ?: "",
            class_id = decoded.class_id ?: "",
            phylum_col_name = decoded.phylum_col_name ?: "",
            phylum_id = decoded.phylum_id ?: "",
            kingdom_col_name = decoded.kingdom_col_name ?: "",
            kingdom_id = decoded.kingdom_id ?: "",
            first_pinyin = decoded.first_pinyin ?: "",
            init_pinyin = decoded.init_pinyin ?: "",
            last_pinyin = decoded.last_pinyin ?: "",
            name_cn = decoded.name_cn ?: "",
            name_latin = decoded.name_latin ?: "",
            picture_list = decoded.picture_list,
            protection_grade = decoded.protection_grade,
            rank = decoded.rank ?: "",
            sounds_list = decoded.sounds_list,
            threaten_grade = decoded.threaten_grade,
            detail_json = decoded.detail_json,
            distrib_json = decoded.distrib_json,
        ).also {
            // `collection_id` and `family_latin` are not constructor parameters, so they are set
            // on the built entity.
            it.collection_id = decoded.collection_id
            it.family_latin = decoded.family_latin
        }
    }

    fun toSpeciesEntities(tables: List<SpeciesTable>?): List<SpeciesEntity> {
        return tables?.map { toSpeciesEntity(it)!! } ?: arrayListOf()
    }

    /**
     * Builds a species row from the server bean; nested pictures, sounds and details become JSON
     * strings, while the taxonomy strings default to "".
     */
    fun toSpeciesTable(species: SpeciesBean.Data): SpeciesTable {
        return SpeciesTable().apply {
            // The key combines collection and species ids, for example collect_id "c1" and
            // species_id "s9" give "c1-s9"; a null part is rendered by the string concatenation as
            // "null".
            this.uuid = species.collect_id + "-" + species.species_id
            this.common_names_list = species.common_names ?: ""
            this.species_id = species.species_id
            this.family_col_name = species.family_col_name ?: ""
            this.family_id = species.family_id ?: ""
            this.family_order = species.family_order ?: ""
            this.order_col_name = species.order_col_name ?: ""
            this.order_id = species.order_id ?: ""
            this.class_col_name = species.class_col_name ?: ""
            this.class_id = species.class_id ?: ""
            this.phylum_col_name = species.phylum_col_name ?: ""
            this.phylum_id = species.phylum_id ?: ""
            this.kingdom_col_name = species.kingdom_col_name ?: ""
            this.kingdom_id = species.kingdom_id ?: ""
            this.first_pinyin = species.first_pinyin ?: ""
            this.init_pinyin = species.init_pinyin ?: ""
            this.last_pinyin = species.last_pinyin ?: ""
            this.name_cn = species.name_cn ?: ""
            this.name_latin = species.name_latin ?: ""
            // `pictures`, `sounds` and `detailList` are each serialized with a fresh `Gson`, so a
            // null list is stored as the text "null", not as an empty array.
            this.picture_list = Gson().toJson(species.pictures)
            this.protection_grade = species.protection_grade
            this.rank = species.rank ?: ""
            this.sounds_list = Gson().toJson(species.sounds)
            this.threaten_grade = species.threaten_grade
            this.detail_json = Gson().toJson(species.detailList)
            // Only the `geojson` part of `distrib` is stored here; a null `distrib` leaves
            // `distrib_json` null.
            this.distrib_json = species.distrib?.geojson
            this.collection_id = species.collect_id
            this.family_latin = species.family_latin_name
            // The uuid was already built from species.collect_id above, so replacing collection_id
            // here with distrib.col_id does not change the uuid. The replacement happens only when
            // the StringUtils.isEmpty check passes and col_id is non-null.
            if (StringUtils.isEmpty(this.collection_id)) {
                species.distrib?.col_id?.let {
                    this.collection_id = it
                }
            }
        }
    }

    fun toSpeciesTables(bean: List<SpeciesBean.Data>?): List<SpeciesTable> {
        // A null list gives an empty list; each bean maps to exactly one row, with no filtering.
        return bean?.map { toSpeciesTable(it) } ?: arrayListOf()
    }

    //teamMember/////////////////////////////////////////////////////////////////////
    fun toTeamMemberTables(bean: List<ProjectBean>?): List<TeamMemberTable> {
        // Builds one `TeamMemberTable` row per member of every team in every project, attaching
        // the schedule that references the member's team.
        val result = mutableListOf<TeamMemberTable>()
        // The lookup map is filled across all projects before any row is built, so a team can be
        // matched to a schedule from a different project in the same input.
        val scheduleMap = hashMapOf<String, ProjectBean.ProjectSchedule>()
        bean?.forEach {
            // The map is keyed by team id; when several schedules share a team id the last one
            // visited wins, and schedules with a null team id share the key "".
            it.scheduleList?.forEach { schedule ->
                scheduleMap[schedule.team_id ?: ""] = schedule
            }
        }
        bean?.forEach {
            // For each member, `schedule_id` comes from the schedule found for the team's id, or
            // "" when no schedule lists that team.
            it?.teamsList?.forEach { team ->
                team.memberList?.forEach { member ->
                    val table = TeamMemberTable().also { table ->
                        table.schedule_id = scheduleMap[team.id]?.id ?: ""
                        table.team_id = team.id ?: ""
                        table.team_name = team.name ?: ""
                        table.proj_id = it.project_id ?: ""
                        // Composite key of project, schedule, team and user, for example
                        // "p1-s2-t3-u4"; a null project, team or user id is written by the string
                        // template as "null", and a missing schedule leaves an empty segment, as
                        // in "p1--t3-u4".
                        table.uuid =
                            "${it.project_id}-${table.schedule_id}-${team.id}-${member.user_id}"
                        // Every member row takes the tenant currently cached in `UserCache`, not a
                        // tenant from the bean.
                        table.tenant_id = UserCache.tenantId
                        table.name = member.name ?: ""
                        table.role = member.role ?: ""
                        table.user_id = member.user_id ?: ""
                        table.avatar = member.avatar ?: ""
                    }
                    result.add(table)
                }
            }
        }
        return result
    }


    //trackPoint/////////////////////////////////////////////////////////////////////
    fun toTrackPointEntity(bean: TrackPoint?): TrackPointEntity? {
        // Track points keep their coordinates, speed, time and accuracy as given; only a null
        // `track_uuid` is replaced by "".
        if (bean == null) return null
        return TrackPointEntity(
            track_uuid = bean.track_uuid ?: "",
            polyline_uuid = bean.polyline_uuid,
            uuid = bean.uuid,
            lng = bean.lng,
            lat = bean.lat,
            alt = bean.alt,
            speed = bean.speed,
            time = bean.time,
            accuracy = bean.accuracy
        ).also {
            it.create_user = bean.create_user
            it.create_time = bean.create_time
            it.create_dept = bean.create_dept
            it.update_user = bean.create_user
            it.update_time = bean.update_time
            it.status = bean.status
            it.is_deleted = bean.is_deleted
            it.sync = bean.sync
        }
    }

    /**
     * Builds a point row from an entity field by field; the argument is non-null, so there is no
     * null path here, unlike `toTrackPointEntity`.
     */
    fun toTrackPointTable(bean: TrackPointEntity): TrackPoint {
        return TrackPoint().also {
            it.track_uuid = bean.track_uuid
            it.polyline_uuid = bean.polyline_uuid
            it.lng = bean.lng
            it.lat = bean.lat
            it.alt = bean.alt
            it.speed = bean.speed
            it.accuracy = bean.accuracy
            it.time = bean.time
            it.pc_id = bean.pc_id
            it.uuid = bean.uuid
            it.is_deleted = bean.is_deleted
            it.status = bean.status
            it.create_user = bean.create_user
            it.create_dept = bean.create_dept
            it.create_time = bean.create_time
            it.update_time = bean.update_time
        }
    }

    //track/////////////////////////////////////////////////////////////////////
    fun toTrackTable(bean: TrackEntity?): TrackEntity2? {
        // Null input gives null; `let` returns the configured `TrackEntity2` as the result of the
        // block.
        if (bean == null) return null
        return TrackEntity2().let {
            // The tenant fallback here applies only when the value is null, so an empty tenant id
            // is kept as "", unlike the `isEmpty` checks in `toSampleTable`, `toDeployTable` and
            // `toDeviceTable`.
            it.tenant_id = bean.tenant_id ?: UserCache.tenantId
            it.create_user = bean.userId
            it.uuid = bean.uuid
            it.userId = bean.userId
            it.start_time = bean.startTime
            // An end time equal to the literal "Invalid date" is stored as ""; any other value,
            // null included, is copied unchanged.
            it.end_time = if (bean.endTime == "Invalid date") "" else bean.endTime
            it.duration = bean.duration
            it.distance = bean.distance
            it.mission_id = bean.mission_id
            it.project_id = bean.project_id
            it.peers = bean.peers
            it.start_point = bean.start_point
            it.end_point = bean.end_point
            it.start_area = bean.start_area
            it.badTag = bean.badTag
            it.status = bean.status
            it.sync = bean.sync
            it.is_deleted = bean.is_deleted
            it.create_user = bean.create_user
            it.create_dept = bean.create_dept
            it.create_time = bean.create_time
            it.update_time = bean.update_time
            it.update_user = bean.update_user
            // The block must end with `it` so that `let` returns the row and not `Unit`.
            it

        }
    }

    //community/////////////////////////////////////////////////////////////////////
    fun toCommunityEntity(bean: CommunityTable): CommunityEntity {
        // Passes json, user id and tenant id positionally, so this call depends on the parameter
        // order of the `CommunityEntity` constructor.
        return CommunityEntity(
            bean.json,
            bean.user_id,
            bean.tenant_id
        )
    }

    fun toCommunityEntities(bean: List<CommunityTable>?): List<CommunityEntity> {
        // A null list gives an empty list; there is no null check per element because
        // `toCommunityEntity` takes a non-null argument.
        return bean?.map { toCommunityEntity(it) } ?: arrayListOf()
    }

    /**
     * Stores the whole list of UI models as one JSON string in a single row keyed to the cached
     * tenant and user.
     */
    fun toCommunityTables(mainModels: List<CommunityUiModel>?): List<CommunityTable> {
        val result = mutableListOf<CommunityTable>()
        // A null list returns an empty result, while an empty list still produces one row whose
        // json is "[]".
        mainModels?.let {
            val communityTable = CommunityTable().also {
                it.tenant_id = UserCache.tenantId
                it.json = Gson().toJson(mainModels)
                it.user_id = UserCache.userId
            }
            result.add(communityTable)
        }
        return result
    }

    //contacts/////////////////////////////////////////////////////////////////////
    fun toContactsEntity(bean: Contact?): ContactsEntity? {
        // The entity's `name` is filled from `realName`, and the contact's `name` goes into
        // `nickName`, so the two name fields swap roles between row and entity.
        if (bean == null) return null
        return ContactsEntity(
            contacts_id = bean.contacts_id,
            tenant_id = bean.tenant_id,
            name = bean.realName ?: "",
            mobile = bean.mobile,
            posts = bean.posts ?: "",
            avatar = bean.avatar ?: "",
            dept = bean.dept ?: "",
            dept_id = bean.dept_id ?: ""
        ).also {
            it.status = bean.status
            it.is_deleted = bean.is_deleted
            it.nickName = bean.name ?: ""
        }
    }

    fun toContactsEntities(bean: List<Contact>?): List<ContactsEntity> {
        // Null list gives an empty list; each non-null contact maps to a non-null entity.
        return bean?.map { toContactsEntity(it)!! } ?: arrayListOf()
    }

    /**
     * Builds a contact row from the server bean, using the bean's id both as the row key and as
     * `contacts_id`.
     */
    fun toContactsTable(contacts: ContactsBean): Contact {
        return Contact().also {
            it.uuid = contacts.id
            it.contacts_id = contacts.id
            it.name = contacts.name ?: ""
            it.realName = contacts.realName ?: ""
            it.mobile = contacts.mobile ?: ""
            // `posts` is stored as a JSON string produced by `JsonUtil` from the bean's posts
            // value.
            it.posts = JsonUtil.toJson(contacts.posts)
            it.avatar = contacts.avatar
            it.dept = contacts.dept
            it.dept_id = contacts.dept_id
            // A missing status defaults to 1 and a missing deleted flag to 0.
            it.status = contacts.status ?: 1
            it.is_deleted = contacts.deleted ?: 0
            it.recordCodePrefix = contacts.recordPrefix
            it.create_time = contacts.createTime
            it.update_time = contacts.updateTime
        }
    }

    fun toContactsTables(contacts: List<ContactsBean>?): List<Contact> {
        // A null list gives an empty list; each bean maps to exactly one row.
        return contacts?.map { toContactsTable(it) } ?: arrayListOf()
    }

    /**
     * Keeps only tenant id and the stored JSON; null input gives null.
     */
    fun toDepartmentEntity(department: Department?): DepartmentEntity? {
        if (department == null) return null
        return DepartmentEntity(
            tenant_id = department.tenant_id,
            json = department.json,
        )
    }

    /**
     * Always returns a list with exactly one `Department` row, even for a null or empty input,
     * with the whole department list serialized into its `json` column.
     */
    fun toDepartmentTables(bean: List<DepartmentBean>?): List<Department> {
        val result = mutableListOf<Department>()
        result.add(Department().also {
            // The row is keyed by the cached tenant id, so saving it again for the same tenant
            // reuses that key.
            it.uuid = UserCache.tenantId
            it.json = JsonUtil.toJson(bean)
        })
        return result
    }


    //deploy/////////////////////////////////////////////////////////////////////
    fun toDeployEntity(bean: DeployTable?): DeployEntity? {
        // Copies the deployment fields, including the list columns, as they are, then the audit
        // and sync fields.
        if (bean == null) return null
        return DeployEntity(
            tenant_id = bean.tenant_id,
            uuid = bean.uuid,
            dep_id = bean.dep_id,
            name = bean.name,
            coord = bean.coord,
            remark = bean.remark,
            altitude = bean.altitude,
            attr_list = bean.attr_list,
            env_list = bean.env_list,
            deploy_list = bean.deploy_list,
            record_list = bean.record_list
        ).also {
            it.create_user = bean.create_user
            it.create_time = bean.create_time
            it.create_dept = bean.create_dept
            it.update_user = bean.create_user
            it.update_time = bean.update_time
            it.status = bean.status
            it.is_deleted = bean.is_deleted
            it.sync = bean.sync
        }
    }

    fun toDeployEntities(bean: List<DeployTable>?): List<DeployEntity> {
        // A null list gives an empty list; the `!!` cannot fail for non-null elements.
        return bean?.map { toDeployEntity(it)!! } ?: arrayListOf()
    }

    /**
     * Reverse of `toDeployEntity`; null input gives null.
     */
    fun toDeployTable(entity: DeployEntity?): DeployTable? {
        if (entity == null) return null
        return DeployTable().also {
            // `TextUtils.isEmpty` is true for both null and "", so the `!!` on the else branch
            // runs only when `tenant_id` is a non-empty string and cannot throw.
            it.tenant_id =
                if (TextUtils.isEmpty(entity.tenant_id)) UserCache.tenantId else entity.tenant_id!!
            it.uuid = entity.uuid
            it.dep_id = entity.dep_id
            it.name = entity.name
            it.coord = entity.coord
            it.remark = entity.remark
            it.altitude = entity.altitude
            it.attr_list = entity.attr_list
            it.env_list = entity.env_list
            it.deploy_list = entity.deploy_list
            it.record_list = entity.record_list
            it.create_user = entity.create_user
            it.create_time = entity.create_time
            it.create_dept = entity.create_dept
            it.update_user = entity.create_user
            it.update_time = entity.update_time
            it.status = entity.status
            it.is_deleted = entity.is_deleted
            it.sync = entity.sync
        }
    }

    //devmodel/////////////////////////////////////////////////////////////////////
    fun toDevModeEntity(bean: DevModel?): DevModeEntity? {
        // Maps a device model row to its entity; a null `photos` becomes "".
        if (bean == null) return null
        return DevModeEntity(
            mid = bean.mid,
            name = bean.name,
            manufacturer = bean.manufacturer,
            categ_id = bean.categ_id,
            photos = bean.photos ?: "",
            tenant_id = bean.tenant_id
        )
    }

    fun toDevModeEntities(bean: List<DevModel>?): List<DevModeEntity> {
        // A null list gives an empty list; each element maps to a non-null entity.
        return bean?.map { toDevModeEntity(it)!! } ?: arrayListOf()
    }

    //devType/////////////////////////////////////////////////////////////////////
    fun toDevTypeEntity(bean: DevType?): DevTypeEntity? {
        // Copies tenant, id, name and code unchanged; null input gives null.
        if (bean == null) return null
        return DevTypeEntity(
            tenant_id = bean.tenant_id,
            mid = bean.mid,
            name = bean.name,
            code = bean.code
        )
    }

    fun toDevTypeEntities(bean: List<DevType>?): List<DevTypeEntity> {
        // A null list gives an empty list; the `!!` cannot fail for non-null elements.
        return bean?.map { toDevTypeEntity(it)!! } ?: arrayListOf()
    }

    //device/////////////////////////////////////////////////////////////////////
    fun toDeviceEntity(bean: Device?): DeviceEntity? {
        // Every nullable descriptive string on the device becomes "" in the entity; `uuid` is
        // copied as is.
        if (bean == null) return null
        return DeviceEntity(
            tenant_id = bean.tenant_id,
            bn = bean.bn ?: "",
            categ_code = bean.categ_code ?: "",
            categ_id = bean.categ_id ?: "",
            categ_name = bean.categ_name ?: "",
            descr = bean.descr ?: "",
            device_id = bean.device_id ?: "",
            manufacturer = bean.manufacturer ?: "",
            model_id = bean.model_id ?: "",
            model_name = bean.model_name ?: "",
            model_photo = bean.model_photo ?: "",
            photo = bean.photo ?: "",
            sn = bean.sn ?: "",
            uuid = bean.uuid,
        ).also {
            it.create_user = bean.create_user
            it.create_time = bean.create_time
            it.create_dept = bean.create_dept
            it.update_user = bean.create_user
            it.update_time = bean.update_time
            it.status = bean.status
            it.is_deleted = bean.is_deleted
            it.sync = bean.sync
        }
    }

    fun toDeviceEntities(bean: List<Device>?): List<DeviceEntity> {
        // A null list gives an empty list; the `!!` cannot fail for non-null elements.
        return bean?.map { toDeviceEntity(it)!! } ?: arrayListOf()
    }

    /**
     * Reverse of `toDeviceEntity`; null `descr`, `photo` and `sn` become "", and the other strings
     * are copied unchanged.
     */
    fun toDeviceTable(entity: DeviceEntity?): Device? {
        if (entity == null) return null
        return Device().also {
            // As in `toDeployTable`, the `!!` is reached only for a non-empty tenant id, and null
            // or "" falls back to the cached tenant.
            it.tenant_id =
                if (TextUtils.isEmpty(entity.tenant_id)) UserCache.tenantId else entity.tenant_id!!
            it.bn = entity.bn
            it.categ_code = entity.categ_code
            it.categ_id = entity.categ_id
            it.categ_name = entity.categ_name
            it.descr = entity.descr ?: ""
            it.device_id = entity.device_id
            it.manufacturer = entity.manufacturer
            it.model_id = entity.model_id
            it.model_name = entity.model_name
            it.model_photo = entity.model_photo
            it.photo = entity.photo ?: ""
            it.sn = entity.sn ?: ""
            it.uuid = entity.uuid
            it.create_user = entity.create_user
            it.create_time = entity.create_time
            it.create_dept = entity.create_dept
            it.update_user = entity.create_user
            it.update_time = entity.update_time
            it.status = entity.status
            it.is_deleted = entity.is_deleted
            it.sync = entity.sync
        }
    }

    //img/////////////////////////////////////////////////////////////////////
    fun toImageTables(list: List<FormBean>?): List<FileCache> {
        // Gathers one `FileCache` row for each image option found in the image fields of the
        // forms, plus one for each form icon. Duplicate URLs are not merged, so the same image
        // referenced twice yields two rows with the same `uuid`.
        val result = mutableListOf<FileCache>()
        list?.forEach {
            // Inside this loop `it` is the field group and `field` is an entry of its `value`
            // list; after the loop closes, `it` refers to the `FormBean` again, which the icon
            // check below relies on.
            it.field?.forEach {
                it.value?.forEach { field ->
                    if (field.field_type == "IMAGEMULTIPLE" ||
                        field.field_type == "IMAGESINGLE"
                    ) {
                        // Only fields whose type is exactly "IMAGEMULTIPLE" or "IMAGESINGLE" are
                        // parsed; their `field_ext_attr` JSON is decoded as `ImgSelBean`, and Gson
                        // returns null for a null string, which the safe call below then skips.
                        val imgBean = Gson().fromJson(
                            field.field_ext_attr,
                            ImgSelBean::class.java
                        )
                        imgBean?.options?.forEach { imageInfo ->
                            FileUtils2.getMd5(imageInfo.url + imageInfo.name)
                            val fileCache = FileCache().apply {
                                // The image URL itself is the cache key, so the same URL under two
                                // names still maps to one key.
                                uuid = imageInfo.url
                                url = imageInfo.url
                                name = imageInfo.name
                            }
                            result.add(fileCache)
                        }
                    }
                }
            }
            // A form icon is cached only when it is neither null nor ""; the row has an empty
            // `name` and uses the icon URL as both key and url.
            if (!TextUtils.isEmpty(it.icon)) {
                FileUtils2.getMd5(it.icon + it.form_id)
                val fileCache = FileCache().apply {
                    uuid = it.icon ?: ""
                    url = it.icon
                    name = ""
                }
                result.add(fileCache)
            }
        }
        return result
    }

    //form/////////////////////////////////////////////////////////////////////
    fun toFormEntity(bean: DataForm?): FormEntity? {
        // Null string fields other than `field_str` and `icon` become ""; those two are copied
        // unchanged.
        if (bean == null) return null
        return FormEntity(
            tenant_id = bean.tenant_id,
            form_id = bean.form_id ?: "",
            form_prop = bean.form_prop ?: "",
            form_name = bean.form_name ?: "",
            form_desc = bean.form_desc ?: "",
            form_type = bean.form_type ?: "",
            field_str = bean.field_str,
            icon = bean.icon,
        )
    }

    fun toFormEntities(bean: List<DataForm>?): List<FormEntity> {
        // A null list gives an empty list; the `!!` cannot fail for non-null elements.
        return bean?.map { toFormEntity(it)!! } ?: arrayListOf()
    }

    //mapLayer/////////////////////////////////////////////////////////////////////
    fun toMapLayerTable(entity: MapLayerEntity?): MapLayerTable? {
        // Null input gives null; otherwise every layer field, plus the audit and sync fields, is
        // copied onto a new row.
        if (entity == null) return null
        return MapLayerTable().also {
            // The row key is the layer id, so converting the same layer twice produces rows with
            // the same `uuid`.
            it.uuid = entity.layer_id
            it.layer_id = entity.layer_id
            it.tenant_id = entity.tenant_id
            it.layer_name = entity.layer_name
            it.type = entity.type
            it.classify = entity.classify
            it.json_data = entity.json_data
            it.geom_type = entity.geom_type
            it.tag = entity.tag
            it.remark = entity.remark
            it.pictures = entity.pictures
            it.user_name = entity.user_name
            it.is_open = entity.is_open
            it.create_user = entity.create_user
            it.create_time = entity.create_time
            it.create_dept = entity.create_dept
            it.update_user = entity.create_user
            it.update_time = entity.update_time
            it.status = entity.status
            it.is_deleted = entity.is_deleted
            it.sync = entity.sync
        }
    }

    fun toMapLayerTables(maps: List<MapLayerEntity>?): List<MapLayerTable> {
        // A null list gives an empty list; each non-null entity maps to a non-null row.
        return maps?.map { toMapLayerTable(it)!! } ?: arrayListOf()
    }

    //ProjSchedule/////////////////////////////////////////////////////////////////////
    fun toScheduleTables(bean: List<ProjectBean>?): List<ProjectSchedule> {
        // Emits one `ProjectSchedule` row for each schedule of each non-null project, keyed by the
        // schedule id.
        val result = mutableListOf<ProjectSchedule>()
        bean?.forEach { proj ->
            proj?.scheduleList?.forEach { schedule ->
                val table = ProjectSchedule().also { table ->
                    table.schedule_id = schedule.id
                    table.uuid = schedule.id
                    table.proj_id = schedule.proj_id
                    table.team_id = schedule.team_id
                    table.team_name = schedule.team_name
                    table.start_date = schedule.start_date
                    table.end_date = schedule.end_date
                    table.start_time = schedule.start_time
                    table.end_time = schedule.end_time
                    table.cycle_unit_name = schedule.cycle_unit_name ?: ""
                    // When the cycle fields are missing, the unit defaults to 0 and the interval
                    // to 1, so a schedule without cycle data reads as interval 1 of unit 0.
                    table.cycle_unit = schedule.cycle_unit ?: 0
                    table.cycle_intv = schedule.cycle_intv ?: 1
                }
                result.add(table)
            }
        }
        return result
    }

    //ProjectForm/////////////////////////////////////////////////////////////////////
    fun toProjectFormTables(proj: ProjectBean): List<ProjectEntity> {
        // First finds a manager among the project's team members, then builds one `ProjectEntity`
        // per form that carries the project fields plus that manager.
        var managerName = ""
        var managerPost = ""
        proj.teamsList?.forEach { team ->
            team.memberList?.forEach { member ->
                if (member?.role == "\u961f\u957f") {
                    managerName = member.name
                    managerPost = member.role
                }
            }
        }
        val result = mutableListOf<ProjectEntity>()
        proj.formList?.forEach { form ->
            val table = ProjectEntity().also { table ->
                table.project_id = proj.project_id ?: ""
                table.project_name = proj.project_name ?: ""
                table.form_id = form.id
                // The key joins project and form ids, for example project "p1" and form "f7" give
                // "p1-f7"; a null project id is rendered as "null" here even though `project_id`
                // above is stored as "".
                table.uuid = "${proj.project_id}-${form.id}"
                table.form_name = form.name
                table.form_status = form.status
                table.form_type = form.type
                table.start_time = proj.project_start_date ?: ""
                table.end_time = proj.project_end_date ?: ""
                table.icon = form.icon_url ?: ""
                table.cover = proj.project_cover
                table.form_prop = form.prop ?: ""

                table.status = proj.status
                table.summary = proj.project_desc ?: ""
                table.managerName = managerName
                // No department is derived for the manager, so `managerDept` is always "".
                table.managerDept = ""
                table.managerPost = managerPost
                table.create_time = proj.createTime
                table.create_user = proj.createUser
                table.create_dept = proj.createDept
                table.update_time = proj.updateTime
                table.update_user = proj.updateUser
                table.is_deleted = proj.isDeleted
                table.isLongTerm = proj.isLongTerm
                // `show` is true only for forms of type "RECORD" or "DEVICE"; every other type, or
                // a null type, gives false.
                table.show = form.type == "RECORD" || form.type == "DEVICE"
            }
            result.add(table)
        }
        return result
    }
}
