/*
 * Collects patrol shift data behind one repository: local ORMLite queries for mission info,
 * mission records and shifts, a Retrofit call for the server's shift list, and a bulk save into
 * the shift table. The shift DAO and API client are created lazily and reused, while the query
 * methods build their own DAOs on each call.
 */
package com.dravivia.patrol.repo

import app.dao.PatrolMissionDao
import app.dao.BaseDao
import app.net.RetrofitClient
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PatrolShiftBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.mvvm.repo.IDataRepository
import com.j256.ormlite.stmt.SelectArg
import io.reactivex.Observable
import shiftdao.PatrolShiftDao

class PatrolShiftRepository : IDataRepository {
    private val dao by lazy {
        PatrolShiftDao()
    }

    private val api by lazy {
        RetrofitClient.getInstance().create(
            getBaseUrl(),
            ShiftListApi::class.java
        )
    }

    fun queryShifts(): List<PatrolMissionInfo>? {
        // Reads the PatrolMissionInfo rows whose user_ids hold the cached user id.
        return try {
            val dao = BaseDao<PatrolMissionInfo, String>(PatrolMissionInfo::class.java).dao
            val where = dao.queryBuilder().where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().like("user_ids", SelectArg("%${UserCache.getUserId()}%"))
            dao.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryRecords(): List<PatrolMission>? {
        return PatrolMissionDao().queryAllPatrolMissions(1, Int.MAX_VALUE)
    }

    fun queryDistinctShiftTypes(): List<PatrolShift>? {
        // distinctBy keeps the first shift seen for each shiftType; a null from queryAll stays
        // null.
        return PatrolShiftDao().queryAll()?.distinctBy { it.shiftType }
    }

    fun fetchShiftList(): Observable<BaseBean<List<PatrolShiftBean>>> {
        return api.fetchShiftList()
    }

    fun saveItems(items: List<PatrolShift>, notifyDataChange: Boolean = true) {
        dao.createOrUpdates(items, notifyDataChange)
    }

}
