/*
 * Holds photo album screen state: edit mode, rows, keyword, header visibility.
 */
package com.dravivia.patrol.adapter

class PhotoAlbumState(
    var isEditing: Boolean = false,
    var items: List<PhotoAlbumItem>? = null,
    var keyword: String? = null,
    var showHeader: Boolean = true,
)
