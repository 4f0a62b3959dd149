/*
 * Data class holding three nullable user fields: real name, avatar and record prefix.
 */
package com.elranix.lib_base.data.bean.DTO

data class UserInfoModifyDTO(
    var realName: String? = null,
    var avatar: String? = null,
    var recordPrefix: String? = null
)
