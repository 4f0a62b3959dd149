/*
 * Gives CustomMapSource rows the shared BaseDao operations with String keys, adding nothing of its
 * own.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource

class CustomMapSourceDao : BaseDao<CustomMapSource, String>(CustomMapSource::class.java) {

}
