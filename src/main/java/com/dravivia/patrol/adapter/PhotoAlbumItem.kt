/*
 * Row model for the photo album list, serving as both date header and media entry; the show flags
 * pick which date labels a header displays.
 */
package com.dravivia.patrol.adapter

import com.chad.library.adapter.base.entity.SectionEntity
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import java.util.Date

class PhotoAlbumItem(
    var date: Date? = null,
    var media: MediaBean? = null,
    var record: FormRecord,
    var selected: Boolean = false,
    var showYear: Boolean = false,
    var showMonth: Boolean = false,
    var showDay: Boolean = false,
    var photoAlbumItem: PatrolPhotoAlbumDTO
) : SectionEntity {

    /**
     * Header exactly when media is null.
     */
    override val isHeader: Boolean
        get() = this.media == null
}
