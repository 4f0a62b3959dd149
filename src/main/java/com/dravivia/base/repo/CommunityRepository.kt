/*
 * Serves community data from JSON strings stored in database rows read through ExtraDao, and maps
 * them to UI models. getAllCommunities merges every row, while getCommunities reads only the
 * first. The remote list comes back as an Observable and is not cached here; saveCommunities
 * stores rows through LocalDataImpl, and clearCommunityTable drops the table.
 */
package com.dravivia.base.repo

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.db.CommunityEntity
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.JsonUtils
import app.community.CommunityUiModel
import app.dao.ExtraDao
import app.data.mapper.CommunityConverter
import app.data.mapper.CommunityConverter.toCommunityUiModelList
import app.net.RetrofitClient
import app.remote.UploadQueueDao as ICommunityRepository
import app.api.ApiService
import io.reactivex.Observable

/**
 * 小区数据仓库：封装本地 DB 缓存与远端拉取，最终映射为 UI 模型。
 */
class CommunityRepository : ICommunityRepository, IDataRepository {

    /**
     * This and the two sources below are created on first use, so building the repository opens no
     * database or network client.
     */
    private val dbHelper by lazy { ExtraDao() }

    private val localSource by lazy { LocalDataImpl( ) }

    private val remoteSource by lazy { HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java)) }

    /**
     * 合并所有缓存行中的小区数据。
     */
    override suspend fun getAllCommunities(): List<CommunityUiModel> {
        val result = ArrayList<CommunityUiModel>()
        // Each row is parsed on its own, so a row that fails to parse adds nothing while the rest
        // are kept; rows holding 3 and 2 items give 5 models, with no de-duplication.
        dbHelper.queryAll()?.forEach { row ->
            result.addAll(parseCommunities(row.json).toCommunityUiModelList() ?: emptyList())
        }
        return result
    }

    override suspend fun getCommunities(): List<CommunityUiModel> {
        val data = dbHelper.queryAll()
        // Rows after the first are ignored, and a missing row or missing JSON ends in an empty
        // list.
        val communityList = parseCommunities(data?.firstOrNull()?.json).toCommunityUiModelList()
        return communityList ?: emptyList()
    }

    fun clearCommunityTable() {
        // This removes the whole CommunityTable table rather than deleting its rows.
        this.dropTable(CommunityTable::class.java)
    }

    fun getCommunityEntities(): List<CommunityEntity> {
        // 将数据库行转换为 CommunityEntity
        return EntityConverter.toCommunityEntities(dbHelper.queryAll())
    }

    /**
     * The result is not saved here; a caller that wants it cached must pass rows to
     * saveCommunities.
     */
    fun fetchCommunities( token: String, bladeAuth: String): Observable<BaseBean<List<CommunityUiModel>>> {
        // 使用统一 token/鉴权头参数
        return remoteSource.getOptionList(token, bladeAuth )

    }

    /**
     * 解析 json 为 CommunityBean 列表，失败时返回空列表。
     */
    fun parseCommunities(jsonStr: String?): List<CommunityBean> {
        // A null parse result and a thrown exception both give an empty list, so callers cannot
        // tell bad JSON from no data.
        return try {
            JsonUtils.fromJsonList(jsonStr, CommunityBean::class.java) ?: emptyList()
        } catch (e: Exception) {
            // Only the length is logged, 0 for null, not the JSON itself.
            Log.e("CommunityRepository", "parseRow 失败 jsonLen=${jsonStr?.length ?: 0}", e)
            emptyList()
        }
    }

    fun saveCommunities(items:List<CommunityTable>) {
        // 交给本地数据源保存或更新
        localSource.saveOrUpdateCommunity(items, false)
    }

}
