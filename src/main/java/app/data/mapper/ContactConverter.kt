/*
 * Converts contact database entities to UI models, and UI models back to entities for saving. The
 * entity-to-model direction passes the id to the constructor, copies every other field afterwards,
 * and parses the comma-separated posts string into a list. The reverse direction joins posts again
 * and replaces a null uuid, name, realName or mobile with an empty string. It also fills a missing
 * tenant id from the current user's cache.
 */
package app.data.mapper

import app.contacts.ContactUiModel
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.Contact

/**
 * 联系人领域数据转换器
 *
 * 负责 data 层 Contact（ormlite 实体）与 domain 层 ContactUiModel 的转换。
 *
 * Contact 字段 → ContactUiModel 字段映射说明：
 * - contacts_id → id
 * - posts: String（逗号分隔） → posts: List<String>（split 解析）
 * - is_deleted → isDeleted
 */
object ContactConverter {

    // ── Entity → UiModel ─────────────────────────────────────────────────────

    /**
     * 将数据库实体 Contact 转换为展示模型 ContactUiModel。
     * posts 字段从逗号分隔字符串解析为 List<String>。
     */
    fun Contact?.toContactUiModel(): ContactUiModel? {
        return this?.let { entity ->
            ContactUiModel(
                id = entity.contacts_id,
            ).apply {
                name = entity.name
                realName = entity.realName
                mobile = entity.mobile
                // Blank parts are dropped but not trimmed: "a,,b" gives [a, b], " x" keeps its
                // leading space, and an empty string gives an empty list, not null. A null posts
                // stays null.
                posts = entity.posts?.split(",")?.filter { it.isNotBlank() }?.toMutableList()
                avatar = entity.avatar
                dept = entity.dept
                deptId = entity.dept_id
                recordCodePrefix = entity.recordCodePrefix
                mapAvatar = entity.mapAvatar
                currentLoc = entity.currentLoc
                inGrid = entity.inGrid
                online = entity.online
                uuid = entity.uuid
                tenantId = entity.tenant_id
                createUser = entity.create_user
                createDept = entity.create_dept
                updateTime = entity.update_time
                updateUser = entity.update_user
                isDeleted = entity.is_deleted
                remark = entity.remark
                status = entity.status
                sync = entity.sync
            }
        }
    }

    /**
     * 批量转换实体列表为展示模型列表。
     */
    fun List<Contact>?.toContactUiModelList(): List<ContactUiModel> {
        // Unlike the community list converters, a null list returns an empty list, never null.
        return this?.mapNotNull { it.toContactUiModel() } ?: arrayListOf()
    }

    // ── UiModel → Entity(用于 save) ──────────────────────────────────────────

    /**
     * 将展示模型 ContactUiModel 转换为数据库实体 Contact。
     * posts List<String> 序列化为逗号分隔字符串；tenantId 为空时取当前用户的租户。
     */
    fun ContactUiModel.toContactEntity(): Contact {
        return Contact().also { entity ->
            entity.contacts_id = id
            entity.uuid = uuid ?: ""
            entity.name = name ?: ""
            entity.realName = realName ?: ""
            entity.mobile = mobile ?: ""
            // An empty list becomes an empty string, not null. A round trip of "a,,b" yields "a,b"
            // because the empty parts were dropped on read.
            entity.posts = posts?.joinToString(",")
            entity.avatar = avatar
            entity.dept = dept
            entity.dept_id = deptId
            entity.recordCodePrefix = recordCodePrefix
            entity.mapAvatar = mapAvatar
            entity.currentLoc = currentLoc
            entity.inGrid = inGrid
            entity.online = online
            // Only a null tenantId falls back to UserCache.tenantId; an existing value is kept
            // even when it is blank.
            entity.tenant_id = tenantId ?: UserCache.tenantId
            entity.create_user = createUser
            entity.create_dept = createDept
            entity.update_time = updateTime
            entity.update_user = updateUser
            entity.is_deleted = isDeleted
            entity.remark = remark
            entity.status = status
            entity.sync = sync
        }
    }
}
