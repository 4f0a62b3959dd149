/*
 * Binds BaseDao to the DevType table, keyed by String.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.DevType

class MissionInfoDao : BaseDao<DevType, String>(DevType::class.java)
