package entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多类型列表的数据项: itemType selects the layout registered with addItemType, mediaInfo is the
 * picture or file the row shows.
 */
interface MediaItemEntity : MultiItemEntity {
    val mediaInfo: MediaInfo
}
