/*
 * Holds cached file metadata (source url, local path, name, size, extension) as a LitePal row
 * looked up by key.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class FileCache(
    @Column(index = true)
    var key: String = "",
    val url: String,
    var path: String = "",
    var name: String = "",
    var size: Long = 0,
    var ext: String = "",
) : LitePalSupport(), Serializable {

    var errorcode: String? = null

    companion object {
        private val NoSuchKey = "NoSuchKey"
    }
}
