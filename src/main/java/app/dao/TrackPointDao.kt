/*
 * Reads and soft-deletes TrackPoint rows of the current tenant. markDeletedBefore flags points as
 * deleted and unsynced, then saves them through updateBatch. queryByTrack and queryByPolyline
 * return points in time order under optional sync, deletion, track and polyline conditions.
 * queryPolylineUuids lists a track's polylines, calls queryByPolyline once per polyline for its
 * first point, then sorts those points with TimeComparator. Failures are printed and give 0 or
 * null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.Where
import java.util.Date

class TrackPointDao : BaseDao<TrackPoint, String>(TrackPoint::class.java) {

    /**
     * Selects the track's points whose time is greater than date, sets each to sync 0, is_deleted
     * 1 and a fresh update_time, then saves them in one batch.
     */
    fun markDeletedBefore(trackUuid: String, date: Date): Int {
        try {
            val queryBuilder = dao2.queryBuilder()
            val where: Where<TrackPoint, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId).and().eq("track_uuid", trackUuid).and()
                .gt("time", DateUtil.formatDateTime(date))
            val data = ArrayList<TrackPoint>()
            val trackPointList = dao2.query(where.prepare())
            if (trackPointList != null) {
                for (point in trackPointList) {
                    point.sync = 0
                    point.is_deleted = 1
                    point.update_time = DateUtil.getNowDateTime()
                    data.add(point)
                }
            }
            updateBatch(data, true)
            // Returns the number of matched points; if updateBatch throws, 0 is returned instead.
            return trackPointList?.size ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun queryByTrack(trackUuid: String?, syncValue: SyncState, devValue: DeleteStatus): List<TrackPoint>? {
        try {
            val queryBuilder = dao2.queryBuilder()
            queryBuilder.orderBy("time", true)

            val where: Where<TrackPoint, String> = queryBuilder.where()
            // For SyncState.SYNC the clause opens with (create_user is the current user or is
            // null). The trailing and() chains it to the tenant condition that follows.
            if (syncValue == SyncState.SYNC) {
                where.or(
                    where.eq("create_user", UserCache.userId),
                    where.isNull("create_user")
                ).and()
            }
            where.eq("tenant_id", UserCache.tenantId)
            if (devValue != DeleteStatus.ALL) {
                where.and().eq("is_deleted", devValue.value)
            }
            if (syncValue != SyncState.ALL) {
                where.and().eq("sync", syncValue.value)
            }
            // A null trackUuid drops the track condition, so points of every track are returned.
            if (trackUuid != null) {
                where.and().eq("track_uuid", trackUuid)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * Returns one page (pages start at 1) of the track's distinct polyline uuids, ordered by the
     * time of each polyline's earliest undeleted point.
     */
    fun queryPolylineUuids(
        trackUuid: String?,
        page: Int,
        pageSize: Int,
        syncValue: SyncState
    ): MutableList<String>? {
        var rawResults: GenericRawResults<Array<String>>? = null
        try {
            val userCache = UserCache
            // trackUuid and tenantId are bound parameters, while the sync value is concatenated
            // into the SQL text.
            var sql =
                "select polyline_uuid from track_point where track_uuid=? and tenant_id=? group by polyline_uuid "
            if (syncValue != SyncState.ALL) {
                sql =
                    "select polyline_uuid from track_point where track_uuid=? and tenant_id=? and sync=" + syncValue.value + " group by polyline_uuid"
            }
            rawResults = dao2.queryRaw(sql, trackUuid.toString(), userCache.tenantId.toString())

            val list = ArrayList<String>()
            val first = ArrayList<TrackPoint>()

            rawResults.results?.let {
                for (result in it) {
                    // Costs one query per polyline. Page 1 of size 1, in time order under the same
                    // sync state, yields the earliest undeleted point. A polyline whose points are
                    // all deleted yields none and drops out.
                    queryByPolyline(trackUuid, result[0], 1, 1, syncValue, DeleteStatus.UN_DEL)?.run {
                        firstOrNull()?.let { first.add(it) }
                    }
                }
            }

            // sortWith is stable, so points with equal times keep the grouped query's order.
            if(first.size > 1){
                first.sortWith(TimeComparator())
            }
            for (item in first){
                val polylineUuid = item.polyline_uuid
                // Keeps the first occurrence only. A null polyline_uuid is checked as null but
                // stored as an empty string.
                if(!list.contains(polylineUuid)){
                    list.add(polylineUuid ?: "")
                }
            }
            // Paging happens in memory after every polyline is loaded. Page 2 of size 10 skips 10
            // uuids and takes up to 10 more, and a page past the end is empty.
            return list.drop((page - 1) * pageSize).take(pageSize).toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (rawResults != null) {
                rawResults.close()
            }
        }
        return null
    }

    fun queryByPolyline(
        trackUuid: String?, polylineUuid: String?, page: Int, pageSize: Int,
        syncValue: SyncState, devValue: DeleteStatus
    ): List<TrackPoint>? {
        try {
            val queryBuilder = dao2.queryBuilder()
            // The offset is (page - 1) * pageSize as a Long, so page 3 of size 50 skips 100
            // points.
            queryBuilder.orderBy("time", true)
                .offset((page - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where: Where<TrackPoint, String> = queryBuilder.where()
            if (syncValue == SyncState.SYNC) {
                where.or(
                    where.eq("create_user", UserCache.userId),
                    where.isNull("create_user")
                ).and()
            }
            where.eq("tenant_id", UserCache.tenantId)
            if (devValue != DeleteStatus.ALL) {
                where.and().eq("is_deleted", devValue.value)
            }

            if (polylineUuid != null) {
                where.and().eq("polyline_uuid", polylineUuid)
            }
            if (syncValue != SyncState.ALL) {
                where.and().eq("sync", syncValue.value)
            }
            if (trackUuid != null) {
                where.and().eq("track_uuid", trackUuid)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }
}
