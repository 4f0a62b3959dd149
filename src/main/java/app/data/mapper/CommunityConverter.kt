/*
 * Converts community-related data beans, dictionary rows and media beans into UI models, and
 * converts publicity models and their media back into beans. Each single-item converter is an
 * extension on a nullable receiver that returns null for a null input and otherwise builds the
 * model from the bean's fields. Each list converter maps element by element with mapNotNull, so a
 * null list stays null and output order follows input order. Community trees and info lists
 * convert recursively through their own list converters. mapBaseBean rebuilds response envelopes
 * around converted data, and the convert* functions expose the list conversions as plain calls.
 */
package app.data.mapper

import app.community.CommunityAmbitusUiModel
import app.community.CommunityInfoUiModel
import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.community.CommunityPublicizeModel
import app.community.CommunityReportModel
import app.community.CommunityUiModel
import app.community.DicDataUiModel
import app.community.GeoUiModel
import app.community.MediaUiModel
import app.community.PositionUiModel
import app.contacts.ContactUiModel
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.form.Geo
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

/**
 * 小区领域数据转换器
 *
 * 负责将 data 层的 CommunityBean / SystemDict / MediaBean 等对象
 * 转换为 domain 层的 UiModel，以及部分 UiModel 转回 data 层对象。
 * 列表转换会跳过转换结果为 null 的元素。
 */
object CommunityConverter {

    // ── Geo 转换 ─────────────────────────────────────────────────────────────

    fun Geo?.toGeoUiModel(): GeoUiModel? {
        // name is not among the constructor arguments used here, so it is copied onto the new
        // model afterwards; a null Geo gives a null model.
        return this?.let {
            GeoUiModel(
                lat = it.lat,
                lng = it.lng,
                alt = it.alt,
            ).apply {
                this.name = it.name
            }
        }
    }

    // ── Position 转换 ─────────────────────────────────────────────────────────

    fun CommunityBean.Position?.toPositionUiModel(): PositionUiModel? {
        // The arguments are positional, addrName first and then pos, so their order has to match
        // the PositionUiModel constructor or the two values trade places.
        return this?.let {
            PositionUiModel(
                it.addrName,
                it.pos,
            )
        }
    }

    // ── CommunityBean → CommunityUiModel ─────────────────────────────────────

    fun CommunityBean?.toCommunityUiModel(): CommunityUiModel? {
        if (this == null) return null
        // children converts recursively through toCommunityUiModelList, which calls back into this
        // function for each child, so the whole subtree is converted and the recursion is as deep
        // as the tree. The result is copied into an ArrayList: a null children list stays null and
        // an empty one becomes an empty ArrayList.
        return CommunityUiModel(
            id = id,
            name = name,
            geo = geo.toGeoUiModel(),
            children = children.toCommunityUiModelList()?.let { ArrayList<CommunityUiModel>(it) },
            level = level,
            parent = parent,
            type = type,
        ).apply {
            // The labelled this is needed because inside apply the bare receiver is the new
            // CommunityUiModel, so a plain parentId = parentId would copy the model's own value
            // onto itself.
            parentId = this@toCommunityUiModel.parentId
        }
    }

    fun List<CommunityBean>?.toCommunityUiModelList(): List<CommunityUiModel>? {
        // A null element, if one is present, converts to null and is dropped. Every other element
        // yields exactly one model, so 3 beans give 3 models in the same order.
        return this?.mapNotNull { it.toCommunityUiModel() }
    }

    // ── MediaBean → MediaUiModel ─────────────────────────────────────────────

    fun MediaBean?.toMediaUiModel(): MediaUiModel? {
        // Four fields go through the constructor and six are set in apply. toMediaBean copies the
        // same ten fields back, so a bean converted to a model and back keeps all of them.
        return this?.let { bean ->
            MediaUiModel(
                name = bean.name,
                url = bean.url,
                duration = bean.duration,
                mimeType = bean.mimeType,
            ).apply {
                type = bean.type
                path = bean.path
                error = bean.error
                relFieldId = bean.relFieldId
                relIndex = bean.relIndex
                errRetryCount = bean.errRetryCount
            }
        }
    }

