/*
 * Binds BaseDao to the ProjectSchedule table, keyed by String.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule

class AttachmentDao : BaseDao<ProjectSchedule, String>(ProjectSchedule::class.java)
