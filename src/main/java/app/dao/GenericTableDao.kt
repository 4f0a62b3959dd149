package app.dao

import com.elranix.lib_base.data.ormlite_db.table.TeamMember2

/**
 * Has no queries of its own and relies only on BaseDao.
 */
class GenericTableDao : BaseDao<TeamMember2, String>(TeamMember2::class.java)
