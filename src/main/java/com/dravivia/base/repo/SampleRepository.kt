/*
 * Wraps a lazily created SampleDao for sample rows. It looks rows up by id list and keyword,
 * project, or sample_id, reads pages, returns the pending-upload list, swaps a local sampleId for
 * a server id, and saves in batches. Read methods turn DAO rows into SampleEntity or SampleModel
 * objects through EntityConverter or SampleMapper.
 */
package com.dravivia.base.repo

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.UploadTrackBean
import com.elranix.lib_base.data.db.SampleEntity
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.util.EntityConverter
import app.dao.SampleDao
import app.data.mapper.SampleMapper
import sample.SampleModel

/**
 * 样本仓库：本地样本表的查询、待上传列表、服务端 id 回写与批量保存。
 */
class SampleRepository {

    /**
     * The DAO is built on first use of dao, not when the repository is constructed.
     */
    private val daoLazy = lazy { SampleDao() }
    private val dao by daoLazy

    /**
     * Page 1 with size Int.MAX_VALUE makes the single page as large as an Int allows; likeKeywords
     * may be null.
     */
    fun findSamplesByIds(idList: List<String>, likeKeywords: List<String>? = null): List<SampleEntity>?
    = EntityConverter.toSampleEntities(dao.queryPage(1, Int.MAX_VALUE, idList, likeKeywords))

    /**
     * Returns the DAO rows for column proj_id as they are, with no conversion.
     */
    fun findByProjectId(proId: String) = dao.queryByField("proj_id", proId)

    /** 按 sample_id 取样本详情（命中多条时取首条）。 */
    fun findDetailBySampleId(sampleId: String): SampleModel? =
        SampleMapper.toModel(dao.queryByField("sample_id", sampleId)?.firstOrNull())

    /** 按 id 列表取样本详情列表。 */
    fun findDetailsByIds(
        idList: List<String>,
        keywords: List<String>? = null,
    ): List<SampleModel>? = SampleMapper.toModelList(dao.queryPage(1, Int.MAX_VALUE, idList, keywords))

    /** 分页取样本详情。 */
    fun findDetailsPage(page: Int, pageSize: Int): List<SampleModel>? =
        SampleMapper.toModelList(dao.queryPage(page, pageSize, null, null))

    /** 取待上传数据列表。 */
    fun getUploadTracks(): List<UploadTrackBean> = dao.collectUploadTracks()

    /** 以服务端 id 替换本地旧的 sampleId。 */
    fun updateSampleServerId(oldSampleId: String, serverId: String): Boolean =
        dao.replaceSampleId(UserCache.instance.getTenantId(), oldSampleId, serverId)

    /** 批量保存样本。 */
    fun saveSamples(items: List<Sample>) {
        dao.createOrUpdates(items, true)
    }
}