    fun List<MediaBean>?.toMediaUiModelList(): List<MediaUiModel>? {
        return this?.mapNotNull { it.toMediaUiModel() }
    }

    // ── CommunityReport → CommunityReportModel ───────────────────────────────

    fun CommunityBean.CommunityReport?.toCommunityReportUiModel(): CommunityReportModel? {
        return this?.let { bean ->
            CommunityReportModel(
                id = bean.id,
                communityId = bean.communityId,
                communityName = bean.communityName,
                userId = bean.userId,
                fileName = bean.fileName,
                name = bean.name,
                year = bean.year,
                url = bean.url,
            ).apply {
                // The download state is carried over unchanged: the flag, progress, bytes read,
                // total bytes and local path.
                dowloading = bean.dowloading
                progress = bean.progress
                byte_read = bean.byte_read
                byte_total = bean.byte_total
                localPath = bean.localPath
            }
        }
    }

    fun List<CommunityBean.CommunityReport>?.toCommunityReportUiModelList(): List<CommunityReportModel>? {
        return this?.mapNotNull { it.toCommunityReportUiModel() }
    }

    // ── CommunityMedia → CommunityMediaUiModel ───────────────────────────────

    fun CommunityBean.CommunityMedia?.toCommunityMediaUiModel(): CommunityMediaUiModel? {
        return this?.let { bean ->
            CommunityMediaUiModel(
                id = bean.id,
                communityId = bean.communityId,
                fileName = bean.fileName,
                url = bean.url,
                md5 = bean.md5,
                type = bean.type,
                createTime = bean.createTime,
                updateTime = bean.updateTime,
            )
        }
    }

    fun List<CommunityBean.CommunityMedia>?.toCommunityMediaUiModelList(): List<CommunityMediaUiModel>? {
        return this?.mapNotNull { it.toCommunityMediaUiModel() }
    }

    // ── CommunityMember → CommunityMemberModel ───────────────────────────────

    fun CommunityBean.CommunityMember?.toCommunityMemberModel(): CommunityMemberModel? {
        return this?.let { bean ->
            CommunityMemberModel(
                id = bean.id,
                communityId = bean.communityId,
                name = bean.name,
                idCard = bean.idCard,
                phone = bean.phone,
                job = bean.job,
                descr = bean.descr,
                profilePhotoUrl = bean.profilePhotoUrl,
            )
        }
    }

    fun List<CommunityBean.CommunityMember>?.toCommunityMemberModelList(): List<CommunityMemberModel>? {
        return this?.mapNotNull { it.toCommunityMemberModel() }
    }

    // ── CommunityInfo / CommunityAmbitus / CommunityPublicize ────────────────

    fun CommunityBean.CommunityInfo?.toCommunityInfoUiModel(): CommunityInfoUiModel? {
        // Nested entries in list convert recursively through toCommunityInfoUiModelList, so a
        // group entry with children yields a model whose list holds their converted models.
        // isGroup is set after construction.
        return this?.let { bean ->
            CommunityInfoUiModel(
                id = bean.id,
                communityId = bean.communityId,
                type = bean.type,
                infoDate = bean.infoDate,
                content = bean.content,
                typeName = bean.typeName,
                infoDateWrapper = bean.infoDateWrapper,
                createTime = bean.createTime,
                list = bean.list?.toCommunityInfoUiModelList(),
            ).apply { isGroup = bean.isGroup }
        }
    }

    fun List<CommunityBean.CommunityInfo>?.toCommunityInfoUiModelList(): List<CommunityInfoUiModel>? {
        return this?.mapNotNull { it.toCommunityInfoUiModel() }
    }

