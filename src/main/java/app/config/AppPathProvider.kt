/*
 * Builds relative paths of a fixed prefix, the cached tenant id and the current day from
 * DateUtil.formatDay; the drone and avatar paths also end with the cached user id.
 */
package app.config

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import java.io.File

object AppPathProvider {
    fun getDronePath(): String {
        val separator = File.separator
        // The day and ids are read at call time, so two calls on either side of a day change
        // return different paths.
        return "app_examplecorp" + separator + UserCache.tenantId + separator + DateUtil.formatDay(System.currentTimeMillis()) + separator + UserCache.userId;
    }

    fun getDroneTrackPath(): String {
        val separator = File.separator
        return "app_examplecorp_track" + separator + UserCache.tenantId + separator + DateUtil.formatDay(System.currentTimeMillis());
    }

    fun getAvatarPath(): String {
        val separator = File.separator
        return "app_examplecorp_avatar" + separator + UserCache.tenantId + separator + DateUtil.formatDay(System.currentTimeMillis()) + separator + UserCache.userId;
    }

    fun getDbBackupPath(): String {
        val separator = File.separator
        return "appdb_backup" + separator + UserCache.tenantId + separator + DateUtil.formatDay(System.currentTimeMillis());
    }
}
