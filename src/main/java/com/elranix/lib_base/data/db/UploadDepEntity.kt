/*
 * Stores a tenant code and uuid pair as a LitePal row.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable
import org.litepal.crud.LitePalSupport

class UploadDepEntity(
    val tenant_id:String, //租户编码
    val uuid: String,
):LitePalSupport(), Serializable {
}
