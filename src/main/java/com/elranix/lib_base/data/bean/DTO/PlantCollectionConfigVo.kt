/*
 * Holds a plant collection configuration's id, name, cover image and otherDesc value.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

data class PlantCollectionConfigVo(
    var id: String? = null,
    var name: String? = null,
    var coverImg: String? = null,
    var otherDesc: Int? = null

) : Serializable {
}
