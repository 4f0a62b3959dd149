/*
 * Carries optional user fields to modify, each defaulting to null.
 */
package app.user

data class UserModifyDto(
    var realName: String? = null,
    var avatar: String? = null,
    var recordPrefix: String? = null
)
