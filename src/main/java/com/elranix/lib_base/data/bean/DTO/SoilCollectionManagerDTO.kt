/*
 * Holds one user's account, ID, name and real name as nullable strings, each defaulting to null.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

class SoilCollectionManagerDTO : Serializable {

    var userAccount: String? = null
    var userId: String? = null
    var userName: String? = null
    var userRealName: String? = null

}
