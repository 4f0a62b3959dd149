/*
 * Copies rows from the LitePal store into the ORMLite-backed DAO tables, one entity kind per
 * method. Each method queries LitePal, usually limited to the current tenant from UserCache. It
 * converts each row to its table class and writes the batch through a DAO's createOrUpdates. It
 * deletes the LitePal rows only when that write reports success. An empty query counts as success,
 * and any exception is printed and reported as failure, so the source rows stay for a later retry.
 * migrateAll neither reads nor writes the MmkvStore flag, so callers must check isMigrated and
 * call markMigrated themselves.
 */
package db.migration

import app.dao.DefaultDao
import app.dao.DeviceDao
import app.dao.FormRecordDao
import app.dao.LayerDao
import app.dao.MapCustomDao
import app.dao.MissionItemDao
import app.dao.SampleDao
import app.dao.TrackEntityDao
import app.dao.TrackPointDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.CameraRecycleEntity
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.MapLayerEntity
import com.elranix.lib_base.data.db.OfflineMapEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.db.SampleEntity
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.db.TrackPointEntity
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.MmkvStore
import org.litepal.LitePal
import java.util.Locale

class DataMigrator {

    companion object {
        /**
         * Both markMigrated and isMigrated read this key when they are called, so reassigning it
         * hides an earlier completion from isMigrated.
         */
        var migrationFlagKey: String = "migration_flag"

        fun markMigrated() {
            MmkvStore.put(migrationFlagKey, true)
        }

        fun isMigrated(): Boolean {
            // Defaults to false, so a store where the flag was never written reports not migrated.
            return MmkvStore.getBoolean(migrationFlagKey, false)
        }
    }

    // Runs every migration; succeeds only when all nine of them succeed.
    fun migrateAll(): Boolean {
        var total = 0
        // All nine calls run eagerly, in this order, while the array is built, so one failing kind
        // does not stop the later kinds from being migrated.
        val success = booleanArrayOf(
            migrateRecords(),
            migrateSamples(),
            migrateTracks(),
            migrateTrackPoints(),
            migrateMapLayers(),
            migrateCameraRecycles(),
            migrateDeployments(),
            migrateDevices(),
            migrateOfflineMaps()
        )
        // The result is true only when the count reaches the array size; for example, eight
        // successes give 8, which is not 9, so the result is false.
        if (success[0]) total++
        if (success[1]) total++
        if (success[2]) total++
        if (success[3]) total++
        if (success[4]) total++
        if (success[5]) total++
        if (success[6]) total++
        if (success[7]) total++
        if (success[8]) total++
        return total == success.size
    }

