package shiftdao

import app.dao.BaseDao
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift

/**
 * ORMLite access to the patrol_shift table; queries and writes come from BaseDao.
 */
class PatrolShiftDao : BaseDao<PatrolShift, String>(PatrolShift::class.java)