    fun CommunityBean.CommunityAmbitus?.toCommunityAmbitusUiModel(): CommunityAmbitusUiModel? {
        // position goes through toPositionUiModel, so a missing position gives a null position
        // instead of an error.
        return this?.let { bean ->
            CommunityAmbitusUiModel(
                id = bean.id,
                communityId = bean.communityId,
                type = bean.type,
                typeName = bean.typeName,
                name = bean.name,
                position = bean.position.toPositionUiModel(),
                content = bean.content,
            ).apply { isGroup = bean.isGroup }
        }
    }

    fun List<CommunityBean.CommunityAmbitus>?.toCommunityAmbitusUiModelList(): List<CommunityAmbitusUiModel>? {
        return this?.mapNotNull { it.toCommunityAmbitusUiModel() }
    }

    fun CommunityBean.CommunityPublicize?.toCommunityPublicizeModel(): CommunityPublicizeModel? {
        // activityImage is converted to MediaUiModels and then copied into a mutable list; a null
        // image list stays null.
        return this?.let { bean ->
            CommunityPublicizeModel(
                activityName = bean.activityName,
                id = bean.id,
                communityId = bean.communityId,
                participants = bean.participants,
                staffMember = bean.staffMember,
                activityDuration = bean.activityDuration,
                activityTime = bean.activityTime,
                activityImage = bean.activityImage?.toMediaUiModelList()?.toMutableList(),
                activityRecord = bean.activityRecord,
                activityType = bean.activityType,
            )
        }
    }

    fun List<CommunityBean.CommunityPublicize>?.toCommunityPublicizeModelList(): List<CommunityPublicizeModel>? {
        return this?.mapNotNull { it.toCommunityPublicizeModel() }
    }

    // ── SystemDict → DicDataUiModel ──────────────────────────────────────────

    fun SystemDict?.toDicDataUiModel(): DicDataUiModel? {
        // Copies the six dictionary fields unchanged.
        return this?.let { dict ->
            DicDataUiModel(
                did = dict.did,
                parent_id = dict.parent_id,
                code = dict.code,
                dic_key = dict.dic_key,
                dic_value = dict.dic_value,
                sort = dict.sort,
            )
        }
    }

    // ── Contact → ContactUiModel（委托给 ContactConverter）──────────────────────

    fun Contact?.toContactModel(): ContactUiModel? {
        // toContactUiModel is declared inside ContactConverter, so it needs that object as its
        // dispatch receiver, which with supplies. Inside with the bare this would be
        // ContactConverter, so the labelled receiver is used to pass the Contact, even when it is
        // null.
        return with(ContactConverter) { this@toContactModel.toContactUiModel() }
    }

    // ── 通用 BaseBean 转换 ────────────────────────────────────────────────────

    /**
     * 将 data 层 BaseBean<T> 中的 data 字段转换为 domain 层类型。
     * 使用方式：
     *   val baseBean: BaseBean<CommunityBean> = ...
     *   val communityUi: BaseBean<CommunityUiModel> = baseBean.mapBaseBean { it.toCommunityUiModel()!! }
     */
    fun <T, R> BaseBean<T>?.mapBaseBean(f: (T?) -> R): BaseBean<R>? {
        // A null envelope returns null without calling f. Otherwise f is called even when data is
        // null, so f must accept a null argument. errorCode, code, msg and success are copied
        // unchanged into a new BaseBean.
        return this?.let { bean ->
            BaseBean<R>().also { result ->
                result.data = f(bean.data)
                result.errorCode = bean.errorCode
                result.code = bean.code
                result.msg = bean.msg
                result.success = bean.success
            }
        }
    }

    // ── 非扩展形式：data/source/impl 的各 Mapper 以普通函数调用 ─────────────────

