/*
 * Gives CommunityTable rows the shared BaseDao operations with String keys and no extra queries.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.CommunityTable

class ExtraDao : BaseDao<CommunityTable, String>(CommunityTable::class.java)
