package entity

/**
 * 图片列表项: itemType 0 is a picture, 1 the add tile; itemSpacing is the gap around it.
 */
class ItemEntity(
    override val itemType: Int,
    override val mediaInfo: MediaInfo,
    val itemSpacing: ItemSpacing
) : MediaItemEntity
