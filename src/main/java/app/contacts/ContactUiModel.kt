/*
 * Holds one contact's display data for the UI layer as a mutable data class with a required id.
 * Equality, hashing and copy cover only the constructor properties, not the fields declared in the
 * body.
 */
package app.contacts

import app.model.base.BaseEntity

//UI layer Model
data class ContactUiModel(var avatar: String? = null,
                          var dept: String? = null,
                          var deptId: String? = null,
                          var id: String,
                          var mobile: String? = null,
                          var name: String? = null,
                          var posts: List<String>? = null
) : BaseEntity() {
    var currentLoc: String? = null
    var inGrid: Int = 0
    var mapAvatar: String? = null

    var online: Int = 0

    var realName: String? = null

    var recordCodePrefix: String? = null
    var uuid: String? = null
    /**
     * Prints only the seven constructor properties, so body fields such as online or uuid never
     * appear in this text.
     */
    override fun toString(): String {
        return "ContactsUiModel(avatar=$avatar, dept=$dept, deptId=$deptId, id=$id, mobile=$mobile, name=$name, posts=$posts)"
    }
}