    fun migrateRecords(): Boolean {
        return try {
            // Selects unsynced rows (sync "0") of the current tenant that belong to the current
            // user or have no user set.
            val list = LitePal.where(" sync= ?  and tenant_id = ? and (user_id = ? or user_id is null or user_id ='')" ,"0"
                , UserCache.instance.tenantId,UserCache.instance.userId).find(RecordEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val success = FormRecordDao().createOrUpdates(EntityConverter.toRecordTables(list))
            if (success && list != null) {
                // If a delete throws partway through, the catch returns false even though the DAO
                // write succeeded, and the rows not yet deleted are converted and written again on
                // the next run.
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateSamples(): Boolean {
        return try {
            // The whole query string is lower-cased with Locale.ROOT, which avoids locale-specific
            // case rules; the literal is already lower case. SQLite's LIKE ignores ASCII case, so
            // ids starting with "NEW" also match.
            val list = LitePal.where("tenant_id = ?  and sample_id like 'new%'".lowercase(Locale.ROOT),
                UserCache.instance.tenantId).find(SampleEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val sampleDao = SampleDao()
            val tables: MutableList<Sample> = mutableListOf()
            list?.forEach {
                // A null result from the converter throws at !!, and the catch then fails the
                // whole kind with nothing deleted; every converted row is marked sync = 1.
                tables.add(EntityConverter.toSampleTable(it)!!.apply {
                    sync = 1
                })
            }
            val createOrUpdates = sampleDao.createOrUpdates(tables)
            if (createOrUpdates && list != null) {
                for (it in list) {
                    it.delete()
                }
            }
            return createOrUpdates
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateTracks(): Boolean {
        return try {
            // Selects only the unsynced tracks (sync "0") of the current tenant; the copies are
            // stored with sync = 1.
            val list = LitePal.where("tenant_id = ?  and sync= ?", UserCache.instance.tenantId, "0")
                .find(TrackEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val trackDao = TrackEntityDao()
            val tables: MutableList<TrackEntity2> = mutableListOf()
            list?.forEach {
                tables.add(EntityConverter.toTrackTable(it)!!.apply {
                    sync = 1
                })
            }
            val createOrUpdates = trackDao.createOrUpdates(tables)
            if (createOrUpdates && list != null) {
                for (it in list) {
                    it.delete()
                }
            }
            return createOrUpdates
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateTrackPoints(): Boolean {
        return try {
            // Unlike the other kinds, this query has no tenant filter, so unsynced track points of
            // every tenant are moved.
            val list = LitePal.where("sync= ?", "0").find(TrackPointEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val trackPointDao = TrackPointDao()
            val tables: MutableList<TrackPoint> = mutableListOf()
            list?.forEach {
                tables.add(EntityConverter.toTrackPointTable(it!!)!!.apply {
                    sync = 1
                })
            }
            val createOrUpdates = trackPointDao.createOrUpdates(tables)
            if (createOrUpdates && list != null) {
                for (it in list) {
                    it.delete()
                }
            }
            return createOrUpdates
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateMapLayers(): Boolean {
        return try {
            // Map layers are selected with sync "1", unlike records and tracks, which select "0".
            // The bulk converter supplies the table rows, and sync is not overwritten here.
            val list = LitePal.where("tenant_id = ?  and sync= ?", UserCache.instance.tenantId
                , "1").find(MapLayerEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val success = LayerDao().createOrUpdates(EntityConverter.toMapLayerTables(list))
            if (success && list != null) {
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateCameraRecycles(): Boolean {
        return try {
            // Takes every camera recycle row of the tenant, whatever its sync value, copies the
            // fields by hand, and forces sync to 1.
            val list = LitePal.where(" tenant_id =?", UserCache.instance.tenantId)
                .find(CameraRecycleEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val tables = ArrayList<CameraRecycleTable>()
            list?.forEach { item ->
                tables.add(CameraRecycleTable().apply {
                    uuid = item.uuid
                    content = item.content
                    update_time = item.update_time
                    update_user = item.update_user
                    create_user = item.create_user
                    create_time = item.create_time
                    create_dept = item.create_dept
                    is_deleted = item.is_deleted
                    status = item.status
                    sync = 1
                })
            }
            val success = DefaultDao().createOrUpdates(tables)
            if (success && list != null) {
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateDeployments(): Boolean {
        return try {
            // Only deployments already marked sync "1" are moved, and they are written through
            // MissionItemDao.
            val list = LitePal.where(" tenant_id =? and sync=?", UserCache.instance.tenantId, "1")
                .find(DeployEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val tables = ArrayList<DeployTable>()
            list?.forEach { item ->
                tables.add(EntityConverter.toDeployTable(item)!!.apply {
                    sync = 1
                })
            }
            val success = MissionItemDao().createOrUpdates(tables)
            if (success && list != null) {
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateDevices(): Boolean {
        return try {
            // As with deployments, only devices with sync "1" are selected, and the converted rows
            // keep sync = 1.
            val list = LitePal.where(" tenant_id =? and sync=?", UserCache.instance.tenantId, "1")
                .find(DeviceEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val tables = ArrayList<Device>()
            list?.forEach { item ->
                tables.add(EntityConverter.toDeviceTable(item)!!.apply {
                    sync = 1
                })
            }
            val success = DeviceDao().createOrUpdates(tables)
            if (success && list != null) {
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun migrateOfflineMaps(): Boolean {
        return try {
            // Takes every offline map of the tenant with no sync filter, and builds each table row
            // by hand.
            val list = LitePal.where(" tenant_id =? ", UserCache.instance.tenantId)
                .find(OfflineMapEntity::class.java)
            if (list.isNullOrEmpty()) return true
            val tables = ArrayList<OfflineMap>()
            list?.forEach { item ->
                tables.add(OfflineMap().apply {
                    // The uuid reuses map_offline_id, so a given offline map keeps the same key; a
                    // null id becomes an empty string.
                    uuid = item.map_offline_id ?: ""
                    map_offline_id = item.map_offline_id
                    map_custom_id = item.map_custom_id
                    // The source field create_date is stored as create_time.
                    create_time = item.create_date
                    remark = item.remark
                    type = item.type
                    type_value = item.typeValue
                    url = item.url
                    version = item.version
                    new_version = item.new_version
                    path = item.path
                    new_ver_path = item.new_ver_path
                    progress = item.progress
                    dowloading = item.dowloading
                    byte_read = item.byte_read
                    byte_total = item.byte_total
                })
            }
            val success = MapCustomDao().createOrUpdates(tables)
            if (success && list != null) {
                for (item in list) item.delete()
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
