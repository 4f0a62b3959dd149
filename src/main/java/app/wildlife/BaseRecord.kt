/*
 * Record base with an id; a flag equal to 1 means pending delete or sync.
 */
package app.wildlife

import app.model.base.BaseEntity

open class BaseRecord : BaseEntity() {
    var id: String? = null

    /**是否待删除*/
    fun delete() = isDeleted == 1

    /**是否待同步*/
    fun unSync() = sync == 1
}