    /** [mapBaseBean] for a non-null envelope, with a nullable mapping result. */
    @JvmName("mapBaseBeanOf")
    fun <T, R> mapBaseBean(bean: BaseBean<T>, f: (T?) -> R?): BaseBean<R> {
        // The JvmName annotation keeps this function from clashing on the JVM with the extension
        // above, because both erase to the same parameters (BaseBean, Function1). The envelope is
        // copied the same way, but the result is never null.
        return BaseBean<R>().also { result ->
            result.data = f(bean.data)
            result.errorCode = bean.errorCode
            result.code = bean.code
            result.msg = bean.msg
            result.success = bean.success
        }
    }

    /**
     * These wrappers only forward to the matching extension converters, so null lists behave
     * exactly as they do there.
     */
    fun convertCommunityList(list: List<CommunityBean>?): List<CommunityUiModel>? = list.toCommunityUiModelList()

    fun convertAmbitusList(list: List<CommunityBean.CommunityAmbitus>?): List<CommunityAmbitusUiModel>? =
        list.toCommunityAmbitusUiModelList()

    fun convertInfoList(list: List<CommunityBean.CommunityInfo>?): List<CommunityInfoUiModel>? =
        list.toCommunityInfoUiModelList()

    fun convertMediaFileList(list: List<CommunityBean.CommunityMedia>?): List<CommunityMediaUiModel>? =
        list.toCommunityMediaUiModelList()

    fun convertMemberList(list: List<CommunityBean.CommunityMember>?): List<CommunityMemberModel>? =
        list.toCommunityMemberModelList()

    fun convertReportList(list: List<CommunityBean.CommunityReport>?): List<CommunityReportModel>? =
        list.toCommunityReportUiModelList()

    fun convertPublicize(item: CommunityBean.CommunityPublicize?): CommunityPublicizeModel? = item.toCommunityPublicizeModel()

    fun convertPublicizeList(list: List<CommunityBean.CommunityPublicize>?): List<CommunityPublicizeModel>? =
        list.toCommunityPublicizeModelList()

    // ── Publicize 反向转换（UiModel → data bean）────────────────────────────────

    /**
     * 将 UiModel 层的 CommunityPublicizeModel 转回 data 层的 CommunityPublicize。
     */
    fun CommunityPublicizeModel?.toPublicize(): CommunityBean.CommunityPublicize? {
        // The bean is rebuilt from the same ten fields that toCommunityPublicizeModel reads, so a
        // model converted back keeps its values. The image list becomes MediaBeans through
        // toMediaBeanList, and a null list stays null.
        return this?.let { ui ->
            CommunityBean.CommunityPublicize(
                activityName = ui.activityName,
                id = ui.id,
                communityId = ui.communityId,
                participants = ui.participants,
                staffMember = ui.staffMember,
                activityDuration = ui.activityDuration,
                activityTime = ui.activityTime,
                activityImage = ui.activityImage.toMediaBeanList(),
                activityRecord = ui.activityRecord,
                activityType = ui.activityType,
            )
        }
    }
    /**
     * Used by toPublicize. Element order is kept, and since toMediaBean returns null only for a
     * null element, a list without nulls yields one bean per model.
     */
    fun List<MediaUiModel>?.toMediaBeanList(): List<MediaBean>? {
        // mapNotNull 会自动过滤掉转换结果为 null 的元素
        return this?.mapNotNull { mediaUiModel ->
            mediaUiModel.toMediaBean()
        }
    }
    /**
     * 将 UiModel 层的 MediaUiModel 转回 data 层的 MediaBean。
     */
    fun MediaUiModel?.toMediaBean(): MediaBean? {
        // This mirrors toMediaUiModel, with the same four constructor arguments and the same six
        // later assignments, so the media round trip stays lossless only while both directions
        // list the same fields.
        return this?.let { ui ->
            MediaBean(
                name = ui.name,
                url = ui.url,
                duration = ui.duration,
                mimeType = ui.mimeType,
            ).apply {
                type = ui.type
                path = ui.path
                error = ui.error
                relFieldId = ui.relFieldId
                relIndex = ui.relIndex
                errRetryCount = ui.errRetryCount
            }
        }
    }
}
