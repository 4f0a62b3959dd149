/*
 * Returns the first RecordEntity for a position_uuid that is not flagged deleted, or null when
 * none matches.
 */
package app.db.dao

import com.elranix.lib_base.data.db.RecordEntity
import org.litepal.LitePal

class RecordDao {
    fun findByPosition(position_uuid: String): RecordEntity? {
        return LitePal.where("position_uuid=? and is_deleted=0", position_uuid)
            .findFirst(RecordEntity::class.java)
    }
}
