/*
 * Binds BaseDao to the DevModel table, keyed by String.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.DevModel

class PatrolRecordDao : BaseDao<DevModel, String>(DevModel::class.java)
