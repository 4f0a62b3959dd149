/*
 * Gives TeamMemberTable rows the shared BaseDao operations, keyed by String.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable

class GenericTableDao : BaseDao<TeamMemberTable, String>(TeamMemberTable::class.java)
