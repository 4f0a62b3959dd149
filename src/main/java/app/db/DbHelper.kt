/*
 * Keeps one lazily created ORMLite helper for the whole process and places its SQLite file in the
 * folder chosen by databaseDir, handed to the helper through SdCardDatabaseContext. Opening the
 * database runs onCreate or onUpgrade, and both walk the shared TABLES list and create any table
 * that does not exist yet. init forces that open at startup, while getInstance is the path every
 * later caller takes. dropTable and clearTable act on one entity class at a time, through the same
 * connection source.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.data.ormlite_db.table.DevType
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.ormlite_db.table.MbsFileTable
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import record.DiseaseRecord
import record.InvasiveSpeciesRecord
import record.NaturalDisasterRecord
import record.PestsDiseasesRecord
import java.io.File

/**
 * ORMLite 数据库 erange_orm.db, kept under the app's external files "databases" folder (the path
 * DbBackupUtil backs up), falling back to the normal database path when external storage is missing.
 * onCreate creates every table.
 */
class DbHelper private constructor(context: Context) : OrmLiteSqliteOpenHelper(
    SdCardDatabaseContext(context, databaseDir(context)), DATABASE_NAME, null, DATABASE_VERSION
) {

    /**
     * SQLiteOpenHelper calls this once, when the file has no schema yet. Because every call uses
     * createTableIfNotExists, a table that already exists is left as it is, rows included.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    /**
     * This runs only when DATABASE_VERSION is higher than the version stored in the file. Tables
     * that already exist are skipped whole, so a column added to an existing entity class is not
     * added to its table here.
     */
    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // Tables added since the installed version are created; existing ones keep their rows.
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    /** 删除表后重建为空表 */
    @Suppress("UNCHECKED_CAST")
    fun dropTable(clazz: Class<*>) {
        // The true flag makes ORMLite ignore errors from the drop, such as the table not existing.
        // The create step then still runs and leaves an empty table.
        TableUtils.dropTable<Any, Any>(connectionSource, clazz as Class<Any>, true)
        // The table must be created again after the drop, or later DAO queries on this class would
        // fail for lack of a table.
        TableUtils.createTableIfNotExists(connectionSource, clazz)
    }

    /** 清空表数据 */
    fun clearTable(clazz: Class<*>) {
        // This deletes every row but keeps the table and its schema, unlike dropTable, which
        // rebuilds the table.
        TableUtils.clearTable(connectionSource, clazz)
    }

    /**
     * Holds the table list, the single instance and the path logic. The constructor is private, so
     * getInstance is the only way to get a DbHelper.
     */
    companion object {
        /**
         * The file name and databaseDir together decide which file opens. A different name would
         * open a new, empty database beside the old one.
         */
        const val DATABASE_NAME = "erange_orm.db"
        /**
         * Raising this number is what makes an installed database run onUpgrade. Without a raise,
         * tables newly added to TABLES are never created on devices that already have the file.
         */
        const val DATABASE_VERSION = 1

        /**
         * Both onCreate and onUpgrade use this list, in this order. An entity class left out of it
         * gets no table from this helper, so queries through its DAO would fail.
         */
        private val TABLES: List<Class<*>> = listOf<Class<*>>(
            AmphibianSurveyRecord::class.java,
            BirdSurveyRecord::class.java,
            CameraRecycleTable::class.java,
            CommunityTable::class.java,
            Contact::class.java,
            CustomMapSource::class.java,
            DataForm::class.java,
            DataSyncTime::class.java,
            Department::class.java,
            DeployCamera::class.java,
            DeployTable::class.java,
            DevModel::class.java,
            DevType::class.java,
            Device::class.java,
            DeviceRecycle::class.java,
            FacilityInst::class.java,
            FacilityMaintainLog::class.java,
            FileCache::class.java,
            FishSurveyPlot::class.java,
            FishSurveySpecimen::class.java,
            FishSurveyStatistics::class.java,
            FormRecord::class.java,
            FungusCollection::class.java,
            InsectSurveyPlot::class.java,
            InsectSurveyRecord::class.java,
            InsectSurveySpecimen::class.java,
            LocSignInRecord::class.java,
            LocSignInReviewRecord::class.java,
            MammalSurveyRecord::class.java,
            MapLayerTable::class.java,
            MbsFileTable::class.java,
            OfflineMap::class.java,
            PatrolMission::class.java,
            PatrolMissionFormRel2::class.java,
            PatrolMissionInfo::class.java,
            PatrolMissionMap::class.java,
            PatrolShift::class.java,
            PlantCollection::class.java,
            ProjectEntity::class.java,
            ProjectSchedule::class.java,
            ReptileSurveyRecord::class.java,
            Sample::class.java,
            SelleNexGround::class.java,
            SelleNexQuadrat::class.java,
            SelleNexQuadratSub::class.java,
            SelleNexRecord::class.java,
            SelleNexSubQuadratConfig::class.java,
            SoilCollection::class.java,
            SpeciesCodeItem::class.java,
            SpeciesCodeType::class.java,
            SpeciesCollection::class.java,
            SpeciesShorthandRecord::class.java,
            SpeciesShorthandRule::class.java,
            SpeciesTable::class.java,
            SystemDict::class.java,
            TeamMemberTable::class.java,
            TrackEntity2::class.java,
            TrackPoint::class.java,
            UploadLog::class.java,
            VcpPosition::class.java,
            VegetationEnvTable::class.java,
            VoicePrintDeploy::class.java,
            WaterCollection::class.java,
            DiseaseRecord::class.java,
            InvasiveSpeciesRecord::class.java,
            NaturalDisasterRecord::class.java,
            PestsDiseasesRecord::class.java
        )

        /**
         * The field is volatile so a thread that reads it outside the synchronized block sees a
         * fully built helper once the field is set.
         */
        @Volatile
        private var instance: DbHelper? = null

        /**
         * getExternalFilesDir("databases") returns null when external storage is not available.
         * The fallback then builds "<filesDir>/databases", for example
         * "/data/user/0/<package>/files/databases".
         */
        private fun databaseDir(context: Context): String =
            context.getExternalFilesDir("databases")?.absolutePath
                ?: (context.filesDir.absolutePath + File.separator + "databases")

        /** 初始化数据库（Application.onCreate） */
        @JvmStatic
        fun init() {
            // Reading writableDatabase opens the file right away. Any onCreate or onUpgrade work
            // therefore happens here, not on the first DAO query.
            getInstance().writableDatabase
            // The log line is reached only after the open above has returned. An exception from
            // the open propagates out of init before this line runs.
            Log.i("DbHelper", "database ready: $DATABASE_NAME")
        }

        /**
         * This uses double-checked locking. The fast path returns the cached instance with no
         * lock, and only the first callers enter synchronized(this).
         */
        @JvmStatic
        fun getInstance(): DbHelper =
            instance ?: synchronized(this) {
                // The field is checked again inside the lock, so two threads that both saw null
                // still build only one helper. The application context is used so the helper does
                // not hold a shorter-lived context.
                instance ?: DbHelper(Utils.getApp().applicationContext).also { instance = it }
            }
    }
}
