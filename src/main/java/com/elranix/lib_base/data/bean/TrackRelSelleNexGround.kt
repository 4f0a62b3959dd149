/*
 * Pairs a vegetation record with cache and upload flags; createUser sits outside the constructor,
 * so equals, hashCode and copy skip it.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelSelleNexGround(
    /** 植被表 */
    var vo: SelleNexGroundDTO,
    /** 数据是否来自本地缓存 */
    var formLocal: Boolean = false,
    /** 是否需要上传 */
    var needSync: Boolean = false,
) {
    /** 创建人信息 */
    var createUser: Contact? = null
}
